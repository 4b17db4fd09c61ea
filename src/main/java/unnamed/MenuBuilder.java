// Stand-in for appcompat internals (a menu whose item updates can be held back) that RunnableTask case 25 names; nothing in the app creates that case.
package unnamed;

import android.view.Menu;

public interface MenuBuilder extends Menu {
    void suspendItemUpdates();

    void resumeItemUpdates();
}
