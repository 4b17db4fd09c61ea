/*
 * MessageInfoFactory for GeneratedMessageLite types. Kind 0, used by the shared defaultInstance,
 * supports exactly those classes and reads their info from the class's default instance. Any other
 * kind supports nothing.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class ProtoMessageInfoFactory implements MessageInfoFactory {
    public static final ProtoMessageInfoFactory defaultInstance = new ProtoMessageInfoFactory(0);
    public final int kind;

    public ProtoMessageInfoFactory(int i) {
        this.kind = i;
    }

    @Override
    public final MessageInfo messageInfoFor(Class cls) {
        switch (this.kind) {
            case 0:
                MessageInfo messageInfo = null;
                if (GeneratedMessageLite.class.isAssignableFrom(cls)) {
                    try {
                        // Any exception here is logged through ErrorLogger.k, and the method then
                        // returns null instead of failing.
                        messageInfo = (MessageInfo) GeneratedMessageLite.getDefaultInstance(cls.asSubclass(GeneratedMessageLite.class)).c(3);
                    } catch (Exception e) {
                        ErrorLogger.k("Unable to get message info for ".concat(cls.getName()), e);
                    }
                    return messageInfo;
                }
                // Other classes produce an "Unsupported message type" message; if
                // throwIllegalArgumentMessage returns, the result is null.
                MultiFunctionAdapter.throwIllegalArgumentMessage("Unsupported message type: ".concat(cls.getName()));
                return null;
            default:
                // Other kinds report no supported classes, so callers that check isSupported first
                // never reach this throw.
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public final boolean isSupported(Class cls) {
        switch (this.kind) {
            case 0:
                return GeneratedMessageLite.class.isAssignableFrom(cls);
            default:
                return false;
        }
    }
}
