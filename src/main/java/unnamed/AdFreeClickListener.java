package unnamed;

import androidx.core.util.Consumer;

import com.bravonex.pridavio.data.itembean.hair.HairStyleItem;

/**
 * The unlock dialog's free button (watch an ad). kind 0: a hair style page; the host's reward
 * helper is asked for an ad for the waiting style, and the page's HairRewardListener applies the
 * style once the ad was watched.
 */
public final class AdFreeClickListener implements Consumer {
    public final int kind;
    public final HairStyleFragment fragment;
    public final CartonIapDialog dialog;

    public AdFreeClickListener(int kind, HairStyleFragment fragment, CartonIapDialog dialog) {
        this.kind = kind;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void accept(Object value) {
        HairStyleItem item = this.fragment.getPendingItem();
        if (item == null || !(this.fragment.host instanceof ImageBaseEditActivity)) {
            return;
        }
        RewardAdsHelper helper = ((ImageBaseEditActivity) this.fragment.host).getUnlockStat();
        if (helper == null) {
            return;
        }
        helper.addOnFinishListener(this.fragment.getDownloadListener());
        helper.setAdParams("hair", "hair", item.getStyleName(), item.getGroupId());
        RewardAdsHelper.show(helper, true, 0);
    }
}
