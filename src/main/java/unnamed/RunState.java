// Stand-in for Guava internals (ExecutionSequencer's run state) that DispatchHolder case 15 names.
package unnamed;

public enum RunState {
    NOT_RUN,
    CANCELLED,
    STARTED
}
