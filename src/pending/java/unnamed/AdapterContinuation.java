/*
 * Continuation that, on each resume, records the incoming result and calls
 * DataStoreUpdater.updateData again with a null first argument and itself; its L$ fields and label
 * are public, so updateData can read and write them directly.
 */
package unnamed;

public final class AdapterContinuation extends InterceptedContinuation {

        public final DataStoreUpdater data;

        public AdapterContinuation(DataStoreUpdater data,
          InterceptedContinuation completion) {
          super(completion);
          this.data = data;
        }

        public Object L$0;

        public Object L$1;

        public Object L$2;

        public ValueHolder L$3;

        public DataState L$4;

        public int label;

        @Override
        public final Object invokeSuspend(
            Object result
        ) {
            this.result = result;
            // OR sets only the sign bit of label and keeps whatever value its lower 31 bits
            // already hold.
            this.label |= Integer.MIN_VALUE;
            return data.updateData(null, this);
        }
    
        public Object result;
      }
