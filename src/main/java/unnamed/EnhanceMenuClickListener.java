/*
 * Handles clicks for the buttons of the enhance tool, one listener instance per button, with
 * actionId choosing what the click does. Each branch reaches through the owning EnhanceFragment to
 * its presenter, menu adapter or ToolsEditActivity. Id 0 cancels any pending ad and the
 * enhancement, 1 routes to the fragment's back handling, 2 logs and opens the save screen, 3 and 4
 * open the enhance dialog, and any other id cancels and leaves the tool. Branches 1 to 3 do
 * nothing for pro users.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.bravonex.pridavio.data.itembean.enhance.EnhanceMenuItem;
import com.bravonex.pridavio.ui.activity.tools.ToolsEditActivity;
import com.bravonex.pridavio.ui.adapter.recyclerview.EnhanceMenuAdapter;

import java.util.Collections;

public final class EnhanceMenuClickListener implements View.OnClickListener {
    public final int actionId;
    public final EnhanceFragment owner;

    public EnhanceMenuClickListener(EnhanceFragment fragment, int i) {
        this.actionId = i;
        this.owner = fragment;
    }

    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                EnhanceFragment enhanceFragment = this.owner;
                ToolsEditActivity toolsEditActivity = enhanceFragment.toolsActivity;
                RewardAdsHelper rewardAdsHelper = toolsEditActivity.unlockStat;
                // disableResponseAd is set even when no unlock helper exists; cancelAd runs only
                // when unlockStat is non-null.
                toolsEditActivity.disableResponseAd = true;
                if (rewardAdsHelper != null) {
                    rewardAdsHelper.cancelAd();
                }
                enhanceFragment.presenter.onCancelClicked(true);
                return;
            case 1:
                EnhanceFragment enhanceFragment2 = this.owner;
                if (!ProManager.getInstance().isPro()) {
                    enhanceFragment2.handleBackPress();
                    return;
                }
                return;
            case 2:
                EnhanceFragment enhanceFragment3 = this.owner;
                if (!ProManager.getInstance().isPro()) {
                    EnhanceMenuAdapter enhanceMenuAdapter = enhanceFragment3.enhanceMenuAdapter;
                    // Logged as the save label when there is no adapter, no item at the selected
                    // position, or the selected item is the none entry.
                    String str = "None";
                    if (enhanceMenuAdapter != null) {
                        EnhanceMenuItem enhanceMenuItem = (EnhanceMenuItem) enhanceMenuAdapter.getItem(enhanceMenuAdapter.getSelectedPosition());
                        if (!(enhanceMenuItem == null || enhanceMenuItem.isNone())) {
                            str = enhanceMenuItem.getEventName();
                        }
                    }
                    Analytics.logEvent(enhanceFragment3.localeContext, "EnhanceSave", str);
                    Analytics.logUserAction(enhanceFragment3.localeContext, "SaveClick");
                    EnhancePresenter enhancePresenter = enhanceFragment3.presenter;
                    ToolsProperty toolsProperty = enhancePresenter.toolsProperty;
                    // Saves from toolsProperty.resultPath when it is set and non-empty, otherwise from
                    // the presenter's lastRequest.
                    String str2 = (toolsProperty == null || TextUtils.isEmpty(toolsProperty.resultPath)) ? enhancePresenter.lastRequest : enhancePresenter.toolsProperty.resultPath;
                    EnhanceFragment enhanceFragment4 = (EnhanceFragment) enhancePresenter.view;
                    // The chosen path goes to the save screen as a one-item list; the other
                    // arguments are passed through as they stand.
                    enhanceFragment4.toolsActivity.openSaveView(Collections.singletonList(str2), null, true, 32);
                    return;
                }
                return;
            case 3:
                EnhanceFragment enhanceFragment5 = this.owner;
                if (!ProManager.getInstance().isPro()) {
                    Analytics.logEvent("AIEnhance_ProButton");
                    enhanceFragment5.showEnhanceDialog(true, true);
                    return;
                }
                return;
            case 4:
                EnhanceFragment enhanceFragment6 = this.owner;
                // Same as case 3 but without the pro check, so it also opens the dialog for pro
                // users.
                Analytics.logEvent("AIEnhance_ProButton");
                enhanceFragment6.showEnhanceDialog(true, true);
                return;
            default:
                EnhanceFragment enhanceFragment7 = this.owner;
                // Cancels in the presenter with false, unlike case 0, before the activity handles
                // back.
                enhanceFragment7.presenter.onCancelClicked(false);
                enhanceFragment7.toolsActivity.handleBack();
                return;
        }
    }
}
