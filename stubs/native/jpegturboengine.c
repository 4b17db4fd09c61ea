/*
 * Stand-in for libjpegturboengine, the JPEG writer behind com.bravonex.compressor.TJCompressor
 * (the save path). A plain baseline JPEG encoder: the bitmap's pixels become YCbCr 4:4:4, each
 * 8x8 block goes through a DCT, is quantized with the standard tables of ITU T.81 Annex K scaled
 * by the quality (IJG rule) and Huffman-coded with the standard tables of Annex K; the file is
 * JFIF. Alpha is dropped. Returns true once the whole file is written.
 */
#include <math.h>
#include <stdio.h>
#include <unistd.h>
#include "stub_util.h"

static const unsigned char ZIGZAG[64] = {
    0, 1, 8, 16, 9, 2, 3, 10, 17, 24, 32, 25, 18, 11, 4, 5, 12, 19, 26, 33, 40, 48, 41, 34, 27, 20, 13, 6,
    7, 14, 21, 28, 35, 42, 49, 56, 57, 50, 43, 36, 29, 22, 15, 23, 30, 37, 44, 51, 58, 59, 52, 45, 38, 31,
    39, 46, 53, 60, 61, 54, 47, 55, 62, 63};

static const unsigned char Q_LUMA[64] = {
    16, 11, 10, 16, 24, 40, 51, 61, 12, 12, 14, 19, 26, 58, 60, 55, 14, 13, 16, 24, 40, 57, 69, 56,
    14, 17, 22, 29, 51, 87, 80, 62, 18, 22, 37, 56, 68, 109, 103, 77, 24, 35, 55, 64, 81, 104, 113, 92,
    49, 64, 78, 87, 103, 121, 120, 101, 72, 92, 95, 98, 112, 100, 103, 99};

static const unsigned char Q_CHROMA[64] = {
    17, 18, 24, 47, 99, 99, 99, 99, 18, 21, 26, 66, 99, 99, 99, 99, 24, 26, 56, 99, 99, 99, 99, 99,
    47, 66, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99,
    99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99};

static const unsigned char DC_LUMA_BITS[16] = {0, 1, 5, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0};
static const unsigned char DC_CHROMA_BITS[16] = {0, 3, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0};
static const unsigned char DC_VALS[12] = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
static const unsigned char AC_LUMA_BITS[16] = {0, 2, 1, 3, 3, 2, 4, 3, 5, 5, 4, 4, 0, 0, 1, 0x7d};
static const unsigned char AC_LUMA_VALS[162] = {
    0x01, 0x02, 0x03, 0x00, 0x04, 0x11, 0x05, 0x12, 0x21, 0x31, 0x41, 0x06, 0x13, 0x51, 0x61, 0x07,
    0x22, 0x71, 0x14, 0x32, 0x81, 0x91, 0xa1, 0x08, 0x23, 0x42, 0xb1, 0xc1, 0x15, 0x52, 0xd1, 0xf0,
    0x24, 0x33, 0x62, 0x72, 0x82, 0x09, 0x0a, 0x16, 0x17, 0x18, 0x19, 0x1a, 0x25, 0x26, 0x27, 0x28,
    0x29, 0x2a, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0x3a, 0x43, 0x44, 0x45, 0x46, 0x47, 0x48, 0x49,
    0x4a, 0x53, 0x54, 0x55, 0x56, 0x57, 0x58, 0x59, 0x5a, 0x63, 0x64, 0x65, 0x66, 0x67, 0x68, 0x69,
    0x6a, 0x73, 0x74, 0x75, 0x76, 0x77, 0x78, 0x79, 0x7a, 0x83, 0x84, 0x85, 0x86, 0x87, 0x88, 0x89,
    0x8a, 0x92, 0x93, 0x94, 0x95, 0x96, 0x97, 0x98, 0x99, 0x9a, 0xa2, 0xa3, 0xa4, 0xa5, 0xa6, 0xa7,
    0xa8, 0xa9, 0xaa, 0xb2, 0xb3, 0xb4, 0xb5, 0xb6, 0xb7, 0xb8, 0xb9, 0xba, 0xc2, 0xc3, 0xc4, 0xc5,
    0xc6, 0xc7, 0xc8, 0xc9, 0xca, 0xd2, 0xd3, 0xd4, 0xd5, 0xd6, 0xd7, 0xd8, 0xd9, 0xda, 0xe1, 0xe2,
    0xe3, 0xe4, 0xe5, 0xe6, 0xe7, 0xe8, 0xe9, 0xea, 0xf1, 0xf2, 0xf3, 0xf4, 0xf5, 0xf6, 0xf7, 0xf8,
    0xf9, 0xfa};
static const unsigned char AC_CHROMA_BITS[16] = {0, 2, 1, 2, 4, 4, 3, 4, 7, 5, 4, 4, 0, 1, 2, 0x77};
static const unsigned char AC_CHROMA_VALS[162] = {
    0x00, 0x01, 0x02, 0x03, 0x11, 0x04, 0x05, 0x21, 0x31, 0x06, 0x12, 0x41, 0x51, 0x07, 0x61, 0x71,
    0x13, 0x22, 0x32, 0x81, 0x08, 0x14, 0x42, 0x91, 0xa1, 0xb1, 0xc1, 0x09, 0x23, 0x33, 0x52, 0xf0,
    0x15, 0x62, 0x72, 0xd1, 0x0a, 0x16, 0x24, 0x34, 0xe1, 0x25, 0xf1, 0x17, 0x18, 0x19, 0x1a, 0x26,
    0x27, 0x28, 0x29, 0x2a, 0x35, 0x36, 0x37, 0x38, 0x39, 0x3a, 0x43, 0x44, 0x45, 0x46, 0x47, 0x48,
    0x49, 0x4a, 0x53, 0x54, 0x55, 0x56, 0x57, 0x58, 0x59, 0x5a, 0x63, 0x64, 0x65, 0x66, 0x67, 0x68,
    0x69, 0x6a, 0x73, 0x74, 0x75, 0x76, 0x77, 0x78, 0x79, 0x7a, 0x82, 0x83, 0x84, 0x85, 0x86, 0x87,
    0x88, 0x89, 0x8a, 0x92, 0x93, 0x94, 0x95, 0x96, 0x97, 0x98, 0x99, 0x9a, 0xa2, 0xa3, 0xa4, 0xa5,
    0xa6, 0xa7, 0xa8, 0xa9, 0xaa, 0xb2, 0xb3, 0xb4, 0xb5, 0xb6, 0xb7, 0xb8, 0xb9, 0xba, 0xc2, 0xc3,
    0xc4, 0xc5, 0xc6, 0xc7, 0xc8, 0xc9, 0xca, 0xd2, 0xd3, 0xd4, 0xd5, 0xd6, 0xd7, 0xd8, 0xd9, 0xda,
    0xe2, 0xe3, 0xe4, 0xe5, 0xe6, 0xe7, 0xe8, 0xe9, 0xea, 0xf2, 0xf3, 0xf4, 0xf5, 0xf6, 0xf7, 0xf8,
    0xf9, 0xfa};

typedef struct { unsigned short code[256]; unsigned char len[256]; } Huff;

typedef struct {
    FILE *f;
    unsigned long acc;
    int nbits;
    int err;
} Writer;

static void put_byte(Writer *w, int b) {
    if (fputc(b, w->f) == EOF) w->err = 1;
}

static void put_word(Writer *w, int v) {
    put_byte(w, (v >> 8) & 0xff);
    put_byte(w, v & 0xff);
}

static void put_bits(Writer *w, unsigned code, int len) {
    w->acc = (w->acc << len) | (code & ((1u << len) - 1));
    w->nbits += len;
    while (w->nbits >= 8) {
        int b = (int) ((w->acc >> (w->nbits - 8)) & 0xff);
        put_byte(w, b);
        if (b == 0xff) put_byte(w, 0); /* byte stuffing */
        w->nbits -= 8;
    }
}

static void build_huff(Huff *h, const unsigned char *bits, const unsigned char *vals) {
    unsigned code = 0;
    int k = 0;
    memset(h, 0, sizeof(*h));
    for (int len = 1; len <= 16; len++) {
        for (int i = 0; i < bits[len - 1]; i++, k++) {
            h->code[vals[k]] = (unsigned short) code++;
            h->len[vals[k]] = (unsigned char) len;
        }
        code <<= 1;
    }
}

static void put_dht(Writer *w, int id, const unsigned char *bits, const unsigned char *vals) {
    int n = 0;
    for (int i = 0; i < 16; i++) n += bits[i];
    put_word(w, 0xffc4);
    put_word(w, 2 + 1 + 16 + n);
    put_byte(w, id);
    for (int i = 0; i < 16; i++) put_byte(w, bits[i]);
    for (int i = 0; i < n; i++) put_byte(w, vals[i]);
}

static int bit_length(int v) {
    int n = 0;
    if (v < 0) v = -v;
    while (v) { n++; v >>= 1; }
    return n;
}

static void put_value(Writer *w, const Huff *h, int symbol, int v, int size) {
    put_bits(w, h->code[symbol], h->len[symbol]);
    if (size) put_bits(w, (unsigned) (v < 0 ? v + (1 << size) - 1 : v), size);
}

static float COS[8][8];

/* Codes one 8x8 block (level-shifted samples in natural order); returns the new DC predictor. */
static int code_block(Writer *w, const float *block, const unsigned char *q, int prevDc,
                      const Huff *dc, const Huff *ac) {
    int coef[64];
    for (int v = 0; v < 8; v++) {
        for (int u = 0; u < 8; u++) {
            float s = 0;
            for (int y = 0; y < 8; y++)
                for (int x = 0; x < 8; x++) s += block[y * 8 + x] * COS[x][u] * COS[y][v];
            float cu = u ? 1.0f : (float) M_SQRT1_2, cv = v ? 1.0f : (float) M_SQRT1_2;
            coef[v * 8 + u] = (int) lroundf(0.25f * cu * cv * s / q[v * 8 + u]);
        }
    }
    int diff = coef[0] - prevDc, size = bit_length(diff);
    put_value(w, dc, size, diff, size);
    int run = 0;
    for (int k = 1; k < 64; k++) {
        int c = coef[ZIGZAG[k]];
        if (c == 0) { run++; continue; }
        while (run > 15) { put_value(w, ac, 0xf0, 0, 0); run -= 16; }
        size = bit_length(c);
        put_value(w, ac, (run << 4) | size, c, size);
        run = 0;
    }
    if (run) put_value(w, ac, 0x00, 0, 0);
    return coef[0];
}

static int encode(FILE *f, const Pixels *p, int quality) {
    Writer w = {f, 0, 0, 0};
    unsigned char qy[64], qc[64];
    Huff dcY, dcC, acY, acC;
    if (quality < 1) quality = 1;
    if (quality > 100) quality = 100;
    int scale = quality < 50 ? 5000 / quality : 200 - quality * 2;
    for (int i = 0; i < 64; i++) {
        int a = (Q_LUMA[i] * scale + 50) / 100, b = (Q_CHROMA[i] * scale + 50) / 100;
        qy[i] = (unsigned char) (a < 1 ? 1 : a > 255 ? 255 : a);
        qc[i] = (unsigned char) (b < 1 ? 1 : b > 255 ? 255 : b);
    }
    for (int x = 0; x < 8; x++)
        for (int u = 0; u < 8; u++) COS[x][u] = (float) cos((2 * x + 1) * u * M_PI / 16);
    build_huff(&dcY, DC_LUMA_BITS, DC_VALS);
    build_huff(&dcC, DC_CHROMA_BITS, DC_VALS);
    build_huff(&acY, AC_LUMA_BITS, AC_LUMA_VALS);
    build_huff(&acC, AC_CHROMA_BITS, AC_CHROMA_VALS);

    put_word(&w, 0xffd8);
    static const unsigned char JFIF[16] = {0xff, 0xe0, 0, 16, 'J', 'F', 'I', 'F', 0, 1, 1, 0, 0, 1, 0, 1};
    for (int i = 0; i < 16; i++) put_byte(&w, JFIF[i]);
    put_byte(&w, 0); put_byte(&w, 0);
    put_word(&w, 0xffdb);
    put_word(&w, 2 + 2 * 65);
    put_byte(&w, 0);
    for (int i = 0; i < 64; i++) put_byte(&w, qy[ZIGZAG[i]]);
    put_byte(&w, 1);
    for (int i = 0; i < 64; i++) put_byte(&w, qc[ZIGZAG[i]]);
    put_word(&w, 0xffc0);
    put_word(&w, 17);
    put_byte(&w, 8);
    put_word(&w, p->h);
    put_word(&w, p->w);
    put_byte(&w, 3);
    for (int c = 1; c <= 3; c++) { put_byte(&w, c); put_byte(&w, 0x11); put_byte(&w, c == 1 ? 0 : 1); }
    put_dht(&w, 0x00, DC_LUMA_BITS, DC_VALS);
    put_dht(&w, 0x10, AC_LUMA_BITS, AC_LUMA_VALS);
    put_dht(&w, 0x01, DC_CHROMA_BITS, DC_VALS);
    put_dht(&w, 0x11, AC_CHROMA_BITS, AC_CHROMA_VALS);
    put_word(&w, 0xffda);
    put_word(&w, 12);
    put_byte(&w, 3);
    put_byte(&w, 1); put_byte(&w, 0x00);
    put_byte(&w, 2); put_byte(&w, 0x11);
    put_byte(&w, 3); put_byte(&w, 0x11);
    put_byte(&w, 0); put_byte(&w, 63); put_byte(&w, 0);

    int dcPrev[3] = {0, 0, 0};
    float by[64], bcb[64], bcr[64];
    for (int y0 = 0; y0 < p->h; y0 += 8) {
        for (int x0 = 0; x0 < p->w; x0 += 8) {
            for (int i = 0; i < 64; i++) {
                int x = x0 + i % 8, y = y0 + i / 8;
                if (x >= p->w) x = p->w - 1; /* edge pixels repeat into the padding */
                if (y >= p->h) y = p->h - 1;
                jint c = p->px[y * p->w + x];
                float r = (float) PX_R(c), g = (float) PX_G(c), b = (float) PX_B(c);
                by[i] = 0.299f * r + 0.587f * g + 0.114f * b - 128;
                bcb[i] = -0.168736f * r - 0.331264f * g + 0.5f * b;
                bcr[i] = 0.5f * r - 0.418688f * g - 0.081312f * b;
            }
            dcPrev[0] = code_block(&w, by, qy, dcPrev[0], &dcY, &acY);
            dcPrev[1] = code_block(&w, bcb, qc, dcPrev[1], &dcC, &acC);
            dcPrev[2] = code_block(&w, bcr, qc, dcPrev[2], &dcC, &acC);
        }
    }
    put_bits(&w, 0x7f, 7); /* pad the last byte with ones */
    put_word(&w, 0xffd9);
    return w.err ? -1 : 0;
}

static jboolean compress_to(JNIEnv *env, jobject bitmap, FILE *f, jint quality) {
    Pixels p;
    if (pixels_get(env, bitmap, &p) != 0) return JNI_FALSE;
    int rc = encode(f, &p, quality);
    pixels_free(&p);
    return rc == 0 ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_bravonex_compressor_TJCompressor_compressNative(
        JNIEnv *env, jclass cls, jobject bitmap, jstring filePath, jint quality) {
    if (filePath == NULL) return JNI_FALSE;
    const char *path = (*env)->GetStringUTFChars(env, filePath, NULL);
    FILE *f = fopen(path, "wb");
    (*env)->ReleaseStringUTFChars(env, filePath, path);
    if (f == NULL) return JNI_FALSE;
    jboolean ok = compress_to(env, bitmap, f, quality);
    if (fclose(f) != 0) ok = JNI_FALSE;
    return ok;
}

/* The descriptor is handed over (detached) by the caller, so it is closed here. */
JNIEXPORT jboolean JNICALL Java_com_bravonex_compressor_TJCompressor_compressFromFileDescriptorNative(
        JNIEnv *env, jclass cls, jobject bitmap, jint fd, jint quality) {
    FILE *f = fdopen(fd, "wb");
    if (f == NULL) {
        close(fd);
        return JNI_FALSE;
    }
    jboolean ok = compress_to(env, bitmap, f, quality);
    if (fclose(f) != 0) ok = JNI_FALSE;
    return ok;
}
