/*
 * A Paint subclass whose mode field picks its behaviour. Mode 0, set by both the no-argument and
 * xfermode constructors, clamps alpha to 0–255 and ignores text-locale changes. Any other mode
 * passes both calls straight to Paint. The xfermode constructor turns on anti-aliasing (flag 1)
 * and installs a PorterDuff transfer mode.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class XfermodePaint extends Paint {
    public final int mode;

    public XfermodePaint() {
        super();
        this.mode = 0;
    }

    public XfermodePaint(PorterDuff.Mode xfermode) {
        super(1);
        this.mode = 0;
        setXfermode(new PorterDuffXfermode(xfermode));
    }

    public XfermodePaint(int i, int mode) {
        super(i);
        this.mode = mode;
    }

    private final void applyLocales(LocaleList localeList) {
    }

    @Override
    public void setAlpha(int alpha) {
        switch (this.mode) {
            case 0:
                // Before API 30 the clamped alpha is written into the colour directly.
                if (Build.VERSION.SDK_INT < 30) {
                    int color = getColor();
                    PointF origin = MathUtil2.ZERO_POINT;
                    // Keeps the RGB bits and replaces the alpha byte. For example, alpha 300
                    // clamps to 255, so colour 0x80FF0000 becomes 0xFFFF0000.
                    setColor(Math.max(0, Math.min(255, alpha)) << 24 | color & 0xffffff);
                } else {
                    PointF origin = MathUtil2.ZERO_POINT;
                    // On API 30 and later, the clamped value goes to Paint.setAlpha.
                    super.setAlpha(Math.max(0, Math.min(255, alpha)));
                }
                return;
            default:
                // Other modes pass alpha through without clamping.
                super.setAlpha(alpha);
                return;
        }
    }

    @Override
    public void setTextLocales(LocaleList localeList) {
        switch (this.mode) {
            case 0:
                // Mode 0 drops the locale change, so the paint keeps its current locales.
                break;
            default:
                super.setTextLocales(localeList);
                break;
        }
    }
}
