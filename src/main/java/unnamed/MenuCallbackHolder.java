// Stand-in for appcompat internals (a toolbar action bar's menu) that RunnableTask case 25 names; nothing in the app creates that case.
package unnamed;

import android.view.Menu;
import android.view.Window;

public class MenuCallbackHolder {
    public final Window.Callback windowCallback;
    public final Menu menu;

    public MenuCallbackHolder(Window.Callback windowCallback, Menu menu) {
        this.windowCallback = windowCallback;
        this.menu = menu;
    }

    public Menu getMenu() {
        return this.menu;
    }
}
