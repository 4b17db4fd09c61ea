/*
 * Plain mutable holder pairing a Date timestamp with an int count.
 */
package unnamed;

import java.util.Date;

public final class TimestampedRecord
{
    public Date timestamp;
    public int count;
}
