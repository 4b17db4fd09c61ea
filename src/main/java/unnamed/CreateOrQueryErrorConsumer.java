/*
 * Handles the result of a create-or-query step for a cloud AI task, with the behaviour chosen by
 * mode. In mode 0 the input is a failure. It is recorded to analytics, the owner's taskState is
 * set to 9, and the cause chain is scanned to pick an error code. That code, the tag and the
 * message are then passed to failTask. Any other mode ignores the input and posts a TaskRunner
 * with code 19 to the Android main thread.
 */
package unnamed;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.bravonex.pridavio.net.interceptor.NetWorkConnectionException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import org.json.JSONException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public final class CreateOrQueryErrorConsumer implements Consumer {
    public final int mode;
    public final CloudAiTaskOperator owner;
    public final String tag;

    public CreateOrQueryErrorConsumer(CloudAiTaskOperator cloudAiTaskOperator, String str, int type) {
        mode = type;
        owner = cloudAiTaskOperator;
        tag = str;
    }

    @Override
    public final void accept(Object obj) {
        int mode = this.mode;
        String str = tag;
        CloudAiTaskOperator cloudAiTaskOperator = owner;
        switch (mode) {
            case 0:
                Throwable error = (Throwable) obj;
                error.getMessage();
                Analytics.recordException(new IllegalStateException("createOrQueryFailed", error), null, "");
                cloudAiTaskOperator.taskState = 9;
                // -11 is kept when neither scan matches. For example, a ConnectException wrapped
                // in a RuntimeException gives 1, and a JSONException cause with no network cause
                // gives -10007.
                int errorCode = -11;
                boolean networkError = false;
                // Look through the cause chain for a connectivity failure first
                Throwable current = error;
                while (current != null) {
                    // A plain IOException counts as a network failure only while the device
                    // reports no network. Otherwise it falls through to the malformed-response
                    // scan.
                    if (current instanceof NetWorkConnectionException || current instanceof UnknownHostException || current instanceof ConnectException || (current instanceof IOException && !StringUtils.isNetworkAvailable(cloudAiTaskOperator.application))) {
                        networkError = true;
                        break;
                    }
                    Throwable cause = current.getCause();
                    // Stops the walk when a throwable reports itself as its own cause, which would
                    // otherwise loop forever.
                    if (cause == current) {
                        break;
                    }
                    current = cause;
                }
                // Network classification takes priority, so the JSON scan runs only when no
                // connectivity cause was found.
                if (networkError) {
                    errorCode = 1;
                } else {
                    // Then for a malformed response
                    current = error;
                    while (current != null) {
                        if (current instanceof JsonParseException || current instanceof MalformedJsonException || current instanceof JSONException) {
                            errorCode = -10007;
                            break;
                        }
                        Throwable cause2 = current.getCause();
                        if (cause2 == current) {
                            break;
                        }
                        current = cause2;
                    }
                }
                cloudAiTaskOperator.failTask(errorCode, str, error.getMessage());
                return;
            default:
                AndroidSchedulers.mainThread().scheduleDirect(new TaskRunner(19, cloudAiTaskOperator, str));
                return;
        }
    }
}
