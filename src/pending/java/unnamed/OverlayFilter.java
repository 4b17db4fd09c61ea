package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * The overlay stages of the pipeline: kind 0 the grid overlay (source: a GridStyle), kind 1 the
 * border overlay (source: an EffectSettings whose first bitmap is drawn over the picture at its
 * strength). preparedState -1 means the overlay texture must be prepared again from source.
 */
public final class OverlayFilter extends PipelineStage {
    public final int kind;
    public int preparedState = -1;
    public Object source;
    public VisualItem visualItem;
    public BaseFilter copy;
    public DualInputShaderFilter blend;
    public TextureInfo overlayTexture;

    public OverlayFilter(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    /** Uploads the overlay bitmap of the source, when it has one. */
    public final void prepare() {
        this.copy = copyFilter(this.copy);
        this.blend = DualInputShaderFilter.createInitialized(this.context, this.blend);
        this.preparedState = 0;
        if (this.source instanceof EffectSettings) {
            EffectSettings settings = (EffectSettings) this.source;
            Bitmap bitmap = settings.firstBitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                if (this.overlayTexture == null) {
                    this.overlayTexture = new TextureInfo();
                }
                this.overlayTexture.uploadBitmap(bitmap, false);
                this.blend.setTexture(this.overlayTexture.texId, false);
                this.blend.setAlpha(settings.getStrength());
                this.preparedState = 1;
            }
        }
    }

    @Override
    public boolean supports(int textureId, int framebufferId) {
        if (this.preparedState == -1) {
            prepare();
        }
        return drawWith(this.preparedState == 1 ? this.blend : this.copy, textureId, framebufferId);
    }

    @Override
    public void release() {
        ModelUtils.disposeIfNotNull(this.copy);
        ModelUtils.disposeIfNotNull(this.blend);
        ModelUtils.recycleIfReady(this.overlayTexture);
        this.copy = null;
        this.blend = null;
        this.preparedState = -1;
        this.initialized = false;
        this.ready = false;
    }
}
