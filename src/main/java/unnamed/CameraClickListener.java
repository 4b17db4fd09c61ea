/*
 * Handles two kinds of tap on the camera screen, chosen by the constructor's type. Type 0 shows a
 * rewarded ad with the activity as its finish listener, and every other type opens the pro screen
 * as a fragment sliding in from the top. Both paths ignore the tap while Animator2 reports an
 * animation running.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.bravonex.pridavio.ui.activity.CameraActivity;

import lornenor.pictureeditor.photoeditor.R;

public final class CameraClickListener implements View.OnClickListener {
    public final CameraActivity activity;
    public final int type;

    public CameraClickListener(CameraActivity cameraActivity, int i) {
        this.type = i;
        this.activity = cameraActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int i = CameraActivity.INITIAL_STATE;
                if (Animator2.getInstance().isAnimating()) {
                    Logger2.log("RewardAdsHelper", " canNotClick ");
                    return;
                }
                CameraActivity cameraActivity = this.activity;
                RewardAdsHelper rewardAdsHelper = cameraActivity.rewardAdHelper;
                rewardAdsHelper.getClass();
                // The activity joins the helper's finish listeners before show is called, so it is
                // registered by the time the ad can finish; show then runs with the arguments
                // false and 7.
                rewardAdsHelper.onFinishListeners.add(cameraActivity);
                RewardAdsHelper rewardAdsHelper2 = cameraActivity.rewardAdHelper;
                rewardAdsHelper2.getClass();
                RewardAdsHelper.show(rewardAdsHelper2, false, 7);
                return;
            default:
                CameraActivity cameraActivity2 = this.activity;
                // Taps are dropped silently while isScrollDisabled is set.
                if (!cameraActivity2.isScrollDisabled) {
                    if (!Animator2.getInstance().isAnimating()) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("autoShowNewUserDiscount", true);
                        // The pro screen learns its entry point from Key_Pro_From: "Camera" when
                        // recordState is 0, "Camera_Video" for any other state.
                        bundle.putString("Key_Pro_From", cameraActivity2.recordState == 0 ? "Camera" : "Camera_Video");
                        int i2 = ClassHelper.INT_CONSTANT;
                        // The fragment is added and the ProCamera_ event logged (itemId "x" gives
                        // "ProCamera_x") only when no ProImageContainerFragment is already active,
                        // so repeated taps neither stack screens nor repeat the event.
                        if (AppUtils3.findActiveFragment(cameraActivity2, ProImageContainerFragment.class) == null) {
                            Analytics.logEvent("ProCamera_" + cameraActivity2.rewardAdHelper.itemId);
                            AppUtils3.addFragmentWithAnim(cameraActivity2, ProImageContainerFragment.class, R.id.top_fragment_container, R.anim.top_in, R.anim.top_out, R.anim.top_in, R.anim.top_out, bundle, false);
                        }
                    } else {
                        return;
                    }
                }
                return;
        }
    }
}
