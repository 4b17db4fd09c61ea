package unnamed;

import com.bravonex.pridavio.net.service.data.CloudAITaskParams;

import java.util.concurrent.Callable;

import okhttp3.RequestBody;

/**
 * The create request of a cloud task whose file is uploaded (CloudAiTaskOperator.startTask): the
 * task params as the sorted JSON body. Kind 0 is the enhance family, kind 1 "expand" (its mask url
 * travels in the params' expand data).
 */
public final class TaskCreator implements Callable {
    public final CloudAiTaskOperator owner;
    public final CloudAITaskParams params;
    public final int kind;

    public TaskCreator(CloudAiTaskOperator owner, CloudAITaskParams params, int kind) {
        this.owner = owner;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // "expand" goes through CloudAiTaskOperator.runAsync, which takes the request and its
        // session as a pair (as the style requests give it, ImageServerRouter.decryptOrWrap).
        if (kind == 1) {
            return ImageServerRouter.decryptOrWrap(params.getSortJson(owner.application, false));
        }
        return RequestBody.create(CloudAiTaskOperator.jsonMediaType, params.getSortJson(owner.application, false));
    }
}
