/*
 * One click listener serves several controls of the headshot screen, and the action index fixed at
 * construction picks the branch. Most branches ignore the click while the Animator2 singleton
 * reports busy. They log analytics events and then call into the host fragment, its presenter or
 * its tools activity to go back, save, open the pro page, show the preview or cancel.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.bravonex.pridavio.ui.activity.tools.ToolsEditActivity;

import java.util.Collections;
import java.util.List;

public final class ClickAction implements View.OnClickListener {
    public final int action;
    public final HeadshotFragment host;

    public ClickAction(HeadshotFragment componentSplashFragment, int i) {
        this.action = i;
        this.host = componentSplashFragment;
    }

    @Override
    public final void onClick(View view) {
        HeadshotFragment host = this.host;
        switch (this.action) {
            // Back: the mask-cancel event is logged only when the expand feedback helper is
            // currently showing.
            case 0:
                if (!Animator2.getInstance().isBusy()) {
                    ExpandFeedbackHelper feedbackHelper = host.getExpandFeedbackHelper();
                    if (feedbackHelper != null && feedbackHelper.isShowing()) {
                        Analytics.logEvent(host.getContext(), "ViolationMask", "Cancel");
                    }
                    host.handleBack();
                    return;
                }
                return;
            case 1:
                if (!Animator2.getInstance().isBusy()) {
                    HeadshotMenuController menu = host.menuHolder;
                    // The save label defaults to None; otherwise it is the last function's event
                    // name with its Headshot_ prefix removed, e.g. Headshot_Smile becomes Smile.
                    String str = "None";
                    if (menu != null) {
                        String findEventName = menu.findEventName(host.lastFunctionTag);
                        if (findEventName != null && findEventName.length() > 0) {
                            str = kotlin.text.StringsKt.replace(findEventName, "Headshot_", "", false);
                        }
                    }
                    Analytics.logEvent(host.getContext(), "HeadshotSave", str);
                    // The update-popup tag is logged once and then cleared, so a later save does
                    // not report it again.
                    if (host.updatePopupTag.length() > 0) {
                        Analytics.logEvent(host.getContext(), "UpdatePopup", "Save_" + host.updatePopupTag);
                        host.updatePopupTag = "";
                    }
                    Analytics.logFlowEvent(host.getContext(), "SaveClick");
                    HeadshotPresenter presenter = host.presenter;
                    ToolsProperty toolsProperty = presenter.toolsProperty;
                    String savePath;
                    // The presenter's result path is preferred; the fallback path is used when the
                    // tools property is missing or its path is empty.
                    if (toolsProperty == null || TextUtils.isEmpty(toolsProperty.resultPath)) {
                        savePath = presenter.fallbackPath;
                    } else {
                        savePath = presenter.toolsProperty.resultPath;
                    }
                    // presenter.view is cast to HeadshotFragment, so a view of any other type
                    // throws ClassCastException here.
                    HeadshotFragment headshotFragment = (HeadshotFragment) presenter.view;
                    List singletonList = Collections.singletonList(savePath);
                    headshotFragment.toolsActivity.openSaveView(singletonList, null, true, 47);
                    return;
                }
                return;
            case 2:
                if (!Animator2.getInstance().isBusy()) {
                    Analytics.logEvent("Headshot_ProIcon");
                    host.toolsActivity.showProPage("Headshot", null, true);
                    return;
                }
                return;
            // Preview has no busy check and acts only once a face has been chosen, meaning
            // faceIndex is zero or more.
            case 3:
                HeadshotPresenter presenter2 = host.presenter;
                if (presenter2.faceIndex >= 0) {
                    presenter2.hasPreview = true;
                    presenter2.refreshPreview();
                    host.showMenuView();
                    host.updatePopup();
                    return;
                }
                return;
            case 4:
                ToolsEditActivity activity = host.toolsActivity;
                RewardAdsHelper rewardHelper = activity.unlockStat;
                // The response-ad flag is set before any pending reward ad is cancelled, and then
                // the presenter handles the cancel.
                activity.disableResponseAd = true;
                if (rewardHelper != null) {
                    rewardHelper.cancelAd();
                }
                host.presenter.onCancelClick(true);
                return;
            // Any action value outside 0–4 logs the pro-button event and opens the pro page with
            // no busy check.
            default:
                Analytics.logEvent("AIHeadshot_ProButton");
                host.toolsActivity.showProPage("Headshot", null, true);
                return;
        }
    }
}
