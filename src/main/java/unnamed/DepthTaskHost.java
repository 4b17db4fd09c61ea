package unnamed;

import android.content.Context;

/** Runs the depth estimation of a picture (SuspendTaskRunner case 18) with this context. */
public final class DepthTaskHost {
    public final Context context;

    public DepthTaskHost(Context context) {
        this.context = context;
    }
}
