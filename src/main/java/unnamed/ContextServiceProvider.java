/*
 * Reports how well a media format can be handled as an image, as an ExoPlayer RendererCapabilities
 * value. Listed image MIME types are handled, AVIF only from API 34, other image types get the
 * unsupported-subtype level and non-image formats the unsupported-type level. The class also holds
 * the Context given to its constructor.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

public final class ContextServiceProvider {
   public Context context;

   public ContextServiceProvider(Context context) {
      this.context = context;
   }

   /**
    * Works in two switches: the first turns the MIME string into an index from 0 to 6 (-1 when
    * unlisted), and the second maps that index to a support level, where 4 means handled. Example:
    * image/avif on API 33 breaks out and falls to create(1), and image/gif keeps index -1 and also
    * gets create(1).
    */
   public static int getImageSupportLevel(Format mediaFormat2) {
      String mimeType = mediaFormat2.sampleMimeType;
      if (mimeType != null && MimeTypes.isImage(mimeType)) {
         String type = mediaFormat2.sampleMimeType;
         String deviceInfo = Util.DEVICE_DEBUG_INFO;
         int index = -1;
         switch (type) {
            case "image/avif":
               index = 0;
               break;
            case "image/heic":
               index = 1;
               break;
            case "image/heif":
               index = 2;
               break;
            case "image/jpeg":
               index = 3;
               break;
            case "image/webp":
               index = 4;
               break;
            case "image/bmp":
               index = 5;
               break;
            case "image/png":
               index = 6;
               break;
            default:
               break;
         }
         switch (index) {
            case 0:
               // AVIF decoding needs API 34
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                  return RendererCapabilities.create(4);
               }
               break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
               return RendererCapabilities.create(4);
            default:
               break;
         }
         return RendererCapabilities.create(1);
      }
      // A null or non-image MIME type gives 0, the unsupported-type level.
      return RendererCapabilities.create(0);
   }

   public ContextServiceProvider() {}
}
