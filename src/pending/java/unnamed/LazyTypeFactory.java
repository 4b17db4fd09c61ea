/*
 * Function0 that produces a reflection result for a callable, in one of two modes picked by the
 * constructor used. Mode 0 builds from the callable's parameters, an optional lookup from the
 * owner's class data and the owner class's loader. Mode 1 resolves the callable's declared return
 * type against the same loader. Nothing is cached, so each invoke repeats the work.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

public final class LazyTypeFactory implements Function0 {
    public final ReflectCallable descriptor;
    public final ComparatorHolder owner;
    public final int kind;

    /**
     * Argument order selects the mode: (descriptor, owner) gives kind 1, and (owner, descriptor)
     * gives kind 0.
     */
    public LazyTypeFactory(final ReflectCallable descriptor, final ComparatorHolder owner) {
        this.kind = 1;
        this.descriptor = descriptor;
        this.owner = owner;
    }

    public LazyTypeFactory(ComparatorHolder comparatorHolder, ReflectCallable descriptor) {
        this.kind = 0;
        this.owner = comparatorHolder;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        final int i = this.kind;
        final Object obj;
        switch (i) {
            case 0: {
                final ClassProvider classProvider = this.owner;
                ReflectKClass reflectKClass;
                // A lookup exists only for ReflectKClass owners; other providers pass null to
                // create.
                if (classProvider instanceof ReflectKClass) {
                    reflectKClass = (ReflectKClass) classProvider;
                } else {
                    reflectKClass = null;
                }
                final ReflectCallable descriptor = this.descriptor;
                ChainedLookup lookup;
                if (reflectKClass != null) {
                    lookup = ((ReflectClassData) reflectKClass.data.getValue()).lookup();
                } else {
                    lookup = null;
                }
                final ChainedLookup defaultLookup = ChainedLookup.DEFAULT;
                final ArrayList parameters = descriptor.info.parameters;
                final ClassLoader classLoader = classProvider.getTargetClass().getClassLoader();
                obj = FileDownloader.create(parameters, lookup, descriptor, classLoader);
                break;
            }
            default: {
                final TypeRef returnType = this.descriptor.info.returnType;
                // If throwUninitialized returns, throw null still ends this branch with a
                // NullPointerException.
                if (returnType == null) {
                    ObjectsUtil.throwUninitialized("returnType");
                    throw null;
                }
                final ReflectCallable descriptor = this.descriptor;
                final ClassProvider classProvider2 = this.owner;
                final ClassLoader classLoader2 = classProvider2.getTargetClass().getClassLoader();
                obj = MediaMetadataUtils.resolve(returnType, classLoader2, descriptor.parameterList(), new TypeTransformerForReflectType(4, descriptor));
                break;
            }
        }
        return obj;
    }
}
