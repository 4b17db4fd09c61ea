/*
 * Stand-in for libbody_pose_detect, the person and body contour detectors behind
 * com.android.algo.bodyPoseDt.HumanDetect and BodyContourDetect (the body adjust tool's detection,
 * FaceBodyDetectManager). Each init checks the licence it is handed (public key, certificate sha1s,
 * package, signature): no key or certificate ships, so it refuses (status -1, no handle), as the
 * certificate check (CerChecker) before it does. The person detector finds one person whose box
 * comes from the image's size (the middle three fifths across, 1/20 to 19/20 down, score 1); the
 * contour gives 73 points on the ellipse inscribed in the (cropped) bitmap it is handed, from the
 * top clockwise, each with score 1. BodyPoseDetect, the tracked contour and clearTrackInfo are
 * called by nothing and are not stood in.
 */
#include <math.h>
#include "stub_util.h"

#define CONTOUR_POINTS 73

static jlongArray refused(JNIEnv *env, int n) {
    jlong v[4] = {-1, 0, 0, 0};
    jlongArray out = (*env)->NewLongArray(env, n);
    if (out != NULL) (*env)->SetLongArrayRegion(env, out, 0, n, v);
    return out;
}

static jfloatArray floats(JNIEnv *env, const jfloat *v, int n) {
    jfloatArray a = (*env)->NewFloatArray(env, n);
    if (a != NULL) (*env)->SetFloatArrayRegion(env, a, 0, n, v);
    return a;
}

JNIEXPORT jlongArray JNICALL Java_com_android_algo_bodyPoseDt_HumanDetect_initialize(
        JNIEnv *env, jclass cls, jobject ctx, jstring modelPath, jstring key, jobjectArray keyHash,
        jstring packageName, jstring keySign) {
    return refused(env, 2);
}

JNIEXPORT jfloatArray JNICALL Java_com_android_algo_bodyPoseDt_HumanDetect_detect(
        JNIEnv *env, jclass cls, jlong handle, jobject bitmap, jboolean limitOnePerson) {
    int w, h;
    if (bitmap_size(env, bitmap, &w, &h) != 0) return NULL;
    jfloat v[6] = {1, w / 5.0f, h / 20.0f, w * 4 / 5.0f, h * 19 / 20.0f, 1};
    return floats(env, v, 6);
}

JNIEXPORT void JNICALL Java_com_android_algo_bodyPoseDt_HumanDetect_release(JNIEnv *env, jclass cls, jlong handle) {
}

JNIEXPORT jlongArray JNICALL Java_com_android_algo_bodyPoseDt_BodyContourDetect_initialize(
        JNIEnv *env, jclass cls, jobject ctx, jstring modelPath, jstring key, jobjectArray keyHash,
        jstring packageName, jstring keySign) {
    return refused(env, 4);
}

JNIEXPORT jfloatArray JNICALL Java_com_android_algo_bodyPoseDt_BodyContourDetect_contour(
        JNIEnv *env, jclass cls, jlong handle, jobject bitmap, jboolean clearTrack) {
    int w, h;
    if (bitmap_size(env, bitmap, &w, &h) != 0) return NULL;
    jfloat v[CONTOUR_POINTS * 3];
    float cx = (w - 1) / 2.0f, cy = (h - 1) / 2.0f;
    for (int i = 0; i < CONTOUR_POINTS; i++) {
        float t = 2 * (float) M_PI * i / CONTOUR_POINTS;
        v[2 * i] = cx + cx * sinf(t);
        v[2 * i + 1] = cy - cy * cosf(t);
        v[CONTOUR_POINTS * 2 + i] = 1;
    }
    return floats(env, v, CONTOUR_POINTS * 3);
}

JNIEXPORT void JNICALL Java_com_android_algo_bodyPoseDt_BodyContourDetect_release(JNIEnv *env, jclass cls, jlong handle) {
}
