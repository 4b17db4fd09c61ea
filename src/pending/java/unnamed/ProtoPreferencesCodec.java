/*
 * Adds nothing to ProtoCodecBase except a constructor that passes its single argument up.
 */
package unnamed;

public final class ProtoPreferencesCodec extends ProtoCodecBase {
    public ProtoPreferencesCodec(androidx.datastore.preferences.protobuf.f extensionRegistryLite) {
        super(extensionRegistryLite);
    }
}
