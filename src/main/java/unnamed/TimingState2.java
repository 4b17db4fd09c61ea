/*
 * Mutable record of a start time, an end time and a running flag.
 */
package unnamed;

public final class TimingState2 {
    public long startTime;
    public long endTime;
    public boolean isRunning;
}
