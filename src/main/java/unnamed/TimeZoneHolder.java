// Stand-in for library internals (the UTC time zone constant) that DispatchingFunction case 7 names; nothing in the app creates that case.
package unnamed;

import java.util.TimeZone;

public final class TimeZoneHolder {
    public static final TimeZone ZONE = TimeZone.getTimeZone("UTC");

    private TimeZoneHolder() {
    }
}
