/*
 * Stand-in for libportrait_matting_jni, loaded by com.android.algo.portraitmatting.Contours.init
 * and PortraitMatting (the cutout's local matting through MattingHelper). Init checks the licence
 * it is handed (public key, certificate sha1s, package, signature): no key or certificate ships,
 * so it refuses (no handle), as the certificate check (CerChecker) before it does. Run writes the
 * person's mask into the mask bitmap (same size; ARGB_8888 or ALPHA_8) as the local server's
 * matting job does: the mean colour of the picture's border is the background, a pixel farther
 * than 48 from it (RGB distance) is the person, opaque white, the rest transparent. The contour
 * natives are called by nothing and are not stood in.
 */
#include "stub_util.h"

JNIEXPORT jlong JNICALL Java_com_android_algo_portraitmatting_PortraitMatting_initialize(
        JNIEnv *env, jclass cls, jobject ctx, jstring segModelPath, jstring mattingModelPath,
        jint segInputSize, jint mattingInputSize, jboolean needMatting, jboolean lowPrecision,
        jstring publicKey, jobjectArray sha1, jstring packageName, jstring sign) {
    return 0;
}

JNIEXPORT void JNICALL Java_com_android_algo_portraitmatting_PortraitMatting_release(JNIEnv *env, jclass cls, jlong handle) {
}

JNIEXPORT jint JNICALL Java_com_android_algo_portraitmatting_PortraitMatting_run(
        JNIEnv *env, jclass cls, jlong handle, jobject bmp, jobject mask, jfloat ratioThreshold) {
    Pixels in, out;
    if (pixels_get(env, bmp, &in) != 0) return -2;
    if (bitmap_size(env, mask, &out.w, &out.h) != 0 || out.w != in.w || out.h != in.h) {
        pixels_free(&in);
        return -3;
    }
    double sum[3] = {0, 0, 0};
    long n = 0;
    for (int y = 0; y < in.h; y++) {
        for (int x = 0; x < in.w; x++) {
            if (x != 0 && y != 0 && x != in.w - 1 && y != in.h - 1) continue;
            jint c = in.px[y * in.w + x];
            sum[0] += PX_R(c);
            sum[1] += PX_G(c);
            sum[2] += PX_B(c);
            n++;
        }
    }
    out.px = in.px;
    for (int i = 0; i < in.w * in.h; i++) {
        jint c = in.px[i];
        double dr = PX_R(c) - sum[0] / n, dg = PX_G(c) - sum[1] / n, db = PX_B(c) - sum[2] / n;
        out.px[i] = dr * dr + dg * dg + db * db > 48 * 48 ? PX_ARGB(255, 255, 255, 255) : 0;
    }
    int rc = pixels_put(env, mask, &out);
    pixels_free(&in);
    return rc == 0 ? 0 : -4;
}
