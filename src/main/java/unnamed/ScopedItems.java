// Stand-in for androidx.datastore preferences internals that DispatchingFunction case 11 names; nothing in the app creates that case.
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Items kept per day: keys are formatted from the time, COUNT_KEY holds how many were kept. */
public class ScopedItems {
    public static final ScopeOwner COUNT_KEY = new ScopeOwner("count");

    public String formatKey(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(timeMillis));
    }
}
