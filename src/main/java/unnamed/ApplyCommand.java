package unnamed;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One step of the edit history: the operation type and a snapshot of the container after it.
 * BackForwardManager keeps these on its undo and redo stacks.
 */
public class ApplyCommand {
    private static final AtomicInteger sNextId = new AtomicInteger();
    public final int id = sNextId.incrementAndGet();
    public int mOpType;
    /** The container after the step; its mRevision is the save state of the step's picture: 0 saved, 1 saving, 2 failed. */
    public ContainerItem item;

    public ApplyCommand(int opType, ContainerItem item) {
        this.mOpType = opType;
        this.item = item;
    }

    /**
     * True when an image of the snapshot no longer exists on disk, so the step can't be restored.
     */
    public boolean isSourceMissing() {
        if (item == null || item.mItems == null) {
            return false;
        }
        for (Object gridItem : item.mItems) {
            if (!CommonUtilsKt.isValidFilePath(((GridImageItem) gridItem).imagePath)) {
                return true;
            }
        }
        return false;
    }

    public boolean isRestorable() {
        return item != null && !isSourceMissing();
    }
}
