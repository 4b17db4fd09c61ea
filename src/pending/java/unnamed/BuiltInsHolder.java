/*
 * Singleton holding a ListenerRegistry filled with every BuiltInsProtocol extension, plus
 * references to the protocol's eleven static ProtoExtension fields. It also builds the resource
 * path of a package's .kotlin_builtins file.
 */
package unnamed;

import java.util.Objects;

public final class BuiltInsHolder {
    static public final BuiltInsHolder instance = new BuiltInsHolder();

    public final ListenerRegistry builtInsLoader;

    public final ProtoExtension packageCache;
    public final ProtoExtension functionCache;
    public final ProtoExtension propertyCache;
    public final ProtoExtension levelCache;
    public final ProtoExtension nameCache;
    public final ProtoExtension classCache;
    public final ProtoExtension typeAliasCache;
    public final ProtoExtension typeCache;
    public final ProtoExtension enumCache;
    public final ProtoExtension otherCache;
    public final ProtoExtension annotationCache;

    public BuiltInsHolder() {
        // The registry is filled before it is published in the field, so readers of builtInsLoader
        // see every extension registered.
        var builtInsLoader = new ListenerRegistry();
        BuiltInsProtocol.registerAllExtensions(builtInsLoader);
        this.builtInsLoader = builtInsLoader;

        this.packageCache = BuiltInsProtocol.packageCache;
        this.functionCache = BuiltInsProtocol.functionCache;
        this.propertyCache = BuiltInsProtocol.propertyCache;
        this.levelCache = BuiltInsProtocol.levelCache;
        this.nameCache = BuiltInsProtocol.nameCache;
        this.classCache = BuiltInsProtocol.classCache;
        this.typeAliasCache = BuiltInsProtocol.typeAliasCache;
        this.typeCache = BuiltInsProtocol.typeCache;
        this.enumCache = BuiltInsProtocol.enumCache;
        this.otherCache = BuiltInsProtocol.otherCache;
        this.annotationCache = BuiltInsProtocol.annotationCache;
    }

    static public String builtinsFileName(SerializerDescriptor descriptor) {
        var fqName = descriptor.fqName;
        String shortName;
        // The root package has no short name, so "default-package" stands in for it.
        if (fqName.isRoot()) shortName = "default-package";
        else shortName = (String) Objects.requireNonNull(fqName.shortName().asString());

        // The path is the package's fqName value passed through StringUtils2.replaceChar with '.'
        // and '/'. A slash, the short name and the ".kotlin_builtins" suffix follow.
        return StringUtils2.replaceChar(fqName.value, '.', '/') +
                '/' +
                shortName +
                ".kotlin_builtins";
    }
}
