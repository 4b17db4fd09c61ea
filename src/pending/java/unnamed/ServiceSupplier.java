package unnamed;

import com.ixdaza.ai_flash.AiFlashFlow;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;
import kotlin.collections.EmptyList;
import kotlin.reflect.KClass;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.builtins.BuiltInsLoader;
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue;

/**
 * Each instance yields one value chosen by selector. invoke builds it again on every call.
 */
public final class ServiceSupplier implements Function0 {
    public static final ServiceSupplier builtInsLoader = new ServiceSupplier( 0);
    public static final ServiceSupplier defaultBuiltIns = new ServiceSupplier(1);
    public static final ServiceSupplier voidClass = new ServiceSupplier(2);
    public static final ServiceSupplier emptySet = new ServiceSupplier(3);
    public static final ServiceSupplier builtInsHolder = new ServiceSupplier(4);
    public static final ServiceSupplier deprecatedAnnotations = new ServiceSupplier(5);
    public static final ServiceSupplier metadataExtensions = new ServiceSupplier(6);
    public static final ServiceSupplier anyType = new ServiceSupplier( 7);

    public final int selector;

    // Selector 14 has no branch in invoke(), so invoking such an instance throws.
    public ServiceSupplier(SupplierKey key) {
        this.selector = 14;
    }

    @Override
    public Object invoke() {
        switch (this.selector) {
            case 0: {
                BuiltInsLoader.Companion holder = BuiltInsLoader.Companion;
                ServiceLoader<BuiltInsLoader> loader = ServiceLoader.load(
                        BuiltInsLoader.class,
                        BuiltInsLoader.class.getClassLoader()
                );
                loader.getClass();
                // Only the first implementation found is used. Any others on the class path are
                // ignored.
                BuiltInsLoader impl = (BuiltInsLoader) CollectionsKt.firstOrNull(loader);
                if (impl != null) {
                    return impl;
                }
                CoroutineErrors.fail("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
                return null;
            }
            case 1: {
                // Initialized before it is returned, so callers never receive an uninitialized
                // instance.
                ClassDescriptor z = new LazyHolder(new Locks("DefaultBuiltIns"));
                z.initialize();
                return z;
            }
            case 2: {
                // Reading this static field initializes its owning class before Void.TYPE is
                // returned. Selector 7 does the same for its owner.
                TrackEntry[] entries = VoidTypeOwner.properties;
                Class<Void> voidClass = Void.TYPE;
                voidClass.getClass();
                return voidClass;
            }
            case 3: {
                Set set = EmptySetOwner.values;
                // Returns EmptyList.INSTANCE, and no set is built.
                return EmptyList.INSTANCE;
            }
            case 4: {
                LazyHolderCompanion holder = LazyHolderCompanion.INSTANCE;
                return (LazyHolder) LazyHolder.lazy.getValue();
            }
            case 5: {
                TrackEntry[] entries = DeprecationOwner.properties;
                // The singleton map is immutable, so callers cannot add entries to it.
                Map map = Collections.singletonMap(
                        DeprecationKeys.MESSAGE, new StringValue("Deprecated in Java"));
                map.getClass();
                return map;
            }
            case 6: {
                ListHolder holder = ListHolder.INSTANCE;
                ServiceLoader<ComponentHolder> loader = ServiceLoader.load(
                        ComponentHolder.class,
                        ComponentHolder.class.getClassLoader());
                loader.getClass();
                List<ComponentHolder> list = CollectionsKt.toList(loader);
                // Unlike selector 0, every implementation is kept, and at least one is required.
                if (!list.isEmpty()) {
                    return list;
                }
                CoroutineErrors.fail("No MetadataExtensions instances found in the classpath. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
                return null;
            }
            case 7: {
                KotlinType holder = AnyTypeOwner.type;
                Class<Void> voidClass = Void.TYPE;
                voidClass.getClass();
                return voidClass;
            }
            case 8: {
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 9: {
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 10: {
                // Selectors 10 to 13 look their type up in the root scope of the current
                // container, passing null as the second argument. The result is returned uncast.
                DependencyScope factory = (DependencyScope) ((ScopeRegistry) ContainerHolder.INSTANCE.current().registry).rootScope;
                Object result = factory.resolve(ErrorMessages.reflection.classOf(AiFlashFlow.class), null);
                return result;
            }
            case 11: {
                DependencyScope factory = (DependencyScope) ((ScopeRegistry) ContainerHolder.INSTANCE.current().registry).rootScope;
                KClass cls = ErrorMessages.reflection.classOf(FlowTransformPipeline.class);
                Object result = factory.resolve(cls, null);
                return result;
            }
            case 12: {
                DependencyScope factory = (DependencyScope) ((ScopeRegistry) ContainerHolder.INSTANCE.current().registry).rootScope;
                KClass cls = ErrorMessages.reflection.classOf(TransferScope.class);
                Object result = factory.resolve(cls, null);
                return result;
            }
            case 13: {
                DependencyScope factory = (DependencyScope) ((ScopeRegistry) ContainerHolder.INSTANCE.current().registry).rootScope;
                KClass cls = ErrorMessages.reflection.classOf(CloudFileCache.class);
                Object result = factory.resolve(cls, null);
                return result;
            }
            default:
                // Throwing null raises a NullPointerException. Selector 14 and any other unlisted
                // value end up here.
                throw null;
        }
    }

    /**
     * Selectors that invoke can handle run from 0 to 13.
     */
    public ServiceSupplier(int i) {
        this.selector = i;
    }
}
