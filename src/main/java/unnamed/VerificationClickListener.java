/*
 * Actions 0 and 1 only close the dialog. Any other action submits the code, but only when no
 * submission is in progress and the trimmed input is not empty. Before the request it calls
 * redeemCode(true). MultiTaskCallable runs on the io scheduler with the package name and code. Its
 * result is mapped through TaskDispatcher(22) and delivered on the main thread to
 * RedeemCodeCallback, with mode 0 for results and mode 1 for errors. The subscription is kept in
 * the dialog's disposables.
 */
package unnamed;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import android.text.Editable;
import android.view.View;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.text.StringsKt;
import okhttp3.MediaType;

// Closes the dialog or submits the entered redeem code, depending on the action.
public final class VerificationClickListener implements View.OnClickListener {
    public final int action;
    public final RedeemCodeDialog host;

    public VerificationClickListener(RedeemCodeDialog host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        RedeemCodeDialog dialog = this.host;

        switch (action) {

            case 0:
                dialog.dismiss();
                return;

            case 1:
                dialog.dismiss();
                return;

            default:
                // While submitInProgress is true, further clicks do nothing.
                if (!dialog.submitInProgress) {

                    Editable text = dialog.getBinding().etCode.getText();

                    String rawCode;
                    String code = null;

                    // A null Editable is treated as empty input.
                    if (text != null && (rawCode = text.toString()) != null) {
                        // Surrounding whitespace is removed, so "  ab12 " becomes "ab12".
                        // Whitespace-only input becomes empty and is ignored.
                        code = StringsKt.trim(rawCode).toString();
                    }
                    if (code == null) {
                        code = "";
                    }

                    if (code.length() != 0) {

                        dialog.redeemCode(true);

                        MediaType mediaType = VerifyCodeClient.mediaType;
                        String packageName = dialog.requireContext().getPackageName();
                        MultiTaskCallable multiRequestBatch = new MultiTaskCallable(packageName, code);

                        Observable observable = Observable.fromCallable(multiRequestBatch).subscribeOn(Schedulers.io());

                        SwitchingFunction1 mapper = new SwitchingFunction1(3);
                        Observable observable2 = observable.map(new TaskDispatcher(22, mapper)).observeOn(AndroidSchedulers.mainThread());

                        RedeemCodeCallback successCallback = new RedeemCodeCallback(dialog, 0);
                        TaskDispatcher onNext = new TaskDispatcher(20, successCallback);

                        RedeemCodeCallback errorCallback = new RedeemCodeCallback(dialog, 1);
                        TaskDispatcher onError = new TaskDispatcher(21, errorCallback);

                        // ImageLoadUtils.sLibraryLoader serves as the completion action.
                        MultiDispatcher onComplete = ImageLoadUtils.sLibraryLoader;

                        // Functions.emptyConsumer ignores the subscription event.
                        LambdaObserver observer = new LambdaObserver(onNext, onError, onComplete, Functions.emptyConsumer());

                        observable2.subscribe(observer);

                        // Adding the observer to the dialog's disposables lets it be disposed
                        // together with the dialog's other subscriptions.
                        dialog.disposables.add(observer);
                    }
                }
                return;
        }
    }
}
