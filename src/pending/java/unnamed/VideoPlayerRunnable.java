/*
 * Runs one action, picked by action, against the player given at construction. Actions 0 to 6 each
 * call a different method on player.g and do nothing when g is null. Any other value derives a
 * level from player.b and pushes it through player.i.i, or logs a warning instead when player.i is
 * null.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzcht;
import com.google.android.gms.internal.ads.zzcix;
import com.google.android.gms.internal.ads.zzcku;
import com.google.android.gms.internal.ads.zzno;

import java.io.IOException;

public final class VideoPlayerRunnable implements Runnable {

   public final int action;

   public final zzcix player;

   public VideoPlayerRunnable(zzcix player, int action) {
      this.action = action;
      this.player = player;
   }

   @Override
   public final void run() {
      int action = this.action;
      zzcix player = this.player;
      switch(action) {
         case 0: {
            zzcht videoController = player.g;
            if (videoController != null) {
               videoController.f();
            }
            break;
         }
         case 1: {
            zzcht videoController = player.g;
            if (videoController != null) {
               videoController.m();
            }
            break;
         }
         case 2: {
            zzcht videoController = player.g;
            if (videoController != null) {
               videoController.i();
            }
            break;
         }
         case 3: {
            zzcht videoController = player.g;
            if (videoController != null) {
               videoController.g();
            }
            break;
         }
         case 4: {
            zzcht videoController = player.g;
            if (videoController != null) {
               videoController.h();
            }
            break;
         }
         case 5: {
            zzcht videoController = player.g;
            if (videoController != null) {
               videoController.e();
            }
            break;
         }
         case 6: {
            zzcht videoController = player.g;
            if (videoController != null) {
               videoController.k();
            }
            break;
         }
         default: {
            // The level is 0 when b.e is set and b.f otherwise, then forced to 0 unless b.c is
            // set: b.e false, b.f 0.8 and b.c true give 0.8.
            float volume = player.b.e ? 0.0F : player.b.f;
            float currentVolume = player.b.c ? volume : 0.0F;
            zzcku wrapper = player.i;
            if (wrapper != null) {
               try {
                  if (false) {
                     throw new IOException();
                  }
                  zzno zzno = wrapper.i;
                  // When player.i is set but its i field is null, nothing is pushed and nothing is
                  // logged.
                  if (zzno != null) {
                     // c.b() runs before the level is passed to b.b.
                     zzno.c.b();
                     zzno.b.b(currentVolume);
                  }
               } catch (IOException e) {
                  int ignored = zze.b;
                  zzo.h(5);
               }
            } else {
               int ignored = zze.b;
               zzo.e("Trying to set volume before player is initialized.");
            }
         }
      }

   }
}
