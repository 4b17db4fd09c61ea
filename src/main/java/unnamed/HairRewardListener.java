package unnamed;

import com.bravonex.pridavio.data.itembean.hair.HairStyleItem;

/**
 * A hair style page's reward ad listener (on the host's RewardAdsHelper): when the ad for a hair
 * style was watched, the style is remembered as unlocked for this hair session and applied.
 */
public final class HairRewardListener implements EditorCallback {
    public final HairStyleFragment fragment;

    public HairRewardListener(HairStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRewardAdsCompleted(String unlockId, String itemId, String groupId) {
        if (!"hair".equals(unlockId)) {
            return;
        }
        HairStyleItem item = fragment.getPendingItem();
        if (item == null || !fragment.isAdded()) {
            return;
        }
        fragment.getViewModel().getAdUnlockedStyles().add(item.getStyleName());
        CartonIapDialog dialog = fragment.getAdDialog();
        if (dialog != null && dialog.isAdded()) {
            dialog.dismiss();
        }
        fragment.setPendingItem(null);
        fragment.presenter.applyStyle(item);
    }
}
