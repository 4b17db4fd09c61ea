/*
 * Describes a callable declaration: its value, receiver and type parameters, return type,
 * original, overridden descriptors, and an entry point that calls it with arguments.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface CallableDeclaration extends DeclarationWithVisibility, NonRootDeclaration, SubstitutableDeclaration {
   List getValueParameters();

   ReceiverParameter getDispatchReceiver();

   ReceiverParameter getExtensionReceiver();

   CallableDeclaration getOriginal();

   List getContextReceivers();

   TypeInfo getReturnType();

   List getTypeParameters();

   Collection getOverriddenDescriptors();

   Object call(CallArguments args);

   boolean isSuspend();
}
