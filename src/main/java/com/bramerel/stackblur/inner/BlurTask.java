/*
 * Runs one pass of a stack blur in place over packed ARGB ints: along rows when direction is 1,
 * along columns when it is 2, and not at all for any other value. Each output pixel is a
 * triangle-weighted sum of the 2*radius+1 pixels around it, with edges clamped by repeating the
 * first and last pixel. The sum is scaled by the stackblurMul and stackblurShr entries for the
 * radius. A circular stack holds the window, and running sums follow it as it slides, so each
 * pixel costs the same work at any radius.
 */
package com.bramerel.stackblur.inner;

import java.util.concurrent.Callable;

public final class BlurTask implements Callable {
    public final int[] pixels;
    public final int width;
    public final int height;
    public final int radius;
    public final int direction;

    /**
     * pixels is row-major, holds at least width*height entries, and is changed in place. radius
     * must index the JavaBlurProcess tables.
     */
    public BlurTask(int width, int height, int radius, int direction, int[] pixels) {
        this.pixels = pixels;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.direction = direction;
    }

    @Override
    public final Object call() {
        final int imageWidth = width;
        final int imageWidthMinus1 = imageWidth - 1;
        final int imageHeight = height;
        final int imageHeightMinus1 = imageHeight - 1;
        final int radius = this.radius;
        // The window has divisor slots, e.g. radius 3 gives 7: three behind the centre, the
        // centre, and three ahead.
        final int divisor = radius * 2 + 1;

        final short stackblur_mul = JavaBlurProcess.stackblurMul[radius];
        final byte stackblur_shr = JavaBlurProcess.stackblurShr[radius];
        final int[] stack = new int[divisor];

        final int[] pixels = this.pixels;

        if (direction == 1) {
            // horizontal pass, row by row
            for (int y = 0; y < imageHeight; y++) {
                int ip = imageWidth * y;
                long rsum = 0L, gsum = 0L, bsum = 0L;
                long routsum = 0L, goutsum = 0L, boutsum = 0L;

                // Slots 0..radius all start as the row's first pixel, with weights 1..radius+1
                // because i is raised before use; outsum gets their plain sum. With radius 2 the
                // first pixel p enters rsum as p*6.
                int i = 0;
                while (i <= radius) {
                    stack[i] = pixels[ip];
                    int sir = pixels[ip];
                    int red = sir >>> 16 & 0xFF;
                    i++;
                    rsum += (long) (red * i);
                    int green = sir >>> 8 & 0xFF;
                    gsum += (long) (green * i);
                    int blue = sir & 0xFF;
                    bsum += (long) (blue * i);
                    routsum += (long) red;
                    goutsum += (long) green;
                    boutsum += (long) blue;
                }

                int pi = ip;
                long rinsum = 0L, ginsum = 0L, binsum = 0L;
                // Slots radius+1..2*radius take weights radius down to 1, and their plain sum goes
                // to insum. The index stops at the last column, so width 2 with radius 3 reads
                // pixels 1,1,1. The weights total (radius+1)^2, e.g. 6+3=9 for radius 2.
                for (int j = 1; j <= radius; j++) {
                    if (j <= imageWidthMinus1) {
                        pi++;
                    }
                    stack[j + radius] = pixels[pi];
                    int sir = pixels[pi];
                    int red = sir >>> 16 & 0xFF;
                    int weight = radius + 1 - j;
                    rsum += (long) (red * weight);
                    int green = sir >>> 8 & 0xFF;
                    gsum += (long) (green * weight);
                    int blue = sir & 0xFF;
                    bsum += (long) (blue * weight);
                    rinsum += (long) red;
                    ginsum += (long) green;
                    binsum += (long) blue;
                }

                // xp is the column of the newest pixel in the window and readIndex its array
                // index, both clamped to the last column.
                int xp = radius > imageWidthMinus1 ? imageWidthMinus1 : radius;
                int readIndex = xp + ip;
                int stackpointer = radius;
                for (int x = 0; x < imageWidth; x++) {
                    int old = pixels[ip];
                    long mul = stackblur_mul;
                    // The old alpha byte is kept, and each colour byte becomes its sum times mul,
                    // shifted right by shr and masked to 0..255. The stack keeps its own copies,
                    // so overwritten pixels still enter later sums with their original values.
                    pixels[ip] = (int) (old & ~0xffffff | (rsum * mul >>> stackblur_shr & 0xffL) << 16
                            | (gsum * mul >>> stackblur_shr & 0xffL) << 8
                            | mul * bsum >>> stackblur_shr & 0xffL);
                    ip++;

                    // Sliding one step lowers every left-side weight by one, which is the same as
                    // subtracting outsum.
                    rsum -= routsum;
                    gsum -= goutsum;
                    bsum -= boutsum;

                    // The slot radius places behind the centre holds the leaving pixel, e.g.
                    // radius 3 and stackpointer 3 give 7, which wraps to 0.
                    int stackstart = stackpointer + divisor - radius;
                    if (stackstart >= divisor) {
                        stackstart -= divisor;
                    }
                    int sir = stack[stackstart];
                    routsum -= sir >>> 16 & 0xFF;
                    goutsum -= sir >>> 8 & 0xFF;
                    boutsum -= sir & 0xFF;

                    if (xp < imageWidthMinus1) {
                        readIndex++;
                        xp++;
                    }
                    // The entering pixel takes the leaving pixel's slot; adding insum then raises
                    // every right-side weight by one.
                    stack[stackstart] = pixels[readIndex];
                    int in = pixels[readIndex];
                    rinsum += in >>> 16 & 0xFF;
                    ginsum += in >>> 8 & 0xFF;
                    binsum += in & 0xFF;

                    rsum += rinsum;
                    gsum += ginsum;
                    bsum += binsum;

                    // The pixel now at the centre moves from the right half to the left, so it
                    // passes from insum to outsum.
                    if (++stackpointer >= divisor) {
                        stackpointer = 0;
                    }
                    int mid = stack[stackpointer];
                    long midRed = mid >>> 16 & 0xFF;
                    long midGreen = mid >>> 8 & 0xFF;
                    long midBlue = mid & 0xFF;
                    routsum += midRed;
                    goutsum += midGreen;
                    boutsum += midBlue;
                    rinsum -= midRed;
                    ginsum -= midGreen;
                    binsum -= midBlue;
                }
            }
        } else if (direction == 2) {
            // vertical pass, column by column
            for (int x = 0; x < imageWidth; x++) {
                // Mirrors the row pass for each column, stepping by imageWidth; column x starts at
                // index x.
                long rsum = 0L, gsum = 0L, bsum = 0L;
                long routsum = 0L, goutsum = 0L, boutsum = 0L;

                int i = 0;
                while (i <= radius) {
                    stack[i] = pixels[x];
                    int sir = pixels[x];
                    int red = sir >>> 16 & 0xFF;
                    i++;
                    int green = sir >>> 8 & 0xFF;
                    gsum += (long) (green * i);
                    int blue = sir & 0xFF;
                    rsum += (long) (red * i);
                    bsum += (long) (blue * i);
                    routsum += (long) red;
                    goutsum += (long) green;
                    boutsum += (long) blue;
                }

                int yi = x;
                long rinsum = 0L, ginsum = 0L, binsum = 0L;
                for (int j = 1; j <= radius; j++) {
                    if (j <= imageHeightMinus1) {
                        yi += imageWidth;
                    }
                    stack[j + radius] = pixels[yi];
                    int sir = pixels[yi];
                    int red = sir >>> 16 & 0xFF;
                    int weight = radius + 1 - j;
                    int green = sir >>> 8 & 0xFF;
                    gsum += (long) (green * weight);
                    int blue = sir & 0xFF;
                    bsum += (long) (weight * blue);
                    rinsum += (long) red;
                    ginsum += (long) green;
                    binsum += (long) blue;
                    rsum += (long) (red * weight);
                }

                int yp = radius > imageHeightMinus1 ? imageHeightMinus1 : radius;
                int readIndex = yp * imageWidth + x;
                int stackpointer = radius;
                int ip = x;
                for (int y = 0; y < imageHeight; y++) {
                    int old = pixels[ip];
                    long mul = stackblur_mul;
                    pixels[ip] = (int) (old & ~0xffffff | (rsum * mul >>> stackblur_shr & 0xffL) << 16
                            | (gsum * mul >>> stackblur_shr & 0xffL) << 8
                            | mul * bsum >>> stackblur_shr & 0xffL);
                    ip += imageWidth;

                    rsum -= routsum;
                    gsum -= goutsum;
                    bsum -= boutsum;

                    int stackstart = stackpointer + divisor - radius;
                    if (stackstart >= divisor) {
                        stackstart -= divisor;
                    }
                    int sir = stack[stackstart];
                    routsum -= sir >>> 16 & 0xFF;
                    goutsum -= sir >>> 8 & 0xFF;
                    boutsum -= sir & 0xFF;

                    // Below the last row the read index stays put, so the bottom pixel keeps
                    // entering the window.
                    if (yp < imageHeightMinus1) {
                        readIndex += imageWidth;
                        yp++;
                    }
                    stack[stackstart] = pixels[readIndex];
                    int in = pixels[readIndex];
                    rinsum += in >>> 16 & 0xFF;
                    ginsum += in >>> 8 & 0xFF;
                    binsum += in & 0xFF;

                    rsum += rinsum;
                    gsum += ginsum;
                    bsum += binsum;

                    if (++stackpointer >= divisor) {
                        stackpointer = 0;
                    }
                    int mid = stack[stackpointer];
                    long midRed = mid >>> 16 & 0xFF;
                    long midGreen = mid >>> 8 & 0xFF;
                    long midBlue = mid & 0xFF;
                    routsum += midRed;
                    goutsum += midGreen;
                    boutsum += midBlue;
                    rinsum -= midRed;
                    ginsum -= midGreen;
                    binsum -= midBlue;
                }
            }
        }

        // The result is the changed pixels array.
        return null;
    }
}
