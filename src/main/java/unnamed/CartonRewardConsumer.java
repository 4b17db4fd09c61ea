/*
 * Handles a CartonItem for the upscale screen's carton dialog in one of two ways, chosen by which
 * constructor built the object. Both ways use the same three held objects: the busy flag, the
 * fragment and the dialog. Mode 0 either resumes the running job or sends the user to the pro
 * dialog. Mode 1 resumes the job only when no animation is running and the network is up.
 */
package unnamed;

import com.bravonex.pridavio.data.itembean.tools.CartonItem;
import com.bravonex.pridavio.ui.fragment.tools.upscale.UpscalePresenter;

import lornenor.pictureeditor.photoeditor.R;

import java.util.Objects;
import androidx.core.util.Consumer;

public final class CartonRewardConsumer implements Consumer {
    /**
     * Set by the constructor: the (DataInitializer, UpscaleFragment, ...) order gives 0, and the
     * (UpscaleFragment, DataInitializer, ...) order gives 1.
     */
    public final int mode;
    public final CartonIapDialog dialogHost;
    public final DataInitializer busyState;
    public final UpscaleFragment fragment;

    public CartonRewardConsumer(DataInitializer busyState, UpscaleFragment fragment, CartonIapDialog dialogHost) {
        this.mode = 0;
        this.busyState = busyState;
        this.fragment = fragment;
        this.dialogHost = dialogHost;
    }

    public CartonRewardConsumer(UpscaleFragment fragment, DataInitializer busyState, CartonIapDialog dialogHost) {
        this.mode = 1;
        this.fragment = fragment;
        this.busyState = busyState;
        this.dialogHost = dialogHost;
    }

    @Override
    public final void accept(Object obj) {
        CartonIapDialog host;
        DataInitializer busyState;
        UpscaleFragment fragment;
        CartonItem item;
        switch (mode) {
            case 0:
                item = (CartonItem) obj;
                fragment = this.fragment;
                busyState = this.busyState;
                host = this.dialogHost;
                Objects.requireNonNull(item);

                // The busy flag is cleared before branching, so it ends false whether the job
                // resumes or the pro dialog opens.
                busyState.value = false;
                if (item.hasGrantedReward || BillingHelper.getInstance(fragment.localeContext).isPro()) {
                    fragment.presenter.refreshRunningJob();
                } else {
                    String itemId = item.mItemId;
                    Objects.requireNonNull(itemId);
                    UpscaleFragment.trackProUpscaleClick(itemId);
                    fragment.showProDialog("Upscale_CartonIapDialog", true);
                }
                // Mode 0 dismisses the dialog on both branches.
                host.dismissAllowingStateLoss();
                return;
            default:
                item = (CartonItem) obj;
                fragment = this.fragment;
                busyState = this.busyState;
                host = this.dialogHost;
                Objects.requireNonNull(item);

                // In mode 1 the first two outcomes leave the busy flag and the dialog untouched;
                // only the last branch clears the flag, resumes the job and dismisses the dialog.
                if (Animator2.getInstance().isRunning()) {
                    Logger2.log("RewardAdsHelper", " canNotClick ");
                } else if (!StringUtils.isNetworkAvailable(fragment.localeContext)) {
                    CommonUtils.showCenterToast(0, fragment.localeContext.getString(R.string.hair_loading_failed));
                } else {
                    busyState.value = false;
                    fragment.presenter.refreshRunningJob();
                    host.dismissAllowingStateLoss();
                }
                return;
        }
    }
}
