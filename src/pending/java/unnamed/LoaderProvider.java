/*
 * Abstract loader factory with a helper that builds a LifecycleRegistry2 from an owner that must
 * also be a ViewModelHost.
 */
package unnamed;

public abstract class LoaderProvider {
    public abstract androidx.loader.content.b createLoader(LoaderSpec params);

    public static LifecycleRegistry2 createViewModelProvider(LifecycleHost owner) {
        ViewModelHost storeOwner = (ViewModelHost) owner;
        return new LifecycleRegistry2(owner, storeOwner.getViewModelStore());
    }
}
