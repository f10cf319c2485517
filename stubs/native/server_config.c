/*
 * Stand-in for the app's native server_config library, which the first commit loads but does not ship.
 * Each getter answers from a setting: the environment variable SERVER_CONFIG_HOST (the stand-in API
 * server's address on this machine, default http://127.0.0.1:8089/) and fixed paths under it; the base
 * URL is a path that the app joins to the service name itself.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static jstring under_host(JNIEnv *env, const char *path) {
    const char *host = getenv("SERVER_CONFIG_HOST");
    char buf[512];
    snprintf(buf, sizeof buf, "%s%s", host && *host ? host : "http://127.0.0.1:8089/", path);
    return (*env)->NewStringUTF(env, buf);
}

#define GETTER(name, path) \
    JNIEXPORT jstring JNICALL Java_com_ui_BusinessCardApplication_##name(JNIEnv *env, jobject self) { \
        return under_host(env, path); \
    }

GETTER(getServiceName, "")
JNIEXPORT jstring JNICALL Java_com_ui_BusinessCardApplication_getBaseUrl(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "api/public/");
}
GETTER(getBucketName, "bucket/")
GETTER(getAdvBaseUrl, "adv/")
GETTER(getTutorialVideoUrl, "video/tutorial/")
GETTER(getImageBucketName, "bucket/images/")
GETTER(getFontBucketName, "bucket/fonts/")
GETTER(getVideoBucketName, "bucket/videos/")
