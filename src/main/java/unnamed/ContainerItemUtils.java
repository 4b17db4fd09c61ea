package unnamed;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

/**
 * History steps of the edited container: a copy of the container is recorded under the tool's
 * operation type in the "default" undo history.
 */
public final class ContainerItemUtils {
    private ContainerItemUtils() {}

    public static void resetTool(int type, ContainerItem item) {
        if (item == null) {
            return;
        }
        try {
            BackForwardManager.getInstanceByKey("default").replay(new ApplyCommand(type, item.clone()));
        } catch (CloneNotSupportedException e) {
            // without a copy of the container no history step is recorded
        }
    }
}
