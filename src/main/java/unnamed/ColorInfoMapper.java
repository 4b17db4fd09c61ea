// Stand-in for ExoPlayer internals that MultiTypeHandler case (Matroska colour elements) names; nothing in the app creates that case.
package unnamed;

import com.google.android.exoplayer2.video.ColorInfo;

/** ISO 23001-8 colour codes to ExoPlayer's C.COLOR_* values; -1 when none matches. */
public final class ColorInfoMapper {
    private ColorInfoMapper() {
    }

    public static int toColorSpace(int isoColorPrimaries) {
        return ColorInfo.isoColorPrimariesToColorSpace(isoColorPrimaries);
    }

    public static int toColorTransfer(int isoTransferCharacteristics) {
        return ColorInfo.isoTransferCharacteristicsToColorTransfer(isoTransferCharacteristics);
    }
}
