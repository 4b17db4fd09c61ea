/*
 * Holds an ad request together with an integer format and a long timestamp, in final fields set
 * once by the constructor.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbf;

public final class AdLoadRequest {
    public final zzbf adRequest;
    public final int format;
    public final long timestamp;

    public AdLoadRequest(zzbf adRequest, int format, long timestamp) {
        this.adRequest = adRequest;
        this.format = format;
        this.timestamp = timestamp;
    }
}
