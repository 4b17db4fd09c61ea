package unnamed;

/**
 * The upload path preparation of PhotoEditComponent's lifecycle-only constructor: the file is
 * uploaded as it is (the other constructor resizes it, ContextDelegate kind 17).
 */
public final class DurationCompanion implements StringTransformer {
    @Override
    public String transform(String path) {
        return path;
    }
}
