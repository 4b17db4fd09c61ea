/*
 * Sets up crash reporting for a Context. The constructor builds a tagged logger, obtains the
 * Firebase Analytics instance, and tries to obtain the Crashlytics instance, turning reporting off
 * when that fails. The static log method reports a Throwable through Analytics and does not touch
 * instance state.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.Result;
import kotlin.collections.EmptySet;

public final class CrashReporter {
   public final Context context;
   public final ToolLogger logger;
   public boolean enabled;
   public final FirebaseCrashlytics crashlytics;
   public CrashReportController controller;

   public CrashReporter(Context context) {
      this.context = context;
      this.logger = MiscUtils.createWithTags(EmptySet.INSTANCE, this);
      this.enabled = true;
      FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
      analytics.getClass();
      Object instance;
      try {
         // Any Throwable here is caught and wrapped as a Result.Failure, so construction still
         // completes; enabled then becomes false and crashlytics ends up null, so code using
         // crashlytics must check enabled or null first.
         instance = FirebaseCrashlytics.getInstance();
      } catch (Throwable e) {
         instance = new Result.Failure(e);
      }

      if (instance instanceof Result.Failure) {
         this.enabled = false;
      }

      if (instance instanceof Result.Failure) {
         instance = null;
      }

      this.crashlytics = (FirebaseCrashlytics)instance;
   }

   /** Sends th to the crash report with the given custom keys (null for none) under tag (Analytics.recordException). */
   public static void log(Throwable th, com.google.firebase.crashlytics.CustomKeysAndValues.Builder keys, String tag) {
      Analytics.recordException(th, keys, tag);
   }
}
