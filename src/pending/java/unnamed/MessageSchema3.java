/*
 * Contract for a schema covering one message type: it creates, parses, merges, sizes, compares,
 * hashes, writes and freezes messages of that type.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzgp;

public interface MessageSchema3 {
    void writeTo(Object obj, ObjectWrapper2 objectWrapper2);

    Object newMessage();

    /**
     * Parses the bytes from start to end of data into obj, using the given ProtoReader.
     */
    void mergeFrom(Object obj, byte[] data, int start, int end, ProtoReader protoReader);

    boolean isInitialized(Object obj);

    int hashCodeOf(zzgp message);

    int getSerializedSize(zzgp message);

    void mergeMessages(Object obj, Object obj2);

    boolean messagesEqual(zzgp message, zzgp other);

    void makeImmutable(Object obj);
}
