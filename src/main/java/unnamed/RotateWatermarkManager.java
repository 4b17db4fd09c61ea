package unnamed;

import android.content.ContextWrapper;

/** Places the rotating watermark; SuspendTaskRunner case 10 resolves its text's file with this context. */
public final class RotateWatermarkManager {
    public final ContextWrapper context;

    public RotateWatermarkManager(ContextWrapper context) {
        this.context = context;
    }
}
