package unnamed;

public final class ItemMapper implements ValueMapper {
    public final int mode;
    public final ItemSource source;

    public ItemMapper(ItemSource source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object apply(Object value) {
        int mode = this.mode;
        ItemSource source = this.source;
        // Any value that is not an HttpRequestBody throws ClassCastException.
        HttpRequestBody request = (HttpRequestBody) value;
        // Modes 0 and 1 both use mapDefault; every other mode, negatives included, uses mapOther.
        switch (mode) {
            case 0:
                return source.mapDefault(request);
            case 1:
                return source.mapDefault(request);
            default:
                return source.mapOther(request);
        }
    }
}
