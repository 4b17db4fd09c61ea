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
    /** The AI beauty screen's entry animation has ended for this group. */
    public boolean animationFinished;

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
                ModelUtils.stopIfRunning(task.teethMask);
            }
        }

    }

    // The AI beauty screen's names for this face group: tasks are its faces, progress and total
    // the image size, cancelled the dirty mark, active the compare switch, last the selected face.
    @SuppressWarnings("unchecked")
    public final java.util.List<FaceLandmarkInfo> getFaces() { return (java.util.List<FaceLandmarkInfo>) tasks; }
    public final int getImageWidth() { return progress; }
    public final int getImageHeight() { return total; }
    public final boolean getDirty() { return cancelled; }
    public final void setDirty(boolean dirty) { cancelled = dirty; }
    public final boolean getCompareEnabled() { return active; }
    public final void setCompareEnabled(boolean enabled) { active = enabled; }
    public final FaceLandmarkInfo getSelectedFace() { return last; }
    public final void setSelectedFace(FaceLandmarkInfo face) { last = face; }

    // As the render pipeline's face mask config: a pending release clears it, and the selected
    // face is the face it adjusts.
    public boolean pendingRelease;

    /**
     * Releases and drops the faces (the list itself is left as it is: the presenter's release may
     * be walking it on TaskPostThread) and the pending release; the config then is the default one.
     */
    public final void clear() {
        releaseResources();
        tasks = null;
        first = null;
        last = null;
        pendingRelease = false;
    }

    /** No face to adjust. */
    public final boolean isDefault() {
        return last == null;
    }
}
