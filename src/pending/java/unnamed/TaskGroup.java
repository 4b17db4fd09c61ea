package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskGroup {
    public ArrayList tasks;
    public String name;
    public int progress;
    public int total;
    /**
     * Volatile so that a write on one thread is seen by readers on others without locking.
     */
    public volatile boolean cancelled;
    public boolean active;
    public FaceLandmarkInfo first;
    public FaceLandmarkInfo last;

    /**
     * True for a null or empty list, or when every task isNeutral. It stops at the first task that
     * is not neutral.
     */
    public final boolean allTasksDone() {
        if (this.tasks != null && !this.tasks.isEmpty()) {
            // The raw list must hold only FaceLandmarkInfo, or iteration throws
            // ClassCastException.
            Iterator<FaceLandmarkInfo> iterator = this.tasks.iterator();

            while(iterator.hasNext()) {
                FaceLandmarkInfo task = iterator.next();
                if (!task.isNeutral()) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * faceShapeMeta goes through recycleIfReady and the rest through stopIfRunning. The list is
     * not cleared, so a second call repeats every call.
     */
    public final void releaseResources() {
        if (this.tasks != null && !this.tasks.isEmpty()) {
            Iterator<FaceLandmarkInfo> iterator = this.tasks.iterator();

            while(iterator.hasNext()) {
                FaceLandmarkInfo task = iterator.next();
                ModelUtils.stopIfRunning(task.faceShape);
                ModelUtils.recycleIfReady(task.faceShapeMeta);
                ModelUtils.stopIfRunning(task.blurMap);
                ModelUtils.stopIfRunning(task.sharpenMap);
                ModelUtils.stopIfRunning(task.glowMap);
                ModelUtils.stopIfRunning(task.toneMap);
                ModelUtils.stopIfRunning(task.filterMap);
                ModelUtils.stopIfRunning(task.skinMask);
                ModelUtils.stopIfRunning(task.eyeMask);
                ModelUtils.stopIfRunning(task.lipMask);
                ModelUtils.stopIfRunning(task.faceAnchor);
            }
        }

    }
}
