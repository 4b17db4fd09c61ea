/*
 * Packs several small one-argument functions into one Function1, chosen by id, with up to three
 * captured objects. Id 0 and every id other than 1 and 2 forward to static methods in
 * com.inmobi.media. Id 1 gates values into a LiveData. Id 2 handles a failure by reporting it and
 * then draining a channel.
 */
package unnamed;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Hd;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.MutableLiveData;

public final class CapturedFunction implements Function1 {
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;

    public CapturedFunction(int id, Object first, Object second, Object third) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.id) {
            case 0:
                return Hd.a((Hd) this.first, (com.inmobi.media.cf) this.second, (AdMetaInfo) this.third, (InMobiNative) arg);
            // Until state.initialized is set, a value reaches target only if predicate accepts it.
            // The first accepted value sets the flag, and after that every value is passed on
            // without asking predicate.
            case 1: {
                UnitObject unit = UnitObject.instance;
                DataInitializer state = (DataInitializer) this.first;
                MutableLiveData target = (MutableValueImpl) this.second;
                SwitchingFunction1 predicate = (SwitchingFunction1) this.third;
                if (state.initialized) {
                    target.setValue(arg);
                } else {
                    boolean booleanValue = ((Boolean) predicate.invoke(arg)).booleanValue();
                    if (booleanValue) {
                        state.initialized = true;
                        target.setValue(arg);
                    }
                }

                return unit;
            }
            case 2: {
                UnitObject unit = UnitObject.instance;
                DispatchingFunction onError = (DispatchingFunction) this.first;
                ProPurchaseManager owner = (ProPurchaseManager) this.second;
                ErrorAction onUndelivered = (ErrorAction) this.third;
                // arg must be a Throwable. onError receives it first, then channel.h gets it
                // before the drain loop starts.
                Throwable cause = (Throwable) arg;
                onError.invoke(cause);
                fb0 channel = (fb0) owner.tertiary;
                channel.h(cause, false);
                // hand every remaining element to the undelivered handler
                while (true) {
                    Object element = channel.i();
                    // A ClosedToken is treated as the end, like null, so it is never handed to
                    // onUndelivered.
                    if (element instanceof ClosedToken) {
                        element = null;
                    }

                    if (element == null) {
                        return unit;
                    }

                    onUndelivered.invoke(element, cause);
                }
            }
            // Every id other than 0, 1 and 2 ends up here.
            default:
                return com.inmobi.media.xb.a((com.inmobi.media.xb) this.first, (String) this.second, (RequestParams) this.third, (Throwable) arg);
        }
    }
}
