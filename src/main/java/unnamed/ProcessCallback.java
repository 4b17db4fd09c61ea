package unnamed;

import java.util.function.BiConsumer;

/**
 * Runs on the main thread once ToolTaskContinuation has rendered the watermarked copy
 * (HeadshotPresenter.processImage). A newer request (requestId moved on) drops it. Otherwise the
 * answer (shown path, watermark position) becomes the presenter's pending callback: the
 * watermarked copy with its position, or the plain path without one when rendering failed. It runs
 * at once when toolsProperty is ready, else later through runPendingCallback.
 */
public final class ProcessCallback implements Runnable {
    public final HeadshotPresenter presenter;
    public final int token;
    public final RunnableDispatcher renderer;
    public final BiConsumer callback;
    public final String path;

    public ProcessCallback(HeadshotPresenter presenter, int token, RunnableDispatcher renderer, BiConsumer callback, String path) {
        this.presenter = presenter;
        this.token = token;
        this.renderer = renderer;
        this.callback = callback;
        this.path = path;
    }

    @Override
    public final void run() {
        if (this.presenter.requestId != this.token) {
            return;
        }
        final String shown = this.renderer.watermarkResult;
        final WatermarkPosition position = shown != null ? this.renderer.watermarkPosition : null;
        final String answer = shown != null ? shown : this.path;
        this.presenter.pendingCallback = () -> this.callback.accept(answer, position);
        this.presenter.runPendingCallback(false);
    }
}
