/*
 * Reacts to the outcome of one upload attempt, either a server response or an error, and starts
 * another attempt through CloudAiTaskOperator.uploadWithRetry when needed. The kind field picks
 * how the received object is read. Each new attempt gets the same task id, extra text, request
 * body and service, but a retry count one lower than this callback's.
 */
package unnamed;

import com.bravonex.pridavio.net.service.data.BaseResponse;

public final class CloudAiTaskCallback implements io.reactivex.functions.Consumer {
    public final int kind;
    public final CloudAiTaskOperator operator;
    public final CloudAiService params;
    public final int retryCount;
    public final String extra;
    public final String taskId;
    public final okhttp3.RequestBody requestBody;

    public CloudAiTaskCallback(CloudAiTaskOperator operator, String taskId, String extra, int retryCount, okhttp3.RequestBody requestBody, CloudAiService params, int kind) {
        this.kind = kind;
        this.operator = operator;
        this.taskId = taskId;
        this.extra = extra;
        this.retryCount = retryCount;
        this.requestBody = requestBody;
        this.params = params;
    }

    @Override
    public final void accept(Object object) {
        int kind = this.kind;
        int retryCount = this.retryCount;
        switch (kind) {
            case 0:
                // A response code of 0 ends the chain. Any other code starts another attempt with
                // retryCount minus one.
                if (((BaseResponse) object).getCode() == 0) {
                    break;
                }
                operator.uploadWithRetry(taskId, extra, retryCount - 1, requestBody, params);
                return;
            // Any kind other than 0 treats the object as a Throwable. It logs it under the
            // operator's tag and then retries the same way.
            default:
                Throwable throwable = (Throwable) object;
                String tag = "CloudAiTaskOperator";
                Logger2.error(throwable, tag);
                operator.uploadWithRetry(taskId, extra, retryCount - 1, requestBody, params);
        }
    }
}
