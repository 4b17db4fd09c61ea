/*
 * Saves the default uncaught-exception handler present at construction and filters each crash
 * before passing it on. It matches the exception's exact class name, then checks whether the class
 * name of any stack frame contains a given substring; a match returns and the exception is
 * dropped. The first filter runs on every thread and returns before the log flush. The other
 * filters run only off the main looper. Any exception no filter matches triggers a flush when
 * logging is enabled and then goes to the saved handler.
 */
package unnamed;

import android.os.DeadSystemException;
import android.os.Looper;

import com.tencent.mars.xlog.Log;

// Swallows known crashes thrown from third-party SDK code and forwards everything else
public final class CrashFilterHandler implements Thread.UncaughtExceptionHandler {
   /**
    * A default handler must already be set when this is built. Unfiltered exceptions are handed to
    * it with no null check.
    */
   public final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

   public CrashFilterHandler() {
   }

   @Override
   public final void uncaughtException(Thread thread, Throwable error) {
      // Dereferencing the throwable makes a null argument fail here.
      error.getClass();
      String className = error.getClass().getName();
      // The names are compared exactly, so subclasses do not match. For example, an
      // IllegalStateException passes this check even though it is a RuntimeException.
      if(DeadSystemException.class.getName().equals(className) || RuntimeException.class.getName().equals(className)) {
         StackTraceElement[] frames = error.getStackTrace();
         int count = frames.length;

         for(int index = 0; index < count; ++index) {
            // Prefixing with "" turns a null frame class name into the text "null", so contains
            // never throws. Any frame counts, not just the top one.
            if(("" + frames[index].getClassName()).contains("com.google.android.gms.ads.omid")) {
               return;
            }
         }
      }

      // The flush runs before the thread-specific filters. An exception that a later check drops
      // has therefore already flushed the log.
      if(Logger2.enabled) {
         Log.appenderFlush();
      }

      // Main-thread crashes skip every filter below and go straight to the saved handler.
      if(Looper.getMainLooper() != Looper.myLooper()) {
         StackTraceElement[] frames = error.getStackTrace();
         className = error.getClass().getName();
         int count;
         if("java.lang.NullPointerException".equals(className) || "java.lang.ArrayIndexOutOfBoundsException".equals(className) || "java.lang.RuntimeException".equals(className)) {
            count = frames.length;

            for(int index = 0; index < count; ++index) {
               if(("" + frames[index].getClassName()).contains("com.vungle.warren.VungleApiClient")) {
                  return;
               }
            }
         }

         if("java.util.ConcurrentModificationException".equals(className) || "java.lang.NullPointerException".equals(className) || "java.lang.ArrayIndexOutOfBoundsException".equals(className)) {
            count = frames.length;

            for(int index = 0; index < count; ++index) {
               if(("" + frames[index].getClassName()).contains("com.applovin.impl.sdk")) {
                  return;
               }
            }
         }

         // Each of the two IllegalArgumentException checks can drop the exception by its own frame
         // match.
         if("java.lang.IllegalArgumentException".equals(className)) {
            count = frames.length;

            for(int index = 0; index < count; ++index) {
               if(("" + frames[index].getClassName()).contains("java.net.InetSocketAddress")) {
                  return;
               }
            }
         }

         if("java.lang.IllegalArgumentException".equals(className)) {
            count = frames.length;

            for(int index = 0; index < count; ++index) {
               if(("" + frames[index].getClassName()).contains("com.google.firebase.installations.AutoValue_InstallationTokenResult")) {
                  return;
               }
            }
         }

         if("java.lang.IllegalStateException".equals(className)) {
            count = frames.length;

            for(int index = 0; index < count; ++index) {
               if(("" + frames[index].getClassName()).contains("androidx.work.impl.utils.ForceStopRunnable")) {
                  return;
               }
            }
         }

         if("android.database.sqlite.SQLiteCantOpenDatabaseException".equals(className)) {
            count = frames.length;

            for(int index = 0; index < count; ++index) {
               if(("" + frames[index].getClassName()).contains("com.vungle.warren.persistence.DatabaseHelper")) {
                  return;
               }
            }
         }

         if("java.lang.NullPointerException".equals(className) || "java.util.ConcurrentModificationException".equals(className) || "android.os.RemoteException".equals(className) || "android.util.AndroidRuntimeException".equals(className) || "java.lang.NoClassDefFoundError".equals(className) || "java.lang.ClassNotFoundException".equals(className)) {
            count = frames.length;

            for(int index = 0; index < count; ++index) {
               String frameClass = "" + frames[index].getClassName();
               // The "com.google.android.gms.ads" substring also covers the omid package and any
               // other package whose name starts with it.
               if(frameClass.contains("com.google.android.gms.common.GoogleSignatureVerifier") || frameClass.contains("com.google.android.gms.ads") || frameClass.contains("com.google.android.gms.common.api.internal") || frameClass.contains("com.google.android.gms.chimera")) {
                  return;
               }
            }
         }

         if("java.lang.ClassCastException".equals(className)) {
            count = frames.length;

            for(int index = 0; index < count; ++index) {
               if(("" + frames[index].getClassName()).contains("android.content.pm.PackageManager")) {
                  return;
               }
            }
         }

         if("java.lang.NullPointerException".equals(className)) {
            count = frames.length;

            for(int index = 0; index < count; ++index) {
               if(("" + frames[index].getClassName()).contains("com.inmobi.media")) {
                  return;
               }
            }
         }

         // This NullPointerException is dropped only if the trace has both a
         // ReferenceQueue.enqueuePending frame and a Daemons frame. They may come in any order and
         // in different frames.
         if("java.lang.NullPointerException".equals(className)) {
            boolean inReferenceQueue = false;
            boolean inDaemons = false;
            count = frames.length;

            for(int index = 0; index < count; ++index) {
               StackTraceElement frame = frames[index];
               String frameClass = "" + frame.getClassName();
               if(frameClass.contains("java.lang.ref.ReferenceQueue") && "enqueuePending".equals(frame.getMethodName())) {
                  inReferenceQueue = true;
               }

               if(frameClass.contains("java.lang.Daemons")) {
                  inDaemons = true;
               }
            }

            if(inReferenceQueue && inDaemons) {
               return;
            }
         }
      }

      Thread.UncaughtExceptionHandler handler = this.defaultHandler;
      handler.uncaughtException(thread, error);
   }
}
