/*
 * FontDescriptor whose name is read from its FontSource once, at construction.
 */
package unnamed;

public final class CachedNameProvider extends FontDescriptor {

    public final FontSource source;
    
    public final String cachedName;

    public CachedNameProvider(FontSource source) {
        this.source = source;

        // Later changes to the source's name are not reflected by getName.
        this.cachedName = source.getName();
    }

    @Override
    public final String getName() {
        return cachedName;
    }
    
}
