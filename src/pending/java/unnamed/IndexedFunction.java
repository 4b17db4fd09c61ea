package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Steps of CloudAiTaskOperator's chains, picked by kind: 7 sends the hair-colour create request
 * (apply: body -> the service's answer); 19 is the failure side of an upload (accept: the error is
 * reported to the upload callback unless the uploads were cancelled).
 */
public final class IndexedFunction implements Function, Consumer {
    public final int kind;
    public final Object owner;
    public final Object target;

    public IndexedFunction(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public Object apply(Object value) {
        CloudAiService service = (CloudAiService) target;
        return service.submit("hair_color", (RequestBody) value).subscribeOn(Schedulers.io());
    }

    @Override
    public void accept(Object value) {
        GoogleCloudFileOperator holder = (GoogleCloudFileOperator) owner;
        Throwable error = (Throwable) value;
        Logger2.logError("GoogleCloudFileOperator", "uploadFile failed: " + error);
        if (!holder.cancelled) {
            ((CacheIndexStore) target).onUploadFailed(String.valueOf(error.getMessage()));
        }
    }
}
