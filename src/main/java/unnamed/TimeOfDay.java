/*
 * Mutable time of day as hour, minute and second, built with of and turned into epoch milliseconds
 * for that time on the current day.
 */
package unnamed;

import java.io.Serializable;
import java.util.Calendar;

public final class TimeOfDay implements Serializable {

    public int hour;

    public int minute;

    public int second;

    public static TimeOfDay of(int hour, int minute, int second) {
        TimeOfDay timeOfDay = new TimeOfDay();
        timeOfDay.hour = hour;
        timeOfDay.minute = minute;
        timeOfDay.second = second;
        return timeOfDay;
    }

    public final long toMillisToday() {
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. For example,
        // of(8, 30, 0) gives today at 08:30:00.000 in the default time zone.
        calendar.set(11, this.hour);
        calendar.set(12, this.minute);
        calendar.set(13, this.second);
        calendar.set(14, 0);

        return calendar.getTimeInMillis();
    }

    @Override
    public final String toString() {
        // Fields are not zero-padded, so of(8, 5, 0) prints "8:5:0".
        return this.hour + ":" + this.minute + ":" + this.second;
    }
}
