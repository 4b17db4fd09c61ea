package unnamed;

import io.reactivex.functions.Function;

/**
 * Polls a cloud task (kind 6, CloudAiTaskCallback2): after each delay the task's parameters (md5,
 * size, vip type, the operator's uuid) go to the function's create call again, which answers with
 * the task's current state, as TaskCreator and EnhanceRequestMapper kind 0 send it the first time.
 */
public final class TaskCompletionHelper implements Function {
    public final int kind;
    public final CloudAiTaskOperator operator;
    public final com.bravonex.pridavio.net.service.data.CloudAITaskParams params;
    public final String taskType;

    public TaskCompletionHelper(int kind, CloudAiTaskOperator operator, com.bravonex.pridavio.net.service.data.CloudAITaskParams params, String taskType) {
        this.kind = kind;
        this.operator = operator;
        this.params = params;
        this.taskType = taskType;
    }

    @Override
    public Object apply(Object delayTick) throws Exception {
        String tag = operator.resolveTag(taskType);
        if (tag == null || tag.isEmpty()) {
            throw new Exception("tag is Empty");
        }
        CloudAiService service = ImageServerRouter.getRetrofitService(operator.application, tag);
        Object body = new TaskCreator(operator, params, 0).call();
        return new EnhanceRequestMapper(service, taskType, 0).apply(body);
    }
}
