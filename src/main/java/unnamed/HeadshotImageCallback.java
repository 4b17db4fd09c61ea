package unnamed;

import java.util.Arrays;
import java.util.function.BiConsumer;

/**
 * A headshot the cloud task made (MultiTypeHolder2.onTaskSuccess), once processImage has made its
 * shown copy: it becomes the result, the run ends with status 1 and the progress dialog closes.
 * stageTimes are the upload, process, remainder and total times of the run.
 */
public final class HeadshotImageCallback implements BiConsumer {
    public final HeadshotPresenter presenter;
    public final String resultPath;
    public final long[] stageTimes;

    public HeadshotImageCallback(HeadshotPresenter presenter, String resultPath, long[] stageTimes) {
        this.presenter = presenter;
        this.resultPath = resultPath;
        this.stageTimes = stageTimes;
    }

    @Override
    public final void accept(Object displayPath, Object watermark) {
        HeadshotPresenter presenter = this.presenter;
        Logger2.log(3, "HeadshotPresenter", "mPendingRunnable onTaskSuccess " + Arrays.toString(this.stageTimes));
        presenter.onChangeResult(this.resultPath, (String) displayPath, (WatermarkPosition) watermark);
        presenter.status = 1;
        HeadshotFragment fragment = (HeadshotFragment) presenter.view;
        fragment.onAdResultClosed(1);
        fragment.showProcessing(false);
    }
}
