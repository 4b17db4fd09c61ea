/*
 * Wraps an AudioFocusRequest built once in the constructor from the focus gain, the audio
 * attributes of attributesSource's builder, and the listener with its handler, with
 * pause-when-ducked switched off. Equality and hashing use the four constructor inputs rather than
 * the built request, so two holders made from equal inputs compare equal.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.os.Handler;

import java.util.Objects;

public final class AudioFocusRequestHolder {
   public final int focusGain;
   public final Handler handler;
   public final SharedHolder attributesSource;
   public final FocusChangeListener focusListener;
   public final AudioFocusRequest focusRequest;

   public AudioFocusRequestHolder(int focusGain, FocusChangeListener focusListener, Handler handler, SharedHolder attributesSource) {
      this.focusGain = focusGain;
      this.handler = handler;
      this.attributesSource = attributesSource;
      this.focusListener = focusListener;
      // AudioFocusRequest.Builder exists only from API 26, so this constructor needs Android 8.0
      // or later; the listener is called on the given handler.
      this.focusRequest = (new android.media.AudioFocusRequest.Builder(focusGain)).setAudioAttributes((AudioAttributes)attributesSource.getBuilder().attributes).setWillPauseWhenDucked(false).setOnAudioFocusChangeListener(focusListener, handler).build();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AudioFocusRequestHolder)) {
         return false;
      } else {
         AudioFocusRequestHolder holder = (AudioFocusRequestHolder)other;
         int gain = this.focusGain;
         int otherGain = holder.focusGain;
         boolean equal = false;
         if (gain == otherGain) {
            equal = false;
            // The handler and the attributes source are compared with Objects.equals, so null on
            // both sides matches; the listener must be non-null.
            if (this.focusListener.equals(holder.focusListener) && Objects.equals(this.handler, holder.handler)) {
               equal = false;
               if (Objects.equals(this.attributesSource, holder.attributesSource)) {
                  equal = true;
               }
            }
         }

         return equal;
      }
   }

   @Override
   public final int hashCode() {
      // The trailing false mirrors the fixed pause-when-ducked setting; it is the same for every
      // holder, so the hash stays consistent with equals.
      return Objects.hash(this.focusGain, this.focusListener, this.handler, this.attributesSource, false);
   }
}
