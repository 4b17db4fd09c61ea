// Stand-in for RxJava internals (the fallback source of onErrorResumeNext) that ChipSelectionSubscriber's observer case names; nothing in the app creates that case.
package unnamed;

/**
 * The source an observer resumes with after an error.
 */
public interface ResumeSource {
    void subscribe(Observer observer);
}
