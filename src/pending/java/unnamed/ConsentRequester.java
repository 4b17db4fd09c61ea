/*
 * Starts a user consent request through the Google UMP SDK. requestConsent uses the request's own
 * debug settings or, when it has none, default settings built from the application. It then wraps
 * this requester, the activity, those settings and the parameters in a ConsentTask and returns
 * what ConsentTask.execute produces.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.internal.consent_sdk.zzaq;
import com.google.android.gms.internal.consent_sdk.zzcl;
import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;

public final class ConsentRequester {

    public final Application application;
    public final zzaq consentComponent;


    public ConsentRequester(Application application, zzaq consentComponent) {
        this.application = application;
        this.consentComponent = consentComponent;
    }

    public final zzcl requestConsent(Activity context, ConsentRequestParameters consentRequestParameters) throws zzg {
        ConsentDebugSettings debugSettings = consentRequestParameters.getConsentDebugSettings();
        ConsentTask consentTask;
        if (debugSettings == null) {
            debugSettings = new ConsentDebugSettings.Builder(application).build();
        }
        // Passing this gives the task the public application and consentComponent fields.
        consentTask = new ConsentTask(this, context, debugSettings, consentRequestParameters);
        return ConsentTask.execute(consentTask);
    }

}
