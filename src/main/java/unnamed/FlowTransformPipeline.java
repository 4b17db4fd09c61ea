/*
 * Wraps the Flow passed to resumeWith in three layers, and each layer holds this object. First the
 * input is mapped through a collector step. Then the result is wrapped so exceptions go to a
 * suspend handler. Finally it is mapped again through a task runner. The constructor stores the
 * scope and callback, registers the object through createWithTags with an empty tag set, and
 * creates fresh pipeline state; both file size fields start as null.
 */
package unnamed;
import kotlin.collections.EmptySet;
import kotlinx.coroutines.flow.Flow;

public final class FlowTransformPipeline extends TypedHolder {
    public Long uploadFileSize;
    public Long downloadFileSize;
    public final SessionOwner scope;
    public final StateHolder3 callback;
    public final PipelineState state;

    public FlowTransformPipeline(SessionOwner sessionOwner, StateHolder3 stateHolder3) {
        super(12);
        this.scope = sessionOwner;
        this.callback = stateHolder3;
        MiscUtils.createWithTags(EmptySet.INSTANCE, this);
        this.state = new PipelineState();
    }

    @Override
    public final Object resumeWith(Object obj) {
        Flow flow = (Flow) obj;
        CollectorStep collectorStep = new CollectorStep(this, null, 0);
        FlowMapper flowMapper = new FlowMapper(collectorStep, flow);
        SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda(this, null, 0);
        ExceptionCatchingFlow exceptionCatchingFlow = new ExceptionCatchingFlow(flowMapper, suspendTaskLambda);
        SuspendTaskRunner suspendTaskRunner = new SuspendTaskRunner(this, null, 1);
        return new FlowMapper(exceptionCatchingFlow, suspendTaskRunner);
    }
}
