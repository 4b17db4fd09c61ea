package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * One banner slot kind (the gallery's, the save page's, the editor's): binds an adaptive banner
 * into a screen's ad container for as long as the given lifecycle lives. The banner is put into
 * the container only once it has loaded; until then the screen shows its own pro banner there.
 */
public abstract class AbstractAdUnitProvider {
    public int kind;
    public AdView adView;
    /**
     * True while a loaded banner stands in a container.
     */
    public boolean showing;

    public abstract String getAdUnitId(Activity activity);

    public String getTypeName() {
        return "BannerAd";
    }

    public String getAdType() {
        return getTypeName();
    }

    public final boolean isShowing() {
        return showing && adView != null;
    }

    public final boolean isEnabled() {
        return isShowing();
    }

    /**
     * Binds to the fragment's view: the banner goes when the view does.
     */
    public final void attach(Fragment fragment, ViewGroup container) {
        Activity activity = fragment.getActivity();
        if (activity != null && fragment.getView() != null) {
            bind(activity, fragment.getViewLifecycleOwner().getLifecycle(), container);
        }
    }

    public final void attachWithLifecycle(Activity activity, Lifecycle lifecycle, ViewGroup container) {
        bind(activity, lifecycle, container);
    }

    public final void bind(Activity activity, Lifecycle lifecycle, ViewGroup container) {
        if (AdUtils.isProUser() || lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        String adUnitId = getAdUnitId(activity);
        if (TextUtils.isEmpty(adUnitId)) {
            return;
        }
        release(activity);
        AdView view = new AdView(activity);
        view.setAdUnitId(adUnitId);
        view.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                (int) (activity.getResources().getDisplayMetrics().widthPixels / activity.getResources().getDisplayMetrics().density)));
        view.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (adView != view) {
                    return;
                }
                container.removeAllViews();
                container.addView(view);
                showing = true;
            }
        });
        adView = view;
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                if (adView == view) {
                    release(activity);
                }
            }
        });
        view.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Takes the banner out of its container and frees it.
     */
    public final void release(Activity activity) {
        AdView view = adView;
        adView = null;
        showing = false;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.destroy();
        }
    }
}
