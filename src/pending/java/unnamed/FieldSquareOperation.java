/*
 * Fills four ten-limb long arrays from a FlushTask's extended point. Two come from zzhmp helpers
 * on the point's y and x, one is a copy of z kept as result, and one comes from zzhmp.e on ft.t
 * and FieldConstants.curveConstant. multiplyInto passes its two arguments with result to zzhmp.e.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhmp;

public final class FieldSquareOperation extends FieldElementBase
{
    public final long[] result;
    
    public FieldSquareOperation(final FlushTask ft) {
        this(ft, new long[10], new long[10], new long[10], new long[10]);
    }
    
    private FieldSquareOperation(final FlushTask ft, final long[] array, final long[] array2, final long[] result, final long[] y) {
        super(array, array2, y);
        this.result = result;
        final ExtendedPointData arg0 = (ExtendedPointData)ft.point;
        zzhmp.a(array, (long[])arg0.y, (long[])arg0.x);
        zzhmp.b(array2, (long[])arg0.y, (long[])arg0.x);
        System.arraycopy((long[])arg0.z, 0, this.result, 0, 10);
        zzhmp.e(y, (long[])ft.t, FieldConstants.curveConstant);
    }
    
    @Override
    public final void multiplyInto(final long[] array, final long[] array2) {
        zzhmp.e(array, array2, this.result);
    }
}
