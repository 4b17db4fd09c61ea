/*
 * Font descriptor whose name is read from its FontSource once, at construction. getName returns
 * that stored name even if the source's name changes later.
 */
package unnamed;

public final class TypefaceHolder extends FontDescriptor {
    public final FontSource source;
    public final String typefaceName;

    public TypefaceHolder(FontSource fontSource) {
        this.source = fontSource;
        this.typefaceName = fontSource.getFontName();
    }

    @Override
    public final String getName() {
        return this.typefaceName;
    }
}
