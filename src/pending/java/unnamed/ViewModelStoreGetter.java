/*
 * A lazily resolved owner is asked either for its ViewModelStore or for its default creation
 * extras, depending on a kind number fixed at construction.
 */
package unnamed;

import kotlin.Lazy;

public final class ViewModelStoreGetter extends f64 implements gs2 {
    public final int kind;
    public final Lazy lazyViewModel;

    public ViewModelStoreGetter(Lazy lazyViewModel, int kind) {
        // The owner is not resolved in the constructor; lazyViewModel.getValue runs only when
        // invoke is called.
        super(0);
        this.kind = kind;
        this.lazyViewModel = lazyViewModel;
    }

    private Object ownerViewModelStore(Lazy lazyViewModel) {
        return ((eh7) lazyViewModel.getValue()).getViewModelStore();
    }

    private Object ownerCreationExtras(Lazy lazyViewModel) {
        eh7 owner = (eh7) lazyViewModel.getValue();
        h53 extrasOwner = null;
        if (owner instanceof h53) {
            extrasOwner = (h53) owner;
        }
        // If the owner is not an h53, i51.b is returned as the creation extras.
        return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : i51.b;
    }

    // Even kinds supply the owner's ViewModelStore, all others its default creation extras.
    @Override
    public final Object invoke() {
        // Only even kinds from 0 to 28 are listed, so an even kind such as 30 goes to the default
        // branch and returns creation extras.
        switch (kind) {
            case 0:
            case 2:
            case 4:
            case 6:
            case 8:
            case 10:
            case 12:
            case 14:
            case 16:
            case 18:
            case 20:
            case 22:
            case 24:
            case 26:
            case 28:
                return this.ownerViewModelStore(this.lazyViewModel);
            default:
                return this.ownerCreationExtras(this.lazyViewModel);
        }
    }
}
