#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs that copy-dependencies left in
# target/aars, puts their classes on the class path, makes R and the resource apk with Debian's aapt,
# builds the native config library, and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}; mkdir -p "$T"; T=$(cd "$T" && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/libclasses $T/libtestclasses $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/native $T/apk
stamp=$T/aar-list.txt
if [ "$(ls $T/aars)" != "$(cat $stamp 2>/dev/null)" ]; then
  rm -rf $T/aar/* $T/libclasses/* $T/libtestclasses/*
  for a in $T/aars/*.aar; do
    d=$T/aar/$(basename "$a" .aar); mkdir -p "$d"; unzip -qo "$a" -d "$d"
    dest=$T/libclasses; case "$(basename "$a")" in monitor-*) dest=$T/libtestclasses;; esac
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $dest -x 'META-INF/*' >/dev/null 2>&1 || true
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $dest -x 'META-INF/*' >/dev/null 2>&1 || true; done
    if [ -d "$d/res/values" ]; then
      sed -i -E 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g; /name="android:lStar"/d' "$d"/res/values/*.xml
    fi
  done
  ls $T/aars > $stamp
fi
cp -ru $T/libclasses/. $T/classes/
cp -ru $T/libtestclasses/. $T/test-classes/
args=(); pkgs=com.karumi.dexter
for d in $T/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
mkdir -p src/main/assets src/main/res
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S src/main/res "${args[@]}" -A src/main/assets --extra-packages "$pkgs" \
  -J $T/generated-sources/r -F $T/apk/resources.ap_
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" stubs/native/server_config.c -o $T/native/libserver_config.so
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$T/apk/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.infographicmaker
P
