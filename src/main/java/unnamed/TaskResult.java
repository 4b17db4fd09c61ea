package unnamed;

import com.ixdaza.ai_task.entity.network.AiCommonResult;

/**
 * The server's answer about the cloud task's state; on success its data gives the computation
 * interval the timing step records.
 */
public final class TaskResult implements ItemState {
    public final AiCommonResult result;

    public TaskResult(AiCommonResult result) {
        this.result = result;
    }
}
