/*
 * Continuation for UploadService.upload; its fields carry the result and step label between calls,
 * and invokeSuspend resumes the upload by passing itself back in.
 */
package unnamed;

public final class SuspendContinuation2 extends InterceptedContinuation {
    public Object continuationResult;

    public int continuationLabel;

    public final UploadService continuationOwner;

    public Object continuationTaskQueue;

    public Object continuationToken;

    public boolean continuationFlag;

    public SuspendContinuation2(UploadService service, InterceptedContinuation frame) {
        super(frame);
        continuationOwner = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        continuationResult = result;
        // OR-ing in Integer.MIN_VALUE sets only the top bit and keeps the step bits below it.
        continuationLabel |= Integer.MIN_VALUE;
        Object uploadResult = UploadService.upload(continuationOwner, null, false, null, this);
        // The COROUTINE_SUSPENDED marker is returned as is; any finished value is wrapped in a
        // Result.
        if (uploadResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return uploadResult;
        }
        return new Result(uploadResult);
    }
}
