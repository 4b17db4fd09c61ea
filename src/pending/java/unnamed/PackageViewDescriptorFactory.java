package unnamed;

public final class PackageViewDescriptorFactory  {
    /**
     * One shared instance and its key, created when the class is first loaded.
     */
    public static final PackageViewDescriptorFactory INSTANCE;
    public static final FactoryKey PACKAGE_VIEW_FACTORY_KEY;

    static {
        PackageViewDescriptorFactory loadingLockVar = new PackageViewDescriptorFactory();
        INSTANCE = loadingLockVar;
        PACKAGE_VIEW_FACTORY_KEY = new FactoryKey("PackageViewDescriptorFactory", 2);
    }
}
