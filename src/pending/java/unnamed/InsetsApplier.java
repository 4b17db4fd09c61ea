/*
 * Sets insets on the builder from InsetsBuilderBase, converting the type mask and inset values
 * into their platform forms first.
 */
package unnamed;
import androidx.core.view.WindowInsetsCompat;

public class InsetsApplier extends InsetsBuilderBase {
    public InsetsApplier() {
    }

    public InsetsApplier(WindowInsetsCompat insets) {
        super(insets);
    }

    @Override
    public void applyInsets(int typeMask, InsetsValue insets) {
        this.builder.setInsets(InsetsTypes.toPlatformType(typeMask), insets.toPlatformInsets());
    }
}
