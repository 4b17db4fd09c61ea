package unnamed;

import android.content.Context;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Marks the reward as earned; the unlock itself runs when the ad closes (ExitAdListener).
 */
public final class EarnedRewardHandler implements OnUserEarnedRewardListener {
    public final int kind;
    public final Context context;
    public final RewardedAdManager manager;

    public EarnedRewardHandler(int kind, Context context, RewardedAdManager manager) {
        this.kind = kind;
        this.context = context;
        this.manager = manager;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        RewardedAdManager.isPrepared = true;
    }
}
