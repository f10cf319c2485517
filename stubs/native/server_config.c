/*
 * Stand-in for the app's native server_config library, which the first commit loads but does not ship.
 * Each getter answers from a setting: SERVER_CONFIG_HOST (the stand-in API server's address on this
 * machine; a Java system property of that name, else the environment variable, else
 * http://127.0.0.1:8089/) and fixed paths under it; the base URL is a path that the app joins to the
 * service name itself.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static jstring under_host(JNIEnv *env, const char *path) {
    const char *host = getenv("SERVER_CONFIG_HOST");
    char prop[256] = "", buf[512];
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, "SERVER_CONFIG_HOST"));
    if (value != NULL) {
        const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
        snprintf(prop, sizeof prop, "%s", chars);
        (*env)->ReleaseStringUTFChars(env, value, chars);
        host = prop;
    }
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
