/*
 * Ad banner and interstitial handling tied to fragment lifecycle events, with one class filling
 * two roles chosen by the constructor's mode. In mode 0, resuming a GalleryFragment or
 * ImageSaveFragment fills its app_ad_layout container with a banner. Stopping either fragment
 * empties that container. Creating the save fragment's view may show a save interstitial, and
 * destroying that view moves the banner to the hosting edit activity's own container. In mode 1,
 * destroying a fragment clears StringUtils.lastRemovedFragment when it points at that fragment.
 * SaveInterstitialPlacement.instance.logger is state shared between the view-created and
 * view-destroyed callbacks.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks;

import lornenor.pictureeditor.photoeditor.R;

import java.lang.ref.Reference;

public final class BannerFragmentCallbacks extends FragmentLifecycleCallbacks {
    /**
     * Picks the role for every callback: 0 drives the ad work, 1 tracks destroyed fragments, and
     * any other value adds nothing beyond the superclass calls.
     */
    public final int mode;

    public BannerFragmentCallbacks(int i) {
        super();
        this.mode = i;
    }

    @Override
    public final void onFragmentDestroyed(FragmentManager fragmentManager, Fragment fragment) {
        switch (this.mode) {
            case 1:
                super.onFragmentDestroyed(fragmentManager, fragment);
                Reference reference2 = StringUtils.lastRemovedFragment;
                // The reference is compared by identity, so it is cleared only when it still
                // refers to this fragment; a reference to another fragment, or one whose referent
                // is already gone, is left in place.
                if (reference2 != null && reference2.get() == fragment) {
                    StringUtils.lastRemovedFragment = null;
                    return;
                }
                return;
            default:
                super.onFragmentDestroyed(fragmentManager, fragment);
                return;
        }
    }

    @Override
    public final void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
        switch (this.mode) {
            case 0:
                super.onFragmentResumed(fragmentManager, fragment);
                AdUtils adUtils = AdUtils.INSTANCE;
                // Pro users get no banner work here; for other users only the two fragment types
                // below are handled, and any other fragment falls through to return.
                if (!AdUtils.isProUser()) {
                    if (fragment instanceof GalleryFragment) {
                        View view = ((GalleryFragment) fragment).getView();
                        if (view != null) {
                            ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.app_ad_layout);
                            if (viewGroup != null) {
                                BaseActivity activity = null;
                                // getActivity may return null for a detached fragment; the
                                // instanceof test then fails and the banner setup is skipped, just
                                // as it is for a host that is not a BaseActivity.
                                FragmentActivity host = fragment.getActivity();
                                if (host instanceof BaseActivity) {
                                    activity = (BaseActivity) host;
                                }
                                ViewGroup container = viewGroup;
                                if (activity != null) {
                                    // A true result from hideBannerIfNoAds ends the setup, so the
                                    // height change and attachment below run only when it returns
                                    // false.
                                    if (!AdUtils.hideBannerIfNoAds(activity, container)) {
                                        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                                        // The height is written into the container's existing
                                        // layout params before any banner is added.
                                        layoutParams.height = AdUtils.getBannerHeight(activity);
                                        AbstractAdUnitProvider mainAdUnitProvider = MainAdUnitProvider.INSTANCE;
                                        // The self banner is placed only while the main provider
                                        // reports that nothing is showing; the provider is
                                        // attached to the fragment and container in both cases.
                                        if (!mainAdUnitProvider.isShowing()) {
                                            AdUtils.showSelfBanner(activity, container, new String[]{"Select_ProBanner"}, "MainBanner");
                                        }
                                        mainAdUnitProvider.attach(fragment, container);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    if (fragment instanceof ImageSaveFragment) {
                        View view2 = ((ImageSaveFragment) fragment).getView();
                        if (view2 != null) {
                            ViewGroup viewGroup2 = (ViewGroup) view2.findViewById(R.id.app_ad_layout);
                            if (viewGroup2 != null) {
                                BaseActivity activity2 = null;
                                FragmentActivity host2 = fragment.getActivity();
                                if (host2 instanceof BaseActivity) {
                                    activity2 = (BaseActivity) host2;
                                }
                                ViewGroup container2 = viewGroup2;
                                if (activity2 != null) {
                                    if (!AdUtils.hideBannerIfNoAds(activity2, container2)) {
                                        ViewGroup.LayoutParams layoutParams2 = container2.getLayoutParams();
                                        layoutParams2.height = AdUtils.getBannerHeight(activity2);
                                        AbstractAdUnitProvider bannerAdUnitProvider = BannerAdUnitProvider.INSTANCE;
                                        if (!bannerAdUnitProvider.isShowing()) {
                                            // The edit type name becomes a suffix, so a name X
                                            // yields the tag ResultPage_ProBanner_X; String.concat
                                            // throws if the name is null.
                                            String sessionId = Analytics.getEditTypeName();
                                            AdUtils.showSelfBanner(activity2, container2, new String[]{"Save_ProBanner", "ResultPage_ProBanner_".concat(sessionId)}, "SaveBanner");
                                        }
                                        bannerAdUnitProvider.attach(fragment, container2);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onFragmentResumed(fragmentManager, fragment);
                return;
        }
    }

    @Override
    public final void onFragmentStopped(FragmentManager fragmentManager, Fragment fragment) {
        switch (this.mode) {
            case 0:
                super.onFragmentStopped(fragmentManager, fragment);
                // Emptying the ad container on stop, with no pro-user check, means a later resume
                // refills it from scratch.
                if (fragment instanceof GalleryFragment) {
                    View view = ((GalleryFragment) fragment).getView();
                    if (view != null) {
                        ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.app_ad_layout);
                        if (viewGroup != null) {
                            viewGroup.removeAllViews();
                            return;
                        }
                        return;
                    }
                    return;
                }
                if (fragment instanceof ImageSaveFragment) {
                    View view2 = ((ImageSaveFragment) fragment).getView();
                    if (view2 != null) {
                        ViewGroup viewGroup2 = (ViewGroup) view2.findViewById(R.id.app_ad_layout);
                        if (viewGroup2 != null) {
                            viewGroup2.removeAllViews();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onFragmentStopped(fragmentManager, fragment);
                return;
        }
    }

    @Override
    public final void onFragmentViewCreated(FragmentManager fragmentManager, Fragment fragment, View view, Bundle bundle) {
        switch (this.mode) {
            case 0:
                AdUtils adUtils = AdUtils.INSTANCE;
                if (!AdUtils.isProUser() && fragment instanceof ImageSaveFragment) {
                    // Reads the stored save count with 0 as the fallback; given the test below,
                    // only a count of 2, or a count of 4 or more, reaches the interstitial.
                    int savedCount = Preferences.getInt("SavedCount", 0);
                    // Skipped before the first save and on the first and third one
                    if (savedCount > 0 && !AdUtils.isProUser() && savedCount != 1 && savedCount != 3) {
                        InterstitialLoader promptManager = SaveInterstitialPlacement.instance;
                        // The listener is set before showAd so that it is in place when the ad is
                        // displayed; onFragmentViewDestroyed later sets it back to null.
                        promptManager.logger = new ExitAdListener(1);
                        // requireActivity throws if the fragment has no host activity, unlike the
                        // getActivity checks elsewhere in this class.
                        promptManager.showAd(fragment.requireActivity());
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFragmentViewDestroyed(FragmentManager fragmentManager, Fragment fragment) {
        switch (this.mode) {
            case 0:
                super.onFragmentViewDestroyed(fragmentManager, fragment);
                AdUtils adUtils = AdUtils.INSTANCE;
                if (!AdUtils.isProUser() && (fragment instanceof ImageSaveFragment)) {
                    ImageBaseEditActivity editActivity = null;
                    FragmentActivity host = fragment.getActivity();
                    // Only an ImageBaseEditActivity host gets the banner back; a null host or any
                    // other host skips this step.
                    if (host instanceof ImageBaseEditActivity) {
                        editActivity = (ImageBaseEditActivity) host;
                    }
                    if (editActivity != null) {
                        // The lookup runs on the activity's own layout, not on the save fragment's
                        // view, because that view is being destroyed.
                        ViewGroup viewGroup = (ViewGroup) editActivity.findViewById(R.id.app_ad_layout);
                        if (viewGroup != null && !AdUtils.hideBannerIfNoAds(editActivity, viewGroup)) {
                            ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
                            layoutParams.height = AdUtils.getBannerHeight(editActivity);
                            AbstractAdUnitProvider bannerAdUnitProvider = BannerAdUnitProvider.INSTANCE;
                            if (!bannerAdUnitProvider.isShowing()) {
                                AdUtils.showSelfBanner(editActivity, viewGroup, new String[]{"Edit_ProBanner", "EditPage_ProBanner_".concat(Analytics.getEditTypeName())}, "EditBanner");
                            }
                            // Passes the activity's Lifecycle instead of a fragment, because the
                            // save fragment whose container was used is losing its view.
                            bannerAdUnitProvider.attachWithLifecycle(editActivity, editActivity.getLifecycle(), viewGroup);
                            // Drops the listener set when the save view was created; this runs
                            // only on the banner path, so it stays set when the container is
                            // missing or hideBannerIfNoAds returns true.
                            SaveInterstitialPlacement.instance.logger = null;
                        }
                    }
                    return;
                }
                return;
            default:
                super.onFragmentViewDestroyed(fragmentManager, fragment);
                return;
        }
    }
}
