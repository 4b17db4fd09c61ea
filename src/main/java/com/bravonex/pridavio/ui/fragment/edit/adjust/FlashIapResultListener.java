package com.bravonex.pridavio.ui.fragment.edit.adjust;

import android.os.Bundle;

import com.bravonex.pridavio.ui.fragment.dialog.BaseDialogFragment;

import unnamed.EditorCallback;
import unnamed.FlashPresenter;
import unnamed.Preferences;
import unnamed.RewardAdsHelper;

/**
 * The flash screen's answers to its unlock dialog (FlashIapDialogFragment, posted under
 * "com.bravonex.pridavio.mvp.presenter.edit.adjust.FlashIapDialog"): unlock shows a rewarded ad,
 * and a watched ad counts in "FlashRewardCount" (which FlashPresenter reads) and starts the job;
 * Pro opens the Pro page as a used-up count does; close closes the screen.
 */
public final class FlashIapResultListener implements BaseDialogFragment.FragmentResultListener, EditorCallback {
    public final FlashFragment fragment;

    public FlashIapResultListener(FlashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResultReceived(Bundle bundle) {
        if (bundle.getBoolean("onUnlockClick")) {
            RewardAdsHelper helper = fragment.hostActivity.getUnlockStat();
            helper.addOnFinishListener(this);
            helper.setAdParams("adjust", "flash", "flash", "adjust");
            RewardAdsHelper.show(helper, true, 0);
        } else if (bundle.getBoolean("onProClick")) {
            fragment.closeFragment();
            fragment.hostActivity.showProPage("Expand", new FlashFragment.ProFromIdentifyForFlash(), true);
        } else if (bundle.getBoolean("onCloseClick")) {
            fragment.closeFragment();
        }
    }

    @Override
    public void onRewardAdsCompleted(String unlockId, String itemId, String groupId) {
        fragment.hostActivity.getUnlockStat().removeOnFinishListener(this);
        Preferences.putInt("FlashRewardCount", Preferences.getInt("FlashRewardCount", 0) + 1);
        fragment.presenter.startWithProgress();
    }
}
