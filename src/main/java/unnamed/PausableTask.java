package unnamed;

/**
 * Contract for tasks whose run state can be paused, resumed, stopped and queried.
 */
public interface PausableTask {
  boolean isReady();

  boolean isSameTask(PausableTask task);

  void clear();

  boolean isStopped();

  void resume();

  boolean isRunning();

  /** Return true if the task is paused */
  boolean isPaused();

  void pause();
}
