package jp.co.cyberagent.android.gpuimage.compat.matting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import com.android.algo.portraitmatting.PortraitMatting;
import com.android.algo.portraitmatting.PortraitMattingParam;

/**
 * The portrait matting library of the process: ModelUtils.portraitMattingModel sets the two
 * model paths and, once their MD5 checks pass, init starts the library; ready tells whether it
 * runs.
 */
public final class MattingHelper {
    private static volatile MattingHelper instance;

    public final Context appContext;
    public volatile boolean ready;
    public volatile String segModelPath;
    public volatile String mattingModelPath;
    public PortraitMatting portraitMatting;

    private MattingHelper(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static MattingHelper getInstance(Context context) {
        MattingHelper helper = instance;
        if (helper == null) {
            synchronized (MattingHelper.class) {
                helper = instance;
                if (helper == null) {
                    helper = new MattingHelper(context);
                    instance = helper;
                }
            }
        }
        return helper;
    }

    /**
     * Starts the library with the two model paths; ready keeps the outcome.
     */
    public synchronized boolean init(Context context) {
        if (portraitMatting == null) {
            portraitMatting = new PortraitMatting();
        }
        PortraitMattingParam param = new PortraitMattingParam();
        param.segModelPath = segModelPath;
        param.mattingModelPath = mattingModelPath;
        param.publicKeyName = "check/openssl_pub.key";
        param.publicKeyMd5 = "bec17ab3f328e833accd10200cdcfa23";
        param.cerName = "check/cer.cer";
        ready = portraitMatting.init(context, param);
        return ready;
    }

    /**
     * The portrait mask of bitmap (same size; the library writes it), or null when the library
     * does not run or refuses the bitmap.
     */
    public synchronized Bitmap segment(Bitmap bitmap) {
        if (!ready || portraitMatting == null || bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        Bitmap mask = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (portraitMatting.run(bitmap, mask) < 0) {
            mask.recycle();
            return null;
        }
        return mask;
    }

    /**
     * Stops the library; init starts it again.
     */
    public synchronized void release() {
        if (portraitMatting != null) {
            portraitMatting.release();
        }
        ready = false;
    }

    /** The eight neighbours of a pixel, clockwise from the left one (y grows downwards). */
    private static final int[] DX = {-1, -1, 0, 1, 1, 1, 0, -1};
    private static final int[] DY = {0, -1, -1, -1, 0, 1, 1, 1};

    /**
     * The outline of the mask's opaque part (alpha 128 and up): one list of pixel centres for each
     * edge, outer or round a hole, in the order they go round it (Moore-neighbour tracing); edges
     * of fewer than minLength points (specks) are left out.
     */
    public List<List<PointF>> getContours(int minLength, Bitmap mask) {
        int width = mask.getWidth();
        int height = mask.getHeight();
        int[] pixels = new int[width * height];
        mask.getPixels(pixels, 0, width, 0, 0, width, height);
        boolean[] traced = new boolean[pixels.length];
        List<List<PointF>> contours = new ArrayList<>();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // An edge starts at an opaque pixel whose left neighbour is clear.
                if (traced[y * width + x] || !isOpaque(pixels, width, height, x, y) || isOpaque(pixels, width, height, x - 1, y)) {
                    continue;
                }
                List<PointF> contour = new ArrayList<>();
                int cx = x;
                int cy = y;
                int back = 0;
                do {
                    traced[cy * width + cx] = true;
                    contour.add(new PointF(cx + 0.5f, cy + 0.5f));
                    // The next edge pixel is the first opaque neighbour clockwise after the clear
                    // one we came from; the clear one before it is where the search goes on.
                    int found = -1;
                    for (int k = 1; k <= 8 && found < 0; k++) {
                        int d = (back + k) % 8;
                        if (isOpaque(pixels, width, height, cx + DX[d], cy + DY[d])) {
                            found = d;
                        }
                    }
                    if (found < 0) {
                        break;
                    }
                    int fromX = cx + DX[(found + 7) % 8];
                    int fromY = cy + DY[(found + 7) % 8];
                    cx += DX[found];
                    cy += DY[found];
                    for (int d = 0; d < 8; d++) {
                        if (cx + DX[d] == fromX && cy + DY[d] == fromY) {
                            back = d;
                        }
                    }
                } while (!(cx == x && cy == y && back == 0) && contour.size() <= pixels.length);
                if (contour.size() >= minLength) {
                    contours.add(contour);
                }
            }
        }
        return contours;
    }

    private static boolean isOpaque(int[] pixels, int width, int height, int x, int y) {
        return x >= 0 && y >= 0 && x < width && y < height && (pixels[y * width + x] >>> 24) >= 128;
    }
}
