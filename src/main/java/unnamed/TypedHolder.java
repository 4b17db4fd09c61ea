package unnamed;

import kotlinx.coroutines.Dispatchers;

/**
 * Base of the AI task handlers (AiImageTaskHandler and the flows built on it): kind names the role
 * and value holds what that role works with. Kind 12, the only one the app builds, works on
 * Dispatchers.IO. The library classes that the shrinker had merged into this class are in
 * LibraryTypedHolder.kt, outside the build.
 */
public abstract class TypedHolder {
    public final int kind;
    public Object value;

    public TypedHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public TypedHolder(int kind) {
        this(kind, kind == 12 ? Dispatchers.getIO() : null);
    }

    /** A handler stage that maps its input; the base passes it on unchanged. */
    public Object resumeWith(Object input) {
        return input;
    }

    /** The player's timeline where a handler stands for a player (ExoPlayer analytics role); none here. */
    public com.google.android.exoplayer2.Timeline getTimeline() {
        return null;
    }
}
