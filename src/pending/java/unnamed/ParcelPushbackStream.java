/*
 * Pushback stream with a one-byte buffer over a file-descriptor input stream; closing it first
 * releases the owner's handle and only then closes the wrapped stream.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.PushbackInputStream;

public final class ParcelPushbackStream extends PushbackInputStream {
    
    public final StreamOwner owner;

    public ParcelPushbackStream(StreamOwner owner, ParcelFileDescriptor.AutoCloseInputStream inputStream) {
        super(inputStream, 1);
        this.owner = owner;
    }

    @Override
    public final synchronized void close() throws IOException {
        ParcelResource resource = owner.handle;
        resource.release();
        super.close();
    }
}
