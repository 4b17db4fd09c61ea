package unnamed;

import com.android.auth.BaseBodyParam;
import com.android.auth.integrity.IIntegrityCallback;
import com.android.auth.integrity.IntegrityBean;

/**
 * Stores each integrity result on the request params and in the shared last-result slots.
 */
public final class IntegrityResultHandler implements IIntegrityCallback {

    public final BaseBodyParam params;


    public IntegrityResultHandler(BaseBodyParam params) {
        this.params = params;
    }

    @Override
    public void onSuccess(String token) {
        params.setIntegrityToken(token);
        BaseBodyParam.setLastIntegrityToken(token);
        // Success clears the shared last error, so an old failure is not reported alongside a
        // fresh token.
        BaseBodyParam.setLastErrorIntegrity(null);
    }

    @Override
    public void onFailure(IntegrityBean error) {
        params.setIntegrityError(error);
        BaseBodyParam.setLastErrorIntegrity(error);
    }
}
