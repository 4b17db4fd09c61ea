package unnamed;

public final class CastTransformer extends IntentFactory {
    public static final CastTransformer INSTANCE = new CastTransformer();

    @Override
    public final TypeModel cast(TypeModel type) {
        // Any TypeModel that is not a ResolvedType throws ClassCastException.
        return (ResolvedType) type;
    }
}
