/*
 * Named option keyed by a non-empty string, carrying a default value and a DigestUpdater callback;
 * equals, hashCode and toString use only the key.
 */
package unnamed;

import android.text.TextUtils;

public final class Option {
    public static final DigestUpdaterImpl DEFAULT_UPDATER = new DigestUpdaterImpl(6);
    public final Object defaultValue;
    public final DigestUpdater callback;
    public volatile byte[] keyBytes;
    public final String key;

    public Option(String str, Object obj, DigestUpdater digestUpdater) {
        // A null or empty key never produces an Option: the throw after the error call stops
        // construction even if that call returns.
        if (!TextUtils.isEmpty(str)) {
            this.key = str;
            this.defaultValue = obj;
            this.callback = digestUpdater;
            return;
        }
        CoroutineErrors.throwIllegalArgumentMessage("Must not be null or empty");
        throw null;
    }

    /**
     * Argument order is default value first, key second; every Option made here shares the same
     * DEFAULT_UPDATER.
     */
    public static Option of(Object obj, String str) {
        return new Option(str, obj, DEFAULT_UPDATER);
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            // Two options with the same key but different defaults or callbacks are equal.
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    public final int hashCode() {
        return this.key.hashCode();
    }

    public final String toString() {
        return StringBuilderUtils.join(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
