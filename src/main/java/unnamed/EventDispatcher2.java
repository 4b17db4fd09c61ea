// Stand-in for a library's event dispatcher callbacks internals that CallbackAdapter case onItemUpdated/onEventRecorded/resolveHandler names; nothing in the app creates that case.
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

/** Hears of updated items and recorded or sent events, and finds their handlers. */
public interface EventDispatcher2 {
    void onItemUpdated(ClassIdValue classId, ClassId propertyId, ClassIdValue item);

    void onEventRecorded(int code, long time, String message);

    EventHandler resolveHandler(ClassId propertyId, ClassIdValue item);

    void onReady();

    void onEventSent(ClassIdValue key, Object value);

    void onEventDispatched(ClassIdValue classId, EventPayload payload);

    ValueHandler resolveValueHandler(ClassIdValue classId);
}
