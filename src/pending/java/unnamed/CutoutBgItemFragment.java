package unnamed;

public abstract class CutoutBgItemFragment<T extends HasRootView, V extends OutlineHost, P extends PresenterView> extends BaseFragment2<T, V, P> {
    public String itemTitle;

    /**
     * Fixed page name shared by every subclass that does not override it.
     */
    @Override
    public String getFragmentTag() {
        return "CutoutBgItemFragment";
    }
}
