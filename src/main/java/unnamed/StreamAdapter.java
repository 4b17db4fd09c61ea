/*
 * An OutputStream over either an okio Buffer (mode 0) or a FileOutputStream (mode 1), chosen by
 * the constructor; each write, flush and toString switches on mode. close does nothing, so whoever
 * created the wrapped stream must close it.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import okio.Buffer;

public final class StreamAdapter extends OutputStream {

    public final Object stream;
    public final int mode;

    public StreamAdapter(Buffer buffer2) {
        mode = 0;
        stream = buffer2;
    }

    public StreamAdapter(FileOutputStream fileOutputStream) {
        mode = 1;
        stream = fileOutputStream;
    }

    @Override
    public String toString() {
        switch (mode) {
            case 0:
                return stream + ".outputStream()";
            default:
                return super.toString();
        }
    }

    @Override
    public void write(byte[] bArr) throws IOException {
        switch (mode) {
            case 1:
                ((FileOutputStream) stream).write(bArr);
                break;
            default:
                super.write(bArr);
                break;
        }
    }

    @Override
    public final void flush() throws IOException {
        switch (mode) {
            case 0:
                break;
            default:
                ((FileOutputStream) stream).flush();
                break;
        }
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        switch (mode) {
            case 0:
                ((Buffer) stream).write(bArr, i, i2);
                return;
            default:
                ((FileOutputStream) stream).write(bArr, i, i2);
                return;
        }
    }

    private void releaseResources() {
    }

    private void clearBuffer() {
    }

    private void markDirty() {
    }

    @Override
    public final void close() {
        // Closing leaves the wrapped stream open
    }

    @Override
    public final void write(int i) throws IOException {
        switch (mode) {
            case 0:
                ((Buffer) stream).writeByte(i);
                return;
            default:
                ((FileOutputStream) stream).write(i);
                return;
        }
    }
}
