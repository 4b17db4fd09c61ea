/*
 * Stand-in for libsafe_auth, the request body cipher of com.android.auth.AuthUtil. Plain and
 * reversible, with no key: the encoded text is the UTF-8 text in Base64 (no line breaks), and
 * decoding reverses it ("" for text that is not Base64). The local server stand-in reads and
 * writes bodies the same way.
 */
#include "stub_util.h"

static const char B64[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

JNIEXPORT jstring JNICALL Java_com_android_auth_AuthUtil_nativeGetEncodeText(JNIEnv *env, jclass cls, jstring str) {
    if (str == NULL) return NULL;
    jclass strCls = (*env)->GetObjectClass(env, str);
    jbyteArray utf8 = (jbyteArray) (*env)->CallObjectMethod(env, str,
            (*env)->GetMethodID(env, strCls, "getBytes", "(Ljava/lang/String;)[B"), (*env)->NewStringUTF(env, "UTF-8"));
    if (utf8 == NULL) return NULL;
    size_t n = (size_t) (*env)->GetArrayLength(env, utf8), k = 0;
    jbyte *s = (*env)->GetByteArrayElements(env, utf8, NULL);
    char *out = malloc(4 * (n / 3 + 1) + 1);
    for (size_t i = 0; i < n; i += 3) {
        unsigned v = (unsigned char) s[i] << 16;
        if (i + 1 < n) v |= (unsigned char) s[i + 1] << 8;
        if (i + 2 < n) v |= (unsigned char) s[i + 2];
        out[k++] = B64[(v >> 18) & 63];
        out[k++] = B64[(v >> 12) & 63];
        out[k++] = i + 1 < n ? B64[(v >> 6) & 63] : '=';
        out[k++] = i + 2 < n ? B64[v & 63] : '=';
    }
    out[k] = 0;
    (*env)->ReleaseByteArrayElements(env, utf8, s, JNI_ABORT);
    jstring r = (*env)->NewStringUTF(env, out);
    free(out);
    return r;
}

JNIEXPORT jstring JNICALL Java_com_android_auth_AuthUtil_nativeGetDecodeText(JNIEnv *env, jclass cls, jstring str) {
    if (str == NULL) return NULL;
    const char *s = (*env)->GetStringUTFChars(env, str, NULL);
    size_t n = strlen(s), k = 0;
    char *out = malloc(n + 1);
    unsigned v = 0;
    int bits = 0, bad = 0;
    for (size_t i = 0; i < n && !bad; i++) {
        if (s[i] == '=' || s[i] == '\n' || s[i] == '\r') continue;
        const char *p = s[i] ? strchr(B64, s[i]) : NULL;
        if (p == NULL) { bad = 1; break; }
        v = (v << 6) | (unsigned) (p - B64);
        bits += 6;
        if (bits >= 8) {
            bits -= 8;
            out[k++] = (char) ((v >> bits) & 0xff);
        }
    }
    (*env)->ReleaseStringUTFChars(env, str, s);
    if (bad) k = 0;
    jbyteArray bytes = (*env)->NewByteArray(env, (jsize) k);
    (*env)->SetByteArrayRegion(env, bytes, 0, (jsize) k, (const jbyte *) out);
    free(out);
    jclass strCls = (*env)->FindClass(env, "java/lang/String");
    return (jstring) (*env)->NewObject(env, strCls, (*env)->GetMethodID(env, strCls, "<init>", "([BLjava/lang/String;)V"),
                                       bytes, (*env)->NewStringUTF(env, "UTF-8"));
}
