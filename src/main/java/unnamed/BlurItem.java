// Stand-in for an entry of the lost blur-background page's list that TaskDispatcher case 2 names; nothing in the app creates that page.
package unnamed;

/**
 * One blur entry: the picture it blurs (empty for a custom slot with no picture yet), its
 * placeholder and whether it is the custom slot.
 */
public class BlurItem {
    public final String path;
    public final Object placeholder;
    public final boolean isCustom;

    public BlurItem(String path, Object placeholder, boolean isCustom) {
        this.path = path;
        this.placeholder = placeholder;
        this.isCustom = isCustom;
    }
}
