/*
 * Process-wide singleton, created lazily by getInstance, holding the application context, a
 * DepthEstimate instance and volatile model fields; building it also initialises Contours.
 * applyMask is a static helper that scales every channel of an image by a mask's alpha.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.android.algo.depth.esti.DepthEstimate;
import com.android.algo.portraitmatting.Contours;

public final class PortraitMattingHelper {
   public final Context appContext;
   public final DepthEstimate depthEstimator;
   public volatile boolean initialized;
   public volatile String modelVersion;
   public volatile String modelPath;
   /** The segmentation model SuspendTaskRunner case 18 cuts the person out with before estimating depth. */
   public volatile String segModelPath;
   /**
    * volatile so the double-checked locking in getInstance sees a fully built instance.
    */
   public static volatile PortraitMattingHelper instance;

   public PortraitMattingHelper(Context context) {
      // The application context is kept so the singleton holds on to no shorter-lived context.
      this.appContext = context.getApplicationContext();
      Runtime.getRuntime().availableProcessors();
      this.depthEstimator = new DepthEstimate();
      new Contours().init(this.appContext);
   }

   /**
    * Both bitmaps are read at the first one's width and height, so the mask must be at least that
    * large. Each output channel is the input channel times mask alpha / 255, rounded: mask alpha
    * 128 and red 200 give round(100.39) = 100. The mask's colour channels are ignored, and mask
    * alpha 0 gives a transparent pixel.
    */
   public static Bitmap applyMask(Bitmap bitmap, Bitmap mask) {
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      int pixelCount = width * height;

      int[] colorPixels = new int[pixelCount];
      int[] maskPixels = new int[pixelCount];
      int[] resultPixels = new int[pixelCount];

      bitmap.getPixels(colorPixels, 0, width, 0, 0, width, height);
      mask.getPixels(maskPixels, 0, width, 0, 0, width, height);

      for (int i = 0; i < pixelCount; i++) {
         int maskPixel = maskPixels[i];
         int alpha = Color.alpha(maskPixel);

         if (alpha == 0) {
            resultPixels[i] = Color.argb(0, 0, 0, 0);
         } else {
            int colorPixel = colorPixels[i];
            int colorAlpha = Color.alpha(colorPixel);
            int colorRed = Color.red(colorPixel);
            int colorGreen = Color.green(colorPixel);
            int colorBlue = Color.blue(colorPixel);

            float maskNormalized = alpha / 255.0f;

            int newAlpha = Math.round(colorAlpha * maskNormalized);
            int newRed = Math.round(colorRed * maskNormalized);
            int newGreen = Math.round(colorGreen * maskNormalized);
            int newBlue = Math.round(colorBlue * maskNormalized);

            resultPixels[i] = Color.argb(newAlpha, newRed, newGreen, newBlue);
         }
      }

      Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      resultBitmap.setPixels(resultPixels, 0, width, 0, 0, width, height);
      return resultBitmap;
   }

   public static PortraitMattingHelper getInstance(Context context) {
      // The context is used only by the first call, the one that creates the instance.
      if (instance == null) {
         synchronized(PortraitMattingHelper.class) {
            if (instance == null) {
               instance = new PortraitMattingHelper(context);
            }
         }
      }

      return instance;
   }
}
