/*
 * Chains MessageInfoFactory instances in array order: a type is supported when any factory
 * supports it, createMessageInfo uses the first that does, and with none the type's name goes to
 * ErrorHelper.throwUnsupported.
 */
package unnamed;

public final class MessageFactoryList implements MessageInfoFactory {
    public MessageInfoFactory[] factories;

    @Override
    public final boolean isSupported(Class messageType) {
        for (MessageInfoFactory factory : factories) {
            if (factory.isSupported(messageType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageInfo createMessageInfo(Class messageType) {
        for (MessageInfoFactory factory : factories) {
            if (factory.isSupported(messageType)) {
                return factory.createMessageInfo(messageType);
            }
        }
        ErrorHelper.throwUnsupported("No factory is available for message type: " + messageType.getName());
        return null;
    }
}
