package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The app's context as ClickDispatcher kind 7 uses it: the package whose settings page opens.
 */
public class AppContextWrapper extends ContextWrapper {
    public AppContextWrapper(Context base) {
        super(base);
    }
}
