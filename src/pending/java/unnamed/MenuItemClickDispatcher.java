/*
 * Menu click listener whose mode is fixed by the constructor used. Mode 1 wraps the item through
 * the MenuWrapper held in target and returns the stored listener's result. Mode 0 calls a
 * reflected Method, held in target, on the object in listener, passing the item.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuItemClickDispatcher implements MenuItem.OnMenuItemClickListener {
    /**
     * The parameter list of a handler method that takes a single MenuItem.
     */
    public static final Class[] METHOD_PARAMS = new Class[]{MenuItem.class};

    public final int mode;

    public Object target;
    public Object listener;

    public MenuItemClickDispatcher(MenuWrapper menuWrapper, MenuItem.OnMenuItemClickListener listener) {
        this.mode = 1;
        this.target = menuWrapper;
        this.listener = listener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.mode) {
            case 0: {
                // A method that returns boolean supplies the result; a method with any other
                // return type counts as handled, returning true.
                boolean r = true;
                Object listener = this.listener;
                Method method = (Method) target;

                try {
                    if (method.getReturnType() == Boolean.TYPE) {
                        r = (boolean) method.invoke(listener, item);
                    } else {
                        method.invoke(listener, item);
                    }
                } catch (Exception ex) {
                    // Any exception from invoke is logged and the click reports false.
                    Logger4.logException(ex);
                    r = false;
                }
                return r;
            }
            default:
                final MenuWrapper menuWrapper = (MenuWrapper) target;
                return ((MenuItem.OnMenuItemClickListener) listener).onMenuItemClick(menuWrapper.wrapItem(item));
        }
    }

    /**
     * Mode 0 leaves target and listener null. Both must be assigned before a click, with target
     * holding the Method.
     */
    public MenuItemClickDispatcher() {
        this.mode = 0;
    }
}
