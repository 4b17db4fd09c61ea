/*
 * Value object with twelve final fields describing the device, locale, network code and app build,
 * all set once by the constructor. equals compares the twelve one by one, hashCode folds the same
 * twelve into one int in the same order, and toString lists them by name. Two instances with equal
 * fields therefore compare and hash alike.
 */
package unnamed;

public final class AndroidClientInfo extends AbstractClientInfo {
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Arguments are stored as given; each must be non-null, because equals and hashCode call
     * methods on every field.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Null, or anything that isn't an AbstractClientInfo, is unequal.
        if (!(obj instanceof AbstractClientInfo)) {
            return false;
        }
        AndroidClientInfo other = (AndroidClientInfo) (AbstractClientInfo) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!this.sdkVersion.equals(other.sdkVersion)) {
            return false;
        }
        if (!this.model.equals(other.model)) {
            return false;
        }
        if (!this.hardware.equals(other.hardware)) {
            return false;
        }
        if (!this.device.equals(other.device)) {
            return false;
        }
        if (!this.product.equals(other.product)) {
            return false;
        }
        if (!this.osBuild.equals(other.osBuild)) {
            return false;
        }
        if (!this.manufacturer.equals(other.manufacturer)) {
            return false;
        }
        if (!this.fingerprint.equals(other.fingerprint)) {
            return false;
        }
        if (!this.locale.equals(other.locale)) {
            return false;
        }
        if (!this.country.equals(other.country)) {
            return false;
        }
        if (!this.mccMnc.equals(other.mccMnc)) {
            return false;
        }
        if (!this.applicationBuild.equals(other.applicationBuild)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from sdkVersion.hashCode() ^ 1000003, then for each further field multiplies by
        // 1000003 and XORs in that field's hash. The first two steps give ((sdk ^ 1000003) *
        // 1000003) ^ model, and the last field is XORed in without a final multiply. Products wrap
        // around as Java int arithmetic does.
        return ((((((((((((((((((((((this.sdkVersion.hashCode() ^ 1000003) * 1000003) ^ this.model.hashCode()) * 1000003) ^ this.hardware.hashCode()) * 1000003) ^ this.device.hashCode()) * 1000003) ^ this.product.hashCode()) * 1000003) ^ this.osBuild.hashCode()) * 1000003) ^ this.manufacturer.hashCode()) * 1000003) ^ this.fingerprint.hashCode()) * 1000003) ^ this.locale.hashCode()) * 1000003) ^ this.country.hashCode()) * 1000003) ^ this.mccMnc.hashCode()) * 1000003) ^ this.applicationBuild.hashCode();
    }

    @Override
    public final String toString() {
        // Null fields print as "null" here, since string concatenation accepts them.
        return "AndroidClientInfo{sdkVersion=" + this.sdkVersion + ", model=" + this.model + ", hardware=" + this.hardware + ", device=" + this.device + ", product=" + this.product + ", osBuild=" + this.osBuild + ", manufacturer=" + this.manufacturer + ", fingerprint=" + this.fingerprint + ", locale=" + this.locale + ", country=" + this.country + ", mccMnc=" + this.mccMnc + ", applicationBuild=" + this.applicationBuild + "}";
    }
}
