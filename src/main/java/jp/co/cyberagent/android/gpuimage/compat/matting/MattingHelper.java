package jp.co.cyberagent.android.gpuimage.compat.matting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import java.util.List;

import com.android.algo.portraitmatting.Contours;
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
    private final Contours contours = new Contours();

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

    /**
     * The outline of the mask's opaque part, one list of points for each edge (outer or round a
     * hole) in the order they go round it, from the contour finder (Contours): edges of fewer than
     * minLength points (specks) are left out, none is too long, type 1 (every edge) and
     * no defect points.
     */
    public synchronized List<List<PointF>> getContours(int minLength, Bitmap mask) {
        contours.init(appContext);
        return contours.getContoursPoints(mask, minLength, Integer.MAX_VALUE, 1, false);
    }
}
