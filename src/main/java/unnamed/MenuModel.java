// Stand-in for appcompat MenuBuilder internals that MultiTypeHandler2's menu cases name; nothing in the app creates those cases.
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * A menu (appcompat's MenuBuilder); a sub-menu answers its root menu.
 */
public class MenuModel extends MenuBuilder {
    public MenuModel(Context context) {
        super(context);
    }

    @Override
    public MenuModel getRootMenu() {
        return (MenuModel) super.getRootMenu();
    }
}
