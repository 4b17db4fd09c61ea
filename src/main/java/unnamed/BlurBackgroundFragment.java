// Stand-in for the lost blur-background page that TaskDispatcher case 2 (a tap on its blur list) names; nothing in the app opens that page or creates that case.
package unnamed;

import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;

/**
 * The page's state that the tap handler reads and sets: its blur list, host activity, parent
 * page, presenter, the blur applied and the kind of element applied last.
 */
public class BlurBackgroundFragment {
    public XBaseAdapter blurAdapter;
    public Object activity;
    public Object host;
    public Object presenter;
    public BlurItem appliedBlur;
    public int appliedKind = -1;
    public Object appliedElement;

    /** No blur is applied any more. */
    public void clearBlur() {
        appliedBlur = null;
    }

    /** Records the kind of element applied to the background (5 for a blur) and the element. */
    public void applyItemElement(int kind, Object element) {
        appliedKind = kind;
        appliedElement = element;
    }

    /** The entry's blur is the one applied. */
    public void applyBlur(BlurItem item) {
        appliedBlur = item;
    }
}
