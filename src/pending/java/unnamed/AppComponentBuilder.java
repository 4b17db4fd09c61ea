/*
 * Holds a Context and builds an AppSetup dependency graph from it, and build refuses to run until
 * the context is set. Providers are created in dependency order: the context provider first, then
 * the readers and dispatchers built on it, then composite holders that combine them. Several of
 * them are wrapped through ScopedProvider.of. a() returns the stored context and b() passes it to
 * a target.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzdek;
import com.google.android.gms.internal.ads.zzdjm;

public final class AppComponentBuilder implements InstanceProvider, zzdjm{
    public Context context;

    public AppComponentBuilder() {
        super();
    }

    public AppComponentBuilder(Context context) {
        this.context = context;
    }

    @Override
    public Object a() {
        return this.context;
    }

    @Override
    public void b(Object target) {
        ((zzdek) target).k(this.context);
    }

    public AppSetup build() {
        Context context = this.context;
        // A null context, including from the no-argument constructor with no later assignment,
        // fails with IllegalStateException naming android.content.Context.
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        AppSetup setup = new AppSetup();
        setup.primary = ScopedProvider.of(DefaultProvider.DEFAULT);
        ContextProvider contextProvider = new ContextProvider(context);
        setup.cache = contextProvider;
        TaggedFactory factory = new TaggedFactory(8, contextProvider);
        setup.secondary = ScopedProvider.of(new DispatchHolder(21, contextProvider, factory));
        // Later steps read back setup fields assigned just above, so reordering these assignments
        // would pass null providers.
        ContextProvider cache = setup.cache;
        setup.reader = new CallbackAdapter(17, cache);
        SingleProvider dispatcher = ScopedProvider.of(new TaskDispatcher2(17, cache));
        CallbackAdapter reader = setup.reader;
        SingleProvider holder = ScopedProvider.of(new FlushTask(0, reader, dispatcher));
        setup.holder = holder;
        MultiDispatcher multiDispatcher = new MultiDispatcher(9);
        ContextProvider cacheProvider = setup.cache;
        VariantHolder variant = new VariantHolder(4, cacheProvider, holder, multiDispatcher);
        SingleProvider primary = setup.primary;
        SingleProvider secondary = setup.secondary;
        // The same holder provider fills several argument positions in these three objects.
        MultiRoleHolder roleHolder = new MultiRoleHolder(primary, secondary, variant, holder, holder, 8);
        SessionFactory sessionFactory = new SessionFactory(cacheProvider, secondary, holder, variant, primary, holder, holder, 5);
        ProPurchaseManager purchaseManager = new ProPurchaseManager(primary, holder, variant, holder, 19);
        // The root is wrapped only after all three parts exist, and it is the last field set
        // before returning.
        setup.root = ScopedProvider.of(new VariantHolder(14, roleHolder, sessionFactory, purchaseManager));
        return setup;
    }
}
