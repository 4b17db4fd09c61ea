/*
 * Stand-in for gpuimage's libyuv-decoder (jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary),
 * of which the jobs call only adjustBitmap, PixelBuffer's read-back of an offscreen capture (the
 * editor's save): the bound framebuffer's pixels from (0, 0), at the bitmap's size, are read with
 * the host's GLES20.glReadPixels (RGBA bytes, bottom row first) and written into the bitmap with
 * the rows turned over, top row first, as the library does. Whatever the host's GL holds is what
 * the bitmap gets. The camera's YUV conversions (YUVtoRBGA, YUVtoARBG) are not stood in for.
 */
#include "stub_util.h"

#define GL_RGBA 0x1908
#define GL_UNSIGNED_BYTE 0x1401

JNIEXPORT void JNICALL Java_jp_co_cyberagent_android_gpuimage_GPUImageNativeLibrary_adjustBitmap(
        JNIEnv *env, jclass cls, jobject bitmap) {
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
            (*env)->CallStaticVoidMethod(env, gles, read, 0, 0, p.w, p.h, GL_RGBA, GL_UNSIGNED_BYTE, buffer);
        }
    }
    if (!(*env)->ExceptionCheck(env)) {
        for (int y = 0; y < p.h; y++) {
            for (int x = 0; x < p.w; x++) {
                const unsigned char *c = rgba + ((size_t) (p.h - 1 - y) * p.w + x) * 4;
                p.px[(size_t) y * p.w + x] = PX_ARGB(c[3], c[0], c[1], c[2]);
            }
        }
        pixels_put(env, bitmap, &p);
    }
    free(rgba);
    pixels_free(&p);
}
