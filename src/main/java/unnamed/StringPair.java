/*
 * Serializable holder of a title and subtitle that both start as empty strings and can be copied
 * with clone.
 */
package unnamed;

import java.io.Serializable;

public final class StringPair implements Cloneable, Serializable {
    public String title = "";
    public String subtitle = "";

    @Override
    public final StringPair clone() {
        try {
            // super.clone already copies both fields, so the copy refers to the same String
            // objects.
            StringPair stringPair = (StringPair) super.clone();
            stringPair.title = this.title;
            stringPair.subtitle = this.subtitle;
            return stringPair;
        } catch (CloneNotSupportedException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the original exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
