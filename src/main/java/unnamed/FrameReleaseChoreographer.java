/*
 * Samples display frame times on a dedicated handler thread for any number of observers. The
 * constructor starts the thread and posts message 0, so the Choreographer is obtained on that
 * thread's looper. Messages 1 and 2 then add or remove an observer by reference count: the frame
 * callback is posted on the first add and removed when the count falls back to zero. Each doFrame
 * stores the frame time in a volatile field that other threads can read, and re-posts itself 500
 * ms later.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Choreographer;
import com.google.android.exoplayer2.util.Util;

public final class FrameReleaseChoreographer implements Choreographer.FrameCallback, Handler.Callback {
   public static final FrameReleaseChoreographer INSTANCE = new FrameReleaseChoreographer();
   public Choreographer choreographer;
   /**
    * Changed only from handleMessage on the handler thread, so it needs no locking.
    */
   public int callbackCount;
   public final Handler handler;
   public volatile long lastFrameTimeNs = -9223372036854775807L;

   public FrameReleaseChoreographer() {
      HandlerThread thread = new HandlerThread("ExoPlayer:FrameReleaseChoreographer");
      thread.start();
      Looper looper = thread.getLooper();
      int sdkInt = Util.SDK_INT;
      this.handler = new Handler(looper, this);
      this.handler.sendEmptyMessage(0);
   }

   @Override
   public final void doFrame(long frameTimeNs) {
      this.lastFrameTimeNs = frameTimeNs;
      // Re-posting keeps sampling going while observers remain, and removeFrameCallback at zero
      // cancels the pending post.
      this.choreographer.postFrameCallbackDelayed(this, 500L);
   }

   // 0: obtain the choreographer, 1: add an observer, 2: remove an observer
   @Override
   public final boolean handleMessage(Message message) {
      int what = message.what;
      if (what != 0) {
         if (what != 1) {
            if (what != 2) {
               return false;
            }

            Choreographer choreographer = this.choreographer;
            // If getInstance failed, the choreographer stays null and adds or removes are ignored,
            // leaving the count untouched.
            if (choreographer != null) {
               int count = this.callbackCount - 1;
               this.callbackCount = count;
               if (count == 0) {
                  choreographer.removeFrameCallback(this);
                  this.lastFrameTimeNs = -9223372036854775807L;
                  return true;
               }
            }
         } else {
            Choreographer choreographer = this.choreographer;
            if (choreographer != null) {
               what = this.callbackCount + 1;
               this.callbackCount = what;
               if (what == 1) {
                  choreographer.postFrameCallback(this);
               }
            }
         }

         return true;
      } else {
         try {
            this.choreographer = Choreographer.getInstance();
         } catch (RuntimeException e) {
            LogHelper.warn("Vsync sampling disabled due to platform error", e);
         }

         return true;
      }
   }
}
