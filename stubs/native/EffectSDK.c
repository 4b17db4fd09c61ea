/*
 * Stand-in for libEffectSDK, the face reshape / skin colour renderer behind
 * com.garnobex.effectsdk.Effect. It keeps what the session hands it (a context, items created from
 * non-empty effect packages, their parameters, landmarks and masks) and checks each call against
 * that state (0 = done, negative = refused). It has no GPU renderer: EffectRenderTexture renders
 * nothing and returns 0, so the caller keeps its input texture.
 */
#include "stub_util.h"

#define MAX_ITEMS 64

static int contextLive;
static int itemLive[MAX_ITEMS + 1];
static int nextItem = 1;

static int item_ok(int id) {
    return contextLive && id > 0 && id <= MAX_ITEMS && itemLive[id];
}

JNIEXPORT jint JNICALL Java_com_garnobex_effectsdk_Effect_EffectInitContext(JNIEnv *env, jclass cls) {
    contextLive = 1;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_garnobex_effectsdk_Effect_EffectReleaseContext(JNIEnv *env, jclass cls) {
    contextLive = 0;
    memset(itemLive, 0, sizeof(itemLive));
    return 0;
}

JNIEXPORT jint JNICALL Java_com_garnobex_effectsdk_Effect_EffectCreateItem(JNIEnv *env, jclass cls, jbyteArray bytes) {
    if (!contextLive || bytes == NULL || (*env)->GetArrayLength(env, bytes) == 0) return -1;
    for (int k = 0; k < MAX_ITEMS; k++) {
        int id = nextItem;
        nextItem = nextItem % MAX_ITEMS + 1;
        if (!itemLive[id]) {
            itemLive[id] = 1;
            return id;
        }
    }
    return -2;
}

JNIEXPORT jint JNICALL Java_com_garnobex_effectsdk_Effect_EffectDestroyItem(JNIEnv *env, jclass cls, jint id) {
    if (!item_ok(id)) return -1;
    itemLive[id] = 0;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_garnobex_effectsdk_Effect_EffectSetParamf(
        JNIEnv *env, jclass cls, jint id, jstring key, jfloat value) {
    return item_ok(id) && key != NULL ? 0 : -1;
}

JNIEXPORT jint JNICALL Java_com_garnobex_effectsdk_Effect_EffectSetParamfWithFaceID(
        JNIEnv *env, jclass cls, jint id, jint faceId, jstring key, jfloat value) {
    return item_ok(id) && faceId >= 0 && key != NULL ? 0 : -1;
}

JNIEXPORT jint JNICALL Java_com_garnobex_effectsdk_Effect_EffectSetParams(
        JNIEnv *env, jclass cls, jint id, jstring key, jstring value) {
    return item_ok(id) && key != NULL && value != NULL ? 0 : -1;
}

/* Normalized landmarks are x, y pairs in [0, 1]. */
JNIEXPORT jint JNICALL Java_com_garnobex_effectsdk_Effect_EffectSetLandmarksNormalize(
        JNIEnv *env, jclass cls, jint type, jfloatArray points) {
    if (!contextLive || points == NULL) return -1;
    jsize n = (*env)->GetArrayLength(env, points);
    if (n == 0 || n % 2 != 0) return -2;
    jfloat *p = (*env)->GetFloatArrayElements(env, points, NULL);
    int rc = 0;
    for (jsize i = 0; i < n; i++) if (p[i] < 0 || p[i] > 1) rc = -3;
    (*env)->ReleaseFloatArrayElements(env, points, p, JNI_ABORT);
    return rc;
}

static jint set_mask(JNIEnv *env, jobject mask) {
    int w, h;
    if (!contextLive) return -1;
    return bitmap_size(env, mask, &w, &h) == 0 ? 0 : -2;
}

JNIEXPORT jint JNICALL Java_com_garnobex_effectsdk_Effect_EffectSetOccuMask(JNIEnv *env, jclass cls, jobject mask) {
    return set_mask(env, mask);
}

JNIEXPORT jint JNICALL Java_com_garnobex_effectsdk_Effect_EffectSetSkinSegMask(JNIEnv *env, jclass cls, jobject mask) {
    return set_mask(env, mask);
}

JNIEXPORT jint JNICALL Java_com_garnobex_effectsdk_Effect_EffectRenderTexture(
        JNIEnv *env, jclass cls, jint inTex, jint inW, jint inH, jint outTex, jint outTarget, jintArray ids) {
    if (!contextLive || ids == NULL) return -1;
    jsize n = (*env)->GetArrayLength(env, ids);
    jint *p = (*env)->GetIntArrayElements(env, ids, NULL);
    int rc = 0;
    for (jsize i = 0; i < n; i++) if (!item_ok(p[i])) rc = -2;
    (*env)->ReleaseIntArrayElements(env, ids, p, JNI_ABORT);
    return rc;
}
