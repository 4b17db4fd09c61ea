// Stand-in for androidx.window internals that VariantHolder case 7 names; nothing in the app creates that case.
package unnamed;

import android.app.Activity;

import androidx.core.util.Consumer;

/** One registered layout listener: its activity, its consumer and the last layout it was given. */
public final class LayoutListenerEntry {
    public final Activity activity;
    public final Consumer consumer;
    public WindowLayout lastLayout;

    public LayoutListenerEntry(Activity activity, Consumer consumer) {
        this.activity = activity;
        this.consumer = consumer;
    }
}
