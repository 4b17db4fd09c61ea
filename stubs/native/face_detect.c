/*
 * Stand-in for libface_detect, the face detector behind com.android.algo.facedt.FaceDetect. Its
 * initialize is never reached: FaceDetect.initialize2 refuses before it, at the certificate check
 * (no public key or certificate ships), so no handle is ever given and detection finds nothing.
 * Behind the check (a handle given), detect finds one face from the bitmap's size: the box of the
 * middle half across and of the second to the third fifth down, 181 landmarks on a 19 x 10 grid
 * over the box (row by row, so the eye points 76 and 81 lie level), 19 calva points in a row a
 * quarter of the box above it, no turn, score 1 and zero depths. setDetectParams and release keep
 * nothing.
 */
#include "stub_util.h"

#define LANDMARKS 181
#define CALVA 19

static jfloatArray floats(JNIEnv *env, const float *values, int n) {
    jfloatArray arr = (*env)->NewFloatArray(env, n);
    if (arr != NULL) (*env)->SetFloatArrayRegion(env, arr, 0, n, values);
    return arr;
}

JNIEXPORT jobject JNICALL Java_com_android_algo_facedt_FaceDetect_detect(
        JNIEnv *env, jclass cls, jlong handle, jobject bitmap, jint detectibility, jboolean tracker) {
    int w, h;
    if (handle == 0 || bitmap_size(env, bitmap, &w, &h) != 0) return NULL;
    jint rect[4] = {w / 4, h / 5, w * 3 / 4, h * 3 / 5};
    float boxW = (float) (rect[2] - rect[0]), boxH = (float) (rect[3] - rect[1]);
    float points[LANDMARKS * 2], calva[CALVA * 2], depth[LANDMARKS] = {0};
    float orientation[3] = {0, 0, 0}, score[1] = {1.0f};
    for (int k = 0; k < LANDMARKS; k++) {
        points[k * 2] = rect[0] + boxW * (k % 19) / 18.0f;
        points[k * 2 + 1] = rect[1] + boxH * (k / 19) / 9.0f;
    }
    float calvaY = rect[1] - boxH / 4 > 0 ? rect[1] - boxH / 4 : 0;
    for (int k = 0; k < CALVA; k++) {
        calva[k * 2] = rect[0] + boxW * k / 18.0f;
        calva[k * 2 + 1] = calvaY;
    }
    jintArray rects = (*env)->NewIntArray(env, 4);
    if (rects == NULL) return NULL;
    (*env)->SetIntArrayRegion(env, rects, 0, 4, rect);
    jclass resultClass = (*env)->FindClass(env, "com/android/algo/facedt/FaceResult");
    if (resultClass == NULL) return NULL;
    jmethodID init = (*env)->GetMethodID(env, resultClass, "<init>", "(I[I[F[F[F[F[F[F)V");
    if (init == NULL) return NULL;
    return (*env)->NewObject(env, resultClass, init, 1, rects, floats(env, points, LANDMARKS * 2),
                             floats(env, orientation, 3), floats(env, calva, CALVA * 2), floats(env, score, 1),
                             floats(env, depth, LANDMARKS), floats(env, depth, LANDMARKS));
}

JNIEXPORT void JNICALL Java_com_android_algo_facedt_FaceDetect_setDetectParams(
        JNIEnv *env, jclass cls, jlong handle, jfloat rectThreshold, jfloat pnetThreshold, jfloat onetThreshold,
        jint smallestFaceSize, jint delayTime, jint settingAngle, jint settingSkip) {
}

JNIEXPORT void JNICALL Java_com_android_algo_facedt_FaceDetect_release(JNIEnv *env, jclass cls, jlong handle) {
}
