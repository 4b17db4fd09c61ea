/*
 * Stand-in for libphotoBeauty, the face beauty models behind com.bramerel.beauty.JniHandler.
 * Only teeth whitening is stood in: acne removal inits behind the certificate check (CerChecker),
 * which refuses, and the other effects are called by nothing. Init needs the model directory to
 * exist. Forward marks, inside the box around the given landmarks (x, y pairs), the pixels that
 * look like teeth (bright and nearly grey) in the alpha bitmap (255 there, 0 elsewhere); the
 * result's weight is the marked share of the box.
 */
#include <sys/stat.h>
#include "stub_util.h"

static int teethReady;

static jobject forward_result(JNIEnv *env, int code, float weight) {
    jclass cls = (*env)->FindClass(env, "com/bramerel/beauty/ForwardResult");
    if (cls == NULL) return NULL;
    return (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "(IF)V"), code, weight);
}

JNIEXPORT jint JNICALL Java_com_bramerel_beauty_JniHandler_faceTeethWhiteningInit(
        JNIEnv *env, jclass cls, jstring modelDirPath, jint threadsNum) {
    struct stat st;
    if (modelDirPath == NULL) return -1;
    const char *dir = (*env)->GetStringUTFChars(env, modelDirPath, NULL);
    int ok = stat(dir, &st) == 0;
    (*env)->ReleaseStringUTFChars(env, modelDirPath, dir);
    teethReady = ok;
    return ok ? 0 : -1;
}

JNIEXPORT void JNICALL Java_com_bramerel_beauty_JniHandler_faceTeethWhiteningRelease(JNIEnv *env, jclass cls) {
    teethReady = 0;
}

JNIEXPORT jobject JNICALL Java_com_bramerel_beauty_JniHandler_faceTeethWhiteningForward(
        JNIEnv *env, jclass cls, jobject bitmapIn, jfloatArray faceLms, jobject alpha) {
    Pixels in, out;
    if (!teethReady || faceLms == NULL) return forward_result(env, -1, 0);
    jsize n = (*env)->GetArrayLength(env, faceLms);
    if (n < 2 || pixels_get(env, bitmapIn, &in) != 0) return forward_result(env, -2, 0);
    if (pixels_get(env, alpha, &out) != 0 || out.w != in.w || out.h != in.h) {
        pixels_free(&in);
        pixels_free(&out);
        return forward_result(env, -3, 0);
    }
    jfloat *lm = (*env)->GetFloatArrayElements(env, faceLms, NULL);
    float x0 = lm[0], y0 = lm[1], x1 = lm[0], y1 = lm[1];
    for (jsize i = 0; i + 1 < n; i += 2) {
        if (lm[i] < x0) x0 = lm[i];
        if (lm[i] > x1) x1 = lm[i];
        if (lm[i + 1] < y0) y0 = lm[i + 1];
        if (lm[i + 1] > y1) y1 = lm[i + 1];
    }
    (*env)->ReleaseFloatArrayElements(env, faceLms, lm, JNI_ABORT);
    int left = x0 < 0 ? 0 : (int) x0, top = y0 < 0 ? 0 : (int) y0;
    int right = x1 >= in.w ? in.w - 1 : (int) x1, bottom = y1 >= in.h ? in.h - 1 : (int) y1;
    long marked = 0, total = 0;
    for (int i = 0; i < in.w * in.h; i++) out.px[i] = 0;
    for (int y = top; y <= bottom; y++) {
        for (int x = left; x <= right; x++) {
            jint c = in.px[y * in.w + x];
            int r = PX_R(c), g = PX_G(c), b = PX_B(c);
            int mx = r > g ? (r > b ? r : b) : (g > b ? g : b), mn = r < g ? (r < b ? r : b) : (g < b ? g : b);
            total++;
            if (mx >= 150 && mx - mn <= 40) {
                out.px[y * in.w + x] = PX_ARGB(255, 255, 255, 255);
                marked++;
            }
        }
    }
    int rc = pixels_put(env, alpha, &out);
    pixels_free(&in);
    pixels_free(&out);
    return forward_result(env, rc == 0 ? 0 : -4, total ? (float) marked / (float) total : 0);
}
