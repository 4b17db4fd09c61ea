/*
 * When a consent info update fails, logs the FormError message after the "ConsentManager
 * FormError:" prefix and then calls ChannelHolder.refresh(), so the refresh runs for any error.
 */
package unnamed;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Context context;

    public ConsentFailureListener(Context context) {
        this.context = context;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        StringBuilder sb = new StringBuilder();
        sb.append("ConsentManager FormError:");
        sb.append(formError.getMessage());
        LogHelper.getInstance().getClass();
        LogHelper.log(sb.toString());
        ChannelHolder.refresh();
    }
}
