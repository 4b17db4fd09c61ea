package unnamed;

import com.ixdaza.ai_task.entity.network.AiCommonResult;

/**
 * The server queued the cloud task; result is its answer, whose data gives the waiting interval
 * (ms). The timing step starts the task timer here.
 */
public final class TaskWaiting implements ItemState {
    public final AiCommonResult result;

    public TaskWaiting(AiCommonResult result) {
        this.result = result;
    }
}
