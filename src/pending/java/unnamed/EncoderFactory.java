/*
 * Creates encoders only for encodings in its supported set, building each as a MultiRoleHolder
 * from the shared allocator and config; for any other encoding it logs an error and returns null.
 */
package unnamed;

import java.util.Set;

public final class EncoderFactory implements EncoderFactoryBase
{
    public final Set supportedEncodings;
    public final EncoderConfig config;
    public final BufferAllocator allocator;

    public EncoderFactory(Set set, BufferAllocator bufferAllocator, EncoderConfig config) {
        this.supportedEncodings = set;
        this.allocator = bufferAllocator;
        this.config = config;
    }

    @Override
    public final MultiRoleHolder create(String str, EncodingType encodingType, EncoderParams encoderParams) {
        // Callers get null for an unsupported type and must check the result before use.
        if (this.supportedEncodings.contains(encodingType)) {
            EncoderConfig encoderConfig = this.config;
            return new MultiRoleHolder(this.allocator, str, encodingType, encoderParams, encoderConfig, 20);
        }
        DownloadLogger.e("%s is not supported byt this factory. Supported encodings are: %s.", new Object[]{encodingType, this.supportedEncodings});
        return null;
    }
}
