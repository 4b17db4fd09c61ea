/*
 * Describes one event-subscriber method: the reflective Method with its event type, thread mode,
 * priority and sticky flag. Equality compares a lazily built signature string made of the
 * declaring class, method name and event type. Hashing uses the Method's own hash.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class SubscriberMethodEntry {
    public final Class eventType;
    public String methodString;
    public final Method method;
    public final int priority;
    public final boolean sticky;
    public final ThreadMode threadMode;

    public SubscriberMethodEntry(Method method, Class cls, ThreadMode threadMode, int i, boolean z) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = cls;
        this.priority = i;
        this.sticky = z;
    }

    /**
     * Builds the signature once and caches it; synchronized so concurrent equals calls don't race
     * on the cache. For example, method onEvent in class a.B taking c.D gives "a.B#onEvent(c.D".
     */
    public final synchronized void buildMethodString() {
        if (this.methodString == null) {
            StringBuilder stringBuilder = new StringBuilder(64);
            stringBuilder.append(this.method.getDeclaringClass().getName());
            stringBuilder.append('#');
            stringBuilder.append(this.method.getName());
            stringBuilder.append('(');
            stringBuilder.append(this.eventType.getName());
            this.methodString = stringBuilder.toString();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SubscriberMethodEntry)) {
            return false;
        }
        buildMethodString();
        SubscriberMethodEntry subscriberMethodEntry = (SubscriberMethodEntry) obj;
        subscriberMethodEntry.buildMethodString();
        return this.methodString.equals(subscriberMethodEntry.methodString);
    }

    @Override
    public final int hashCode() {
        return this.method.hashCode();
    }
}
