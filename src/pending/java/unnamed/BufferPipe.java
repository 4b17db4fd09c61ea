package unnamed;

/**
 * Source, output and callback stage; release ends use.
 */
public interface BufferPipe {
    void setCallback(PipeCallback callback);

    void flush();

    void release();

    BufferSource getSource();

    Object getOutput();
}
