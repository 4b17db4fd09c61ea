package unnamed;

/**
 * A cloud task's file finished uploading (an ItemState of the transfer, like UploadFileStartEvent
 * and UploadFileProcess); resId is the file's id. FlowTransformPipeline's timing step (SuspendTaskRunner
 * case 1) reads the upload time and speed when it arrives.
 */
public final class UploadSuccess implements ItemState {
    public final String resId;

    public UploadSuccess(String resId) {
        this.resId = resId;
    }
}
