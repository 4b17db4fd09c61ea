package unnamed;

import android.graphics.BitmapFactory;

import jp.co.cyberagent.android.gpuimage.compat.matting.MattingHelper;

import java.util.concurrent.Callable;

/**
 * The pip cutout presenter's background jobs (run on the io scheduler): 0 loads the local cutout
 * shapes, 1 segments the pip's cached bitmap into an AI mask, 2 decodes the saved AI mask. The
 * AI presenter's counterpart is ImageLoadTask.
 */
public final class PipCutoutTask implements Callable {
    public final PipCutoutPresenter presenter;
    public final int kind;

    public PipCutoutTask(PipCutoutPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return AppUtils.loadLocalCutoutShapes(presenter.context);
            case 1:
                return MattingHelper.getInstance(presenter.context).segment(presenter.container.cacheBitmap);
            default:
                return BitmapFactory.decodeFile(presenter.aiMaskPath);
        }
    }
}
