/*
 * One Runnable type whose kind selects one of five jobs. The jobs are building a mask bitmap,
 * running a slide animation on an ItemGroupView, setting pro visibility after a billing result,
 * delivering a lifecycle event once, and handing a billing result to a SettingFragment. The host,
 * target and scheduled fields mean something different for each kind, as set by whichever
 * constructor was used. For kind 1, scheduleDelayed posts the runnable, and run clears scheduled
 * when it has nothing to animate.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import com.android.billingclient.api.BillingResult;
import androidx.lifecycle.LifecycleRegistry;

import com.bravonex.pridavio.widget.proview.ItemGroupView;

import lornenor.pictureeditor.photoeditor.R;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

public final class MultiTaskRunnable2 implements Runnable {
    public final int kind;
    public Object target;
    public final Object host;
    /**
     * For kind 1 this guards against double posting; for kind 3 it marks the run as done; for
     * kinds 0, 2 and others it is a boolean argument passed on.
     */
    public boolean scheduled;

    public MultiTaskRunnable2(LifecycleRegistry lifecycleRegistry, Lifecycle.Event lifecycleEvent) {
        this.kind = 3;
        // Calling getClass() on each argument throws NullPointerException early if either one is
        // null.
        lifecycleRegistry.getClass();
        lifecycleEvent.getClass();
        this.target = lifecycleRegistry;
        this.host = lifecycleEvent;
    }

    public MultiTaskRunnable2(ItemGroupView itemGroupView) {
        this.kind = 1;
        this.host = itemGroupView;
    }

    /**
     * The caller supplies the kind here, and run casts host to a type chosen by that kind, so the
     * kind must match what host really is.
     */
    public MultiTaskRunnable2(ActivityHolder activityHolder, Object obj, boolean z, int i) {
        this.kind = i;
        this.host = activityHolder;
        this.target = obj;
        this.scheduled = z;
    }

    /**
     * Posts this runnable on the view's handler after 1500 ms. Further calls are ignored while
     * scheduled stays true.
     */
    public void scheduleDelayed() {
        if (this.scheduled) {
            return;
        }
        this.scheduled = true;
        ((ItemGroupView) this.host).handler.postDelayed(this, 1500L);
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object host = this.host;
        switch (kind) {
            case 0:
                ((AbstractEditPresenter) host).generateMaskBitmap((GridImageItem) this.target, this.scheduled);
                return;
            case 1:
                ItemGroupView itemGroupView = (ItemGroupView) host;
                SliderStyleMetrics mItemConfig = itemGroupView.getMItemConfig();
                // Without a config there is nothing to animate, and clearing scheduled lets a
                // later scheduleDelayed post again.
                if (mItemConfig == null) {
                    this.scheduled = false;
                    return;
                }
                Ref.FloatRef value = new Ref.FloatRef();
                value.element = 0.0F;
                // Animates from 0 to twice the negative half spacing over animDuration; for
                // example, a halfSpacing of 12 gives a target of -24.
                ItemAnimation animation = new ItemAnimation(itemGroupView, 0.0F, (-mItemConfig.halfSpacing) * 2.0F, itemGroupView.animDuration, new ItemGroupScrollListener(itemGroupView, value, 1), new ItemEndAction(10, itemGroupView, this));
                animation.startTime = System.currentTimeMillis();
                itemGroupView.handler.post(animation.runnable);
                // For kind 1, target keeps the running animation.
                this.target = animation;
                return;
            case 2:
                BillingResult event = (BillingResult) this.target;
                int state = event.getResponseCode();
                // Only response codes 2 and 3 change the pro view; any other code is ignored.
                if (state == 3 || state == 2) {
                    ((ProView) ((ProPresenter) host).view).setProVisible(this.scheduled);
                    return;
                }
                return;
            case 3:
                // Once the event has been handled, scheduled stays true, so running again does not
                // deliver it a second time.
                if (this.scheduled) {
                    return;
                }
                ((LifecycleRegistry) this.target).handleLifecycleEvent((Lifecycle.Event) host);
                this.scheduled = true;
                return;
            default:
                BillingResult event2 = (BillingResult) this.target;
                int state2 = event2.getResponseCode();
                if (state2 == 3 || state2 == 2) {
                    SettingFragment settingFragment = (SettingFragment) ((PurchaseHolder) host).fragment;
                    boolean z = this.scheduled;
                    // The pending flag is cleared before the checks, so it is reset even when
                    // nothing else runs.
                    settingFragment.hasPendingResult = false;
                    if (settingFragment.isViewReady()) {
                        AppCompatActivity hostActivity = settingFragment.host;
                        // PurchaseRunnable runs only when the fragment's activity shows this very
                        // fragment in full_fragment_container.
                        if (hostActivity != null && (hostActivity.getSupportFragmentManager().findFragmentById(R.id.full_fragment_container) == settingFragment)) {
                            Logger2.debug(settingFragment.logTag, "onPurchasesUpdated not in top");
                            settingFragment.host.runOnUiThread(new PurchaseRunnable(settingFragment, z, 3));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
