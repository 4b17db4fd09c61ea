package unnamed;

import java.util.List;

/**
 * Subclassing keeps List<String> recorded as the generic superclass at runtime.
 */
class StringListToken extends GenericTypeHolder<List<String>> {
    public StringListToken() {
    }
}
