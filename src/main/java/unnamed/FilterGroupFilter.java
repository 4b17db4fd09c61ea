/*
 * GPU filter whose work is chosen by the type given at construction. Type 0 blends a list of disk
 * images over the input through a lazily built two-input shader into a pooled framebuffer, then
 * lets the base filter draw that result. Type 1 builds and initializes a GlProgramFilter in onInit
 * and releases it in destroy. The delegate field holds whichever helper the type uses, and buffers
 * holds the type-0 texture, so destroy frees both. Only type 0 draws anything in onDraw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

import com.bramerel.baseutils.utils.ImageUtils;

import java.io.Serializable;
import java.nio.FloatBuffer;
import java.util.ArrayList;

public final class FilterGroupFilter extends BaseFilter {
    /**
     * Type 0 keeps a DualInputShaderFilter here and type 1 keeps a GlProgramFilter. Each is
     * created on first use, not in the constructor.
     */
    public Object delegate;
    /**
     * Set once at construction and selects each method's branch. Only 0 and 1 have branches of
     * their own.
     */
    public final int type;
    /**
     * For type 0 this must hold an ArrayList of Item, because onDraw casts it. An empty list skips
     * the blend entirely.
     */
    public Serializable items;
    /**
     * For type 0, a single TextureInfo reused for every item's upload. It is created on the first
     * draw that has items and recycled in destroy.
     */
    public Object buffers;
    /** The auto-adjust pass's state (AutoAdjustLutFilter): the lookup key its tables were loaded for, and the analysed weights. */
    public Object currentLutKey;
    public Object adjustResult;

    public FilterGroupFilter(Context context, int i) {
        super(context);
        this.type = i;
    }

    private void skipDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {}

    @Override
    public final void destroy() {
        super.destroy();
        switch (type) {
            case 0: {
                DualInputShaderFilter gPUImageTwoInputFilter = (DualInputShaderFilter) this.delegate;
                // The texture is recycled before the delegate is destroyed. buffers is cleared
                // either way, so a later draw builds a fresh TextureInfo.
                ModelUtils.recycleIfReady((TextureInfo) this.buffers);
                this.buffers = null;
                if (gPUImageTwoInputFilter != null) {
                    gPUImageTwoInputFilter.destroy();
                    this.delegate = null;
                    return;
                }
                return;
            }
            default: {
                GlProgramFilter gPUImageGroupFilter = (GlProgramFilter) this.delegate;
                if (gPUImageGroupFilter != null) {
                    gPUImageGroupFilter.release();
                }
                this.buffers = null;
                return;
            }
        }
    }

    @Override
    public final void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        switch (type) {
            case 0: {
                DualInputShaderFilter gPUImageTwoInputFilter = (DualInputShaderFilter) delegate;
                Context context = this.context;
                if (gPUImageTwoInputFilter == null) {
                    // Built lazily with the blend shader. When dstChannelType is 1, the shader
                    // replaces the second texture with a 3x3 average of its red channel. It writes
                    // src*(1-a)+a, where a is that texture's alpha, so src 0.2 under alpha 0.5
                    // gives 0.6.
                    DualInputShaderFilter gPUImageTwoInputFilter2 = new DualInputShaderFilter(context, 0,
                            "// Fragment Shader\nprecision highp float;\nvarying highp vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\n\nvarying highp vec2 textureCoordinate2;\nuniform sampler2D inputImageTexture2;\nuniform int dstChannelType;\nuniform vec2 textureSize;\n\nvec4 averageColor(sampler2D texture,vec2 uv){\n    vec4 sum=vec4(0.);\n    sum+=texture2D(texture,uv+vec2(-1.,-1.)/textureSize);\n    sum+=texture2D(texture,uv+vec2(-1.,0.)/textureSize);\n    sum+=texture2D(texture,uv+vec2(-1.,1.)/textureSize);\n    sum+=texture2D(texture,uv+vec2(0.,-1.)/textureSize);\n    sum+=texture2D(texture,uv);\n    sum+=texture2D(texture,uv+vec2(0.,1.)/textureSize);\n    sum+=texture2D(texture,uv+vec2(1.,-1.)/textureSize);\n    sum+=texture2D(texture,uv+vec2(1.,0.)/textureSize);\n    sum+=texture2D(texture,uv+vec2(1.,1.)/textureSize);\n    return sum/9.;\n}\n\nvoid main(){\n    vec2 uv=textureCoordinate;\n    vec4 srcColor=texture2D(inputImageTexture,uv);\n    vec4 blendColor=texture2D(inputImageTexture2,uv);\n    if(dstChannelType==1){\n        blendColor=averageColor(inputImageTexture2,uv);\n        blendColor=vec4(blendColor.r);\n    }\n    gl_FragColor=srcColor*(1.-blendColor.a)+vec4(blendColor.a);\n}");
                    delegate = gPUImageTwoInputFilter2;
                    // Initialized before the item passes below use it.
                    gPUImageTwoInputFilter2.init();
                }
                ArrayList<Item> itemList = (ArrayList<Item>) items;
                // A pooled framebuffer sized to the output is taken only when there is something
                // to blend.
                GlFramebuffer gPUImageFrameBuffer = itemList.isEmpty() ? null : FrameBufferCache.getInstance(context).obtainFrameBuffer(outputWidth, outputHeight);
                if (!itemList.isEmpty()) {
                    // Sends the item passes into the pooled framebuffer instead of this filter's
                    // own target.
                    GlHelper.bindFramebuffer(gPUImageFrameBuffer.framebufferIds[0]);
                    if (buffers == null) {
                        buffers = new TextureInfo();
                    }
                    for (Item mNBImage : itemList) {
                        // Each image is loaded from disk with a 512 size argument and then scaled
                        // to 512, which keeps uploads small.
                        Bitmap scaleBitmapToSize = ImageUtils.scaleBitmapToSize(ImageLoadUtils.loadBitmapFromDisk(context, mNBImage.getSource(), 512, false, true), 512.0F);
                        scaleBitmapToSize.getWidth();
                        scaleBitmapToSize.getHeight();
                        if (ImageUtils.isBitmapValid(scaleBitmapToSize)) {
                            ((TextureInfo) buffers).uploadBitmap(scaleBitmapToSize, true);
                            // An upload that leaves texId at -1 is skipped, so the shader never
                            // samples a missing texture.
                            if (((TextureInfo) buffers).texId != -1) {
                                ((DualInputShaderFilter) delegate).setTexture(((TextureInfo) buffers).texId, false);
                                ((DualInputShaderFilter) delegate).onDraw(textureId, cubeBuffer, textureBuffer);
                            }
                        }
                    }
                    // Restores this filter's own framebuffer before the final pass.
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
                }
                if (gPUImageFrameBuffer != null) {
                    // Draws the blended texture and then returns the framebuffer to the cache.
                    // When the list was empty, -1 is passed as the texture instead.
                    super.onDraw(gPUImageFrameBuffer.textureIds[0], cubeBuffer, textureBuffer);
                    gPUImageFrameBuffer.cacheOrRelease();
                    return;
                } else {
                    super.onDraw(-1, cubeBuffer, textureBuffer);
                    return;
                }
            }
        }
    }

    @Override
    public final void onOutputSizeChanged(int width, int height) {
        switch (type) {
            case 0: {
                // The base size is set first. The delegate is then created if needed, so it
                // receives the same size before the first draw.
                super.onOutputSizeChanged(width, height);
                DualInputShaderFilter gPUImageTwoInputFilter = (DualInputShaderFilter) this.delegate;
                if (gPUImageTwoInputFilter == null) {
                    DualInputShaderFilter gPUImageTwoInputFilter2 = new DualInputShaderFilter(this.context, 0,
                            "// Fragment Shader\nprecision highp float;\nvarying highp vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\n\nvarying highp vec2 textureCoordinate2;\nuniform sampler2D inputImageTexture2;\nuniform int dstChannelType;\nuniform vec2 textureSize;\n\nvec4 averageColor(sampler2D texture,vec2 uv){\n    vec4 sum=vec4(0.);\n    sum+=texture2D(texture,uv+vec2(-1.,-1.)/textureSize);\n    sum+=texture2D(texture,uv+vec2(-1.,0.)/textureSize);\n    sum+=texture2D(texture,uv+vec2(-1.,1.)/textureSize);\n    sum+=texture2D(texture,uv+vec2(0.,-1.)/textureSize);\n    sum+=texture2D(texture,uv);\n    sum+=texture2D(texture,uv+vec2(0.,1.)/textureSize);\n    sum+=texture2D(texture,uv+vec2(1.,-1.)/textureSize);\n    sum+=texture2D(texture,uv+vec2(1.,0.)/textureSize);\n    sum+=texture2D(texture,uv+vec2(1.,1.)/textureSize);\n    return sum/9.;\n}\n\nvoid main(){\n    vec2 uv=textureCoordinate;\n    vec4 srcColor=texture2D(inputImageTexture,uv);\n    vec4 blendColor=texture2D(inputImageTexture2,uv);\n    if(dstChannelType==1){\n        blendColor=averageColor(inputImageTexture2,uv);\n        blendColor=vec4(blendColor.r);\n    }\n    gl_FragColor=srcColor*(1.-blendColor.a)+vec4(blendColor.a);\n}");
                    this.delegate = gPUImageTwoInputFilter2;
                    gPUImageTwoInputFilter2.init();
                }
                DualInputShaderFilter se = (DualInputShaderFilter) this.delegate;
                se.onOutputSizeChanged(width, height);
                return;
            }
            default:
                super.onOutputSizeChanged(width, height);
                return;
        }
    }
    @Override
    public void onInit() {
        switch (type) {
            case 1:
                super.onInit();
                // Type 1 reuses any existing GlProgramFilter and initializes it again on each
                // onInit.
                GlProgramFilter gPUImageGroupFilter = (GlProgramFilter) this.delegate;
                if (gPUImageGroupFilter == null) {
                    gPUImageGroupFilter = new GlProgramFilter(this.context);
                    this.delegate = gPUImageGroupFilter;
                }
                gPUImageGroupFilter.initialize();
                return;
            default:
                super.onInit();
                return;
        }
    }

    /** One picture the type-0 blend draws in (items): the file it is loaded from. */
    public static final class Item {
        public final String source;

        public Item(String source) {
            this.source = source;
        }

        public String getSource() {
            return source;
        }
    }
}
