/*
 * Holds one immutable set of network settings: a storage bucket name, a download host, a list of
 * download domains, upload and download priority lists, and a timeout in milliseconds. It is a
 * plain value class, so equals, hashCode and toString all read the same six fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CommonNetworkConfig {
    public final String downloadHost;
    public final List downloadDomainList;
    public final ArrayList downloadPriorityList;
    public final String firebaseBucket;
    public final long firebaseTimeoutMs;
    public final ArrayList uploadPriorityList;

    public CommonNetworkConfig(String firebaseBucket, String downloadHost, List downloadDomainList, ArrayList uploadPriorityList, ArrayList downloadPriorityList, long firebaseTimeoutMs) {
        // The getClass() calls reject null for these three arguments with a NullPointerException
        // before any field is assigned; the two priority lists get no such check.
        firebaseBucket.getClass();
        downloadHost.getClass();
        downloadDomainList.getClass();
        this.firebaseBucket = firebaseBucket;
        this.downloadHost = downloadHost;
        this.downloadDomainList = downloadDomainList;
        this.uploadPriorityList = uploadPriorityList;
        this.downloadPriorityList = downloadPriorityList;
        this.firebaseTimeoutMs = firebaseTimeoutMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommonNetworkConfig)) {
            return false;
        }
        CommonNetworkConfig commonNetworkConfig = (CommonNetworkConfig) obj;
        // Two configs are equal only when all six fields match; the list fields compare element by
        // element, in order.
        return java.util.Objects.equals(this.firebaseBucket, commonNetworkConfig.firebaseBucket) && java.util.Objects.equals(this.downloadHost, commonNetworkConfig.downloadHost) && java.util.Objects.equals(this.downloadDomainList, commonNetworkConfig.downloadDomainList) && this.uploadPriorityList.equals(commonNetworkConfig.uploadPriorityList) && this.downloadPriorityList.equals(commonNetworkConfig.downloadPriorityList) && this.firebaseTimeoutMs == commonNetworkConfig.firebaseTimeoutMs;
    }

    @Override
    public final int hashCode() {
        // Mixes all six fields with factors of 31, so it stays consistent with equals: configs
        // that equal each other get the same hash.
        return Long.hashCode(this.firebaseTimeoutMs) + ((this.downloadPriorityList.hashCode() + ((this.uploadPriorityList.hashCode() + ((this.downloadDomainList.hashCode() + HashUtils.combine(this.firebaseBucket.hashCode() * 29791, 31, this.downloadHost)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = ArrayHelper.newBuilder("CommonNetworkConfig(firebaseBucket=", this.firebaseBucket, ", uploadHost=, uploadHostDebug=, downloadHost=", this.downloadHost, ", downloadDomainList=");
        builder.append(this.downloadDomainList);
        builder.append(", uploadPriorityList=");
        builder.append(this.uploadPriorityList);
        builder.append(", downloadPriorityList=");
        builder.append(this.downloadPriorityList);
        builder.append(", firebaseTimeoutMs=");
        builder.append(this.firebaseTimeoutMs);
        builder.append(")");
        return builder.toString();
    }
}
