/*
 * Holds an optional boolean: the no-argument constructor gives the unset state, and the other
 * constructor gives a set state carrying its value. Equality and hash both combine isSet and
 * value, so an unset state never equals a set false, even though both hold value false.
 */
package unnamed;

import java.util.Arrays;

public final class BooleanPairState extends ObjectsUtil {
    public final boolean isSet;
    public final boolean value;

    public BooleanPairState() {
        this.isSet = false;
        this.value = false;
    }

    public BooleanPairState(boolean value) {
        this.isSet = true;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanPairState)) {
            return false;
        }
        BooleanPairState other = (BooleanPairState) obj;
        if (this.value == other.value && this.isSet == other.isSet) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.isSet), Boolean.valueOf(this.value)});
    }
}
