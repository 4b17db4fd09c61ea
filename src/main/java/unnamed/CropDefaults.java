/*
 * Makes PackageViewDescriptorFactory.INSTANCE reachable as a constant through the CropDefaults
 * interface.
 */
package unnamed;

public interface CropDefaults {
    PackageViewDescriptorFactory INSTANCE = PackageViewDescriptorFactory.INSTANCE;
}
