package unnamed;

import com.google.android.gms.internal.time.zzdq;
import com.google.android.gms.internal.time.zzem;

import java.util.Iterator;

/**
 * Writes all values of a repeated field at once (FieldMapWriter's fallback for repeated fields).
 */
public interface MapWriter {

    void a(zzdq descriptor, Iterator values, zzem writer);
}
