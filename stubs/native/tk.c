/*
 * Stand-in for libtk, the request token helper of a.bd.jniutils.TokenUtils. paramsToken is the
 * FNV-1a 64-bit hash of the given id, in hex. publicKey ships no key: it answers the Base64 X.509
 * RSA public key that the local server stand-in publishes in the system property
 * "stubs.tk.publicKey", or null when none is set (TokenUtils then makes no token).
 */
#include <stdio.h>
#include "stub_util.h"

JNIEXPORT jstring JNICALL Java_a_bd_jniutils_TokenUtils_publicKey(JNIEnv *env, jobject thiz) {
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, sys, get, (*env)->NewStringUTF(env, "stubs.tk.publicKey"));
}

JNIEXPORT jstring JNICALL Java_a_bd_jniutils_TokenUtils_paramsToken(JNIEnv *env, jobject thiz, jstring uid) {
    unsigned long long h = 0xcbf29ce484222325ULL;
    char hex[17];
    if (uid != NULL) {
        const char *s = (*env)->GetStringUTFChars(env, uid, NULL);
        for (const unsigned char *p = (const unsigned char *) s; *p; p++) {
            h ^= *p;
            h *= 0x100000001b3ULL;
        }
        (*env)->ReleaseStringUTFChars(env, uid, s);
    }
    snprintf(hex, sizeof(hex), "%016llx", h);
    return (*env)->NewStringUTF(env, hex);
}
