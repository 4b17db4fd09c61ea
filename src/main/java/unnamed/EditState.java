package unnamed;

/** An edit state a RepeatableHolder takes on (SuspendTaskRunner case 8). */
public final class EditState {
}
