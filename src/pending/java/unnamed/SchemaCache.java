/*
 * Caches one MessageCodec per message class in a concurrent map. On a miss, getSchema gets the
 * class's message info from the factory's MessageInfoSource. It builds one of two codec kinds
 * depending on bit 2 of the info's flags, then publishes the codec with putIfAbsent.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzifm;
import com.google.android.gms.internal.ads.zzigw;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaCache {
    public static final SchemaCache INSTANCE = new SchemaCache();

    public final ConcurrentHashMap schemaMap = new ConcurrentHashMap<>();
    public final MultiTypeHolder2 schemaFactory = new MultiTypeHolder2(1);

    public final MessageCodec getSchema(Class messageType) {
        ConcurrentHashMap map = this.schemaMap;
        MessageCodec schema = (MessageCodec) map.get(messageType);

        // A cache hit returns at once, without touching the factory.
        if(schema != null)
            return schema;

        MultiTypeHolder2 factory = this.schemaFactory;
        factory.getClass();

        ExtensionHandler messageInfoFactory = MultiLineLayout.extensionHandler;
        com.google.android.gms.internal.ads.i0 defaultIndex = com.google.android.gms.internal.ads.h0.a;
        if(!zzifm.class.isAssignableFrom(messageType)) {
            int memoryMarker = MemoryConstants2.ZERO;
        }
        int memoryMarker = MemoryConstants2.ZERO;
        // The cast assumes the factory's target is a MessageInfoSource.
        MessageSchema2 messageInfo = ((MessageInfoSource) factory.target).messageInfoFor(messageType);

        // When bit 2 of flags is clear, the codec is built by e0.z. When it is set, f0 is built
        // from the info's own messageInfo.
        if((messageInfo.flags & 2) != 2) {
            int newInstanceMarker = InstanceConstants.MARKER;
            int defaultIndexMarker = DefaultValues2.DEFAULT_INDEX;
            com.google.android.gms.internal.ads.i0 messageInfo2 = com.google.android.gms.internal.ads.h0.a;

            // Example: getSyntax() returning 2 gives 2 - 1 == 1, so the extension handler is
            // passed as null. Any other syntax keeps MultiLineLayout.extensionHandler.
            if (messageInfo.getSyntax() - 1 == 1) {
                messageInfoFactory = null;
            }

            int mapMarker = MapConstants.MARKER;
            schema = com.google.android.gms.internal.ads.e0.z(messageInfo, messageInfo2, messageInfoFactory);
        }
        else {
            com.google.android.gms.internal.ads.i0 defaultIndex2 = com.google.android.gms.internal.ads.h0.a;
            zzigw rrs = messageInfo.messageInfo;
            schema = new com.google.android.gms.internal.ads.f0(defaultIndex2, rrs);
        }

        // If two threads build a codec for the same class at once, both return the one stored
        // first, and the other codec is discarded.
        MessageCodec existingSchema = (MessageCodec) map.putIfAbsent(messageType, schema);

        return existingSchema != null ? existingSchema : schema;
    }
}
