/*
 * Builds, once at class load, a map-entry schema with string keys and message values.
 */
package unnamed;

public abstract class SchemaHolder {
    public static final MapEntrySizer schema;

    static {
        KeyType keyType = FieldType.STRING;
        MessageFieldType valueType = FieldType.MESSAGE;
        SchemaRegistry registry = SchemaRegistry.create();
        schema = new MapEntrySizer(keyType, valueType, registry);
    }
}
