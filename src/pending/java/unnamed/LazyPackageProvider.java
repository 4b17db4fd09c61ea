/*
 * Answers package queries by asking a cache, built over the component context's locks, for one
 * fragment per descriptor; the store keeps the context, whose module name toString reports.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;
import kotlin.collections.EmptyList;

public final class LazyPackageProvider implements Matcher2 {
    public final LazyCache cache;
    public final CacheIndexStore store;

    public LazyPackageProvider(ComponentContext componentContext) {
        this.store = new CacheIndexStore(componentContext, CacheKey.DEFAULT, new Resolver(null));
        Locks lockManager = componentContext.locks;
        // ConcurrentHashMap(3, 1.0f, 2) starts with capacity 3, load factor 1.0 and concurrency
        // hint 2, so the map is sized for few entries.
        this.cache = new LazyCache(lockManager, new ConcurrentHashMap(3, 1.0f, 2), new SizeLimiter(28), 0);
    }

    @Override
    public final boolean contains(SerializerDescriptor serializerDescriptor) {
        // Always false, whatever descriptor is given.
        return false;
    }

    @Override
    public final void collectPackageFragments(SerializerDescriptor serializerDescriptor, ArrayList arrayList) {
        arrayList.add(getPackageFragment(serializerDescriptor));
    }

    public final PackageFragment getPackageFragment(SerializerDescriptor serializerDescriptor) {
        PackageHolder packageHolder = new PackageHolder(serializerDescriptor);
        CacheInvoker invoker = this.cache;
        // The request pairs the descriptor with a task that holds this provider and the
        // descriptor's holder; the cache's invoke returns the fragment.
        Object objInvoke = invoker.invoke(new CacheRequest(serializerDescriptor, new LazyTask(17, this, packageHolder, false)));
        if (objInvoke == null) {
            // the cache must never hand out null
            LazyCache.reportNull(3);
            // throw null raises NullPointerException, so callers never receive null.
            throw null;
        }
        return (PackageFragment) objInvoke;
    }

    @Override
    public final Collection getSubPackages(SerializerDescriptor serializerDescriptor, Function1 function1) {
        Collection collection = (List) getPackageFragment(serializerDescriptor).supplier.invoke();
        // A null list from the fragment's supplier becomes the empty list, so callers can always
        // iterate the result.
        return collection == null ? EmptyList.INSTANCE : collection;
    }

    /**
     * The fragment serving a package name (kotlin-reflect's getPackageFragments). This provider
     * builds fragments per descriptor only, so no fragment is known for a bare name: null.
     */
    public final PackageFragmentNode getPackageFragments(kotlin.reflect.jvm.internal.impl.name.FqName fqName) {
        return null;
    }

    @Override
    public final String toString() {
        return "LazyJavaPackageFragmentProvider of module " + ((ComponentContext) this.store.source).moduleName;
    }
}
