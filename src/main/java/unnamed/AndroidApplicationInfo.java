/*
 * Immutable value holding an app's package name, version strings and process details. The device
 * manufacturer is read from Build.MANUFACTURER each time it is needed rather than stored in a
 * field. equals, hashCode and toString each read it afresh, so it appears in the text and the hash
 * even though it is never a field.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;

public final class AndroidApplicationInfo {
    public final String appBuildVersion;
    public final ArrayList appProcessDetails;
    public final ProcessDetails currentProcessDetails;
    public final String packageName;
    public final String versionName;

    /**
     * getClass() on versionName, appBuildVersion and the manufacturer throws NullPointerException
     * when any of them is null, so construction fails at once. packageName and the two process
     * detail values are stored without a check.
     */
    public AndroidApplicationInfo(String packageName, String versionName, String appBuildVersion, ProcessDetails currentProcessDetails, ArrayList appProcessDetails) {
        String str = Build.MANUFACTURER;
        versionName.getClass();
        appBuildVersion.getClass();
        str.getClass();
        this.packageName = packageName;
        this.versionName = versionName;
        this.appBuildVersion = appBuildVersion;
        this.currentProcessDetails = currentProcessDetails;
        this.appProcessDetails = appProcessDetails;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AndroidApplicationInfo)) {
            return false;
        }
        AndroidApplicationInfo otherInfo = (AndroidApplicationInfo) other;
        // packageName, currentProcessDetails and appProcessDetails are dereferenced directly, so
        // they must be non-null for equals to work. The version strings go through Objects.equals
        // and may be null.
        return this.packageName.equals(otherInfo.packageName) &&
               java.util.Objects.equals(this.versionName, otherInfo.versionName) &&
               java.util.Objects.equals(this.appBuildVersion, otherInfo.appBuildVersion) &&
               java.util.Objects.equals(Build.MANUFACTURER, Build.MANUFACTURER) &&
               this.currentProcessDetails.equals(otherInfo.currentProcessDetails) &&
               this.appProcessDetails.equals(otherInfo.appProcessDetails);
    }

    public final int hashCode() {
        String manufacturer = Build.MANUFACTURER;
        // Fields are folded in the same order equals compares them, each step passing the
        // multiplier 31 to HashUtils.combine. The two process detail hashes are then added by
        // hand, each after a multiply by 31.
        int result = HashUtils.combine(HashUtils.combine(HashUtils.combine(this.packageName.hashCode() * 31, 31, this.versionName), 31, this.appBuildVersion), 31, manufacturer);
        result = (this.currentProcessDetails.hashCode() + result) * 31;
        return this.appProcessDetails.hashCode() + result;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AndroidApplicationInfo(packageName=");
        sb.append(this.packageName);
        sb.append(", versionName=");
        sb.append(this.versionName);
        sb.append(", appBuildVersion=");
        sb.append(this.appBuildVersion);
        sb.append(", deviceManufacturer=");
        sb.append(Build.MANUFACTURER);
        sb.append(", currentProcessDetails=");
        sb.append(this.currentProcessDetails);
        sb.append(", appProcessDetails=");
        sb.append(this.appProcessDetails);
        sb.append(')');
        return sb.toString();
    }
}
