package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.opengl.GLES20;
import android.util.Size;

import com.bramerel.baseutils.utils.ImageUtils;

import java.nio.FloatBuffer;

/**
 * The cutout's outline pass (CutoutRenderFilter): the outline of the person's mask (maskTexture),
 * drawn on the CPU by the layer of its stroke type into its cached frame (frame, whose flags tell a
 * changed outline) and laid over the picture at the outline's placement (transform, matrix: the
 * mask's place in the picture, its inverse reaches outlineMatrix; flipped turns it upside down).
 */
public final class CutoutOutlineFilter extends DualInputShaderFilter {
    /** The picture, with the outline's picture (unit 3) over it where outlineMatrix places it. */
    public static final String OUTLINE_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n\nuniform sampler2D inputImageTexture;\nuniform sampler2D inputImageTexture2;\nuniform highp mat4 outlineMatrix;\nuniform int flipped;\nuniform highp float ratio;\n\nvoid main()\n{\n    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n    highp vec2 uv = (outlineMatrix * vec4((textureCoordinate.x * 2.0 - 1.0) / ratio, textureCoordinate.y * 2.0 - 1.0, 0.0, 1.0)).xy * 0.5 + 0.5;\n    if (flipped == 1) {\n        uv.y = 1.0 - uv.y;\n    }\n    lowp vec4 outline = texture2D(inputImageTexture2, uv);\n    if (uv.x < 0.0 || uv.x > 1.0 || uv.y < 0.0 || uv.y > 1.0) {\n        outline = vec4(0.0);\n    }\n    gl_FragColor = outline + base * (1.0 - outline.a);\n}";

    public final boolean offscreen;
    public TransformState2 transform;
    public DecodedFrame frame;
    public final float[] matrix = new float[16];
    public int matrixLoc;
    public int alphaLoc;
    public boolean flipped;
    /** The person's mask (CutoutRenderFilter.drawFrame's texture), whose outline is drawn. */
    public TextureInfo maskTexture;
    public int ratioLoc;

    public CutoutOutlineFilter(Context context, boolean offscreen) {
        super(context, 0, OUTLINE_FRAGMENT_SHADER);
        this.offscreen = offscreen;
    }

    @Override
    public void lookupUniforms() {
        this.matrixLoc = GLES20.glGetUniformLocation(this.programId, "outlineMatrix");
        this.alphaLoc = GLES20.glGetUniformLocation(this.programId, "flipped");
        this.ratioLoc = GLES20.glGetUniformLocation(this.programId, "ratio");
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        drawOutline();
        // The placement's x is in the picture's heights (CutoutRenderFilter scales it by the ratio).
        setFloat(this.outputWidth / (float) this.outputHeight, this.ratioLoc);
        super.onDraw(textureId, cubeBuffer, textureBuffer);
    }

    /**
     * Draws the outline's picture again when the frame's flags tell a change: the mask read back
     * (isReady: the mask or its placement changed) and a new path, the layer of the stroke type
     * (isCancelled), its width (isPaused), color (isLoaded), then the layer drawn on the renderer's
     * canvas (frame.transform) at the picture's size (frame.scale) into the frame's texture.
     */
    public void drawOutline() {
        DecodedFrame frame = this.frame;
        ColorPoint outline = frame.request;
        boolean maskChanged = frame.isReady || frame.bitmap == null;
        if (maskChanged) {
            int[] framebuffer = new int[1];
            int[] viewport = new int[4];
            GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, framebuffer, 0);
            GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);
            TextureReader reader = TextureReader.get(this.context);
            reader.setSize(this.maskTexture.width, this.maskTexture.height, Math.max(this.outputWidth, this.outputHeight));
            Bitmap previous = frame.bitmap;
            frame.bitmap = reader.readBitmap(this.maskTexture.texId);
            ImageUtils.recycleBitmap(previous);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
            GLES20.glViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
            frame.width = reader.width;
            frame.height = reader.height;
            frame.scale = Math.max(this.outputWidth, this.outputHeight) / (float) Math.max(frame.width, frame.height);
        }
        if (frame.isCancelled || frame.overlay == null) {
            frame.overlay = createLayer(outline.cspFirst);
        } else if (maskChanged) {
            frame.overlay.reset();
        }
        if (maskChanged || frame.isCancelled || frame.isPaused || frame.isLoaded || frame.isCached) {
            ContextBaseView layer = frame.overlay;
            layer.color = outline.cspThird;
            layer.strokeLevel = outline.copSecond;
            layer.updateSizes(new Size(frame.width, frame.height));
            layer.buildPath(frame.bitmap);
            CanvasState state = frame.transform;
            state.resize(Math.round(frame.width * frame.scale), Math.round(frame.height * frame.scale));
            // The canvas is the renderer's, shared: a layer with nothing to draw leaves it clear.
            state.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            state.canvas.save();
            state.canvas.scale(state.bitmap.getWidth() / (float) frame.width, state.bitmap.getHeight() / (float) frame.height);
            layer.drawDashes(state.canvas);
            state.canvas.restore();
            frame.texture.loadBitmap(state.bitmap);
        }
        frame.isReady = false;
        frame.isCancelled = false;
        frame.isPaused = false;
        frame.isLoaded = false;
        frame.isCached = false;
        setTexture(frame.texture.texId, false);
    }

    /** The layer of a stroke type: 2 the glow, 3 the dashes, the others the plain line. */
    public ContextBaseView createLayer(int type) {
        if (type == 2) {
            return new GlowBorderEffect(this.context);
        }
        if (type == 3) {
            return new DashedPathLayer(this.context);
        }
        return new ContextBaseView(this.context);
    }
}
