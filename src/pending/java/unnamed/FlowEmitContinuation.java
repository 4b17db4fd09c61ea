/*
 * Continuation that, when resumed, stores the result, sets the sign bit of suspendFlags, and calls
 * SegmentFlow.emit again with a null value and itself.
 */
package unnamed;

public final class FlowEmitContinuation extends InterceptedContinuation {

        public final SegmentFlow flow;
    
        public FlowEmitContinuation(SegmentFlow flow, Continuation2 completion) {
          super(completion);
          this.flow = flow;
        }
    
        public Object result;
    
        public int suspendFlags;
    
        @Override
        public final Object invokeSuspend(
            Object result
        ) {
            this.result = result;
            this.suspendFlags |= Integer.MIN_VALUE;
            return this.flow.emit(null, this);
        }
      }
