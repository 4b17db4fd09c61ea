package unnamed;

import com.bravonex.pridavio.data.itembean.billing.ProPurchaseBean;
import com.bravonex.pridavio.data.itembean.pro.ProDiscountBean;

/**
 * Purchase screen callbacks. Each method only notifies the view and returns nothing.
 */
public interface ProView extends ViewRef {
    /**
     *  展示内购界面
     * @param isShow  true: 展示  false:隐藏
     */
    void setProVisible(boolean isShow);

    /**
     * update state of purchased
     */
    void setPurchaseState(boolean hasPurchased, boolean reloadPrice);

    /**
     * inAPP Callback for Prices Error
     */
    void updateDiscount(ProDiscountBean discountBean);

    /**
     * inApp Callback for Purchase success, error, cancelled
     */
    void showPurchaseResult(ProPurchaseBean bean, ProPurchaseBean mRequestPurData, ProDiscountBean discountBean);

    /**
     * Shown while a purchase request is in progress.
     */
    void showPurchaseLoading();

    /**
     * inApp Callback for Purchases Restore
     */
    void onPurchaseRestored();

    /**
     * Receives discount data to display.
     */
    void showDiscount(ProDiscountBean discountData);

    /**
     * 收起弹窗
     */
    void hidePurchaseDialog();
}
