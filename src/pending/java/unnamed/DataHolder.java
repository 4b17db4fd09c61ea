package unnamed;

import java.util.List;

/**
 * Implementations expose a scope, a list of items and an enabled flag.
 */
public interface DataHolder {
    Scope getScope();
    List getItems();
    boolean isEnabled();
}
