/*
 * Delegates to the factories array in order: supports is true when any entry supports the type,
 * and create uses the first entry that does, so earlier entries win. With no match, create passes
 * a message naming the type to ErrorUtils.throwUnsupported; the return null after it runs only if
 * that call returns.
 */
package unnamed;

public final class CompositeMessageFactory implements MessageFactory {
  /**
   * Read without a null check, so it must be assigned before either method is called.
   */
  public MessageFactory[] factories;

  @Override
  public final boolean supports(Class type) {
    MessageFactory[] factories = this.factories;
    int i = 0;

    for(int count = factories.length; i < count; ++i) {
      if (factories[i].supports(type)) {
        return true;
      }
    }

    return false;
  }

  @Override
  public final MessageInfo create(Class type) {
    MessageFactory[] factories = this.factories;
    int i = 0;

    for(int count = factories.length; i < count; ++i) {
      MessageFactory factory = factories[i];
      if (factory.supports(type)) {
        return factory.create(type);
      }
    }

    String typeName = type.getName();
    StringBuilder message = new StringBuilder("No factory is available for message type: ");
    message.append(typeName);
    ErrorUtils.throwUnsupported(message.toString());
    return null;
  }
}
