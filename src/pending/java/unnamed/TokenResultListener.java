/*
 * Completes a TaskCompletionSource from token responses. A response with status 4 that the filter
 * does not reject and that carries a token sets a TokenResult and returns true; otherwise it
 * returns false. Exceptions go through trySetException, which leaves an already completed source
 * unchanged.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TokenResultListener implements ResultHandler {
    public final TaskCompletionSource taskSource;
    public final TokenFilter filter;

    public TokenResultListener(TokenFilter filter, TaskCompletionSource taskSource) {
        this.filter = filter;
        this.taskSource = taskSource;
    }

    @Override
    public final boolean onResponse(TokenResponse tokenResponse) {
        long expiryDate;
        long issuedAt;
        if (tokenResponse.status == 4 && !this.filter.rejects(tokenResponse)) {
            String token = tokenResponse.token;
            if (token != null) {
                expiryDate = tokenResponse.expiryDate;
                issuedAt = tokenResponse.issuedAt;
                taskSource.setResult(new TokenResult(token, expiryDate, issuedAt));
                return true;
            }
            Preconditions3.fail("Null token");
        }
        return false;
    }

    @Override
    public final boolean onException(Exception exception) {
        taskSource.trySetException(exception);
        return true;
    }
}
