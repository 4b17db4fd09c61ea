package unnamed;

/** Holds the latest edit and preview states handed to it (SuspendTaskRunner cases 8 and 9). */
public final class RepeatableHolder {
    public volatile EditState editState;
    public volatile PreviewState previewState;

    public void applyEditState(EditState state) {
        this.editState = state;
    }

    public void applyPreviewState(PreviewState state) {
        this.previewState = state;
    }
}
