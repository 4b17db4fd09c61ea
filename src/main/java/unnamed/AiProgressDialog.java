/*
 * Shows a progress dialog for a multi-stage image task, with one text line per stage, a tip, a
 * cancel button and a banner area. Callers move it between stages with setProgress, setStage or
 * startProgress. Stages 1 and 2 also arm a one-shot RxJava timer, held in listDataDisposable,
 * whose result goes to a TaskDispatcher built with this dialog. Pro status from BillingHelper is
 * checked when the view is created and again on each PurchasedEvent, to hide the tip and the ad
 * layout. hideProgress, a back press and loadAd remove the dialog, and onDestroyView disposes any
 * pending timer.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravonex.pridavio.data.event.PurchasedEvent;
import com.bravonex.pridavio.databinding.DialogCaronProgressBinding;

import lornenor.pictureeditor.photoeditor.R;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import io.reactivex.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.Subscribe;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;

public class AiProgressDialog extends BaseBindingDialogFragment<DialogCaronProgressBinding> {
	/**
	 * Stage index, 0 for upload through 4 for download; saved under "mState" and restored in
	 * onViewCreated.
	 */
	public int progressState = 0;
	/**
	 * Called from onBackPressed with the cancel TextView as the clicked view, after the removal
	 * has been committed.
	 */
	public View.OnClickListener cancelListener;
	/**
	 * The pending stage timer. startProgress, hideProgress and onDestroyView dispose it before
	 * anything else, so at most one timer is live at a time.
	 */
	public Disposable listDataDisposable;

	/**
	 * Removes this dialog with a transaction that tolerates state loss. Pending transactions are
	 * flushed first, so a removal that is already queued is seen by isAdded and not committed
	 * twice. Any failure is logged and recorded, not thrown.
	 */
	public final void loadAd() {
		try {
			getParentFragmentManager().executePendingTransactions();
			if (!isAdded()) {
				return;
			}
			FragmentManager fragmentManager = getParentFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.remove(this);
			transaction.commitAllowingStateLoss();
		} catch (Throwable th) {
			Logger2.error(th, "ProgressAiDialog");
			Analytics.recordException(th, null, "");
		}
	}

	/**
	 * Maps stages 0 to 4 to their strings. Any other value leaves the text as it was, and nothing
	 * happens before the binding exists.
	 */
	public final void updateProgressText() {
		HasRootView binding = this.binding;
		if (binding != null) {
			if (this.progressState == 0) {
				((DialogCaronProgressBinding) binding).tvProgress.setText(R.string.img_upload);
				return;
			}
			if (this.progressState == 1) {
				((DialogCaronProgressBinding) binding).tvProgress.setText(R.string.img_making_1);
				return;
			}
			if (this.progressState == 2) {
				((DialogCaronProgressBinding) binding).tvProgress.setText(R.string.img_making_2);
			} else if (this.progressState == 3) {
				((DialogCaronProgressBinding) binding).tvProgress.setText(R.string.img_making_3);
			} else if (this.progressState == 4) {
				((DialogCaronProgressBinding) binding).tvProgress.setText(R.string.img_download);
			}
		}
	}

	@Override
	public final void onDestroyView() {
		// Disposing here stops a timer that would otherwise fire against a view that has been torn
		// down.
		Disposable disposable = this.listDataDisposable;
		if (disposable != null) {
			disposable.dispose();
			this.listDataDisposable = null;
		}
		// Any exception here, such as one from a null binding, is swallowed so that
		// super.onDestroyView still runs.
		try {
			((DialogCaronProgressBinding) this.binding).appAdLayout.setOnHierarchyChangeListener(null);
		} catch (Exception ignored) {
		}
		super.onDestroyView();
	}

	public final void updateTipVisibility(boolean canShow) {
		// Pro users never see the tip, whatever the caller passes.
		boolean adFree = BillingHelper.getInstance(localeContext).isPro();
		if (adFree) {
			canShow = false;
		}
		HasRootView binding = this.binding;
		if (binding != null) {
			((DialogCaronProgressBinding) binding).tvTip.setVisibility(canShow ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Replaces any running timer and shows the new stage's text. For stages 1 and 2 only, it
	 * schedules a timer made of a base delay plus random jitter. For example, stage 1 with a draw
	 * of 1200 waits 8000 + 1200 = 9200 ms, and stage 2 waits from 10000 to 14999 ms. Other stages
	 * leave delayTime at -1, so no timer is scheduled.
	 */
	public final void startProgress(int progressState) {
		Disposable disposable = this.listDataDisposable;
		if (disposable != null) {
			disposable.dispose();
			this.listDataDisposable = null;
		}
		this.progressState = progressState;
		updateProgressText();
		final Random random = new Random();
		long delayTime = -1;
		long cycleDelayTime = -1;
		int state = this.progressState;
		if (state != 1) {
			if (state == 2) {
				cycleDelayTime = random.nextInt(5000);
				delayTime = 10000;
			} else {
				cycleDelayTime = -1;
			}
		} else {
			cycleDelayTime = random.nextInt(3000);
			delayTime = 8000;
		}
		if (delayTime > 0) {
			// The timer emits on the main thread so that the TaskDispatcher can touch views;
			// errors go to RxJava's default missing-handler consumer.
			Single timer = Single.timer(delayTime + cycleDelayTime, TimeUnit.MILLISECONDS);
			Single adS = timer.observeOn(AndroidSchedulers.mainThread());
			TaskDispatcher taskDispatcher = new TaskDispatcher(16, this);
			Consumer sLibraryExtractor = Functions.ON_ERROR_MISSING;
			ConsumerSingleObserver decodeScopeCallback = new ConsumerSingleObserver(taskDispatcher, sLibraryExtractor);
			adS.subscribe(decodeScopeCallback);
			// Keeping the observer as the Disposable lets a later stage change, hideProgress or
			// teardown cancel it.
			this.listDataDisposable = decodeScopeCallback;
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle bundle) {
		// Only the stage is saved, not the timer. A recreated dialog shows the stage text but does
		// no timing until startProgress runs again.
		bundle.putInt("mState", this.progressState);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (savedInstanceState != null) {
			this.progressState = savedInstanceState.getInt("mState", 0);
		}
		// The Lottie animation is started only for the upload stage.
		if (this.progressState == 0) {
			this.binding.viewLottie.playAnimation();
		}
		updateProgressText();
		// For Pro users the ad layout and the tip are hidden; otherwise the banner provider
		// attaches into the ad layout.
		boolean adFree = BillingHelper.getInstance(localeContext).isPro();
		if (adFree) {
			this.binding.appAdLayout.setVisibility(View.GONE);
		} else {
			BannerAdUnitProvider2.INSTANCE.attach(this, this.binding.appAdLayout);
		}
		if (adFree) {
			this.binding.tvTip.setVisibility(View.GONE);
		}
		((DialogCaronProgressBinding) this.binding).tvCancel.setOnClickListener(new ClickDispatcher4(22, this));
	}

	@Override // unnamed.BaseBindingDialogFragment
	public final View getTopView() {
		// Returns null before the binding is inflated, and the cancel button after that.
		if (this.binding == null) {
			return null;
		}
		return ((DialogCaronProgressBinding) this.binding).tvCancel;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(PurchasedEvent purchasedEvent) {
		boolean adFree = BillingHelper.getInstance(localeContext).isPro();
		if (adFree) {
			updateTipVisibility(false);
		}
		if (adFree) {
			this.binding.appAdLayout.setVisibility(View.GONE);
		} else {
			BannerAdUnitProvider2.INSTANCE.attach(this, this.binding.appAdLayout);
		}
	}

	@Override // unnamed.BaseBindingDialogFragment
	public final String getFragmentTag() {
		return "ProgressAiDialog";
	}

	@Override // unnamed.BaseBindingDialogFragment
	public final HasRootView createBinding(LayoutInflater inflater, ViewGroup parent) {
		return DialogCaronProgressBinding.inflate(inflater, parent, false);
	}

	@Override // unnamed.BaseBindingDialogFragment
	public final boolean onBackPressed() {
		TextView tvCancel = ((DialogCaronProgressBinding) this.binding).tvCancel;
		loadAd();
		if (this.cancelListener != null) {
			this.cancelListener.onClick(tvCancel);
		}
		return true;
	}

    /** Whether the dialog is attached and not on its way out. */
    public final boolean isShowing() {
        return isAdded() && !isRemoving();
    }

	/** Sets the step shown (0 upload .. 4 download) without starting its timer. */
	public final void setProgress(int state) {
		this.progressState = state;
		updateProgressText();
	}

	/** Runs the current step; the cancel button is offered only when the task can be cancelled. */
	public final void startProgress(boolean cancellable) {
		HasRootView binding = this.binding;
		if (binding != null) {
			((DialogCaronProgressBinding) binding).tvCancel.setVisibility(cancellable ? View.VISIBLE : View.GONE);
		}
		startProgress(this.progressState);
	}

	/** Stops the step timer and removes the dialog. */
	public final void hideProgress() {
		// Disposing before the removal keeps the timer from firing after the dialog is hidden.
		Disposable disposable = this.listDataDisposable;
		if (disposable != null) {
			disposable.dispose();
			this.listDataDisposable = null;
		}
		loadAd();
	}

	/** A new stage of the cloud task (1 upload done, 2 processing, 4 downloading): its text and timer. */
	public final void setStage(int stage) {
		startProgress(stage);
	}
}
