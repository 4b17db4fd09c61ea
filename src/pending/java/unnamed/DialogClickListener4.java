/*
 * Dialog button listener that reports a dismiss on a controller. For either variant it calls c on
 * the controller's f with g, then calls M5 with g, an event name and a map holding
 * dialog_action=dismiss. Last, it calls g on the overlay when one is present. Variant 0 uses the
 * event name "dialog_click" and every other variant uses "rtsdc".
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.internal.ads.zzelp;

import java.util.HashMap;

public final class DialogClickListener4 implements DialogInterface.OnClickListener {
   public final int variant;
   public final zzelp controller;
   public final zzm overlay;

   public DialogClickListener4(zzelp controller, zzm overlay, int variant) {
      this.variant = variant;
      this.controller = controller;
      this.overlay = overlay;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.variant) {
      case 0:
         this.controller.f.c(this.controller.g);
         HashMap clickParams = new HashMap();
         clickParams.put("dialog_action", "dismiss");
         this.controller.M5(this.controller.g, "dialog_click", clickParams);
         // The overlay may be null and is then skipped.
         if (this.overlay != null) {
            this.overlay.g();
         }

         return;
      case 1:
      // Every variant other than 0 ends up here.
      default:
         this.controller.f.c(this.controller.g);
         HashMap rtsdcParams = new HashMap();
         rtsdcParams.put("dialog_action", "dismiss");
         this.controller.M5(this.controller.g, "rtsdc", rtsdcParams);
         if (this.overlay != null) {
            this.overlay.g();
         }

      }
   }
}
