/*
 * Stand-in for libface_detect, the face detector behind com.android.algo.facedt.FaceDetect (the
 * detection step of the face, hair, skin tone, AI beauty and body tools). Init checks the licence
 * it is handed (public key, certificate sha1s, package, signature): no key or certificate ships,
 * so it refuses ([-1, 0], no handle), as the certificate check (CerChecker) before it does.
 * Detect finds one frontal face whose box comes from the image's size: a square of 2/5 of the
 * shorter side, centred across, its centre at 2/5 of the height; none when that side is below the
 * smallest face size set by setDetectParams. Its 181 landmarks lie on four ellipses inside the
 * box, its 19 calva points on the arc above it (kept in the image), score 1, no rotation, depths 0.
 * The point, tracking and rect-only natives are called by nothing and are not stood in.
 */
#include <math.h>
#include "stub_util.h"

#define LANDMARKS 181
#define CALVA 19

static int smallestFaceSize;

JNIEXPORT jlongArray JNICALL Java_com_android_algo_facedt_FaceDetect_initialize(
        JNIEnv *env, jclass cls, jobject ctx, jstring modelPath, jboolean testMode, jboolean openTrack,
        jboolean tracker, jint level, jstring publicKey, jobjectArray sha1, jstring packageName,
        jstring sign) {
    jlong refused[2] = {-1, 0};
    jlongArray out = (*env)->NewLongArray(env, 2);
    if (out != NULL) (*env)->SetLongArrayRegion(env, out, 0, 2, refused);
    return out;
}

JNIEXPORT void JNICALL Java_com_android_algo_facedt_FaceDetect_setDetectParams(
        JNIEnv *env, jclass cls, jlong handle, jfloat rectThreshold, jfloat pnetThreshold,
        jfloat onetThreshold, jint smallest, jint delayTime, jint settingAngle, jint settingSkip) {
    smallestFaceSize = smallest;
}

JNIEXPORT void JNICALL Java_com_android_algo_facedt_FaceDetect_release(JNIEnv *env, jclass cls, jlong handle) {
}

static jfloatArray floats(JNIEnv *env, const jfloat *v, int n) {
    jfloatArray a = (*env)->NewFloatArray(env, n);
    if (a != NULL) (*env)->SetFloatArrayRegion(env, a, 0, n, v);
    return a;
}

JNIEXPORT jobject JNICALL Java_com_android_algo_facedt_FaceDetect_detect(
        JNIEnv *env, jclass cls, jlong handle, jobject bitmap, jint detectibility, jboolean tracker) {
    int w, h;
    if (bitmap_size(env, bitmap, &w, &h) != 0) return NULL;
    int side = (w < h ? w : h) * 2 / 5;
    int faces = side > 0 && side >= smallestFaceSize;
    float cx = w / 2.0f, cy = h * 2 / 5.0f, r = side / 2.0f;
    jint rect[4] = {(jint) (cx - r), (jint) (cy - r), (jint) (cx + r), (jint) (cy + r)};
    jfloat lms[LANDMARKS * 2], calva[CALVA * 2], depth[LANDMARKS] = {0}, orient[3] = {0}, score[1] = {1};
    for (int i = 0; i < LANDMARKS; i++) {
        float ring = 1.0f - (i % 4) * 0.25f, t = 2 * (float) M_PI * (i / 4) / ((LANDMARKS + 3) / 4);
        lms[2 * i] = cx + r * ring * sinf(t);
        lms[2 * i + 1] = cy + r * ring * cosf(t);
    }
    for (int i = 0; i < CALVA; i++) {
        float t = (float) M_PI * i / (CALVA - 1), y = cy - r * 1.3f * sinf(t);
        calva[2 * i] = cx - r * cosf(t);
        calva[2 * i + 1] = y < 0 ? 0 : y;
    }
    jclass rc = (*env)->FindClass(env, "com/android/algo/facedt/FaceResult");
    if (rc == NULL) return NULL;
    jintArray rects = (*env)->NewIntArray(env, 4);
    if (rects == NULL) return NULL;
    (*env)->SetIntArrayRegion(env, rects, 0, 4, rect);
    return (*env)->NewObject(env, rc, (*env)->GetMethodID(env, rc, "<init>", "(I[I[F[F[F[F[F[F)V"),
                             faces, rects, floats(env, lms, LANDMARKS * 2), floats(env, orient, 3),
                             floats(env, calva, CALVA * 2), floats(env, score, 1),
                             floats(env, depth, LANDMARKS), floats(env, depth, LANDMARKS));
}
