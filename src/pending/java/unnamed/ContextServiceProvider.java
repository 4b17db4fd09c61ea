package unnamed;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.internal.playcore_hsdp.zzg;
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory;

public final class ContextServiceProvider implements zzg {
   public Context context;

   public ContextServiceProvider(Context context) {
      this.context = context;
   }

   /**
    * A missing or non-image MIME type gives create(0, ...). The listed image types give create(4,
    * ...). AVIF below API 34 and unlisted image types give create(1, ...).
    */
   public static int getImageSupportLevel(MediaFormat2 mediaFormat2) {
      String mimeType = mediaFormat2.mimeType;
      if (mimeType != null && MediaFileUtil.isImage(mimeType)) {
         String type = mediaFormat2.mimeType;
         String deviceInfo = DeviceInfo.DESCRIPTION;
         int index = -1;
         // The MIME type string is mapped to an index first, and the second switch decides the
         // result from that index.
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
               if (Build.VERSION.SDK_INT >= 34) {
                  return CapabilityFlags.create(4, 0, 0, 0);
               }
               break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
               return CapabilityFlags.create(4, 0, 0, 0);
            default:
               break;
         }
         return CapabilityFlags.create(1, 0, 0, 0);
      }
      return CapabilityFlags.create(0, 0, 0, 0);
   }

   @Override
   public Object zza() {
      return HsdpDeepLinkServiceFactory._lambda$createInternal$1(this.context);
   }

   public ContextServiceProvider() {}
}
