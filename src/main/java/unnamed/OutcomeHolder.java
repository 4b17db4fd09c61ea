/*
 * Holds the outcome of loading a Lottie composition: either the composition or the error, with the
 * other field null.
 */
package unnamed;

import java.util.Arrays;

public final class OutcomeHolder {
    public final com.airbnb.lottie.LottieComposition value;
    public final Throwable error;

    public OutcomeHolder(com.airbnb.lottie.LottieComposition composition) {
        this.value = composition;
        this.error = null;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof OutcomeHolder) {
            OutcomeHolder cache = (OutcomeHolder) object;
            com.airbnb.lottie.LottieComposition loadedValue = this.value;
            // Compositions match only by reference, and a holder with a null value falls through
            // to the error test.
            if (loadedValue != null && loadedValue == cache.value) {
                return true;
            }
            Throwable throwable = this.error;
            if (throwable != null && cache.error != null) {
                // Errors compare by toString, which is class name plus message, so separate but
                // alike failures are equal; hashCode uses the same string to stay consistent.
                return throwable.toString().equals(cache.error.toString());
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.value, this.error == null ? null : this.error.toString()});
    }

    public OutcomeHolder(Throwable throwable) {
        this.error = throwable;
        this.value = null;
    }
}
