// Stand-in for appcompat ToolbarWidgetWrapper internals that DialogClickListener3 mode 3 names; nothing in the app creates that mode.
package unnamed;

import android.view.View;
import android.view.Window;

/**
 * A toolbar's home button host: its view, its title, and the window callback its home click goes
 * to while enabled.
 */
public class PopupHost {
    public View view;
    public CharSequence title;
    public Window.Callback windowCallback;
    public boolean callbackEnabled;
}
