// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; the versions the code uses are not served):
// an error with its code, message and domain.
package com.google.android.gms.ads;

public class AdError {

    private final int code;
    private final String message;
    private final String domain;
    /** The message and the domain under the shrunk names the app's grab-bags read. */
    public final String b;
    public final String c;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.b = message;
        this.c = domain;
    }

    /**
     * The form of the error the SDK hands to its internal callbacks (shrunk name); the error itself here.
     */
    public Object b() {
        return this;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + ", domain=" + domain + "}";
    }
}
