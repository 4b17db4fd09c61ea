/*
 * Performs one deferred step chosen by an integer code. The constructor fixes the code and a
 * target object. run() switches on the code, casts the target to the type that branch needs and
 * calls into it. Instances share no state, and each branch works only on its target. Several
 * branches first check that a binding exists, a view is ready or an activity is still alive, so a
 * step that runs late does nothing. Codes without a branch of their own fall to the
 * storage-permission request, which needs a MainActivity target.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.view.Surface;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.bravonex.pridavio.databinding.FragmentGalleryBinding;
import com.bravonex.pridavio.databinding.FragmentHairContainerNewBinding;
import com.bravonex.pridavio.databinding.FragmentImageBgBinding;
import com.bravonex.pridavio.databinding.FragmentImageBgCollageBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.ui.activity.MainActivity;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;

import lornenor.pictureeditor.photoeditor.R;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.Semaphore;

/**
 * Runs one of many unrelated tasks picked by action. Each case casts target to its own type, so an
 * action paired with the wrong target throws ClassCastException when run. The library cases that
 * the shrinker merged in (emoji2, ExoPlayer, InMobi, fragment internals) stand in
 * LibraryDispatchRunnable.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run(). It is final, so one instance always runs the same step.
     */
    public final int action;
    /**
     * Object the chosen branch casts and acts on. For code 19 it is a LinkedList of ResourcePair,
     * and for the default branch it is a MainActivity.
     */
    public final Object target;

    public DispatchRunnable(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 2:
                ((EnhanceFragment) this.target).applyEnhance();
                return;
            case 9:
                ((TaskGroup) this.target).releaseResources();
                return;
            case 10:
                {
                    // Re-queues the help-hiding runnable with zero delay while the binding exists
                    // and the view is ready. Removing any pending copy first leaves one queued run
                    // instead of two.
                    GalleryFragment fragment = (GalleryFragment) this.target;
                    GalleryHelpRunnable helpHideRunnable = fragment.helpHideRunnable;
                    if (fragment.binding != null && fragment.isViewReady()) {
                        fragment.binding.ivTopHelp.removeCallbacks(helpHideRunnable);
                        fragment.binding.ivTopHelp.postDelayed(helpHideRunnable, 0L);
                    }
                    return;
                }
            case 11:
                ((GlCoroutineDispatcher) this.target).drainPendingTasks();
                return;
            case 12:
                {
                    BaseEditFragment fragment = (HairContainerFragment) this.target;
                    HasRootView binding = fragment.binding;
                    // Restores the page index stored as the pager's tag. With no binding or no tag
                    // the pager is left as it is.
                    if (binding != null && ((FragmentHairContainerNewBinding) binding).viewPager2.getTag() != null) {
                        ViewPager2 viewPager2 = ((FragmentHairContainerNewBinding) fragment.binding).viewPager2;
                        Object tag = viewPager2.getTag();
                        tag.getClass();
                        // The tag must be an Integer or the cast throws. Passing false jumps
                        // straight to the page, so tag 3 shows page 3 with no scroll animation.
                        viewPager2.setCurrentItem(((Integer) tag).intValue(), false);
                    }
                    return;
                }
            case 13:
                {
                    // The adjust screen's presenter queues the one-time start of the auto-adjust engine.
                    ImageAdjustPresenter presenter = (ImageAdjustPresenter) this.target;
                    AutoAdjustHolder.instance.init(presenter.context);
                    return;
                }
            case 14:
                {
                    ImageBgStylePresenter2 presenter = ((CollageBgBlurFragment) this.target).presenter;
                    // With no items loaded yet, the presenter loads the self-photo data. Otherwise
                    // the same target is reset through its BaseImageBgFragment type.
                    if (presenter.loadedItems.isEmpty()) {
                        presenter.loadSelfPhotoData();
                    } else {
                        ((BaseImageBgFragment) this.target).onReset();
                    }
                    return;
                }
            case 15:
                ((BaseImageBgFragment) this.target).refreshContent();
                return;
            case 16:
                {
                    BackgroundFragment fragment = (BackgroundFragment) this.target;
                    // The presenter's background type is stored as the selected tab before the
                    // null checks, so the index changes even when the adapter or binding is
                    // missing.
                    int selected = fragment.selectedTabIndex = fragment.presenter.getBackgroundType();
                    XBaseAdapter adapter = fragment.tabAdapter;
                    if (adapter != null && fragment.binding != null) {
                        // Highlights the tab and jumps the pager to the same index without
                        // animation, so type 2 selects tab 2 and page 2.
                        adapter.setSelectedPosition(selected);
                        int current = fragment.selectedTabIndex = fragment.selectedTabIndex;
                        fragment.binding.bgVp.setCurrentItem(current, false);
                    }
                    return;
                }
            case 17:
                {
                    BackgroundFragment2 fragment = (BackgroundFragment2) this.target;
                    // Same steps as code 16, applied to BackgroundFragment2 and its selectedIndex
                    // field.
                    int selected = fragment.selectedIndex = fragment.presenter.getBackgroundType();
                    XBaseAdapter adapter = fragment.tabAdapter;
                    if (adapter != null && fragment.binding != null) {
                        adapter.setSelectedPosition(selected);
                        int current = fragment.selectedIndex = fragment.selectedIndex;
                        fragment.binding.bgVp.setCurrentItem(current, false);
                    }
                    return;
                }
            case 18:
                {
                    // The target here is the lifecycle observer, and the activity is read from its
                    // own target field.
                    ImageEditActivity activity = (ImageEditActivity) ((FragmentLifecycleObserver) this.target).target;
                    // The collage menu comes back only for a live activity with no edit page left
                    // open (the closed page is gone by the time this posted step runs).
                    if (!activity.isFinishing()) {
                        int launchFlags = ImageEditActivity.sEditFlags;
                        if (!activity.hasOverlayFragment()) {
                            ImageEditActivity.showCollageMenu(activity);
                        }
                    }
                    return;
                }
            case 19:
                // Releases both models of every pair in list order, primary before secondary. An
                // empty list does nothing.
                for (ResourcePair pair : (LinkedList<ResourcePair>) this.target) {
                    ModelUtils.release(pair.primary);
                    ModelUtils.release(pair.secondary);
                }
                return;
            case 20:
                // A failed load closes the preview, as an empty path list does.
                ((ImagePreviewFragment) this.target).host.onBackPressed();
                return;
            case 21:
                {
                    ImageSaveFragment fragment = (ImageSaveFragment) this.target;
                    // Shows the rate dialog only while the view is ready and ClassHelper finds no
                    // RateFiveStarFragment already shown, so a second copy is not stacked on the
                    // first.
                    if (fragment.isViewReady() && !ClassHelper.isFragmentShown(fragment.host, RateFiveStarFragment.class)) {
                        try {
                            RateFiveStarFragment dialog = (RateFiveStarFragment) Fragment.instantiate(fragment.host,
                                    RateFiveStarFragment.class.getName(), null);
                            dialog.rateListener = new RateDismissListener(0, fragment);
                            FragmentManager supportFragmentManager = fragment.host.getSupportFragmentManager();
                            supportFragmentManager.getClass();
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            // Adds the dialog over the top fragment container and puts the
                            // transaction on the back stack, both under the class name, so Back
                            // pops the dialog.
                            transaction.add(R.id.top_fragment_container, dialog,
                                    RateFiveStarFragment.class.getName());
                            transaction.addToBackStack(RateFiveStarFragment.class.getName());
                            // Commits even after the activity state has been saved, where a plain
                            // commit would throw.
                            transaction.commitAllowingStateLoss();
                            fragment.presenter.getClass();
                            // After the dialog is committed, the pending flag is cleared and the
                            // event is logged with the save count, so SavedCount 3 gives "Save_3"
                            // and an unset count gives "Save_0".
                            Preferences.putBoolean("RatePending", false);
                            int savedCount = Preferences.getInt("SavedCount", 0);
                            Analytics.logEvent(fragment.localeContext, "RateShow", "Save_" + savedCount);
                        } catch (Exception e) {
                        }
                    }
                    return;
                }
            case 22:
                ((ImageSaveFragment) (ImageSaveView) ((SaveImageFragment) this.target).view).onSaveFailed(-1);
                return;
            case 25:
                {
                    BaseFragment fragment = (SettingFragment) this.target;
                    // Recreates the host activity only while it is neither finishing nor
                    // destroyed.
                    if (!fragment.host.isFinishing() && !fragment.host.isDestroyed()) {
                        fragment.host.recreate();
                    }
                    return;
                }
            case 28:
                ((ResultTask) this.target).notifyListeners();
                return;
            // Any action not listed above, including values past 28, asks MainActivity for the storage
            // permissions (request code 0), but only while it is neither finishing nor destroyed.
            default:
                {
                    MainActivity activity = (MainActivity) this.target;
                    int requestCode = MainActivity.REQUEST_CODE;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        AudioUtils.requestPermissionsIfNeeded(activity, 0, PermissionUtils.storagePermissions);
                    }
                    return;
                }
        }
    }

    /**
     * Sets the same two fields as the first constructor, taking the target before the action.
     */
    public DispatchRunnable(Handler.Callback callback, Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
