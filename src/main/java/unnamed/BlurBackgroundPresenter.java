// Stand-in for the presenter of the lost blur-background page that TaskDispatcher case 2 names; nothing in the app creates that page.
package unnamed;

import java.util.ArrayList;

/**
 * The page's blur entries (BlurItem, the custom slot first) and the custom slot's placeholder.
 */
public class BlurBackgroundPresenter {
    public final ArrayList items = new ArrayList();
    public Object placeholder;
}
