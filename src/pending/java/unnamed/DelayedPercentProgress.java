/*
 * The constructor fixes the mode: 0 keeps the base percent scaling, 1 scales input against 167.
 */
package unnamed;

import android.content.Context;

public final class DelayedPercentProgress extends PercentProgressBase {
    public final int mode;

    public DelayedPercentProgress(Context context, String label) {
        super(context, label);
        this.mode = 0;
    }

    public DelayedPercentProgress(Context context, String label, String detail) {
        super(context, label, detail);
        this.mode = 1;
    }

    @Override
    public final boolean isAvailable() {
        switch (this.mode) {
            case 0:
                return true;
            default:
                return true;
        }
    }

    @Override
    public void setPercent(float f) {
        switch (this.mode) {
            case 1:
                // Mode 1 divides by 167 instead of 100. For example, 83.5 gives a fraction of 0.5.
                setFraction(f / 167.0f);
                return;
            default:
                super.setPercent(f);
                return;
        }
    }
}
