package unnamed;

/**
 * Returns the input unchanged.
 */
public final class IdentityFilter implements Transformer {

    /**
     * The same instance comes back, so later changes to it reach every holder.
     */
    @Override
    public final RenderFrame apply(RenderFrame input) {
        return input;
    }
}
