/*
 * Holds the reading state for one sample, a header flag, a completion flag, a size, and a header
 * buffer and a length buffer created once per reader.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaht;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzgr;

public final class SampleReader extends TypedHolder {
    public int sampleIndex;
    public boolean hasHeader;
    public boolean complete;
    public int sampleSize;
    public final zzeu headerBuffer = new zzeu(zzgr.a);

    public final zzeu lengthBuffer = new zzeu(4);

    public SampleReader(zzaht zzaht) {
        super(13, zzaht);
    }
}
