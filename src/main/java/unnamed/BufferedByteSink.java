/*
 * Declares a byte sink that is also a NIO WritableByteChannel and exposes an okio Buffer; each
 * write method returns a BufferedByteSink, so calls can be chained.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;
import okio.Buffer;
import okio.ByteString;

public interface BufferedByteSink extends Sink, WritableByteChannel {
    Buffer buffer();

    @Override
    void flush();

    Buffer getBuffer();

    long writeAllFrom(ByteSourceReader byteSourceReader);

    BufferedByteSink writeByte(int i);

    BufferedByteSink writeDecimalLong(long j);

    BufferedByteSink writeInt(int i);

    /**
     * The range bounds come before the source array, and endExclusive is not included.
     */
    BufferedByteSink writeRange(int start, int endExclusive, byte[] source);

    BufferedByteSink writeShort(int i);

    BufferedByteSink writeUtf8(String str);

    BufferedByteSink writeByteString(ByteString byteStringData);

    BufferedByteSink write(byte[] source);
}
