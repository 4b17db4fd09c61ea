/*
 * Immutable, parcelable table-of-contents frame with id "CTOC", holding an element id, root and
 * ordered flags, child element ids and nested frames. writeToParcel and the Parcel constructor
 * must use the same order: string, two flag bytes, string array, frame count, then each frame.
 * equals compares arrays by content; hashCode uses only the flags and elementId, so equal frames
 * still hash alike.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/** Chapter table-of-contents frame with the id "CTOC". */
public final class ChapterTocFrame extends KeyedBase {

    public final String elementId;
    public final boolean isRoot;
    public final boolean isOrdered;
    public final String[] children;
    public final KeyedBase[] subFrames;

    public ChapterTocFrame(String elementId, boolean isRoot, boolean isOrdered,
            String[] children, KeyedBase[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.isRoot = isRoot;
        this.isOrdered = isOrdered;
        this.children = children;
        this.subFrames = subFrames;
    }

    @Override
	public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Comparing classes rather than instanceof means an object of any other class is never
        // equal.
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }

        final ChapterTocFrame chapterTocFrame = (ChapterTocFrame) obj;

        return isRoot == chapterTocFrame.isRoot
                && isOrdered == chapterTocFrame.isOrdered
                && BinarySearchUtil.areEqual(elementId, chapterTocFrame.elementId)
                && Arrays.equals(children, chapterTocFrame.children)
                && Arrays.equals(subFrames, chapterTocFrame.subFrames);
    }

    @Override
	public final int hashCode() {
        // Starts from 17 * 31 = 527, so a root frame contributes 528 before the other fields.
        int hash = 17 * 31 + (isRoot ? 1 : 0);
        hash = 31 * hash + (isOrdered ? 1 : 0);
        hash = 31 * hash + (elementId != null ? elementId.hashCode() : 0);
        return hash;
    }

    @Override
	public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(elementId);

        // Booleans are written as bytes 1 or 0 and read back as nonzero means true.
        dest.writeByte((byte) (isRoot ? 1 : 0));
        dest.writeByte((byte) (isOrdered ? 1 : 0));

        dest.writeStringArray(children);

        // The length prefix tells the reader how many frames follow; subFrames must be non-null.
        dest.writeInt(subFrames.length);
        for (final KeyedBase frame : subFrames) {
            dest.writeParcelable(frame, 0);
        }
    }

    /**
     * Android finds the creator through this public static field named CREATOR.
     */
    public static final Parcelable.Creator<ChapterTocFrame> CREATOR = new ParcelCreator(12);

    public ChapterTocFrame(Parcel in) {
    	super("CTOC");
        elementId = in.readString();

        isRoot = in.readByte() != 0;
        isOrdered = in.readByte() != 0;

        children = in.createStringArray();

        final int frameSize = in.readInt();
        subFrames = new KeyedBase[frameSize];
        for (int i = 0; i < frameSize; ++i) {
            // Each frame is read with KeyedBase's class loader, in the order written.
            subFrames[i] = in.readParcelable(KeyedBase.class.getClassLoader());
        }
    }
}
