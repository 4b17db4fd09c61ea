package unnamed;

import java.util.function.BiConsumer;

/**
 * HeadshotPresenter.tryRestoreCache: a cached result, once processImage has made its shown copy,
 * becomes the current result again (kind 1, the only one used).
 */
public final class RestoreCallback implements BiConsumer {
    public final HeadshotPresenter presenter;
    public final String resultPath;
    public final int kind;

    public RestoreCallback(HeadshotPresenter presenter, String resultPath, int kind) {
        this.presenter = presenter;
        this.resultPath = resultPath;
        this.kind = kind;
    }

    @Override
    public final void accept(Object displayPath, Object watermark) {
        this.presenter.onChangeResult(this.resultPath, (String) displayPath, (WatermarkPosition) watermark);
    }
}
