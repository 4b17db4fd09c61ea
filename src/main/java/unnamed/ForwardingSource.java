package unnamed;

import java.io.IOException;
import okio.Buffer;
import okio.Timeout;

/**
 * 转发源。
 */
public abstract class ForwardingSource implements ByteSourceReader {
    /**
     * 委托的源。
     */
    private final ByteSourceReader delegate;

    /**
     * 获取委托的源。
     * @return 返回委托的源。
     */
    public final ByteSourceReader _deprecated_delegate() {
        return delegate;
    }

    /**
     * 构造函数。
     * @param delegate 源。
     */
    public ForwardingSource(ByteSourceReader delegate) {
        // A null delegate throws here, so every forwarding call has a target.
        super();
        // 是非空检查。
        delegate.getClass();
        this.delegate = delegate;
    }

    /**
     * 关闭委托的源。
     * @exception IOException 如果有一个 I/O 错误发生​。
     */
    @Override
    public void close() throws IOException {
        delegate.close();
    }

    /**
     * 获取委托的源。
     * @return 返回委托的源。
     */
    public final ByteSourceReader delegate() {
        return delegate;
    }

    /**
     * 尝试将给定的字节数从这个源读入到指定的缓冲器中。
     * @param sink 目标。
     * @param byteCount 字节个数。
     * @return 返回读取的字节数。
     */
    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        // Rejects a null sink before forwarding. Subclasses override this to observe or alter
        // reads.
        sink.getClass();
        return delegate.read(sink, byteCount);
    }

    /**
     * 获取超时。
     * @return 返回超时。
     */
    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    /**
     * 获取字符串表示。
     * @return 返回字符串表示。
     */
    @Override
    public String toString() {
        // Uses the runtime subclass name, giving for example "Foo(<delegate>)".
        return this.getClass().getSimpleName() + '(' + delegate + ')';
    }
}
