/*
 * Immutable value that pairs a name resolver, a class proto, a metadata version and a source
 * element. Equality, hashing and the text form are all built from these four fields.
 */
package unnamed;

/**
 * 类数据。
 */
public final class ClassData {
    /**
     * 变量名解析器。
     */
    public final RequestParams nameResolver;

    /**
     * 类原型。
     */
    public final ClassProtoData classProto;

    /**
     * 元数据版本。
     */
    public final VersionInfo metadataVersion;

    /**
     * 源元素。
     */
    public final CompanionObject sourceElement;

    /**
     * 构造函数。
     * @param nameResolver 变量名解析器。
     * @param classProto 类原型。
     * @param metadataVersion 元数据版本。
     * @param sourceElement 源元素。
     */
    public ClassData(RequestParams nameResolver, ClassProtoData classProto, VersionInfo metadataVersion, CompanionObject sourceElement) {
        super();
        nameResolver.getClass();
        classProto.getClass();
        // metadataVersion gets no null check here, but equals and hashCode call its methods, so
        // callers must pass a non-null one.
        sourceElement.getClass();
        this.nameResolver = nameResolver;
        this.classProto = classProto;
        this.metadataVersion = metadataVersion;
        this.sourceElement = sourceElement;
    }

    /**
     * 获取是否相等。
     * @param other 另一个对象。
     * @return 返回是否相等。
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        else {
            if(other instanceof ClassData){
                ClassData data = (ClassData)other;
                // Fields are compared in the same order they are hashed; metadataVersion is
                // compared with its own equals.
                return ObjectsUtil.areEqual(nameResolver, data.nameResolver)
                        && ObjectsUtil.areEqual(classProto, data.classProto)
                        && metadataVersion.equals(data.metadataVersion)
                        && ObjectsUtil.areEqual(sourceElement, data.sourceElement);
            }

            return false;
        }
    }

    /**
     * 获取哈希代码。
     * @return 返回哈希代码。
     */
    @Override
    public final int hashCode() {
        // Combines the same four fields that equals compares using the 31 multiplier, so equal
        // objects always get equal hashes.
        return (((nameResolver.hashCode() * 31 + classProto.hashCode()) * 31 + metadataVersion.hashCode()) * 31 + this.sourceElement.hashCode());
    }

    /**
     * 获取字符串表示。
     * @return 返回字符串表示。
     */
    @Override
    public final String toString() {
        return "ClassData(nameResolver=" + nameResolver + ", classProto=" + classProto + ", metadataVersion=" + metadataVersion + ", sourceElement=" + sourceElement + ")";
    }
}
