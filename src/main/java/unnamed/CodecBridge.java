/*
 * Declares what a media-codec wrapper offers: buffer and surface access, index dequeue, input
 * queueing, output release, buffer reads and writes, size and color-range settings, end and error
 * callbacks, and a state query. No behavior is defined here.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface CodecBridge {
    void flush();

    Object getInputBuffer();

    Object getOutputBuffer();

    Object getSurface();

    boolean isReady();

    void release();

    int dequeueIndex(int index, int offset, int count);

    void queueInput(int index, long start, long end);

    void releaseOutput(int index);

    void writeBuffer(ByteBuffer data, int limit);

    void readBuffer(ByteBuffer data, int limit);

    void queueBuffer(int index, int offset, int size, int flags, int mode);

    void setSize(int width, int height);

    void setRange(int colorSpace, int colorTransfer);

    int getSize(int a, int b);

    void onEnd(int code);

    void onError(int code);

    int getState();
}
