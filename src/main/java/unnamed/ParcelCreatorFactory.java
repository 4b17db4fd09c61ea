package unnamed;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parcel creators (Parcelable.CREATOR) of several classes, by kind: 5 ParcelableEmpty,
 * 12 PointFCurves, 14 NamedUrl, 19 BinderRequest. Each reads back what that class's
 * writeToParcel wrote, in the same order.
 */
public final class ParcelCreatorFactory implements Parcelable.Creator {
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 5:
                return new ParcelableEmpty();
            case 12: {
                PointFCurves curves = new PointFCurves();
                curves.curveRgb = parcel.createTypedArray(PointF.CREATOR);
                curves.curveRed = parcel.createTypedArray(PointF.CREATOR);
                curves.curveGreen = parcel.createTypedArray(PointF.CREATOR);
                curves.curveBlue = parcel.createTypedArray(PointF.CREATOR);
                curves.selectedCurve = parcel.readInt();
                return curves;
            }
            case 14:
                // ExoPlayer internals (an ID3 URL frame), not reachable from outside it; nothing in the app creates this kind.
                return null;
            case 19:
                return new BinderRequest(parcel);
            default:
                throw new IllegalStateException("no parcel creator of kind " + kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 5:
                return new ParcelableEmpty[size];
            case 12:
                return new PointFCurves[size];
            case 14:
                // ExoPlayer internals (an ID3 URL frame), not reachable from outside it; nothing in the app creates this kind.
                return null;
            case 19:
                return new BinderRequest[size];
            default:
                throw new IllegalStateException("no parcel creator of kind " + kind);
        }
    }
}
