/*
 * Encodes a client-info object as two named fields: a client type that is always ANDROID_FIREBASE,
 * and the source's Android client info.
 */
package unnamed;

import java.io.IOException;

public final class ClientInfoEncoder implements EffectHost {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public static final FieldDescriptor CLIENT_TYPE_KEY = FieldDescriptor.of("clientType");
    public static final FieldDescriptor ANDROID_CLIENT_INFO_KEY = FieldDescriptor.of("androidClientInfo");

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        ClientInfoHolder clientInfo = (ClientInfoHolder) obj;
        FieldWriter fieldWriter = (FieldWriter) context;
        ((ClientInfoSource) clientInfo).getClass();
        ClientType clientType = ClientType.ANDROID_FIREBASE;
        // The client type is the same constant for every object and is not read from clientInfo.
        fieldWriter.writeObject(CLIENT_TYPE_KEY, clientType);
        AndroidClientInfo androidClientInfo = ((ClientInfoSource) clientInfo).androidClientInfo;
        fieldWriter.writeObject(ANDROID_CLIENT_INFO_KEY, androidClientInfo);
    }
}
