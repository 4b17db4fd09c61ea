package unnamed;

/**
 * A framebuffer taken from FrameBufferPool: the GlFramebuffer's framebuffer and texture ids, and
 * release() to hand it back to its cache (GlFramebuffer.cacheOrRelease).
 */
public final class PooledFrameBuffer {
    public final GlFramebuffer buffer;
    public final int[] frameBuffers;
    public final int[] textures;

    public PooledFrameBuffer(GlFramebuffer buffer) {
        this.buffer = buffer;
        this.frameBuffers = buffer.framebufferIds;
        this.textures = buffer.textureIds;
    }

    public void release() {
        this.buffer.cacheOrRelease();
    }
}
