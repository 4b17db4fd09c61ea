// Stand-in for androidx.emoji2 internals (the emoji-aware EditText helper) that DispatchHolder case 14 names; MultiTypeHandler2 creates it for its EditText.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EmojiRegistry {
    public static final int LOAD_STATE_DEFAULT = 3;
    private static final EmojiRegistry INSTANCE = new EmojiRegistry();

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final ArrayList callbacks = new ArrayList();

    public static EmojiRegistry get() {
        return INSTANCE;
    }

    /** No emoji font is configured: the load never starts. */
    public int getLoadState() {
        return LOAD_STATE_DEFAULT;
    }

    /** The configured registry; no emoji font is configured in this build, so it stays null. */
    public static volatile EmojiRegistry instance;
}
