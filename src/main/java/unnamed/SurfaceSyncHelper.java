/*
 * Ties a SurfaceView's root surface to a SurfaceSyncGroup so its next draw is synchronized. attach
 * opens the group, runs the given callback and applies an empty transaction on the next draw, and
 * finishSync later marks the group ready. attach does nothing when the view has no root surface
 * control.
 */
package unnamed;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

public final class SurfaceSyncHelper {
    public SurfaceSyncGroup syncGroup;

    public static void attach(SurfaceSyncHelper helper, SurfaceView view, Runnable runnable) {
        helper.getClass();
        AttachedSurfaceControl rootSurfaceControl = view.getRootSurfaceControl();
        if (rootSurfaceControl == null) {
            return;
        }
        helper.syncGroup = new SurfaceSyncGroup("exo-sync-b-334901521");
        ClassIds.checkState(helper.syncGroup.add(rootSurfaceControl, new TaskRunnable4(9)));
        runnable.run();
        rootSurfaceControl.applyTransactionOnDraw(new SurfaceControl.Transaction());
    }

    public final void finishSync() {
        SurfaceSyncGroup syncGroup = this.syncGroup;
        if (syncGroup != null) {
            // Clearing the field after marking it ready makes a second finishSync call, or one
            // without attach, a no-op.
            syncGroup.markSyncReady();
            this.syncGroup = null;
        }
    }
}
