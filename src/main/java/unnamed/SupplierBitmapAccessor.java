package unnamed;

/**
 * Gives the bitmap (or other value) it was made for when invoked (DispatchingFunction case 27).
 */
public interface SupplierBitmapAccessor {

    Object invoke();
}
