package unnamed;

/**
 * Shortens a crash's stack trace before it is recorded (TaggedHolder tries its filters in turn
 * while the trace is longer than 1024 frames).
 */
public interface StackTraceFilter {

    StackTraceElement[] filter(StackTraceElement[] elements);
}
