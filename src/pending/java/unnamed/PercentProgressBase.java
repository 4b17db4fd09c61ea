/*
 * Progress base that takes percentages.
 */
package unnamed;

import android.content.Context;

public abstract class PercentProgressBase extends FractionProgress {
    public PercentProgressBase(Context context, String label) {
        super(context, label);
    }

    public PercentProgressBase(Context context, String label, String detail) {
        super(context, label, detail);
    }

    public void setPercent(float p) {
        // For example, 50 becomes a fraction of 0.5.
        setFraction(p / 100.0F);
    }
}
