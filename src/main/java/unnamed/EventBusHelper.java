package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The edit screens' shared event lists: the listeners told when a panel's animation starts (by
 * the panel's name), and the pending and sticky event names the function presenters collect
 * (cleared when such a presenter is released).
 */
public final class EventBusHelper {
    public static final CopyOnWriteArrayList<FragmentExitListener> listeners = new CopyOnWriteArrayList<>();
    public static final ArrayList<String> pendingEvents = new ArrayList<>();
    public static final ArrayList<String> stickyEvents = new ArrayList<>();

    private EventBusHelper() {
    }

    /** Tells every listener the panel's name. */
    public static void dispatch(String name) {
        for (FragmentExitListener listener : listeners) {
            listener.onFragmentExit(name);
        }
    }
}
