/*
 * Holds a single instance and a ModuleCapability key labelled "PackageViewDescriptorFactory", both
 * created once in the static initializer.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability;

public final class PackageViewDescriptorFactory  {
    public static final PackageViewDescriptorFactory INSTANCE;
    public static final ModuleCapability PACKAGE_VIEW_FACTORY_KEY;

    static {
        PackageViewDescriptorFactory loadingLockVar = new PackageViewDescriptorFactory();
        INSTANCE = loadingLockVar;
        PACKAGE_VIEW_FACTORY_KEY = new ModuleCapability("PackageViewDescriptorFactory");
    }
}
