// Stand-in for RxJava internals (a completion observer) that RunnableTask case 12 names; nothing in the app creates that case.
package unnamed;

public interface Observer2 {
    void onComplete();
}
