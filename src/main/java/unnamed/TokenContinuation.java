package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

/**
 * Runs after the App Check provider's start (kind 1, fetchTokenTask): a cached token that has not
 * expired is the answer; without an attestation provider no new token can be had.
 */
public final class TokenContinuation implements Continuation {
    public final int kind;
    public final AppCheckTokenProvider provider;

    public TokenContinuation(int kind, AppCheckTokenProvider provider) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public Object then(Task task) {
        TokenResult token = provider.cachedToken;
        if (token != null && token.getExpireTimeMillis() > System.currentTimeMillis()) {
            return Tasks.forResult(token);
        }
        return Tasks.forException(new FirebaseException("No AppCheckProvider installed."));
    }
}
