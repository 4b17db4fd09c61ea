/*
 * Declares the operations a message schema supplies: create, merge, make immutable, check
 * initialization, size, parse from a reader or from bytes between position and limit, and write.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzadf;
import com.google.android.gms.internal.measurement.zzadu;

import java.io.IOException;

public interface MessageSchema {
    void makeImmutable(Object message);

    void mergeFrom(Object message, Object other);

    boolean isInitialized(Object message);

    void parseInto(Object message, ReaderInput input, zzadf registry);

    int getSerializedSize(zzadu message);

    void parseFrom(Object message, byte[] data, int position, int limit, ParseOptions options);

    boolean canMerge(zzadu message, zzadu other);

    void writeTo(Object message, WriterOutput output) throws IOException;

    int getSerializedSizeFull(zzadu message);

    Object newInstance();
}
