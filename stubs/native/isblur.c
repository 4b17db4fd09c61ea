/*
 * Stand-in for libisblur, the native stack blur of com.bramerel.stackblur.inner.NativeBlurProcess.
 * One call is one pass over the bitmap: round 1 blurs the rows, round 2 the columns, each pixel
 * becoming the triangle-weighted mean (weights 1..radius+1..1, edges repeated) of its neighbours,
 * as the Java stack blur does. Alpha is kept. threadCount/threadIndex pick the slice of rows or
 * columns this call covers.
 */
#include "stub_util.h"

static void blur_line(jint *px, int start, int step, int len, int radius, jint *line) {
    long div = (long) (radius + 1) * (radius + 1);
    for (int i = 0; i < len; i++) line[i] = px[start + i * step];
    for (int i = 0; i < len; i++) {
        long r = 0, g = 0, b = 0;
        for (int d = -radius; d <= radius; d++) {
            int j = i + d;
            if (j < 0) j = 0;
            if (j >= len) j = len - 1;
            long wgt = radius + 1 - (d < 0 ? -d : d);
            jint c = line[j];
            r += wgt * PX_R(c);
            g += wgt * PX_G(c);
            b += wgt * PX_B(c);
        }
        px[start + i * step] = PX_ARGB(PX_A(line[i]), r / div, g / div, b / div);
    }
}

JNIEXPORT void JNICALL Java_com_bramerel_stackblur_inner_NativeBlurProcess_functionToBlur(
        JNIEnv *env, jclass cls, jobject bitmap, jint radius, jint threadCount, jint threadIndex, jint round) {
    Pixels p;
    if (radius < 1 || (round != 1 && round != 2) || pixels_get(env, bitmap, &p) != 0) return;
    if (threadCount < 1) threadCount = 1;
    int lines = round == 1 ? p.h : p.w;
    int len = round == 1 ? p.w : p.h;
    int from = lines * threadIndex / threadCount, to = lines * (threadIndex + 1) / threadCount;
    jint *line = malloc(sizeof(jint) * (size_t) len);
    if (line != NULL) {
        for (int k = from; k < to; k++) {
            if (round == 1) blur_line(p.px, k * p.w, 1, len, radius, line);
            else blur_line(p.px, k, p.w, len, radius, line);
        }
        free(line);
        pixels_put(env, bitmap, &p);
    }
    pixels_free(&p);
}
