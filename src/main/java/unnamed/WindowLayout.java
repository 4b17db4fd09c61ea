// Stand-in for androidx.window internals that VariantHolder case 7 names; nothing in the app creates that case.
package unnamed;

import java.util.List;

/** A window's layout: its display features. Equal when the features are. */
public final class WindowLayout {
    public final List displayFeatures;

    public WindowLayout(List displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WindowLayout && displayFeatures.equals(((WindowLayout) other).displayFeatures);
    }

    @Override
    public int hashCode() {
        return displayFeatures.hashCode();
    }
}
