package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * A key-value store that serves both as SharedPreferences and as its own editor: writes take
 * effect at once, apply and commit only flush.
 */
public abstract class MmkvStore implements SharedPreferences, SharedPreferences.Editor {

    /**
     * A fresh set of the stored keys.
     */
    public abstract Set getKeys();
}
