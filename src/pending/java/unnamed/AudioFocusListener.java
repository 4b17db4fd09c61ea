/*
 * Turns AudioManager focus changes into calls on the owning zzcd. Where a player is attached, it
 * also posts message 33 to the player's handler with arg1 set to 1 for gain, -1 for loss and 0 for
 * transient loss. Transient loss that allows ducking (-3) only calls e(4).
 */
package unnamed;

import android.media.AudioManager;

import com.google.android.gms.internal.ads.zzcd;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
   public final zzcd owner;

   public AudioFocusListener(zzcd owner) {
      this.owner = owner;
   }

   @Override
   public final void onAudioFocusChange(int focusChange) {
      zzcd manager = this.owner;
      // -3 and -2 are handled in the else-if below; every other value goes through this branch.
      if (focusChange != -3 && focusChange != -2) {
         if (focusChange != -1) {
            if (focusChange != 1) {
               // Builder capacity is the digit count plus 27, the length of the prefix; for
               // example, focusChange 2 gives 28.
               int length = String.valueOf(focusChange).length();
               LogOutline.appendAndWarn(new StringBuilder(length + 27), focusChange, "Unknown focus change type: ");
            } else {
               manager.e(2);
               FocusPlayer player = manager.c;
               // With no player attached, only the owner's calls run.
               if (player != null) {
                  player.messageHandler.obtainMessage(33, 1, 0).sendToTarget();
               }
            }
         } else {
            FocusPlayer player = manager.c;
            if (player != null) {
               player.messageHandler.obtainMessage(33, -1, 0).sendToTarget();
            }

            manager.d();
            manager.e(1);
         }
      } else if (focusChange == -2) {
         FocusPlayer player = manager.c;
         if (player != null) {
            player.messageHandler.obtainMessage(33, 0, 0).sendToTarget();
         }

         manager.e(3);
      } else {
         manager.e(4);
      }
   }
}
