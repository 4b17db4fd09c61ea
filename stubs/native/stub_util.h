/*
 * Shared helpers for the native stand-ins in this folder (not a library of its own): pixels of an
 * android.graphics.Bitmap are read and written through its Java methods (getPixels/setPixels),
 * which work on every host the tests run on, Robolectric included, where the NDK's
 * AndroidBitmap_lockPixels is not at hand.
 */
#ifndef STUB_UTIL_H
#define STUB_UTIL_H

#include <jni.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
    int w, h;
    jint *px; /* ARGB, w*h, row by row */
} Pixels;

static inline int bitmap_size(JNIEnv *env, jobject bmp, int *w, int *h) {
    if (bmp == NULL) return -1;
    jclass cls = (*env)->GetObjectClass(env, bmp);
    *w = (*env)->CallIntMethod(env, bmp, (*env)->GetMethodID(env, cls, "getWidth", "()I"));
    *h = (*env)->CallIntMethod(env, bmp, (*env)->GetMethodID(env, cls, "getHeight", "()I"));
    (*env)->DeleteLocalRef(env, cls);
    if ((*env)->ExceptionCheck(env) || *w <= 0 || *h <= 0) return -1;
    return 0;
}

/* Copies the bitmap's pixels into p->px (malloc'd). Returns 0 on success. */
static inline int pixels_get(JNIEnv *env, jobject bmp, Pixels *p) {
    p->px = NULL;
    if (bitmap_size(env, bmp, &p->w, &p->h) != 0) return -1;
    jsize n = (jsize) p->w * p->h;
    jintArray arr = (*env)->NewIntArray(env, n);
    if (arr == NULL) return -1;
    jclass cls = (*env)->GetObjectClass(env, bmp);
    (*env)->CallVoidMethod(env, bmp, (*env)->GetMethodID(env, cls, "getPixels", "([IIIIIII)V"),
                           arr, 0, p->w, 0, 0, p->w, p->h);
    (*env)->DeleteLocalRef(env, cls);
    if ((*env)->ExceptionCheck(env)) { (*env)->DeleteLocalRef(env, arr); return -1; }
    p->px = malloc(sizeof(jint) * (size_t) n);
    if (p->px == NULL) { (*env)->DeleteLocalRef(env, arr); return -1; }
    (*env)->GetIntArrayRegion(env, arr, 0, n, p->px);
    (*env)->DeleteLocalRef(env, arr);
    return 0;
}

/* Writes p->px back into the bitmap (same size). Returns 0 on success. */
static inline int pixels_put(JNIEnv *env, jobject bmp, const Pixels *p) {
    jsize n = (jsize) p->w * p->h;
    jintArray arr = (*env)->NewIntArray(env, n);
    if (arr == NULL) return -1;
    (*env)->SetIntArrayRegion(env, arr, 0, n, p->px);
    jclass cls = (*env)->GetObjectClass(env, bmp);
    (*env)->CallVoidMethod(env, bmp, (*env)->GetMethodID(env, cls, "setPixels", "([IIIIIII)V"),
                           arr, 0, p->w, 0, 0, p->w, p->h);
    (*env)->DeleteLocalRef(env, cls);
    (*env)->DeleteLocalRef(env, arr);
    return (*env)->ExceptionCheck(env) ? -1 : 0;
}

static inline void pixels_free(Pixels *p) {
    free(p->px);
    p->px = NULL;
}

#define PX_A(c) (((unsigned) (c) >> 24) & 0xff)
#define PX_R(c) (((unsigned) (c) >> 16) & 0xff)
#define PX_G(c) (((unsigned) (c) >> 8) & 0xff)
#define PX_B(c) ((unsigned) (c) & 0xff)
#define PX_ARGB(a, r, g, b) ((jint) (((unsigned) (a) << 24) | ((unsigned) (r) << 16) | ((unsigned) (g) << 8) | (unsigned) (b)))

#endif
