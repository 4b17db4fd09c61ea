package unnamed;

import java.util.List;

/**
 * Small helpers the code shares for lists, builders, sizes and error logs.
 */
public abstract class ArrayHelper {

    /**
     * The element count places from the end: getFromEnd(1, list) is the last one.
     */
    public static Object getFromEnd(int count, List list) {
        return list.get(list.size() - count);
    }

    /**
     * A builder that already holds the parts, for callers that append more.
     */
    public static StringBuilder newBuilder(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb;
    }

    /**
     * A builder holding prefix, size and separator, e.g. "size=10 offset=".
     */
    public static StringBuilder formatSizeOffset(long size, String prefix, String separator) {
        return new StringBuilder().append(prefix).append(size).append(separator);
    }

    /**
     * prefix + first + separator + second, e.g. "create mask OOM 100x200".
     */
    public static String format(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    /**
     * value * multiplier / divisor * factor, e.g. bytes to hundredths of a GiB, or a width to its
     * 9:16 height.
     */
    public static float scale(float value, float multiplier, float divisor, float factor) {
        return value * multiplier / divisor * factor;
    }

    /**
     * Logs a failed step of a presenter: the step name with the error, under the presenter's tag.
     */
    public static void logFailure(String step, String tag, Throwable error) {
        Logger2.error(tag, step, error);
    }

    /**
     * CameraSettings.lensFacing (1 back, 2 front) as a CameraCharacteristics.LENS_FACING value (1
     * back, 0 front); any other setting counts as back.
     */
    public static int toCameraFacing(int lensFacing) {
        return lensFacing == 2 ? android.hardware.camera2.CameraCharacteristics.LENS_FACING_FRONT
                : android.hardware.camera2.CameraCharacteristics.LENS_FACING_BACK;
    }

    /**
     * A 1-based case number of a when-mapping (0 = unmapped) as the 0-based index of its branch;
     * unmapped gives -1.
     */
    public static int toSafeIndex(int caseNumber) {
        return caseNumber - 1;
    }

    /**
     * The values of a shrunk enum of count constants, as the 1-based numbers it is stored under
     * (1 to count); indexed by a stored ordinal, it gives the constant back (0 = none).
     */
    public static int[] createStatusArray(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /**
     * The kind of a value's type tag (ValueUtils.getTypeTag: 1 Boolean, 2 String, 3 Long,
     * 4 Double) as SortComparator's value orderings switch on it: 0 Boolean, 1 String, 2 Long,
     * 3 Double.
     */
    public static int getTypeKind(int typeTag) {
        return typeTag - 1;
    }
}
