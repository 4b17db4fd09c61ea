// Stand-in for Firebase (a settings controller) internals that MultiTypeHolder2 case then names; nothing in the app creates that case.
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A controller: m takes the fetched values, e holds the current one, q completes when done. */
public class SettingsFetchController {
    public final Sink m = new Sink();
    public final Holder e = new Holder();
    public final TaskCompletionSource<Object> q = new TaskCompletionSource<>();

    /** Marks the controller as used; the stand-in keeps no state for it. */
    public static void a(SettingsFetchController controller) {
    }

    /** Takes a fetched value. */
    public static final class Sink {
        public Object key;
        public SettingsFetchValue value;

        public void x(Object key, SettingsFetchValue value) {
            this.key = key;
            this.value = value;
        }
    }

    /** Holds the current value in b. */
    public static final class Holder {
        public Object b;
    }
}
