/*
 * Derives a slider's pixel geometry from screen density. It builds three CacheIndexStore styles
 * whose first ranges cover adjoining distance bands, running up to half the track. Each style also
 * gets a fraction band, an sp text-size band and a last range, and all three receive 24 and false.
 */
package unnamed;

import android.content.ContextWrapper;
import android.util.Range;

public final class SliderStyleMetrics {
    public final int thumbSize;
    public final float halfSpacing;
    public final int trackLength;

    public final int halfTrackLength;
    public final CacheIndexStore styleSmall;
    public final CacheIndexStore styleMedium;
    public final CacheIndexStore styleLarge;

    public SliderStyleMetrics(ContextWrapper context) {
        int dpToPx = DensityUtils.dpToPx(context, 26.0f);
        this.thumbSize = dpToPx;
        int dpToPx2 = DensityUtils.dpToPx(context, 11.0f);
        // The track holds five 26dp thumbs and four 11dp gaps; with a 52 px thumb and a 22 px gap
        // this gives 348, a halfSpacing of 37 and a halfTrackLength of 174.
        this.trackLength = (dpToPx2 * 4) + (dpToPx * 5);
        this.halfSpacing = (dpToPx2 + dpToPx) / 2.0f;
        this.halfTrackLength = this.trackLength / 2;
        // With those numbers the first ranges are -48..26, 26..100 and 100..174, and the second
        // ranges are 0..0.25, 0.25..0.45 and 0.45..1, each band ending where the next begins.
        this.styleSmall = new CacheIndexStore(new Range(Float.valueOf((dpToPx / 2.0f) - (this.halfSpacing * 2.0f)), Float.valueOf(dpToPx / 2.0f)), new Range(Float.valueOf(0.0f), Float.valueOf(0.25f)), new Range(Float.valueOf(DensityUtils.spToPx(context, 14.0f)), Float.valueOf(DensityUtils.spToPx(context, 14.0f))), new Range(Float.valueOf(0.0f), Float.valueOf(0.0f)), 24, false);
        float f = dpToPx / 2.0f;
        this.styleMedium = new CacheIndexStore(new Range(Float.valueOf(f), Float.valueOf(this.halfSpacing * 2.0f + f)), new Range(Float.valueOf(0.25f), Float.valueOf(0.45f)), new Range(Float.valueOf(DensityUtils.spToPx(context, 14.0f)), Float.valueOf(DensityUtils.spToPx(context, 17.0f))), new Range(Float.valueOf(0.0f), Float.valueOf(0.0f)), 24, false);
        this.styleLarge = new CacheIndexStore(new Range(Float.valueOf(this.halfSpacing * 2.0f + f), Float.valueOf(this.trackLength / 2.0f)), new Range(Float.valueOf(0.45f), Float.valueOf(1.0f)), new Range(Float.valueOf(DensityUtils.spToPx(context, 17.0f)), Float.valueOf(DensityUtils.spToPx(context, 21.0f))), new Range(Float.valueOf(0.0f), Float.valueOf(1.0f)), 24, false);
    }
}
