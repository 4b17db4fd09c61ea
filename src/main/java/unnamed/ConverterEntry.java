/*
 * Bundles a source class and a target class with the ValueTransformer used between them; each is
 * set once in the constructor.
 */
package unnamed;

public final class ConverterEntry{
    public final ValueTransformer converter;

    public final Class fromClass;
    public final Class toClass;
    public ConverterEntry(Class fromClass, Class toClass, ValueTransformer converter){

        this.fromClass = fromClass;
        this.toClass = toClass;
        this.converter = converter;
    }
}
