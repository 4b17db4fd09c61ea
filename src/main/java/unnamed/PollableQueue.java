// Stand-in for RxJava internals (a plain queue) that DispatchHolder case 22 names; nothing in the app creates that case.
package unnamed;

public interface PollableQueue {

    boolean offer(Object value);

    Object poll();

    boolean isEmpty();

    void clear();
}
