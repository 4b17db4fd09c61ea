/*
 * Stand-in for the cloud AI models behind the task service (cartoon/style, headshot, enhance,
 * expand, upscale, hair, remove, matting, ...): each job is a plain transformation computed from the uploaded pixels,
 * never a fixed answer. Used by CloudAiServer.
 */
package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageIO;

final class ImageJobs {
    private ImageJobs() {
    }

    /** The job that a path, function name or model type names, e.g. "/upscale_enhance/create". */
    static String kindOf(String name) {
        String n = name == null ? "" : name.toLowerCase(Locale.ROOT);
        if (n.contains("upscale")) {
            return "upscale";
        }
        if (n.contains("expand")) {
            return "expand";
        }
        if (n.contains("inpaint")) {
            return "inpaint";
        }
        if (n.contains("matting")) {
            return "matting";
        }
        if (n.contains("color")) {
            return "colorize";
        }
        // modelType "0" (portrait) and "1" (ultra hd) are the enhance models.
        if (n.contains("enhance") || n.contains("gfpgan") || n.contains("repair") || n.matches("(.*/)?[01](/.*)?")) {
            return "enhance";
        }
        return "posterize";
    }

    /**
     * Runs the job on an encoded image and returns the encoded result (PNG when the source has
     * alpha, else JPEG). factor is the upscale factor, mask the inpaint or expand mask (may be
     * null). Null when the bytes are no image.
     */
    static byte[] run(String kind, byte[] image, double factor, byte[] mask) throws IOException {
        BufferedImage src = ImageIO.read(new ByteArrayInputStream(image));
        if (src == null) {
            return null;
        }
        BufferedImage out;
        switch (kind) {
            case "upscale":
                out = resize(src, factor);
                break;
            case "expand":
                out = expand(src, mask == null ? null : ImageIO.read(new ByteArrayInputStream(mask)));
                break;
            case "enhance":
                out = stretchContrast(src);
                break;
            case "colorize":
                out = tint(src);
                break;
            case "matting":
                out = matte(src);
                break;
            case "inpaint":
                out = inpaint(src, mask == null ? null : ImageIO.read(new ByteArrayInputStream(mask)));
                break;
            default:
                out = posterize(src, 4);
                break;
        }
        boolean alpha = out.getColorModel().hasAlpha();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(out, alpha ? "png" : "jpg", bytes);
        return bytes.toByteArray();
    }

    static BufferedImage resize(BufferedImage src, double factor) {
        double f = factor > 0 ? factor : 2;
        int w = Math.max(1, (int) Math.round(src.getWidth() * f));
        int h = Math.max(1, (int) Math.round(src.getHeight() * f));
        BufferedImage out = new BufferedImage(w, h, type(src));
        // Bilinear sampling of the source at each target pixel's centre.
        for (int y = 0; y < h; y++) {
            double sy = Math.min(src.getHeight() - 1, Math.max(0, (y + 0.5) / f - 0.5));
            int y0 = (int) sy, y1 = Math.min(src.getHeight() - 1, y0 + 1);
            double fy = sy - y0;
            for (int x = 0; x < w; x++) {
                double sx = Math.min(src.getWidth() - 1, Math.max(0, (x + 0.5) / f - 0.5));
                int x0 = (int) sx, x1 = Math.min(src.getWidth() - 1, x0 + 1);
                double fx = sx - x0;
                int argb = 0;
                for (int shift = 0; shift <= 24; shift += 8) {
                    double top = ch(src.getRGB(x0, y0), shift) * (1 - fx) + ch(src.getRGB(x1, y0), shift) * fx;
                    double bottom = ch(src.getRGB(x0, y1), shift) * (1 - fx) + ch(src.getRGB(x1, y1), shift) * fx;
                    argb |= clamp((int) Math.round(top * (1 - fy) + bottom * fy)) << shift;
                }
                out.setRGB(x, y, argb);
            }
        }
        return out;
    }

    /**
     * The uploaded canvas (the photo at its place in the chosen frame) with the mask's bright part
     * (the mask scaled onto the canvas) filled: each such pixel repeats the nearest edge pixel of
     * the part the mask keeps. The result has the canvas's size, so the frame's ratio. Without a
     * mask, or with nothing kept, the canvas comes back as it is.
     */
    static BufferedImage expand(BufferedImage src, BufferedImage mask) {
        int w = src.getWidth(), h = src.getHeight();
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; mask != null && y < h; y++) {
            for (int x = 0; x < w; x++) {
                int m = mask.getRGB(x * mask.getWidth() / w, y * mask.getHeight() / h);
                if ((ch(m, 16) + ch(m, 8) + ch(m, 0)) / 3 <= 127) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            left = 0;
            top = 0;
            right = w - 1;
            bottom = h - 1;
        }
        BufferedImage out = new BufferedImage(w, h, type(src));
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                out.setRGB(x, y, src.getRGB(Math.min(right, Math.max(left, x)), Math.min(bottom, Math.max(top, y))));
            }
        }
        return out;
    }

    /** Each colour channel stretched from its darkest to its brightest value onto 0..255. */
    static BufferedImage stretchContrast(BufferedImage src) {
        int[] min = {255, 255, 255}, max = {0, 0, 0};
        for (int y = 0; y < src.getHeight(); y++) {
            for (int x = 0; x < src.getWidth(); x++) {
                int argb = src.getRGB(x, y);
                for (int c = 0; c < 3; c++) {
                    int v = ch(argb, c * 8);
                    min[c] = Math.min(min[c], v);
                    max[c] = Math.max(max[c], v);
                }
            }
        }
        BufferedImage out = new BufferedImage(src.getWidth(), src.getHeight(), type(src));
        for (int y = 0; y < src.getHeight(); y++) {
            for (int x = 0; x < src.getWidth(); x++) {
                int argb = src.getRGB(x, y), res = argb & 0xff000000;
                for (int c = 0; c < 3; c++) {
                    int v = ch(argb, c * 8), range = max[c] - min[c];
                    res |= (range == 0 ? v : (v - min[c]) * 255 / range) << (c * 8);
                }
                out.setRGB(x, y, res);
            }
        }
        return out;
    }

    /** The luminance of each pixel as a warm (sepia) colour. */
    static BufferedImage tint(BufferedImage src) {
        BufferedImage out = new BufferedImage(src.getWidth(), src.getHeight(), type(src));
        for (int y = 0; y < src.getHeight(); y++) {
            for (int x = 0; x < src.getWidth(); x++) {
                int argb = src.getRGB(x, y);
                double l = 0.299 * ch(argb, 16) + 0.587 * ch(argb, 8) + 0.114 * ch(argb, 0);
                int r = clamp((int) (l * 1.07)), g = clamp((int) (l * 0.74)), b = clamp((int) (l * 0.43));
                out.setRGB(x, y, (argb & 0xff000000) | r << 16 | g << 8 | b);
            }
        }
        return out;
    }

    /**
     * The pixels under the mask's bright part (the mask scaled onto the photo) filled row by row
     * from the nearest unmasked pixels left and right of them (their mean, or the one there is).
     */
    static BufferedImage inpaint(BufferedImage src, BufferedImage mask) {
        int w = src.getWidth(), h = src.getHeight();
        BufferedImage out = new BufferedImage(w, h, type(src));
        for (int y = 0; y < h; y++) {
            boolean[] masked = new boolean[w];
            for (int x = 0; x < w; x++) {
                out.setRGB(x, y, src.getRGB(x, y));
                if (mask != null) {
                    int m = mask.getRGB(x * mask.getWidth() / w, y * mask.getHeight() / h);
                    masked[x] = (ch(m, 16) + ch(m, 8) + ch(m, 0)) / 3 > 127;
                }
            }
            for (int x = 0; x < w; x++) {
                if (!masked[x]) {
                    continue;
                }
                int l = x, r = x;
                while (l >= 0 && masked[l]) l--;
                while (r < w && masked[r]) r++;
                if (l < 0 && r >= w) {
                    continue;
                }
                int a = src.getRGB(l < 0 ? r : l, y), b = src.getRGB(r >= w ? l : r, y), res = a & 0xff000000;
                for (int c = 0; c < 3; c++) {
                    res |= ((ch(a, c * 8) + ch(b, c * 8)) / 2) << (c * 8);
                }
                out.setRGB(x, y, res);
            }
        }
        return out;
    }

    /** Each colour channel reduced to the given number of levels (a flat, drawn look). */
    /**
     * The person's mask (cutout): the mean colour of the picture's border is taken as the
     * background; a pixel farther than 48 from it (RGB distance) is the person, white and opaque,
     * the rest transparent.
     */
    static BufferedImage matte(BufferedImage src) {
        int w = src.getWidth(), h = src.getHeight();
        long[] sum = new long[3];
        int n = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                    int argb = src.getRGB(x, y);
                    for (int c = 0; c < 3; c++) {
                        sum[c] += ch(argb, 16 - 8 * c);
                    }
                    n++;
                }
            }
        }
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int argb = src.getRGB(x, y);
                double d = 0;
                for (int c = 0; c < 3; c++) {
                    double diff = ch(argb, 16 - 8 * c) - (double) sum[c] / n;
                    d += diff * diff;
                }
                out.setRGB(x, y, d > 48 * 48 ? 0xffffffff : 0);
            }
        }
        return out;
    }

    static BufferedImage posterize(BufferedImage src, int levels) {
        BufferedImage out = new BufferedImage(src.getWidth(), src.getHeight(), type(src));
        int step = 255 / (levels - 1);
        for (int y = 0; y < src.getHeight(); y++) {
            for (int x = 0; x < src.getWidth(); x++) {
                int argb = src.getRGB(x, y), res = argb & 0xff000000;
                for (int c = 0; c < 3; c++) {
                    res |= clamp(Math.round(ch(argb, c * 8) / (float) step) * step) << (c * 8);
                }
                out.setRGB(x, y, res);
            }
        }
        return out;
    }

    private static int type(BufferedImage src) {
        return src.getColorModel().hasAlpha() ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB;
    }

    private static int ch(int argb, int shift) {
        return (argb >>> shift) & 0xff;
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}
