// Stand-in for RxJava internals (a completion scheduled on a worker) that RunnableTask case 12 names; nothing in the app creates that case.
package unnamed;

public final class CompletionTask {
    public final Object worker;
    public final Object downstream;

    public CompletionTask(Object worker, Object downstream) {
        this.worker = worker;
        this.downstream = downstream;
    }
}
