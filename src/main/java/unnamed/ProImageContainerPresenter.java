/*
 * Presenter that passes its view to ActivityHolder and adds only a fixed tag.
 */
package unnamed;

public final class ProImageContainerPresenter extends ActivityHolder {
    public ProImageContainerPresenter(ViewRef view) {
        super(view);
    }

    @Override
    public final String getTag() {
        return "ProImageContainerPresenter";
    }
}
