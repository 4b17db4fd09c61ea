/*
 * Holds a fixed set of long, boolean and int values plus an unmodifiable list of entries. It is
 * built either directly from values or by reading a Parcel in a fixed order.
 */
package unnamed;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ParcelState
{
    public final List entries;
    public final boolean enabled;
    public final int height;
    public final boolean locked;
    public final boolean looping;
    public final int quality;
    public final long timeStamp;
    public final long duration;
    public final long position;
    public final int width;
    public final boolean visible;
    
    public ParcelState(final long timeStamp, final boolean enabled, final boolean visible, final boolean locked, final ArrayList list, final long duration, final boolean looping, final long position, final int width, final int height, final int quality) {
        this.timeStamp = timeStamp;
        this.enabled = enabled;
        this.visible = visible;
        this.locked = locked;
        // The list is wrapped, not copied, so later changes to the caller's list still show
        // through entries.
        this.entries = Collections.unmodifiableList((List<?>)list);
        this.duration = duration;
        this.looping = looping;
        this.position = position;
        this.width = width;
        this.height = height;
        this.quality = quality;
    }
    
    /**
     * The reads must match the writer's order exactly: a long, three bytes, an int count followed
     * by that many int and long pairs, a long, a byte, a long, then three ints.
     */
    public ParcelState(final Parcel parcel) {
        this.timeStamp = parcel.readLong();
        final boolean defaultLooping = false;
        // Only the byte value 1 reads as true. Any other value reads as false.
        this.enabled = (parcel.readByte() == 1);
        this.visible = (parcel.readByte() == 1);
        this.locked = (parcel.readByte() == 1);
        final int count = parcel.readInt();
        // A negative count makes the ArrayList constructor throw IllegalArgumentException.
        final ArrayList list = new ArrayList(count);
        for (int i = 0; i < count; ++i) {
            list.add(new ListEntry(parcel.readInt(), parcel.readLong()));
        }
        this.entries = Collections.unmodifiableList((List<?>)list);
        this.duration = parcel.readLong();
        boolean looping = defaultLooping;
        if (parcel.readByte() == 1) {
            looping = true;
        }
        this.looping = looping;
        this.position = parcel.readLong();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.quality = parcel.readInt();
    }
}
