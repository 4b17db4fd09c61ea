/*
 * Loads one banner ad view for an activity and tears it down again. loadAd refuses to start while
 * a request is in flight or a view already exists. It picks a size with getAdSize, attaches a
 * BannerAdListener and the optional fetch helper, and then issues the request. A failure during
 * setup goes through destroyAdView, which resets both the flag and the view field. loadAd casts
 * this to BannerAdConfig, so it only works on instances of that type.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

public abstract class BannerAdLoader extends BannerAdBase {
   public int adSizeType;
   public AdView adView;

   /**
    * isLoading is cleared before the view is touched, so the flag ends up false even when tearing
    * the view down throws.
    */
   public final void destroyAdView(Context context) {
      try {
         this.isLoading = false;
         BaseAdView adv = this.adView;
         if (adv != null) {
            adv.a();
         }

         this.adView = null;
         AdLogger logger = AdConfig2.logger;
      } catch (Exception e) {
         this.isLoading = false;
         AdLogger logger = AdConfig2.logger;
      }
   }

   public final AdSize getAdSize(Activity activity) {
      // Type 1 requests a fixed 300x250 size; any other value gets an anchored adaptive banner as
      // wide as the screen.
      if (this.adSizeType == 1) {
         return new AdSize(300, 250);
      } else {
         Context app = activity.getApplicationContext();
         Display display = activity.getWindowManager().getDefaultDisplay();
         DisplayMetrics outMetrics = new DisplayMetrics();
         display.getMetrics(outMetrics);
         // Converts the pixel width to density-independent units, which the adaptive size call
         // takes. For example, 1080 px at density 2.625 gives 411.
         int width = (int)((float)outMetrics.widthPixels / outMetrics.density);
         AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(app, width);
         AdLogger logger = AdConfig2.logger;
         adSize.b(app);
         adSize.a(app);
         adSize.getWidth();
         adSize.getHeight();
         return adSize;
      }
   }

   public final void loadAd(Activity activity) {
      Context context = activity.getApplicationContext();
      if (context != null) {
         AudioUtils.checkPackageName(context);
         // Returns early while a request is pending or a view exists, so each loader holds at most
         // one banner.
         if (!this.isLoading) {
            if (this.adView != null) {
               return;
            }

            // A subclass can veto the load; it is then told through onLoadSkipped and no view is
            // created.
            if (this.shouldSkipLoad(context)) {
               this.onLoadSkipped(context);
               return;
            }

            AdView adv = new AdView(activity);
            BannerAdListener listener = new BannerAdListener((BannerAdConfig) this, adv, context);

            try {
               adv.setAdUnitId(((BannerAdConfig) this).adUnitId);
               adv.setAdSize(this.getAdSize(activity));
               AdRequest.Builder builder = new AdRequest.Builder();
               adv.setAdListener(listener);
               AdFetchHelper helper = this.fetchHelper;
               if (helper != null) {
                  helper.onLoadStarted(context);
               }

               AdLogger logger = AdConfig2.logger;
               adv.b(new AdRequest(builder));
               // The flag is set only after the request is issued, so a throw during setup leaves
               // it false.
               this.isLoading = true;
            } catch (Throwable ignored) {
               AdLogger logger = AdConfig2.logger;
               try {
                  // The new view was never stored in adView, so it is destroyed here directly,
                  // ignoring errors, before destroyAdView resets the loader's own state.
                  adv.a();
               } catch (Throwable destroyError) {
               }
               this.destroyAdView(context);
               this.isLoading = false;
            }
         }
      }
   }
}
