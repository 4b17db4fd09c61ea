package unnamed;

import com.bravonex.pridavio.widget.normal.ScrollConstraintLayout;

public abstract class CutoutBgItemFragment<T extends HasRootView, V extends OutlineHost, P extends PresenterView> extends BaseFragment2<T, V, P> {
    public String itemTitle;
    /**
     * The panel's scroll layout, which the group page hands to each page.
     */
    public ScrollConstraintLayout scrollLayout;
    /**
     * The group the page should open on, when the edit page was asked for one.
     */
    public String targetGroupId;

    /**
     * Fixed page name shared by every subclass that does not override it.
     */
    @Override
    public String getFragmentTag() {
        return "CutoutBgItemFragment";
    }
}
