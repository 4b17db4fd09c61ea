package unnamed;

public final class ReactiveHolder extends CloseableStore {
    /**
     * Holds one BooleanState built from the shared empty list.
     */
    public final BooleanState state = new BooleanState(EmptyList.INSTANCE);
}
