// Stand-in for the AppLovin mediation adapter internals that MultiRoleHolder case 3 (the banner adapter) names; nothing in the app creates that case.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

/** The banner view, placed in its frame. */
public class AdViewHolder {
    public final FrameLayout frame;
    public final Object adView;

    public AdViewHolder(AppLovinSdk sdk, AppLovinAdSize size, FrameLayout frame, Context context) {
        this.frame = frame;
        AppLovinAdView view = new AppLovinAdView(sdk, size, context);
        frame.addView(view);
        this.adView = view;
    }
}
