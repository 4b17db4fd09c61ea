package unnamed;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bravonex.pridavio.data.itembean.pro.ProDiscountBean;

import lornenor.pictureeditor.photoeditor.R;

/**
 * Loads the Pro page's background picture once its view is laid out (ProImageNewFragment posts it
 * with the view's lifecycle; kind 6): the running discount's banner picture when there is one, else
 * the page's own picture. isRefresh (after a configuration change) loads it again even when the view
 * already shows one.
 */
public final class LoadImageTask implements Runnable {
    public final ProImageNewFragment fragment;
    public final boolean isRefresh;
    public final int kind;

    public LoadImageTask(ProImageNewFragment fragment, boolean isRefresh, int kind) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!fragment.isViewReady() || fragment.binding == null) {
            return;
        }
        ImageView imageView = fragment.binding.ivProBgimage;
        Object bean = ProManager.getInstance().purchaseManager.discountBean;
        if (bean instanceof ProDiscountBean) {
            ProDiscountBean discount = (ProDiscountBean) bean;
            if (!TextUtils.isEmpty(discount.mProImagePath) && discount.mEndTime > System.currentTimeMillis()) {
                AppUtils.loadImageWithDefault(1, discount.mProImagePath, R.mipmap.pro_banner_image, imageView);
                return;
            }
        }
        if (isRefresh || imageView.getDrawable() == null) {
            imageView.setImageResource(R.mipmap.pro_banner_image);
        }
    }
}
