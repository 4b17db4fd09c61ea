/*
 * One Function0 type backs many zero-argument suppliers. invoke switches on the selector fixed at
 * construction and returns a Kotlin reflection built-in object, a constant, or a component
 * resolved from Koin's root scope. The named constants cover selectors 0 to 7; the others are
 * reachable only through the int constructor. Nothing is cached here, so each invoke of selector 1
 * or 5 builds a new object.
 */
package unnamed;

import com.ixdaza.ai_flash.AiFlashFlow;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;
import kotlin.collections.EmptyList;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.builtins.BuiltInsLoader;
import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue;

public final class ServiceSupplier implements Function0 {
    public static final ServiceSupplier builtInsLoader = new ServiceSupplier( 0);
    public static final ServiceSupplier defaultBuiltIns = new ServiceSupplier(1);
    public static final ServiceSupplier voidClass = new ServiceSupplier(2);
    public static final ServiceSupplier emptySet = new ServiceSupplier(3);
    public static final ServiceSupplier builtInsHolder = new ServiceSupplier(4);
    public static final ServiceSupplier deprecatedAnnotations = new ServiceSupplier(5);
    public static final ServiceSupplier metadataExtensions = new ServiceSupplier(6);
    /**
     * This is an alias, not a new instance: it is the same object as metadataExtensions, with
     * selector 6.
     */
    public static final ServiceSupplier LIST_INITIALIZER = metadataExtensions;
    public static final ServiceSupplier anyType = new ServiceSupplier( 7);

    public final int selector;

    // Selector 14 has no branch in invoke(), so invoking such an instance throws.
    public ServiceSupplier(Object key) {
        this.selector = 14;
    }

    @Override
    public Object invoke() {
        switch (this.selector) {
            case 0: {
                BuiltInsLoader.Companion holder = BuiltInsLoader.Companion;
                // Implementations are found through META-INF/services entries using
                // BuiltInsLoader's own class loader, and the first one found is returned.
                ServiceLoader<BuiltInsLoader> loader = ServiceLoader.load(
                        BuiltInsLoader.class,
                        BuiltInsLoader.class.getClassLoader()
                );
                loader.getClass();
                BuiltInsLoader impl = CollectionsKt.firstOrNull(loader);
                if (impl != null) {
                    return impl;
                }
                CoroutineErrors.argumentError("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
                return null;
            }
            case 1: {
                Object z = new DefaultBuiltIns(true);
                return z;
            }
            case 2: {
                // Selectors 2 and 7 both return the primitive void Class object, Void.TYPE.
                Class<Void> voidClass = Void.TYPE;
                voidClass.getClass();
                return voidClass;
            }
            case 3: {
                return EmptyList.INSTANCE;
            }
            case 4: {
                // This reads a shared lazy value, so it is constructed only on the first invoke of
                // any selector-4 supplier.
                return LazyHolder.lazyValue.getValue();
            }
            case 5: {
                // Each call builds a new immutable one-entry map from the name message to a string
                // value.
                Map map = Collections.singletonMap(
                        Name.identifier("message"), new StringValue("Deprecated in Java"));
                map.getClass();
                return map;
            }
            case 6: {
                // kotlinx-metadata internals, not reachable from outside it; nothing in the app creates this kind.
                return null;
            }
            case 7: {
                Class<Void> voidClass = Void.TYPE;
                voidClass.getClass();
                return voidClass;
            }
            case 8: {
                // Selectors 8 and 9 both return Unit.
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 9: {
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 10: {
                // Selectors 10 to 13 each look up one type in Koin's root scope with no qualifier
                // and no parameters. Koin must already be started, or GlobalContext.get fails.
                Scope factory = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                Object result = factory.get(Reflection.getOrCreateKotlinClass(AiFlashFlow.class), null, null);
                return result;
            }
            case 11: {
                Scope factory = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                KClass cls = Reflection.getOrCreateKotlinClass(FlowTransformPipeline.class);
                Object result = factory.get(cls, null, null);
                return result;
            }
            case 12: {
                Scope factory = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                KClass cls = Reflection.getOrCreateKotlinClass(TransferScope.class);
                Object result = factory.get(cls, null, null);
                return result;
            }
            case 13: {
                Scope factory = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                KClass cls = Reflection.getOrCreateKotlinClass(CloudFileCache.class);
                Object result = factory.get(cls, null, null);
                return result;
            }
            default:
                // throw null raises a NullPointerException for any selector outside 0 to 13.
                throw null;
        }
    }

    /**
     * invoke returns a value only for selectors 0 to 13.
     */
    public ServiceSupplier(int i) {
        this.selector = i;
    }
}
