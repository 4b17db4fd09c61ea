/*
 * Returns the signing signatures of a named package, using PackageManager's GET_SIGNATURES flag
 * (64). An unknown package name surfaces as NameNotFoundException.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class SignaturesProvider extends ChannelHolder {
    @Override
    public final Signature[] fetchSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }
}
