/*
 * Static queue of event records that flush sends to Analytics under one label. A pending event
 * name, if set, is logged after them.
 */
package unnamed;

import android.content.ContextWrapper;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ShareEventLog {
    public static final ArrayList events = new ArrayList();
    public static String pendingEvent = "";
    public static String pendingLabel = "";

    public static void flush(ContextWrapper wrapper, String label) {
        wrapper.getClass();
        // Iterates a copy, so the events list can change during logging without breaking the loop.
        Iterator it = new ArrayList(events).iterator();
        while (it.hasNext()) {
            StickerItem event = (StickerItem) it.next();
            Analytics.logEvent(wrapper, label, event.eventName);
        }

        events.clear();
        // An empty pendingEvent is skipped; a non-empty one stays set after the flush.
        if (pendingEvent.length() > 0) {
            Analytics.logEvent(wrapper, label, pendingEvent);
        }
    }
}
