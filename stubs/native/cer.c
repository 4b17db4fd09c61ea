/*
 * Stand-in for libcer, the certificate check behind com.alnodex.CerChecker. The check stays in
 * force: no key or certificate is shipped, so both entry points refuse whatever they are given.
 */
#include <jni.h>

#define CER_REFUSED (-1)

JNIEXPORT jint JNICALL Java_com_alnodex_CerChecker_init(JNIEnv *env, jclass cls, jstring path) {
    return CER_REFUSED;
}

JNIEXPORT jint JNICALL Java_com_alnodex_CerChecker_cerCheck(JNIEnv *env, jclass cls, jobjectArray sha1,
                                                            jstring packageName, jstring sign) {
    return CER_REFUSED;
}
