/*
 * Coroutine body that runs one of two unrelated jobs chosen by mode: 0 picks a home recommendation
 * item for a HomePresenter, and any other value updates a RedeemCodeDialog's submit controls.
 * create makes a fresh copy with the same target and flag and a new completion, invoke builds that
 * copy and calls invokeSuspend, and invokeSuspend does all its work at once without suspending. In
 * mode 0 the result is the picked item or null; otherwise it is the unit object. The boolean is
 * read as the pro state in mode 0 and as the in-progress flag in the other mode.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.TextView;
import android.view.View;

import com.bravonex.pridavio.data.itembean.home.HomeRecommendData;
import com.bravonex.pridavio.data.itembean.home.HomeRecommendItem;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

public final class RecommendAndRedeemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 for the recommendation job, any other value for the redeem dialog job.
     */
    public final int mode;
    public final Object target;
    /**
     * Pro state in mode 0; submit-in-progress flag in the other mode.
     */
    public final boolean enabled;

    public RecommendAndRedeemCoroutine(Object target, boolean enabled, Continuation completion, int mode) {
        // Arity 2 matches the Function2 shape of scope plus continuation.
        super(2, completion);
        this.mode = mode;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        int mode = this.mode;
        boolean enabled = this.enabled;
        Object target = this.target;
        switch (mode) {
            case 0:
                // The target is cast here, so a target of the wrong type fails with
                // ClassCastException when the copy is created.
                return new RecommendAndRedeemCoroutine((HomePresenter) target, enabled, completion, 0);
            default:
                return new RecommendAndRedeemCoroutine((RedeemCodeDialog) target, enabled, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int mode = this.mode;
        UnitObject unitObject = UnitObject.instance;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        switch (mode) {
            case 0:
                // Mode 0 hands back the picked item as the call's result; the other mode discards
                // its result and returns the unit object.
                return ((RecommendAndRedeemCoroutine) create(coroutineScope, completion)).invokeSuspend(unitObject);
            default:
                ((RecommendAndRedeemCoroutine) create(coroutineScope, completion)).invokeSuspend(unitObject);
                return unitObject;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int mode = this.mode;
        CharSequence buttonText = "";
        switch (mode) {
            case 0:
                AppUtils3.unwrapAndThrow(result);
                HomePresenter homePresenter = (HomePresenter) this.target;
                boolean isPro = this.enabled;
                HomeRecommendItem picked = null;
                Object parsed;
                try {
                    String json;
                    // isEmpty(null) is true, so the JSON is read from the stored preference every
                    // time.
                    if (TextUtils.isEmpty(null)) {
                        json = Preferences.getString("RemoteHomeRecommendData", "");
                    } else {
                        json = null;
                    }
                    // Any decode failure, such as malformed stored JSON, is caught and wrapped, so
                    // data becomes null and no item is picked.
                    parsed = Json.Default.decodeFromString(HomeRecommendData.Companion.serializer(), json);
                } catch (Throwable e) {
                    parsed = new Result.Failure(e);
                }
                HomeRecommendData data = (HomeRecommendData) (parsed instanceof Result.Failure ? null : parsed);
                if (data != null) {
                    Object countryResult;
                    try {
                        // A failed country lookup leaves the country code null, and that null is
                        // what isCountryAllowed then receives.
                        countryResult = AppUtils5.getCountryCode(homePresenter.context);
                    } catch (Throwable e) {
                        countryResult = new Result.Failure(e);
                    }
                    String countryCode = (String) (countryResult instanceof Result.Failure ? null : countryResult);
                    Iterable items = data.getItems();
                    ArrayList candidates = new ArrayList();
                    Iterator it = items.iterator();
                    while (it.hasNext()) {
                        Object candidate = it.next();
                        HomeRecommendItem item = (HomeRecommendItem) candidate;
                        // An item is kept only when all three checks pass, and candidates keep the
                        // stored order.
                        if (item.isValid() && item.isCountryAllowed(countryCode) && item.isProStateAllowed(isPro)) {
                            candidates.add(candidate);
                        }
                    }
                    if (!candidates.isEmpty()) {
                        // The show index is loaded once from preferences and advanced by one
                        int showIndex = HomePresenter.recommendShowIndex;
                        // A negative value means not yet loaded; with nothing stored the default
                        // -1 gives 0. The field is static, so every presenter in the process
                        // shares the loaded index.
                        if (showIndex < 0) {
                            showIndex = Preferences.getInt("HomeRecommendShowIndex", -1) + 1;
                            HomePresenter.recommendShowIndex = showIndex;
                        }
                        // floorMod wraps the index into range and never goes negative; for example
                        // index 5 with 3 candidates picks candidate 2.
                        picked = (HomeRecommendItem) candidates.get(Math.floorMod(showIndex, candidates.size()));
                    }
                }
                return picked;
            default:
                AppUtils3.unwrapAndThrow(result);
                RedeemCodeDialog redeemCodeDialog = (RedeemCodeDialog) this.target;
                boolean inProgress = this.enabled;
                // Recorded on the dialog so it can see that a submission is underway.
                redeemCodeDialog.submitInProgress = inProgress;
                // While in progress the submit button, the "not now" button and the code field all
                // stop taking input; they come back when the flag is false.
                redeemCodeDialog.getBinding().submitBtn.setEnabled(!inProgress);
                redeemCodeDialog.getBinding().submitBtn.setClickable(!inProgress);
                redeemCodeDialog.getBinding().notNowBtn.setEnabled(!inProgress);
                redeemCodeDialog.getBinding().etCode.setEnabled(!inProgress);
                TextView textView = redeemCodeDialog.getBinding().submitBtn;
                // The label stays empty during the request and is restored to the redeem text
                // afterwards.
                if (!inProgress) {
                    buttonText = redeemCodeDialog.getString(R.string.redeem_button);
                }
                textView.setText(buttonText);
                // The progress indicator shows only while the request is in progress.
                redeemCodeDialog.getBinding().progress.setVisibility(inProgress ? View.VISIBLE : View.GONE);
                return UnitObject.instance;
        }
    }
}
