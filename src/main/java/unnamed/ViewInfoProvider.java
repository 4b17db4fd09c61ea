/*
 * Read-only access to a list's readiness, size, items, count, visibility and index.
 */
package unnamed;

import java.util.List;

public interface ViewInfoProvider {
    boolean isReady();

    int getSize();

    List getItems();

    int getCount();

    boolean isVisible();

    int getIndex();
}
