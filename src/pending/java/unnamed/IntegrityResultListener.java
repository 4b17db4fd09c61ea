/*
 * Handles a successful integrity task, with kind selecting how the untyped result is read. Kind 0
 * stores the result as the standard token provider and then asks the manager to request a token
 * for the callback. Kind 1 records the token result as the last standard request and passes its
 * token to the callback. Any other kind passes a classic result's token on. A result of the wrong
 * type for the kind fails with ClassCastException.
 */
package unnamed;

import com.android.auth.integrity.IIntegrityCallback;
import com.android.auth.integrity.google.GoogleIntegrityManager;
import com.google.android.gms.tasks.OnSuccessListener;

public final class IntegrityResultListener implements OnSuccessListener {
    public final GoogleIntegrityManager manager;
    public final IIntegrityCallback callback;
    public final int kind;

    public IntegrityResultListener(GoogleIntegrityManager googleIntegrityManager, IIntegrityCallback iIntegrityCallback, int n) {
        this.kind = n;
        manager = googleIntegrityManager;
        callback = iIntegrityCallback;
    }

    @Override
    public final void onSuccess(Object result) {

        switch (this.kind) {
            case 0:
                GoogleIntegrityManager.setStandardIntegrityTokenProvider(manager, (TokenProviderHandle) result);
                GoogleIntegrityManager.forwardStandardRequestToken(manager, callback);
                break;
            case 1:
                TokenResult tokenResult = (TokenResult) result;
                String token = ((TokenResultImpl) tokenResult).token;
                GoogleIntegrityManager.setLastStandardIntegrityRequest(manager, tokenResult);
                manager.notifySuccess(callback, token);
                break;
            default:
                manager.notifySuccess(callback, ((ClassicTokenResult) result).token);
                break;
        }
    }
}
