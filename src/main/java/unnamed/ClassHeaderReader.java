// Stand-in for kotlin-reflect internals that MultiTypeHandler's class-header case names; nothing in the app creates that case.
package unnamed;

/** What the @Metadata annotation of a class file holds (kotlin-reflect's ReadKotlinClassHeaderAnnotationVisitor). */
public final class ClassHeaderReader {
    public HeaderKind kind;
    public int[] metadataVersion;
    public String extraString;
    public Integer extraInt;
    public String[] data;
    public String[] strings;
}
