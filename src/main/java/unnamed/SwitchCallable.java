/*
 * Callable that holds a kind and two objects. When called, it casts the objects to the types of
 * the chosen case, forwards them to one static helper or Lottie loader, and returns that result.
 * Kinds 0 to 5 each pick a fixed target, and any other kind falls to the UserMetadata case. The
 * casts happen only inside call, so a mismatched kind and objects fail there with a
 * ClassCastException rather than at construction.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.airbnb.lottie.LottieAnimationView;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Một triển khai {@code Callable} chung: tùy theo {@code kind}, lời gọi được chuyển tới
 * một trong các thao tác khác nhau với hai đối tượng đã lưu.
 */
public final class SwitchCallable implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchCallable(int kind, Object obj1, Object obj2) {
        this.kind = kind;
        this.first = obj1;
        this.second = obj2;
    }

    @Override
    public final Object call() throws Exception {
        // first always becomes the first argument of a case and second the second.
        Object obj1 = second;
        Object obj = first;
        switch (kind) {
            case 0:
                return Callables.c((Supplier) obj, (Callable) obj1);
            case 1:
                return ConfigCacheClient.b((ConfigCacheClient) obj, (ConfigContainer) obj1);
            case 2:
                return FcmBroadcastProcessor.b((Context) obj, (Intent) obj1);
            case 3:
                return FirebaseRemoteConfig.a((FirebaseRemoteConfig) obj, (FirebaseRemoteConfigSettings) obj1);
            case 4:
                // Kind 4 loads the Lottie asset named by second. When the view's boolean p is set,
                // the third argument is "asset_" plus the name, so "intro.json" gives
                // "asset_intro.json"; otherwise it is null.
                LottieAnimationView lottieAnimationView = (LottieAnimationView) obj;
                boolean z = lottieAnimationView.p;
                String str = (String) obj1;
                CompositionResult result;
                if (z) {
                    Context context = lottieAnimationView.getContext();
                    HashMap hashMap2 = LottieCompositionHelper.cache;
                    result = LottieCompositionHelper.loadAsset(context, str, "asset_" + str);
                } else {
                    result = LottieCompositionHelper.loadAsset(lottieAnimationView.getContext(), str, null);
                }
                return result;
            case 5:
                return LottieCompositionHelper.loadJsonStream((InputStream) obj, (String) obj1);
            default:
                return UserMetadata.a((UserMetadata) obj, (List) obj1);
        }
    }

    /**
     * Shortcut for kind 5: the stream is passed to loadJsonStream with null as the second
     * argument.
     */
    public SwitchCallable(ByteArrayInputStream byteArrayInputStream) {
        this.kind = 5;
        this.first = byteArrayInputStream;
        this.second = null;
    }
}
