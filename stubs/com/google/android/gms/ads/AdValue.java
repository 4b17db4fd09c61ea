// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; the versions the code uses are not served):
// the value of a paid event; no ad is ever paid for, so none is made by the stand-in.
package com.google.android.gms.ads;

public final class AdValue {

    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    private AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
