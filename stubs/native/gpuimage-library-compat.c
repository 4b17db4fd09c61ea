/*
 * Stand-in for libgpuimage-library-compat's copyToBitmap (jp.co.cyberagent.android.gpuimage.compat
 * .GPUImageNativeLibrary), the read-back of a GL capture: the bound framebuffer's pixels from (x, y),
 * at the bitmap's size, are read with the host's GLES20.glReadPixels (RGBA bytes, row by row as GL
 * gives them) and written into the bitmap as ARGB. Whatever the host's GL holds is what the bitmap
 * gets. The shader texts the library keeps by index (a) are hidden in it and are not decoded here:
 * every index gives an empty source, which the host's GL (no-ops under Robolectric) never compiles.
 * Asset decryption is not done (no key ships): aesDecrypt answers no bytes, so its callers
 * (ImageLoadUtils) read the asset as it is, as the shipped placeholders are plain images.
 */
#include "stub_util.h"

#define GL_RGBA 0x1908
#define GL_UNSIGNED_BYTE 0x1401

JNIEXPORT void JNICALL Java_jp_co_cyberagent_android_gpuimage_compat_GPUImageNativeLibrary_copyToBitmap(
        JNIEnv *env, jclass cls, jint x, jint y, jobject bitmap) {
    Pixels p;
    if (bitmap_size(env, bitmap, &p.w, &p.h) != 0) return;
    size_t n = (size_t) p.w * p.h;
    unsigned char *rgba = calloc(n, 4);
    p.px = malloc(sizeof(jint) * n);
    if (rgba == NULL || p.px == NULL) { free(rgba); free(p.px); return; }
    jobject buffer = (*env)->NewDirectByteBuffer(env, rgba, (jlong) n * 4);
    jclass gles = (*env)->FindClass(env, "android/opengl/GLES20");
    if (buffer != NULL && gles != NULL) {
        jmethodID read = (*env)->GetStaticMethodID(env, gles, "glReadPixels", "(IIIIIILjava/nio/Buffer;)V");
        if (read != NULL) {
            (*env)->CallStaticVoidMethod(env, gles, read, x, y, p.w, p.h, GL_RGBA, GL_UNSIGNED_BYTE, buffer);
        }
    }
    if (!(*env)->ExceptionCheck(env)) {
        for (size_t i = 0; i < n; i++) {
            const unsigned char *c = rgba + i * 4;
            p.px[i] = PX_ARGB(c[3], c[0], c[1], c[2]);
        }
        pixels_put(env, bitmap, &p);
    }
    free(rgba);
    pixels_free(&p);
}

JNIEXPORT jstring JNICALL Java_jp_co_cyberagent_android_gpuimage_compat_GPUImageNativeLibrary_a(
        JNIEnv *env, jclass cls, jobject context, jint index) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jbyteArray JNICALL Java_jp_co_cyberagent_android_gpuimage_compat_GPUImageNativeLibrary_aesDecrypt(
        JNIEnv *env, jclass cls, jobject context, jobject assets, jstring path) {
    return (*env)->NewByteArray(env, 0);
}
