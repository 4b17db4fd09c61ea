package unnamed;

import android.text.format.DateUtils;

/**
 * Time checks of the home page's once-a-day dialogs.
 */
public final class Radix {

    /**
     * True when the given show time lies in today: the dialog has had its turn for the day. A
     * time of 0 (never shown) is never today.
     */
    public static boolean isExpired(long lastShowTime) {
        return lastShowTime > 0L && DateUtils.isToday(lastShowTime);
    }
}
