/*
 * Value object pairing an Android Context with a possibly null LazyValue, giving field-wise
 * equality, a matching hash and a readable text form.
 */
package unnamed;

import android.content.Context;

public final class FlagsContext {
    public final Context context;
    public final LazyValue overrides;

    public FlagsContext(Context context, LazyValue lazyValue) {
        this.context = context;
        this.overrides = lazyValue;
    }

    @Override
    public final boolean equals(Object object) {
        if (object != this) {
            if (object instanceof FlagsContext) {
                FlagsContext other = (FlagsContext) object;
                if (this.context.equals(other.context)) {
                    LazyValue lazyValue = this.overrides;
                    // context is dereferenced without a null check, while overrides may be null,
                    // and two nulls count as equal.
                    if (lazyValue == null ? other.overrides == null : lazyValue.equals(other.overrides)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n = this.context.hashCode() ^ 0xF4243;
        LazyValue lazyValue = this.overrides;
        // Multiplication binds before XOR: the context-derived n is multiplied by 1000003,
        // wrapping on overflow, then XORed with the overrides hash, or with 0 when overrides is
        // null.
        return (lazyValue == null ? 0 : lazyValue.hashCode()) ^ n * 1000003;
    }

    @Override
    public final String toString() {
        String string = this.context.toString();
        String string2 = String.valueOf((Object)this.overrides);
        // 45 counts the two fixed labels, 21 plus 24 characters, and 1 counts the closing brace.
        StringBuilder stringBuilder = new StringBuilder(45 + string.length() + string2.length() + 1);
        ModelPathUtils.appendFields(stringBuilder, "FlagsContext{context=", string, ", hermeticFileOverrides=", string2);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
