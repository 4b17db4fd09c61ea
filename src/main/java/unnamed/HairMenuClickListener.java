/*
 * Handles clicks for the hair tool's buttons, with actionId choosing the action and every branch
 * working through the owning HairContainerFragment, its presenter and its view model. Cases 0 and
 * 1 first lift screenshot blocking, then cancel or save. Cases 2 and 3 move entries between the
 * view model's pendingItems and pendingColors lists in opposite directions and apply the popped
 * entry to the presenter and every style page. The default branch confirms the current hair
 * result. The numbered cases do nothing for pro users, while the default branch depends only on
 * the hair data's rank.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class HairMenuClickListener implements View.OnClickListener {
    public final int actionId;
    public final HairContainerFragment owner;

    public HairMenuClickListener(HairContainerFragment hairContainerFragment, int i) {
        this.actionId = i;
        this.owner = hairContainerFragment;
    }

    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                HairContainerFragment hairContainerFragment = this.owner;
                if (!ProManager.getInstance().isPro()) {
                    // FLAG_SECURE is cleared when secureFlagEnabled is set or, failing that, when
                    // the ScreenShotProtect preference is on; with both off the window flags are
                    // left untouched.
                    Activity activity = hairContainerFragment.host;
                    // 8192 is WindowManager.LayoutParams.FLAG_SECURE
                    if (!ObjectsUtil.secureFlagEnabled) {
                        if (Preferences.getBoolean("ScreenShotProtect")) {
                            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                        }
                    } else {
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    }
                    hairContainerFragment.presenter.onCancel(46);
                    return;
                }
                return;
            case 1:
                HairContainerFragment hairContainerFragment2 = this.owner;
                if (!ProManager.getInstance().isPro()) {
                    Activity activity2 = hairContainerFragment2.host;
                    if (!ObjectsUtil.secureFlagEnabled) {
                        if (Preferences.getBoolean("ScreenShotProtect")) {
                            activity2.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                        }
                    } else {
                        activity2.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    }
                    // Each style page logs HairSave only if it has a selected event name, and
                    // UpdatePopup only if it has both a popup id and an event name; for example,
                    // id "p" with an empty event name logs nothing.
                    for (HairStyleFragment next : hairContainerFragment2.fragmentsByPosition.values()) {
                        if (next.selectedEventName.length() > 0) {
                            Analytics.logEvent(next.localeContext, "HairSave", next.selectedEventName);
                        }
                        if (next.popupId.length() > 0 && next.selectedEventName.length() > 0) {
                            Analytics.logEvent(next.localeContext, "UpdatePopup", "Save_" + next.popupId);
                        }
                        // popupId is reset on every page whether or not anything was logged, so a
                        // later save logs no UpdatePopup until a new id is set.
                        next.popupId = "";
                    }
                    hairContainerFragment2.presenter.onProgressChanged(46);
                    return;
                }
                return;
            // Pops the last entry of pendingItems and pushes the current value onto pendingColors,
            // which case 3 reverses. The current value is the last entry of
            // hairData.pending, or "" when hairData or its list is null.
            case 2:
                HairContainerFragment hairContainerFragment3 = this.owner;
                if (!ProManager.getInstance().isPro()) {
                    HairPresenter hairPresenter = (HairPresenter) hairContainerFragment3.presenter;
                    Track2 hairData = hairPresenter.hairData;
                    List pending;
                    String lastPending;
                    if (hairData != null && (pending = hairData.pending) != null) {
                        lastPending = (String) CollectionsKt.lastOrNull(pending);
                    } else {
                        lastPending = null;
                    }
                    String str = lastPending == null ? "" : lastPending;
                    HairStyleViewModel viewModel = hairContainerFragment3.getViewModel();
                    String str2 = null;
                    // With pendingItems empty nothing moves and str2 stays null, so the click has
                    // no effect. Example: pendingItems [a, b] and current value c leave
                    // pendingColors ending in c and pendingItems [a], and apply b.
                    if (!viewModel.pendingItems.isEmpty()) {
                        viewModel.pendingColors.add(str);
                        str2 = (String) viewModel.pendingItems.remove(viewModel.pendingItems.size() - 1);
                        viewModel.updateEmptyStates();
                    }
                    // The popped value goes to the presenter first, then to every style page so
                    // their selection follows it, and updateCompareVisibility runs last.
                    if (str2 != null) {
                        ((HairPresenter) hairContainerFragment3.presenter).applyColorSource(str2);
                        for (HairStyleFragment selectStyleByResult : hairContainerFragment3.fragmentsByPosition.values()) {
                            selectStyleByResult.selectStyleByResult(str2);
                        }
                        hairContainerFragment3.updateCompareVisibility();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                HairContainerFragment hairContainerFragment4 = this.owner;
                if (!ProManager.getInstance().isPro()) {
                    HairPresenter hairPresenter2 = (HairPresenter) hairContainerFragment4.presenter;
                    Track2 hairData2 = hairPresenter2.hairData;
                    List pending2;
                    String lastPending2;
                    if (hairData2 != null && (pending2 = hairData2.pending) != null) {
                        lastPending2 = (String) CollectionsKt.lastOrNull(pending2);
                    } else {
                        lastPending2 = null;
                    }
                    String str3 = lastPending2 == null ? "" : lastPending2;
                    HairStyleViewModel viewModel2 = hairContainerFragment4.getViewModel();
                    String str4 = null;
                    // Mirror of case 2: with pendingColors empty nothing happens. Continuing the
                    // example, pendingColors [c] with current value x leaves pendingItems ending
                    // in x and applies c.
                    if (!viewModel2.pendingColors.isEmpty()) {
                        viewModel2.pendingItems.add(str3);
                        str4 = (String) viewModel2.pendingColors.remove(viewModel2.pendingColors.size() - 1);
                        viewModel2.updateEmptyStates();
                    }
                    if (str4 != null) {
                        ((HairPresenter) hairContainerFragment4.presenter).applyColorSource(str4);
                        for (HairStyleFragment selectStyleByResult2 : hairContainerFragment4.fragmentsByPosition.values()) {
                            selectStyleByResult2.selectStyleByResult(str4);
                        }
                        hairContainerFragment4.updateCompareVisibility();
                        return;
                    }
                    return;
                }
                return;
            default:
                HairContainerFragment hairContainerFragment5 = this.owner;
                Track2 hairData3 = hairContainerFragment5.presenter.hairData;
                // A missing hairData counts as rank -1, so the branch only runs once a rank of 0
                // or more is set.
                if ((hairData3 != null ? hairData3.rank : -1) >= 0) {
                    HairPresenter hairPresenter3 = (HairPresenter) hairContainerFragment5.presenter;
                    Rect previewRect = hairContainerFragment5.touchControlView.getPreviewRect();
                    Track2 hairData4 = hairPresenter3.hairData;
                    if (hairData4 != null) {
                        hairData4.enabled = true;
                        hairPresenter3.detachFaceListener();
                        int i = hairData4.rank;
                        // The face transform is only updated when a preview rect exists and rank
                        // is a valid index into items; the hair data is enabled and the face
                        // listener detached either way.
                        if (previewRect != null && i >= 0 && i < hairData4.items.size()) {
                            hairPresenter3.updateFaceTransform(previewRect, (Rect) hairData4.items.get(i));
                        }
                    }
                    // These run whenever the rank check passed, even if the transform update was
                    // skipped.
                    hairContainerFragment5.restoreMainView();
                    hairContainerFragment5.applyPendingAutoJump();
                    return;
                }
                return;
        }
    }
}
