/*
 * Stand-in for libportrait_matting_jni, loaded by com.android.algo.portraitmatting.Contours.init
 * and PortraitMatting (the cutout's local matting through MattingHelper). Init checks the licence
 * it is handed (public key, certificate sha1s, package, signature): no key or certificate ships,
 * so it refuses (no handle), as the certificate check (CerChecker) before it does. Run writes the
 * person's mask into the mask bitmap (same size; ARGB_8888 or ALPHA_8) as the local server's
 * matting job does: the mean colour of the picture's border is the background, a pixel farther
 * than 48 from it (RGB distance) is the person, opaque white, the rest transparent.
 * Contours.getContours (the outline's contours, through MattingHelper.getContours) traces the
 * edges of the bitmap's opaque part (alpha 128 and up) by Moore-neighbour tracing: one int[] of
 * x,y pixel pairs for each edge, outer or round a hole, in the order they go round it; edges of
 * fewer than minSize (histC) or more than maxSize (filterC) points are left out. The outline hands
 * type (filterS) 1, every edge, and no defect points (pattern false), the one kind traced here; the
 * scratch bitmap (binary) is not needed. The other contour natives are called by nothing and are
 * not stood in.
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

/* The eight neighbours of a pixel, clockwise from the left one (y grows downwards). */
static const int DX[8] = {-1, -1, 0, 1, 1, 1, 0, -1};
static const int DY[8] = {0, -1, -1, -1, 0, 1, 1, 1};

static int opaque(const Pixels *p, int x, int y) {
    return x >= 0 && y >= 0 && x < p->w && y < p->h && PX_A(p->px[y * p->w + x]) >= 128;
}

typedef struct {
    jint *v;
    size_t n, cap;
} Ints;

static int ints_add(Ints *a, jint value) {
    if (a->n == a->cap) {
        size_t cap = a->cap ? a->cap * 2 : 1024;
        jint *v = realloc(a->v, cap * sizeof(jint));
        if (v == NULL) return -1;
        a->v = v;
        a->cap = cap;
    }
    a->v[a->n++] = value;
    return 0;
}

JNIEXPORT jobjectArray JNICALL Java_com_android_algo_portraitmatting_Contours_getContours(
        JNIEnv *env, jclass cls, jobject bmp, jobject binary, jint histC, jint filterC, jint filterS,
        jboolean pattern) {
    Pixels in;
    if (pixels_get(env, bmp, &in) != 0) return NULL;
    long n = (long) in.w * in.h;
    unsigned char *traced = calloc((size_t) n, 1);
    Ints pts = {0}, ends = {0};
    int failed = traced == NULL;
    for (int y = 0; y < in.h && !failed; y++) {
        for (int x = 0; x < in.w && !failed; x++) {
            /* An edge starts at an opaque pixel whose left neighbour is clear. */
            if (traced[y * in.w + x] || !opaque(&in, x, y) || opaque(&in, x - 1, y)) continue;
            size_t start = pts.n;
            int cx = x, cy = y, back = 0;
            do {
                traced[cy * in.w + cx] = 1;
                if (ints_add(&pts, cx) != 0 || ints_add(&pts, cy) != 0) {
                    failed = 1;
                    break;
                }
                /* The next edge pixel is the first opaque neighbour clockwise after the clear one
                 * we came from; the clear one before it is where the search goes on. */
                int found = -1;
                for (int k = 1; k <= 8 && found < 0; k++) {
                    int d = (back + k) % 8;
                    if (opaque(&in, cx + DX[d], cy + DY[d])) found = d;
                }
                if (found < 0) break;
                int fromX = cx + DX[(found + 7) % 8], fromY = cy + DY[(found + 7) % 8];
                cx += DX[found];
                cy += DY[found];
                for (int d = 0; d < 8; d++) {
                    if (cx + DX[d] == fromX && cy + DY[d] == fromY) back = d;
                }
            } while (!(cx == x && cy == y && back == 0) && (long) (pts.n - start) / 2 <= n);
            long length = (long) (pts.n - start) / 2;
            if (length < histC || length > filterC) {
                pts.n = start;
            } else if (!failed && ints_add(&ends, (jint) pts.n) != 0) {
                failed = 1;
            }
        }
    }
    jobjectArray res = NULL;
    if (!failed) {
        jclass rowClass = (*env)->FindClass(env, "[I");
        res = rowClass == NULL ? NULL : (*env)->NewObjectArray(env, (jsize) ends.n, rowClass, NULL);
        size_t from = 0;
        for (size_t i = 0; res != NULL && i < ends.n; i++) {
            jintArray row = (*env)->NewIntArray(env, (jsize) (ends.v[i] - from));
            if (row == NULL) {
                res = NULL;
                break;
            }
            (*env)->SetIntArrayRegion(env, row, 0, (jsize) (ends.v[i] - from), pts.v + from);
            (*env)->SetObjectArrayElement(env, res, (jsize) i, row);
            (*env)->DeleteLocalRef(env, row);
            from = (size_t) ends.v[i];
        }
    }
    free(traced);
    free(pts.v);
    free(ends.v);
    pixels_free(&in);
    return res;
}
