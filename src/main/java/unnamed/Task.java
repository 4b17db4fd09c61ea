// Stand-in for OkHttp internals (a task of the task runner) that RunnableTask case 22 names; nothing in the app creates that case.
package unnamed;

/** A named task of a queue; runOnce runs it and gives the delay before its next run, or -1. */
public abstract class Task {
    public final String name;
    public TaskQueue queue;

    public Task(String name) {
        this.name = name;
    }

    public abstract long runOnce();
}
