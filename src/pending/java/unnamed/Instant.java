/*
 * Represents a point in time as whole seconds from the epoch plus a nanosecond part, ordered by
 * seconds and then by nanos. The constructor rejects seconds outside the MIN..MAX range. Java
 * serialization writes an InstantProxy through writeReplace, and readObject refuses direct
 * deserialization. toString converts the seconds into a UTC calendar date and time in ISO-8601
 * form.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class Instant
        implements Comparable, Serializable {
    public static final Instant MIN = new Instant(-31557014167219200L, 0);
    /**
     * MAX carries the largest seconds the constructor accepts, one below its exclusive upper
     * bound, together with the largest nanosecond part.
     */
    public static final Instant MAX = new Instant(31556889864403199L, 999999999);
    public final long seconds;
    public final int nanos;

    public Instant(long epochSecond, int nanos) {
        this.seconds = epochSecond;
        this.nanos = nanos;
        // If Errors.fail returns, throw null raises a NullPointerException, so construction still
        // fails.
        if (-31557014167219200L > seconds || seconds >= 31556889864403200L) {
            Errors.fail("Instant exceeds minimum or maximum instant");
            throw null;
        }
    }

    private void readObject(ObjectInputStream s)
            throws InvalidObjectException {
        // A stream that holds an Instant directly is rejected; only the proxy from writeReplace
        // can stand in for it.
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private Object writeReplace() {
        int version = InstantConstants.VERSION;
        InstantProxy proxy = new InstantProxy();
        proxy.seconds = this.seconds;
        proxy.nanos = nanos;
        return proxy;
    }

    @Override
    public int compareTo(Object other) {
        Instant otherInstant = (Instant) other;
        int cmp = ObjectsUtil.compareLong(seconds, otherInstant.seconds);
        if (cmp != 0) {
            return cmp;
        }
        return ObjectsUtil.compareInt(nanos, otherInstant.nanos);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Instant) {
            Instant other = (Instant) obj;
            return this.seconds == other.seconds && this.nanos == other.nanos;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(seconds) + nanos * 51;
    }

    @Override
    public String toString() {
        // ISO-8601 text in UTC, e.g. 1970-01-01T00:00:00Z
        StringBuilder sb = new StringBuilder();
        // floorDiv and floorMod keep secsOfDay in 0..86399 for times before the epoch: seconds -1
        // gives day -1 and 86399 seconds of day.
        long z = Math.floorDiv(seconds, 86400L);
        int secsOfDay = (int) Math.floorMod(seconds, 86400L);
        // Days are shifted so that each computed year starts in March. For negative shifted days,
        // whole 146097-day blocks (one 400-year Gregorian cycle) are moved out first and added
        // back to year later as 400-year steps.
        long marjulianDay = z + 719468;
        long adviceOfEra = 0;
        if (marjulianDay < 0) {
            adviceOfEra = (z + 719469) / 146097 - 1;
            marjulianDay -= adviceOfEra * 146097L;
        }
        long year = (marjulianDay * 400 + 591) / 146097;
        int doy = (int) (marjulianDay - (365 * year + year / 4 - year / 100 + year / 400));
        // The year estimate can overshoot by one, which leaves a negative day-of-year; stepping
        // back one year and recomputing corrects it.
        if (doy < 0) {
            year--;
            doy = (int) (marjulianDay - (365 * year + year / 4 - year / 100 + year / 400));
        }
        year += adviceOfEra * 400L;
        // mp counts months from March, so mp 10 and 11 are January and February and raise y by
        // one. For seconds 0, day 719468 gives year 1969, doy 306 and mp 10, so month 1, day 1 and
        // y 1970.
        int mp = (5 * doy + 2) / 153;
        int m = (mp + 2) % 12 + 1;
        int d = doy - (mp * 306 + 5) / 10 + 1;
        int y = (int) (year + mp / 10);
        int hour = secsOfDay / 3600;
        secsOfDay -= hour * 3600;
        int minute = secsOfDay / 60;
        int second = secsOfDay - minute * 60;
        // Years under 1000 in magnitude are padded to four digits by adding or subtracting 10000
        // and dropping the extra digit, so 5 becomes 0005 and -5 becomes -0005. Years from 10000
        // get a leading plus.
        if (Math.abs(y) < 1000) {
            StringBuilder stringBuilder = new StringBuilder();
            if (y >= 0) {
                stringBuilder.append(10000 + y);
                stringBuilder.deleteCharAt(0);
            } else {
                stringBuilder.append(y - 10000);
                stringBuilder.deleteCharAt(1);
            }
            sb.append(stringBuilder);
        } else {
            if (y >= 10000) {
                sb.append('+');
            }
            sb.append(y);
        }
        sb.append('-');
        AspectRatioMatrix.appendPadded(sb, sb, m);
        sb.append('-');
        AspectRatioMatrix.appendPadded(sb, sb, d);
        sb.append('T');
        AspectRatioMatrix.appendPadded(sb, sb, hour);
        sb.append(':');
        AspectRatioMatrix.appendPadded(sb, sb, minute);
        sb.append(':');
        AspectRatioMatrix.appendPadded(sb, sb, second);
        int w = nanos;
        if (w != 0) {
            sb.append('.');
            int i = 0;
            // i counts how many successive POWERS entries divide nanos and is then rounded down to
            // a multiple of three. POWERS[9 - i] is added to the quotient, and the first character
            // of the text is dropped so leading digits survive.
            while (w % AspectRatioMatrix.POWERS[i + 1] == 0) {
                i++;
            }
            i -= i % 3;
            String fraction = Integer.toString((AspectRatioMatrix.POWERS[9 - i] + w / AspectRatioMatrix.POWERS[i]));
            sb.append(fraction.substring(1));
        }
        sb.append('Z');
        return sb.toString();
    }
}
