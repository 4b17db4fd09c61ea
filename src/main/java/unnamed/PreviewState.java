package unnamed;

/** A preview state a RepeatableHolder takes on (SuspendTaskRunner case 9). */
public final class PreviewState {
}
