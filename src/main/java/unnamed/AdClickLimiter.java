/*
 * Base class for ad loaders that keeps loading and failure flags, enforces a per-day ad click
 * limit, and reports paid-event revenue to Firebase Analytics. recordClick and isClickLimited each
 * work out whether the limit is on. They read is_support_click_limit from the remote common_config
 * JSON and fall back to the extends_data preference when the remote answer lacks the key.
 * recordClick raises the stored have_click_ad_times count, and isClickLimited zeroes it on a new
 * calendar day and compares it with ad_click_times. reportPaidEvent logs each impression's revenue
 * and adds it to the value in taichiTroasCache. Once that sum reaches 0.01 it logs a total-revenue
 * event. Subclasses supply the ad type and unit id.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

public abstract class AdClickLimiter {
   public volatile AdLoadTracker loadTracker;
   /**
    * Together with loading, makes isBusy return true; onLoadFailed clears it.
    */
   public boolean loadFailed;
   /**
    * Volatile, so a change made on one thread is seen by isBusy on another; handleAdClosed clears
    * it.
    */
   public volatile boolean loading;
   /**
    * Holds -1 until reportPaidEvent first reads closePaidEvent; any value other than 0 stops
    * revenue reporting for this instance.
    */
   public int paidEventMode;
   /**
    * Optional; onLoadFailed logs only when this is non-null.
    */
   public AdFetchHelper logger;
   /** A load queued on the ad dispatcher until the SDK is up (MaxInterstitialLoader); destroy cancels it. */
   public CancelableTask pendingTask;

   public AdClickLimiter() {
      // -1 marks the closePaidEvent setting as not yet read, so the first reportPaidEvent call
      // fetches it.
      this.paidEventMode = -1;
   }

   /**
    * Clears loadFailed so isBusy stops reporting busy for that reason, and logs the click-limit
    * message when a logger is set.
    */
   public final void onLoadFailed(Context var_context) {
      this.loadFailed = false;

      if (this.logger != null) {
         this.logger.logMessage("load failed,click limit!");
      }

      this.getAdType();
   }

   /**
    * A full-screen ad of this limiter was closed or failed to show (AdCallback): nothing is
    * loading any more. A limiter that holds the loaded ad drops it too (RewardedAdManager).
    */
   public void handleAdClosed(Context context) {
      this.loading = false;
   }

   /**
    * Adds one to the persisted have_click_ad_times counter, but only when the click limit is
    * enabled; otherwise nothing is stored.
    */
   public final void recordClick(Context var_context) {
      boolean isEnabled = false;
      boolean fromRemote = false;

      if (Delay.isAvailable(var_context)) {
         try {
            // TextUtils.isEmpty("") is true, so the key is always common_config.
            String configKey = TextUtils.isEmpty("") ? "common_config" : "";

            RemoteConfigFetcher instance = RemoteConfigFetcher.getInstance();
            String result = instance.fetch(configKey);

            if (!TextUtils.isEmpty(result)) {
               JSONObject json = new JSONObject(result);

               // fromRemote is set only when the key is present, so a remote config without it
               // still falls through to extends_data.
               if (json.has("is_support_click_limit")) {
                  isEnabled = json.optBoolean("is_support_click_limit", false);
                  fromRemote = true;
               }
            }
         } catch (Exception ignored) {}
      }

      // Fall back to the locally stored extends data when the remote config gives no answer
      if (!fromRemote) {
         String extendsData = Delay.prefs(var_context).getString("extends_data", "");

         if (!extendsData.equals("")) {
            try {
               JSONObject json = new JSONObject(extendsData);

               if (json.has("is_support_click_limit")) {
                  isEnabled = json.optBoolean("is_support_click_limit", false);
               }
            } catch (Exception ignored) {}
         }
      }

      if (!isEnabled) {
         return;
      }

      int clickCount = Delay.prefs(var_context).getInt("have_click_ad_times", 0);

      // Pre-increment stores the new count: a stored 3 is written back as 4.
      Delay.prefs(var_context).edit().putInt("have_click_ad_times", ++clickCount).apply();
      this.getAdType();
   }

   /**
    * True only when the limit is enabled, the last reset was today and the stored count has
    * reached ad_click_times, which defaults to 10.
    */
   public final boolean isClickLimited(Context var_context) {
      boolean isEnabled = false;
      boolean fromRemote = false;

      if (Delay.isAvailable(var_context)) {
         try {
            String configKey = TextUtils.isEmpty("") ? "common_config" : "";

            RemoteConfigFetcher instance = RemoteConfigFetcher.getInstance();
            String result = instance.fetch(configKey);

            if (!TextUtils.isEmpty(result)) {
               JSONObject json = new JSONObject(result);

               if (json.has("is_support_click_limit")) {
                  isEnabled = json.optBoolean("is_support_click_limit", false);
                  fromRemote = true;
               }
            }
         } catch (Exception ignored) {}
      }

      // Fall back to the locally stored extends data when the remote config gives no answer
      if (!fromRemote) {
         String extendsData = Delay.prefs(var_context).getString("extends_data", "");

         if (!extendsData.equals("")) {
            try {
               JSONObject json = new JSONObject(extendsData);

               if (json.has("is_support_click_limit")) {
                  isEnabled = json.optBoolean("is_support_click_limit", false);
               }
            } catch (Exception ignored) {}
         }
      }

      if (!isEnabled) {
         return false;
      }

      // A missing timestamp reads as 0, which formats to a different day than now, so the first
      // call takes the reset branch.
      long lastClickTime = Delay.prefs(var_context).getLong("last_start_click_ad_time", 0L);

      long currentTime = System.currentTimeMillis();

      // Both times become yyyy-MM-dd strings in the default time zone, so the comparison is per
      // calendar day rather than per 24 hours.
      String lastDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date() {{
         this.setTime(lastClickTime);
      }});

      String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date() {{
         this.setTime(currentTime);
      }});

      // On a new day the counter is zeroed and the timestamp moved to now, and the limit is not
      // checked; with 12 clicks stored from yesterday, the call returns false and the count
      // becomes 0.
      if (!lastDate.equals(currentDate)) {
         Delay.prefs(var_context).edit().putInt("have_click_ad_times", 0).apply();
         Delay.prefs(var_context).edit().putLong("last_start_click_ad_time", System.currentTimeMillis()).apply();
         return false;
      }

      int clickCount = Delay.prefs(var_context).getInt("have_click_ad_times", 0);
      this.getAdType();

      int maxTimes;

      // The empty literal always selects the else branch, which reads ad_click_times with a null
      // second argument; with a limit of 10, a count of 10 returns true and 9 returns false.
      if (!TextUtils.isEmpty("")) {
         maxTimes = Delay.getConfigInt(var_context, "", "ad_click_times", 10);
      } else {
         maxTimes = Delay.getConfigInt(var_context, null, "ad_click_times", 10);
      }

      return clickCount >= maxTimes;
   }

   public final boolean isBusy() {
      if (this.loadFailed || this.loading) {
         return true;
      }

      return false;
   }

   /**
    * Any Throwable is swallowed, so a reporting failure never reaches the caller.
    */
   public final void reportPaidEvent(Context var_context, AdValue var_info, String var_id, String var_network, String var_type) {
      try {
         if (this.paidEventMode == -1) {
            this.paidEventMode = Delay.getConfigInt(var_context, null, "closePaidEvent", 0);
         }

         if (this.paidEventMode != 0) {
            return;
         }

         Bundle bundle = new Bundle();
         // Micros become whole currency units: 1,500,000 micros gives 1.5.
         bundle.putDouble("value", var_info.getValueMicros() / 1000000.0D);
         bundle.putString("currency", "USD");
         bundle.putString("adUnitId", var_id);
         bundle.putString("format", var_type);

         // Precision codes 0 to 3 map to their names; any other code is reported as Invalid.
         String precisionType = var_info.getPrecisionType() == 0 ? "UNKNOWN"
                              : var_info.getPrecisionType() == 1 ? "ESTIMATED"
                                 : var_info.getPrecisionType() == 2 ? "PUBLISHER_PROVIDED"
                                    : var_info.getPrecisionType() == 3 ? "PRECISE"
                                       : "Invalid";

         bundle.putString("precisionType", precisionType);
         bundle.putString("adNetwork", var_network);

         FirebaseAnalytics instance = FirebaseAnalytics.getInstance(var_context);
         instance.logEvent("Ad_Impression_Revenue", bundle);

         // The impression is also logged as ad_impression when Assertions.enabled is set.
         if (Assertions.enabled) {
            instance.logEvent("ad_impression", bundle);
         }

         float value = (float) bundle.getDouble("value");

         SharedPreferences prefs = Preferences.getSharedPreferences(var_context);
         float cachedValue = prefs.getFloat("taichiTroasCache", 0.0F);

         value += cachedValue;

         // Worked example: a cached 0.004 plus 0.003 gives 0.007, which is below 0.01 and goes to
         // putTroas; a further 0.005 gives 0.012, which is logged, and putTroas then gets 0.
         if (value >= 0.01D) {
            Bundle reportBundle = new Bundle();
            reportBundle.putDouble("value", value);
            reportBundle.putString("currency", "USD");

            FirebaseAnalytics.getInstance(var_context).logEvent("Total_Ads_Revenue_001", reportBundle);

            Objects.toString(reportBundle);
            ViewUtils.putTroas(var_context, 0.0F);

            return;
         }

         ViewUtils.putTroas(var_context, value);
      } catch (Throwable ignored) {}
   }

   public abstract String getAdType();

   public abstract String getAdUnitId(Context var_context);
}
