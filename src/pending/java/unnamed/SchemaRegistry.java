/*
 * Builds and caches one protobuf Schema per message class. getSchema checks that the class is a
 * supported generated message and gets its MessageInfo from the factory list held by the delegate.
 * It then picks lite or full runtime helpers by class type and builds one of two schema kinds,
 * chosen by a flag bit on the info. The cache is a ConcurrentHashMap, and putIfAbsent keeps the
 * first schema stored, so concurrent callers for the same class end up with one shared instance.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    /**
     * Shared instance; its cache lives as long as the class.
     */
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap<>();
    /**
     * Its target is used as the MessageFactoryList that supplies each class's MessageInfo.
     */
    public final MultiRoleDelegate factory = new MultiRoleDelegate(0);

    /**
     * Throws for a null type; a cache hit returns at once without building anything.
     */
    public final Schema getSchema(Class messageType) {
        Preconditions2.requireNonNull(messageType, "messageType");
        ConcurrentHashMap cache = this.schemaCache;
        Schema schema = (Schema) cache.get(messageType);
        if (schema == null) {
            MultiRoleDelegate messageFactory = factory;
            Class generatedMessageClass = androidx.datastore.preferences.protobuf.j.a;
            // A class passes if it extends GeneratedMessageLite, or if the static class checked
            // below is absent or is one of its supertypes; anything else throws
            // IllegalArgumentException.
            if (!GeneratedMessageLite.class.isAssignableFrom(messageType)) {
                Class requiredMessageClass = androidx.datastore.preferences.protobuf.j.a;
                if (requiredMessageClass != null && !requiredMessageClass.isAssignableFrom(messageType)) {
                    Errors.throwIllegalArgument("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                    return null;
                }
            }
            MessageInfo info = ((MessageFactoryList) messageFactory.target).createMessageInfo(messageType);
            Schema newSchema;
            // Flag bit 2 selects the schema built from the info's default instance, paired with
            // lite or full extension support according to the class.
            if ((info.flags & 2) == 2) {
                if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
                    androidx.datastore.preferences.protobuf.m unknownFieldSchema = androidx.datastore.preferences.protobuf.j.c;
                    ExtensionSchema extensionSchema = ExtensionSchemas.LITE;
                    androidx.datastore.preferences.protobuf.a_2 defaultInstance = info.defaultInstance;
                    newSchema = new androidx.datastore.preferences.protobuf.i(unknownFieldSchema, extensionSchema, defaultInstance);
                } else {
                    androidx.datastore.preferences.protobuf.k unknownFieldSchema = androidx.datastore.preferences.protobuf.j.b;
                    ExtensionSchema extensionSchema = ExtensionSchemas.FULL;
                    // A missing full extension schema throws IllegalStateException instead of
                    // building.
                    if (extensionSchema == null) {
                        Errors.throwIllegalState("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                    androidx.datastore.preferences.protobuf.a_2 defaultInstance = info.defaultInstance;
                    newSchema = new androidx.datastore.preferences.protobuf.i(unknownFieldSchema, extensionSchema, defaultInstance);
                }
            } else if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
                NewInstanceSchema newInstanceSchema = NewInstanceSchemas.LITE;
                ListFieldSchema listFieldSchema = ListFieldSchemas.LITE;
                androidx.datastore.preferences.protobuf.m unknownFieldSchema = androidx.datastore.preferences.protobuf.j.c;
                // A syntax whose ordinal is 1 gets no extension schema; any other uses the lite
                // one.
                ExtensionSchema extensionSchema = InlineHelpers.ordinal(info.getSyntax()) != 1 ? ExtensionSchemas.LITE : null;
                MapFieldSchema mapFieldSchema = MapFieldSchemas.LITE;
                if (!(info instanceof MessageInfo)) {
                    int[] emptyArray = androidx.datastore.preferences.protobuf.h.n;
                    Errors.throwUnsupported();
                    return null;
                }
                newSchema = androidx.datastore.preferences.protobuf.h.w(info, newInstanceSchema, listFieldSchema, unknownFieldSchema, extensionSchema, mapFieldSchema);
            } else {
                NewInstanceSchema newInstanceSchema = NewInstanceSchemas.FULL;
                ListFieldSchema listFieldSchema = ListFieldSchemas.FULL;
                androidx.datastore.preferences.protobuf.k unknownFieldSchema = androidx.datastore.preferences.protobuf.j.b;
                ExtensionSchema extensionSchema;
                // Same rule as the lite path, but the full extension schema must be present or
                // building fails.
                if (InlineHelpers.ordinal(info.getSyntax()) != 1) {
                    extensionSchema = ExtensionSchemas.FULL;
                    if (extensionSchema == null) {
                        Errors.throwIllegalState("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                } else {
                    extensionSchema = null;
                }
                MapFieldSchema mapFieldSchema = MapFieldSchemas.FULL;
                if (!(info instanceof MessageInfo)) {
                    int[] emptyArray = androidx.datastore.preferences.protobuf.h.n;
                    Errors.throwUnsupported();
                    return null;
                }
                newSchema = androidx.datastore.preferences.protobuf.h.w(info, newInstanceSchema, listFieldSchema, unknownFieldSchema, extensionSchema, mapFieldSchema);
            }
            // If another thread stored a schema first, that one is returned and the one just built
            // is discarded.
            Schema existing = (Schema) cache.putIfAbsent(messageType, newSchema);
            if (existing != null) {
                return existing;
            }
            return newSchema;
        }
        return schema;
    }
}
