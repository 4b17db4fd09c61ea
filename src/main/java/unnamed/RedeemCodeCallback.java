/*
 * Kotlin callback for a redeem-code request: kind 0 handles the returned ApiResult and any other
 * kind a Throwable, both calling redeemCode(false) first and returning Unit.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.bravonex.pridavio.data.event.PurchasedEvent;

import lornenor.pictureeditor.photoeditor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RedeemCodeCallback implements Function1 {
    public final int kind;
    public final RedeemCodeDialog dialog;

    public RedeemCodeCallback(RedeemCodeDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        RedeemCodeDialog dialog = this.dialog;
        switch (kind) {
            case 0: {
                ApiResult result = (ApiResult) value;
                dialog.redeemCode(false);
                // Success stores the time under "RedeemCodeTime", refreshes ProStatus and sets its
                // state to -1, posts a PurchasedEvent tagged "RedeemCode", logs the analytics
                // event, then swaps the progress view for the success views.
                if (result.success) {
                    Preferences.putLong("RedeemCodeTime", System.currentTimeMillis());
                    Context context = dialog.mContext;
                    ProStatus proStatus = ProStatus.from(context);
                    boolean wasPro = proStatus.isPro;
                    proStatus.refresh();
                    proStatus.state = -1;
                    EventBus.getDefault();
                    PurchasedEvent event = new PurchasedEvent("RedeemCode", null);
                    EventBus.getDefault().post(event);
                    Analytics.logEvent(context, "SettingsClick", "RedeemCode");
                    View redeemSuccessToast = dialog.getBinding().redeemSuccessToast;
                    redeemSuccessToast.setVisibility(View.VISIBLE);
                    View redeemSuccess = dialog.getBinding().redeemSuccess;
                    redeemSuccess.setVisibility(View.VISIBLE);
                    View progress = dialog.getBinding().progress;
                    progress.setVisibility(View.GONE);
                    // The listener is attached before playAnimation, so it is registered for the
                    // whole animation.
                    dialog.getBinding().successAnimate.addAnimatorListener(new DialogAction(15, dialog));
                    dialog.getBinding().successAnimate.playAnimation();
                } else {
                    // An unsuccessful result and an error show the same redeem_failed toast.
                    CommonUtils.showCenterToast(0, dialog.getString(R.string.redeem_failed));
                }
                return unit;
            }
            default: {
                Throwable error = (Throwable) value;
                dialog.redeemCode(false);
                CommonUtils.showCenterToast(0, dialog.getString(R.string.redeem_failed));
                return unit;
            }
        }
    }
}
