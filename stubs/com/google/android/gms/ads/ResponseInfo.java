// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; the versions the code uses are not served):
// what an ad response tells of the network that filled it. No ad ever fills, so the stand-in makes none.
package com.google.android.gms.ads;

public final class ResponseInfo {

    private final String mediationAdapterClassName;

    private ResponseInfo(String mediationAdapterClassName) {
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }
}
