package unnamed;

public interface TimerSource {
    SeekPoints getSnapshot(long time);

    boolean isRunning();

    long getElapsed();
}
