/*
 * Full-screen progress page for an AI job, added into the host's frame container and removed
 * through the parent fragment manager. Progress wording comes from an AiProgressStrategy chosen by
 * strategyState. The step code and strategy code survive recreation through the saved-instance
 * bundle and are replayed into the strategy when the view state is restored. For users who are not
 * pro it shows an upgrade panel with price labels, and queries subscriptions when no best purchase
 * is cached. A PurchasedEvent from the event bus hides that panel and the tip. The tip text is
 * swapped from tipList with a 3000 ms delayed post while the fragment stays added.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import kotlin.Result;
import kotlin.ResultKt;
import com.bravonex.pridavio.AppApplication;
import com.android.billingclient.api.BillingResult;

import org.greenrobot.eventbus.EventBus;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.bravonex.pridavio.data.event.PurchasedEvent;
import com.bravonex.pridavio.data.itembean.billing.ProPurchaseBean;
import com.bravonex.pridavio.databinding.DialogEnhanceProgressBinding;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class ProgressAiDialog extends BaseFragment<DialogEnhanceProgressBinding> implements AiTaskCallback {

    /**
     * Step code saved under "mState"; when it is 0, the Lottie animation starts as the view is
     * created.
     */
    public int state = 0;
    /**
     * Code 0 selects AiProgressStrategy(this, 1) and code 1 selects AiProgressStrategy(this, 0);
     * the initial strategy object matches the initial code 0.
     */
    public int strategyState = 0;
    public AiProgressStrategy progressStrategy = new AiProgressStrategy(this, 1);
    public String functionName;
    public boolean needBack = true;
    public View.OnClickListener backClickListener;
    /** The back listener RemoveFragment sets (its code 4); back falls to it when backClickListener is unset. */
    public View.OnClickListener backCancelListener;
    public boolean showTip = true;
    public View.OnClickListener purchaseListener;
    public View.OnClickListener cancelListener;
    /** Set by the upscale page: runs its job again (the page's retry). */
    public View.OnClickListener retryListener;
    /** Path of the source picture of the job in progress (set by the headshot page). */
    public String previewImage;
    /**
     * Disposed and set to null in onDestroyView.
     */
    public CallbackPairObserver pendingTask;
    public final ArrayList<Integer> tipList = new ArrayList<>();
    /**
     * Starts at -1 so the first call to readImageToContext shows tip 0.
     */
    public int tipIndex = -1;
    /**
     * When true, setTipVisible keeps the tip hidden whatever it is asked to do.
     */
    public boolean tipsHidden;

    // Removes this dialog through its parent fragment manager, if one is available.
    public void showDialog() {
        try {
            if (!this.isAdded()) {
                return;
            }
            Object manager;
            try {
                // getParentFragmentManager throws when the fragment has no manager. The throwable
                // is wrapped as a kotlin Result failure, which maps to null below and ends the
                // removal quietly.
                manager = getParentFragmentManager();
            } catch (Throwable t) {
                manager = ResultKt.createFailure(t);
            }
            FragmentManager fm = (FragmentManager) (manager instanceof Result.Failure ? null : manager);
            if (fm == null) return;
            // Runs queued transactions first, so the removal is ordered after anything still
            // pending on this manager.
            fm.executePendingTransactions();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(this);
            // commitAllowingStateLoss lets the removal go through even after the host has saved
            // its state.
            transaction.commitAllowingStateLoss();
        } catch (Throwable t) {
            Logger2.error(t, "ProgressAiDialog");
            Analytics.recordException(t, null, "");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogEnhanceProgressBinding inflated = DialogEnhanceProgressBinding.inflate(inflater);
        binding = inflated;
        return inflated.getRoot();
    }

    @Override
    public final void onDestroyView() {
        // Teardown order is the pending task, then the event bus registration, then the billing
        // client, and only then the base view teardown.
        CallbackPairObserver task = this.pendingTask;
        if (task != null) {
            task.dispose();
            this.pendingTask = null;
        }
        EventBus.getDefault().getClass();
        AppEventBus.unregister(this);
        BillingManager.instance.destroyClient(this);
        super.onDestroyView();
    }

    // Adds this dialog to the frame container unless it is already added.
    public final void showInContainer(FragmentManager fragmentManager) {
        // The strategy is reset to step 0 even when the dialog is already added and nothing else
        // happens.
        notifyStrategy(0);
        try {
            // Flushing pending transactions makes isAdded() reflect an add that was only queued,
            // so repeated calls do not add the fragment twice.
            fragmentManager.executePendingTransactions();
            if (isAdded()) {
                return;
            }
            fragmentManager.executePendingTransactions();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.frameFragment, this, getClass().getName());
            // A plain commit throws if the manager has already saved its state; the catch below
            // logs and records that instead of letting it propagate.
            transaction.commit();
        } catch (Throwable t) {
            Logger2.error(t, "ProgressAiDialog");
            Analytics.recordException(t, null, "");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Arguments override the field defaults; a missing ARGUMENTS_NEED_BACK keeps the back
            // button visible.
            functionName = arguments.getString("ARGUMENTS_FUNCTION");
            needBack = arguments.getBoolean("ARGUMENTS_NEED_BACK", true);
        }

        EventBus.getDefault().getClass();
        AppEventBus.register(this);

        if (savedInstanceState != null) {
            // A saved strategy code that differs from the current one rebuilds the strategy
            // through setStrategyState.
            state = savedInstanceState.getInt("mState", 0);
            int strategy = savedInstanceState.getInt("mStrategyState", 0);
            if (strategyState != strategy) {
                setStrategyState(strategy);
            }
        }

        if (state == 0) binding.viewLottie.playAnimation();

        ((DialogEnhanceProgressBinding) binding).ivBack.setVisibility(needBack ? View.VISIBLE : View.INVISIBLE);

        progressStrategy.updateProgressText();

        // True here means the user is pro, and in that case the tip and the upgrade panel are both
        // hidden.
        boolean lockedPro = BillingHelper.getInstance(AppApplication.getAppContext()).isPro();
        if (!lockedPro) {
            setTipVisible(showTip);
            setProVisible(true);

            ProPurchaseBean purchaseBean = ProManager.getInstance().purchaseManager.getBestPurchase();
            if (purchaseBean == null) {
                // querySubscriptions receives this dialog, which implements onProductsLoaded.
                BillingManager.instance.querySubscriptions(this);
            }
            // Price labels are built even when purchaseBean is null.
            String[] prices = EditorProUtils.getPriceLabels(this.localeContext, purchaseBean);
            setPriceTexts(prices);
        } else {
            setTipVisible(false);
            setProVisible(false);
        }

        ((DialogEnhanceProgressBinding) binding).tvCancel.setOnClickListener(new ProgressClickListener(this, 0));

        ((DialogEnhanceProgressBinding) binding).itemProPurchase.setOnClickListener(new ProgressClickListener(this, 1));

        ((DialogEnhanceProgressBinding) binding).ivBack.setOnClickListener(new ProgressClickListener(this, 2));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the two step codes are saved; listeners and the tip position are not kept across
        // recreation.
        outState.putInt("mState", state);
        outState.putInt("mStrategyState", strategyState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Replays the restored step into the strategy once the views exist again.
            notifyStrategy(state);
        }
    }

    public void notifyStrategy(int arg) {
        progressStrategy.setProgressState(arg);
    }

    /**
     * Moves the page to another step (0 uploading, 1 making, 2 making, 3 downloading) and words
     * it through the current strategy.
     */
    public void setState(int state) {
        notifyStrategy(state);
    }

    /** The step the callers of the AI pages name (same as setState). */
    public void setStep(int step) {
        setState(step);
    }

    /** Last progress percent a job reported; the page words steps, it draws no bar. */
    public int progress;

    public void setProgress(int percent) {
        this.progress = percent;
    }

    /** Takes the page away (showDialog does this removal under its older name). */
    public void dismissDialog() {
        showDialog();
    }

    /** Takes the page away (the expand run's name for dismissDialog). */
    public void dismiss() {
        dismissDialog();
    }

    /** Shows the page in the host's frame container (showInContainer). */
    public void addProgressDialog(FragmentManager fragmentManager) {
        showInContainer(fragmentManager);
    }

    public void setStrategyState(int state) {
        // Passing the current code returns early without touching the strategy.
        if (strategyState == state) return;
        strategyState = state;
        switch (state) {
            // Codes other than 0 and 1 are recorded in strategyState but keep the existing
            // strategy object, which is still re-notified below.
            default: break;
            case 0:
                progressStrategy = new AiProgressStrategy(this, 1);
                break;
            case 1:
                progressStrategy = new AiProgressStrategy(this, 0);
                break;
        }
        // The new strategy is given the current step so its wording is up to date at once.
        notifyStrategy(this.state);
    }

    @Override
    public final void onProStateChanged(String productId, boolean first, boolean second, boolean third, boolean fourth) {
    }

    /**
     * Needs at least two labels: index 0 is the free-try text, index 1 the per-year text. Nothing
     * is written while isAdded() is false.
     */
    public void setPriceTexts(String[] arg) {
        if (this.isAdded()) {
            this.binding.tvGradientFreeTry.setText(StringUtils.toTitleCase(arg[0]));
            ((DialogEnhanceProgressBinding) this.binding).tvThenPreYear.setText(arg[1]);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LottieAnimationView lottieView = ((DialogEnhanceProgressBinding) binding).viewLottie;
        // The animation is cancelled on pause and restarted in onResume only if it is not already
        // running.
        if (lottieView != null && lottieView.isAnimating()) {
            binding.viewLottie.cancelAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LottieAnimationView lottieView = ((DialogEnhanceProgressBinding) binding).viewLottie;
        if (lottieView != null && !lottieView.isAnimating()) {
            binding.viewLottie.playAnimation();
        }
        // Each resume shows the next tip and posts another delayed step.
        readImageToContext();
    }

    // Shows the next tip and schedules the following one.
    public void readImageToContext() {
        // An empty tip list or a false isAdded() ends the rotation, since nothing is posted again.
        if (!isAdded() || tipList.isEmpty()) {
            return;
        }
        // Worked case with three tips: tipIndex goes from -1 to 0, 1 and 2, then wraps back to 0.
        if (++tipIndex >= tipList.size()) {
            tipIndex = 0;
        }

        if (isAdded()) {
            String text = getString(tipList.get(tipIndex));
            ((DialogEnhanceProgressBinding) binding).tvProgress.setText(text);
        }

        PostLayoutRunnable postLayoutRunnable = new PostLayoutRunnable(11, this);
        // The next step runs on mainHandler after 3000 ms.
        mainHandler.postDelayed(postLayoutRunnable, 3000L);
    }

    @Override
    public final boolean onBackPressed() {
        // backClickListener wins when both listeners are set, and the back press is reported as a
        // tap on ivBack.
        View.OnClickListener listener = backClickListener;
        if (listener == null) {
            listener = backCancelListener;
        }
        if (listener != null) {
            listener.onClick(((DialogEnhanceProgressBinding) binding).ivBack);
        }
        // Always returns true, so the back press is consumed even when no listener handles it.
        return true;
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogEnhanceProgressBinding.inflate(inflater, container, false);
    }

    @Override
    public final void onProductsLoaded(String productType, ArrayList purchases) {
        // An empty list is ignored, and the SwitchTask is posted to the main handler only when
        // setPurchaseList returns true.
        if (!purchases.isEmpty()) {
            PurchaseCache purchaseManager = ProManager.getInstance().purchaseManager;
            if (purchaseManager.setPurchaseList(productType, purchases)) {
                SwitchTask switchTask = new SwitchTask(16, this, purchaseManager, false);
                mainHandler.post(switchTask);
            }
        }
    }

    @Override
    public final String getFragmentTag() {
        return "ProgressAiDialog";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PurchasedEvent event) {
        setProVisible(false);
        setTipVisible(false);
    }

    public void setTipVisible(boolean visible) {
        boolean lockedPro = BillingHelper.getInstance(AppApplication.getAppContext()).isPro();
        // Worked case: visible true, tipsHidden false and not pro gives true, and flipping any one
        // of these gives false. The result is kept in showTip, which onViewCreated reuses.
        showTip = visible && !tipsHidden && !lockedPro;
        // Any exception from updating the view is swallowed here.
        try {
            if (binding != null) {
                ((DialogEnhanceProgressBinding) binding).tvTip.setVisibility(showTip ? View.VISIBLE : View.GONE);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * binding must be non-null here, unlike in setTipVisible, which checks it. When the panel is
     * shown, the tips text joins two string resources with a comma.
     */
    public void setProVisible(boolean visible) {
        ((DialogEnhanceProgressBinding) binding).layoutPro.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            binding.tvProTips.setText(getString(R.string.all_inclusive) + ", " + getString(R.string.no_ads_evermore));
        }
    }

    @Override
    public final View getTopView() {
        // Returns null before the view binding exists.
        if (binding == null) return null;
        return ((DialogEnhanceProgressBinding) binding).ivBack;
    }

    @Override
    public final void onBillingResult(BillingResult result, boolean success) {
    }
}
