/*
 * Ties a collecting job to two lifecycle events. On startEvent it stores in jobRef.job what l00.j
 * returns for the scope and a new CollectBlock over flow and action. On stopEvent it cancels that
 * stored job, if any, and clears it. On ON_DESTROY it resumes the continuation with
 * UnitObject.instance.
 */
package unnamed;

public final class LifecycleJobObserver implements k94 {

    public final LifecycleEvent startEvent;
    public final DataState jobRef;
    public final CoroutineScope2 scope;
    public final LifecycleEvent stopEvent;
    public final CancellableContinuation2 continuation;
    public final FlowSink flow;
    public final UpscaleRequest action;


    public LifecycleJobObserver(LifecycleEvent startEvent, DataState jobRef, CoroutineScope2 scope, LifecycleEvent stopEvent, CancellableContinuation2 continuation, FlowSink flow, UpscaleRequest action) {
        this.startEvent = startEvent;
        this.jobRef = jobRef;
        this.scope = scope;
        this.stopEvent = stopEvent;
        this.continuation = continuation;
        this.flow = flow;
        this.action = action;
    }

    @Override
    public final void onStateChanged(o94 source, LifecycleEvent event) {
        if (event == this.startEvent) {
            UpscaleRequest action = this.action;
            this.jobRef.job = l00.j(this.scope, null, null, new CollectBlock(this.flow, action, null, 7), 3);
            return;
        }
        if (event == this.stopEvent) {
            Job2 job = (Job2) this.jobRef.job;
            if (job != null) {
                job.cancelWithCause(null);
            }
            jobRef.job = null;
        }
        // This check does not exclude the stop check: when stopEvent is ON_DESTROY, one call both
        // cancels the job and resumes the continuation.
        if (event == LifecycleEvent.ON_DESTROY) {
            this.continuation.resumeWith(UnitObject.instance);
        }
    }
}
