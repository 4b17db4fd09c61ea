/*
 * Stand-in for libinpaint, the object remover behind com.android.inpaint.InPaint (the remove
 * tool's local eliminate). Init checks the licence it is handed (public key, certificate sha1s,
 * package, signature): no key or certificate ships, so it refuses (no handle), as the certificate
 * check (CerChecker) before it does. The repair fills the masked pixels from the pixels around
 * them: ring by ring from the mask's edge inwards, each masked pixel takes the mean of its
 * already known neighbours. A mask pixel counts when its alpha (ALPHA_8) or its alpha times its
 * brightest channel (ARGB_8888) is above half. The mask erode/dilate natives are called by
 * nothing and are not stood in.
 */
#include "stub_util.h"

#define INPAINT_REFUSED 0

static int is_alpha8(JNIEnv *env, jobject bmp) {
    jclass cls = (*env)->GetObjectClass(env, bmp);
    jobject config = (*env)->CallObjectMethod(env, bmp,
            (*env)->GetMethodID(env, cls, "getConfig", "()Landroid/graphics/Bitmap$Config;"));
    (*env)->DeleteLocalRef(env, cls);
    if ((*env)->ExceptionCheck(env) || config == NULL) return 0;
    jclass ccls = (*env)->GetObjectClass(env, config);
    jstring name = (jstring) (*env)->CallObjectMethod(env, config,
            (*env)->GetMethodID(env, ccls, "name", "()Ljava/lang/String;"));
    (*env)->DeleteLocalRef(env, ccls);
    (*env)->DeleteLocalRef(env, config);
    if ((*env)->ExceptionCheck(env) || name == NULL) return 0;
    const char *s = (*env)->GetStringUTFChars(env, name, NULL);
    int alpha8 = strcmp(s, "ALPHA_8") == 0;
    (*env)->ReleaseStringUTFChars(env, name, s);
    (*env)->DeleteLocalRef(env, name);
    return alpha8;
}

JNIEXPORT jlong JNICALL Java_com_android_inpaint_InPaint_initNative(
        JNIEnv *env, jclass cls, jstring writableDir, jstring publicKey, jobjectArray sha1,
        jstring packageName, jstring sign) {
    return INPAINT_REFUSED;
}

JNIEXPORT void JNICALL Java_com_android_inpaint_InPaint_releaseNative(JNIEnv *env, jclass cls, jlong handle) {
}

JNIEXPORT jint JNICALL Java_com_android_inpaint_InPaint_repairImageWithMaskNative(
        JNIEnv *env, jclass cls, jlong handle, jobject oriImage, jobject mask, jobject combImage) {
    Pixels in, m;
    if (pixels_get(env, oriImage, &in) != 0) return 1;
    if (pixels_get(env, mask, &m) != 0 || m.w != in.w || m.h != in.h) {
        pixels_free(&in);
        pixels_free(&m);
        return 2;
    }
    int alpha8 = is_alpha8(env, mask), w = in.w, h = in.h, n = w * h;
    unsigned char *known = malloc((size_t) n), *next = malloc((size_t) n);
    if (known == NULL || next == NULL) {
        free(known);
        free(next);
        pixels_free(&in);
        pixels_free(&m);
        return 3;
    }
    int left = 0;
    for (int i = 0; i < n; i++) {
        jint c = m.px[i];
        unsigned a = PX_A(c), mx = PX_R(c) > PX_G(c) ? PX_R(c) : PX_G(c);
        if (PX_B(c) > mx) mx = PX_B(c);
        known[i] = (alpha8 ? a : a * mx / 255) <= 127;
        if (!known[i]) left++;
    }
    while (left > 0) {
        int filled = 0;
        memcpy(next, known, (size_t) n);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                if (known[i]) continue;
                unsigned sa = 0, sr = 0, sg = 0, sb = 0, k = 0;
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int nx = x + dx, ny = y + dy;
                        if (nx < 0 || ny < 0 || nx >= w || ny >= h || !known[ny * w + nx]) continue;
                        jint c = in.px[ny * w + nx];
                        sa += PX_A(c);
                        sr += PX_R(c);
                        sg += PX_G(c);
                        sb += PX_B(c);
                        k++;
                    }
                }
                if (k == 0) continue;
                in.px[i] = PX_ARGB(sa / k, sr / k, sg / k, sb / k);
                next[i] = 1;
                filled++;
            }
        }
        if (filled == 0) break;
        memcpy(known, next, (size_t) n);
        left -= filled;
    }
    free(known);
    free(next);
    int rc = pixels_put(env, combImage, &in);
    pixels_free(&in);
    pixels_free(&m);
    return rc == 0 ? 0 : 4;
}
