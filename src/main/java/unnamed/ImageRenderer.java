/*
 * Lazily builds and caches the canvas, paint, texture and GPU filter objects one renderer needs,
 * all created with the Context stored by init. init must run before any getter, because each
 * getter passes this.context to what it creates. Each getter builds its object on first use and
 * returns the same one afterwards. getBaseFilter and getGpuFilter rebuild when
 * ModelUtils.hasOption reports false, not only when the field is null. release frees whatever was
 * built; getFilter and getQuadFilter both return the base filter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bramerel.baseutils.utils.ImageUtils;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

import jp.co.cyberagent.android.gpuimage.compat.GPUImageNativeLibrary;

public final class ImageRenderer {
    public FilterPipeline aiFilter;
    public BaseFilter baseFilter;
    public TypedHolder2 typedHolder;
    public int width;
    public int height;
    public Context context;
    public boolean initialized;
    public SwapTextureInfo canvasHolder;
    public CanvasState paintRenderer;
    public CanvasResources resourcesHolder;
    public float[] matrixValues;
    public CanvasBackgroundFilter blurFilter;
    public FilterHolder filterHolder;
    public PaintHolder paintFilter;
    public OffsetInputWrapper offsetInput;
    public VariantHolder variantHolder;
    public BaseFilter halfAlphaFilter;
    public PathMaskLayer gpuFilter;

    /**
     * Leaves every field unset; call init before using any getter.
     */
    public ImageRenderer() {
    }

    /**
     * Checks every resource for null, so it can run whether or not the matching getters were ever
     * called.
     */
    public final void release() {
        FilterPipeline pipeline = this.aiFilter;
        if (pipeline != null) {
            pipeline.releaseAll();
        }
        ModelUtils.disposeIfNotNull(this.baseFilter);
        SwapTextureInfo holder = this.canvasHolder;
        if (holder != null) {
            // The texture and its backing bitmap are freed separately; the bitmap may be absent.
            holder.texture.release();
            Bitmap bitmap = holder.bitmap;
            if (bitmap != null) {
                ImageUtils.recycleBitmap(bitmap);
            }
        }
        CanvasState canvasState = this.paintRenderer;
        if (canvasState != null) {
            canvasState.texture.release();
            Bitmap bitmap2 = canvasState.bitmap;
            if (bitmap2 != null) {
                ImageUtils.recycleBitmap(bitmap2);
            }
        }
        VariantHolder variants = this.variantHolder;
        if (variants != null) {
            ((ArrayList) variants.secondary).clear();
            ModelUtils.closeIfNotNull((GraphicsConverterChain) variants.tertiary);
            variants.tertiary = null;
        }
        CanvasBackgroundFilter blurFilter = this.blurFilter;
        if (blurFilter != null) {
            ModelUtils.closeIfNotNull(blurFilter);
            // Cleared so the next getBlurFilter call builds a new filter. Apart from the tertiary
            // chain, the other fields keep their objects after release.
            this.blurFilter = null;
        }
        if (this.filterHolder != null) {
            this.filterHolder.release();
        }
        ModelUtils.disposeIfNotNull(this.gpuFilter);
    }

    /**
     * Created on first call with the stored context and reused until release clears it.
     */
    public final CanvasBackgroundFilter getBlurFilter() {
        if (this.blurFilter == null) {
            this.blurFilter = new CanvasBackgroundFilter(this.context);
        }
        return this.blurFilter;
    }

    /**
     * Builds the state once with a new Canvas, an anti-aliased Paint (flag 1 is
     * Paint.ANTI_ALIAS_FLAG), a Matrix and a TextureInfo, then caches it.
     */
    public final CanvasState getPaintRenderer() {
        CanvasState state;
        if (this.paintRenderer == null) {
            Context context = this.context;
            CanvasState canvasState = new CanvasState();
            canvasState.canvas = new Canvas();
            canvasState.context = context;
            canvasState.paint = new Paint(1);
            canvasState.matrix = new Matrix();
            // Adds a texture only if the CanvasState constructor left none.
            if ((canvasState.texture) == null) {
                canvasState.texture = new TextureInfo();
            }
            this.paintRenderer = canvasState;
        }
        state = this.paintRenderer;
        return state;
    }

    public final FilterPipeline getAiFilter() {
        if (this.aiFilter == null) {
            this.aiFilter = new FilterPipeline(this.context);
        }
        return this.aiFilter;
    }

    public final TypedHolder2 getTypedHolder() {
        if (this.typedHolder == null) {
            // The holder comes from TypedHolder2.getInstance, and this renderer keeps its own
            // reference to it.
            this.typedHolder = TypedHolder2.getInstance(this.context);
        }
        return this.typedHolder;
    }

    public final PaintHolder getPaintSettings() {
        if (this.paintFilter == null) {
            Context context = this.context;
            PaintHolder holder = new PaintHolder(2);
            // The holder keeps the application context rather than the given one, and the same
            // context is used for the dp conversion below.
            Context applicationContext = context.getApplicationContext();
            holder.context = applicationContext;
            Paint paint = new Paint(1);
            holder.paint = paint;
            // -65536 is 0xFFFF0000, opaque red, matching normalColor below.
            paint.setColor(-65536);
            // Stroke style, so shapes drawn with this paint show only their outline.
            holder.paint.setStyle(Paint.Style.STROKE);
            // Stroke width is 2 dp converted to pixels with DensityUtils for this context.
            int strokeWidth = DensityUtils.dpToPx(applicationContext, 2.0f);
            holder.paint.setStrokeWidth((float) strokeWidth);
            holder.normalColor = Color.parseColor("#ff0000");
            // The selected color is kept next to the normal red for callers to switch between.
            holder.selectedColor = Color.parseColor("#FBE35F");
            holder.matrix = new Matrix();
            this.paintFilter = holder;
        }
        return this.paintFilter;
    }

    public final BaseFilter getBaseFilter() {
        // Builds a new filter whenever hasOption is false. The filter is stored in the field
        // before init() runs on it.
        if (!ModelUtils.hasOption(this.baseFilter)) {
            BaseFilter filter = new BaseFilter(this.context);
            this.baseFilter = filter;
            filter.init();
        }
        return this.baseFilter;
    }

    /** The holder of the scene's bound-item chain (OffsetInputWrapper.prepareBoundItems), kept apart from the sticker render cache of variantHolder. */
    public VariantHolder filterC;

    /** The host filter that draws a texture straight to the target (the base filter). */
    public final BaseFilter getFilter() {
        return getBaseFilter();
    }

    /** The plain quad filter the shape mask is drawn with (the base filter). */
    public final BaseFilter getQuadFilter() {
        return getBaseFilter();
    }

    /** The program that blends a texture into a framebuffer with given blend factors (the typed holder). */
    public final TypedHolder2 getBlendProgram() {
        return getTypedHolder();
    }

    public final PathMaskLayer getGpuFilter() {
        if (!ModelUtils.hasOption(this.gpuFilter)) {
            // Builds the mask layer from a program returned by GPUImageNativeLibrary.a(context,
            // 42), then gives it a 16-value model matrix, a three-value color array and two
            // texture buffers before init.
            PathMaskLayer layer = new PathMaskLayer(this.context, GPUImageNativeLibrary.a(this.context, 42));
            layer.modelMatrix = new float[16];
            layer.colorValues = new float[3];
            layer.pathBuffer = new TextureInfo();
            layer.maskBuffer = new TextureInfo();
            this.gpuFilter = layer;
            layer.init();
        }
        return this.gpuFilter;
    }

    public final SwapTextureInfo getCanvasFilter() {
        if (this.canvasHolder == null) {
            Context context = this.context;
            // Built once with a new Canvas and a fresh TextureInfo; the Paint made below is not
            // kept.
            SwapTextureInfo info = new SwapTextureInfo();
            info.canvas = new Canvas();
            info.context = context;
            new Paint(1);
            if (info.texture == null) {
                info.texture = new TextureInfo();
            }
            this.canvasHolder = info;
        }
        return this.canvasHolder;
    }

    /**
     * Stores the context used by every resource built later and allocates the 16-value matrix
     * array.
     */
    public final void init(Context context) {
        this.context = context;
        this.matrixValues = new float[16];
        new Matrix();
    }
}
