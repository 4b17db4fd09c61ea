/*
 * Value object for a prewarm request: the target package, a referrer, extra query parameters and
 * an optional window token. equals and hashCode both use all four fields, so equal requests hash
 * alike as long as the stored HashMap is not changed. packageName, referrer and extraQueryParams
 * must be non-null, or equals and hashCode throw NullPointerException.
 */
package unnamed;

import android.os.IBinder;

import java.util.HashMap;

public final class HsdpPrewarmRequest {
    public final HashMap extraQueryParams;
    public final String packageName;
    public final String referrer;
    public final IBinder windowToken;

    public HsdpPrewarmRequest(String packageName, String referrer, HashMap extraQueryParams, IBinder windowToken) {
        this.packageName = packageName;
        this.referrer = referrer;
        this.extraQueryParams = extraQueryParams;
        this.windowToken = windowToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof HsdpPrewarmRequest) {
            HsdpPrewarmRequest hsdpPrewarmRequest = (HsdpPrewarmRequest) obj;
            if (this.packageName.equals(hsdpPrewarmRequest.packageName) && this.referrer.equals(hsdpPrewarmRequest.referrer) && this.extraQueryParams.equals(hsdpPrewarmRequest.extraQueryParams)) {
                IBinder iBinder = hsdpPrewarmRequest.windowToken;
                IBinder iBinder2 = this.windowToken;
                // The token may be null, and two null tokens count as equal.
                if (iBinder2 == null ? iBinder == null : iBinder2.equals(iBinder)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field hash is folded in by multiplying the running value by 1000003 and XOR-ing in
        // the next field hash. A null token adds 0.
        int hashCode = ((((this.packageName.hashCode() ^ 1000003) * 1000003) ^ this.referrer.hashCode()) * 1000003) ^ this.extraQueryParams.hashCode();
        IBinder iBinder = this.windowToken;
        return (iBinder == null ? 0 : iBinder.hashCode()) ^ (hashCode * 1000003);
    }

    @Override
    public final String toString() {
        String hashMap = this.extraQueryParams.toString();
        // A null token prints as "null".
        String valueOf = String.valueOf(this.windowToken);
        StringBuilder sb = new StringBuilder("HsdpPrewarmRequest{targetAppPackageName=");
        sb.append(this.packageName);
        sb.append(", referrer=");
        sb.append(this.referrer).append(", extraQueryParams=").append(hashMap).append(", windowToken=");
        return StringBuilderUtils.appendAndBuild(sb, valueOf, "}");
    }
}
