package unnamed;

import android.graphics.Bitmap;

/**
 * GL work queued on a GlRenderer. Kind 10 (MultiRoleHolder case 13's new input bitmap): uploads
 * the bitmap as the image the filter is drawn over.
 */
public final class PipelineTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Bitmap bitmap;
    public final boolean recycle;

    public PipelineTask(int kind, Object target, Bitmap bitmap, boolean recycle) {
        this.kind = kind;
        this.target = target;
        this.bitmap = bitmap;
        this.recycle = recycle;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10:
                ((GlRenderer) target).loadImage(bitmap, recycle);
                return;
            default:
                throw new IllegalArgumentException("no pipeline task of kind " + kind);
        }
    }
}
