/*
 * Callback with two entry points: one takes only an ActionConsumer, the other also takes an
 * activity and an executor pool.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(ActionConsumer arDisplayManager);

    void onResultWithData(BaseActivity activity, ExecutorPool5 executorPool, ActionConsumer consumer);
}
