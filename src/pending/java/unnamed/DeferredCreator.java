/*
 * Builds a value lazily on invoke, choosing what to build by kind and reading its inputs from
 * three untyped slots that each case casts. Kind 0 makes a ProvidedValue, kind 1 parses a message
 * from a byte stream using the holder's extension registry, kind 2 finds the generic form of a
 * class's supertype, and kind 3 wraps a scope initializer in a LazyValue. Kinds 4 and 5 resolve
 * read-only and mutable properties from a signature, and kind 6 and every other kind resolve
 * read-only and mutable members. Nothing is stored, so each invoke builds a new value.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Type;

public final class DeferredCreator implements NoArgFunction {
    /**
     * Selects the case in invoke; any value outside 0 to 6 takes the default, mutable-member case.
     */
    public final int kind;
    /**
     * What each slot holds depends on kind, and a wrongly typed slot fails with ClassCastException
     * only when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredCreator(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind-0 constructor; source goes into third, in the order in which case 0 reads the slots
     * back.
     */
    public DeferredCreator(ProviderSource source, ClassifierDescriptor classifierDescriptor, ChannelHolder channelHolder) {
        this.kind = 0;
        this.third = source;
        this.first = classifierDescriptor;
        this.second = channelHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ProvidedValue((ProviderSource) this.third, (ClassifierDescriptor) this.first, (ChannelHolder) this.second);
            case 1:
                // first is the parser, second the input stream, and third the holder whose state
                // config provides the extension registry.
                return ((MessageParser) this.first).parse((ByteArrayInputStream) this.second, ((DeserializerConfig) ((DeserializerHolder) this.third).state.config).extensionRegistry);
            case 2: {
                ReflectKClass reflectClass = (ReflectKClass) this.first;
                Class superType = (Class) this.second;
                ReflectedType type = (ReflectedType) this.third;
                Class jClass = reflectClass.jClass;
                Type genericSuperclass;
                // When the direct superclass is the requested class, its generic form carries the
                // type arguments.
                if (ObjectsUtil.areEqual(jClass.getSuperclass(), superType)) {
                    genericSuperclass = jClass.getGenericSuperclass();
                } else {
                    Class[] interfaces = jClass.getInterfaces();
                    // getGenericInterfaces lists interfaces in the same order as getInterfaces, so
                    // the index found here picks the matching generic interface.
                    int index = ArrayUtils.indexOf(superType, interfaces);
                    if (index >= 0) {
                        genericSuperclass = jClass.getGenericInterfaces()[index];
                    } else {
                        // With no match, raise receives the message parts; null is returned only
                        // if raise returns normally.
                        ReflectionErrors.raise("No superclass of ", reflectClass, " in Java reflection for ", type);
                        genericSuperclass = null;
                    }
                }
                return genericSuperclass;
            }
            case 3: {
                ScopeContext scope = (ScopeContext) this.first;
                TypeScope typeScope = (TypeScope) this.second;
                DataState state = (DataState) this.third;
                // The descriptor comes from the scope's storage holder, and the initializer
                // captures scope, type scope and state for later use.
                ClassifierDescriptor descriptor = ((StorageHolder) scope.components.storage).descriptor;
                ScopeInitializer initializer = new ScopeInitializer(scope, typeScope, state);
                return new LazyValue(descriptor, initializer);
            }
            case 4: {
                String signature = (String) this.first;
                DeclarationContainer container = (DeclarationContainer) this.second;
                CallableReference reference = (ReadOnlyPropertyReference) this.third;
                // A signature that fully matches the local-property pattern names a local
                // property, addressed by the number in capture group 1.
                RegexMatch match = DeclarationContainer.LOCAL_PROPERTY_PATTERN.matchEntire(signature);
                ReflectedProperty property;
                if (match != null) {
                    property = container.getLocalProperty(Integer.parseInt((String) ((GroupValuesList) match.groupValues()).get(1)), signature);
                } else if (container instanceof DescriptorContainer) {
                    // Reached only for containers with descriptors, which get a full
                    // implementation carrying the descriptor found by name and signature; any
                    // other container gets a stub without one.
                    DescriptorHandle descriptor = container.findDescriptor(reference.getName(), signature);
                    property = new ReadOnlyPropertyImpl(container, signature, reference.getBoundReceiver(), descriptor);
                } else {
                    property = new ReadOnlyPropertyStub(container, reference.getName(), signature, reference.getBoundReceiver());
                }
                return property;
            }
            case 5: {
                String signature = (String) this.first;
                DeclarationContainer container = (DeclarationContainer) this.second;
                // Same resolution as kind 4, but it builds the mutable property types.
                CallableReference reference = (MutablePropertyReference) this.third;
                RegexMatch match = DeclarationContainer.LOCAL_PROPERTY_PATTERN.matchEntire(signature);
                ReflectedProperty property;
                if (match != null) {
                    property = container.getLocalProperty(Integer.parseInt((String) ((GroupValuesList) match.groupValues()).get(1)), signature);
                } else if (container instanceof DescriptorContainer) {
                    DescriptorHandle descriptor = container.findDescriptor(reference.getName(), signature);
                    property = new MutablePropertyImpl(container, signature, reference.getBoundReceiver(), descriptor);
                } else {
                    property = new MutablePropertyStub(container, reference.getName(), signature, reference.getBoundReceiver());
                }
                return property;
            }
            // Members skip the local-property check and resolve only through the container; here
            // first is the container and third the signature, unlike in kinds 4 and 5.
            case 6: {
                DeclarationContainer container = (DeclarationContainer) this.first;
                CallableReference reference = (ReadOnlyMemberReference) this.second;
                String signature = (String) this.third;
                ReflectedProperty property;
                if (container instanceof DescriptorContainer) {
                    DescriptorHandle descriptor = container.findDescriptor(reference.getName(), signature);
                    property = new ReadOnlyMemberImpl(container, signature, reference.getBoundReceiver(), descriptor);
                } else {
                    property = new ReadOnlyMemberStub(container, reference.getName(), signature, reference.getBoundReceiver());
                }
                return property;
            }
            // Same as kind 6 but with mutable member types; every kind not listed above also lands
            // here.
            default: {
                DeclarationContainer container = (DeclarationContainer) this.first;
                CallableReference reference = (MutableMemberReference) this.second;
                String signature = (String) this.third;
                ReflectedProperty property;
                if (container instanceof DescriptorContainer) {
                    DescriptorHandle descriptor = container.findDescriptor(reference.getName(), signature);
                    property = new MutableMemberImpl(container, signature, reference.getBoundReceiver(), descriptor);
                } else {
                    property = new MutableMemberStub(container, reference.getName(), signature, reference.getBoundReceiver());
                }
                return property;
            }
        }
    }
}
