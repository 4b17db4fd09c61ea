// Stand-in for Guava internals (ExecutionSequencer's task state) that DispatchHolder case 15 names.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class RunStateRef extends AtomicReference<RunState> {
    public static final int DEFAULT_FLAGS = 0;

    public RunStateRef() {
        super(RunState.NOT_RUN);
    }
}
