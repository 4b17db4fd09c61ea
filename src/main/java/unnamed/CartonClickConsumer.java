/*
 * Handles one callback for the carton style page, with the action code fixed at construction
 * choosing the response: open the pro page, run an item function gated by reward or pro status,
 * unlock a reward item, or refresh the presenter's current item.
 */
package unnamed;

import com.bravonex.pridavio.data.itembean.tools.CartonItem;
import androidx.core.util.Consumer;

public final class CartonClickConsumer implements Consumer {
    public final int action;
    public final CartonFragmentBase owner;

    public CartonClickConsumer(CartonFragmentBase owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void accept(Object target) {
        int action = this.action;
        CartonFragmentBase AIGCStyleFragment = this.owner;
        switch (action){
            case 0:
            AIGCStyleFragment.proHelper.openProPage("watermark_aigcSave");
            break;

            case 1:
            CartonItem carton = (CartonItem)target;
            // A granted reward or a pro account runs the item directly; otherwise the pro fragment
            // opens tagged with the item id, so item 12 yields AIGC_12.
            if(carton.hasGrantedReward || BillingHelper.getInstance(AIGCStyleFragment.localeContext).isPro()){
                AIGCStyleFragment.presenter.startItemFunction(carton);
            }else{
                AIGCStyleFragment.showProFragment(carton, "AIGC_" + carton.mItemId);
            }
            break;

            case 2:
            CartonItem reward = (CartonItem) target;

            // While clicks are blocked the tap is only logged and the item stays locked.
            if (Animator2.getInstance()
                    .isClickBlocked()) {
                Logger2.debug("RewardAdsHelper", " canNotClick ");
            } else {
                AIGCStyleFragment.unlockItem(reward, reward.mUnlockId);
            }
            break;

            default:
            CartonItem currentItem = (CartonItem) target;
            CartonPresenter presenter = AIGCStyleFragment.presenter;
            CartonItem current = presenter.findCurrentItem();
            // A null lookup keeps the presenter's previous current item.
            if (null != current) {
                presenter.currentItem = current;
            }
        }
    }
}
