package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * Draws the picture of a transform (the expand screen's editing property, FilterPipeline's text
 * layer): reload loads the picture (aspect's path), and each draw places it in the frame through
 * the transform's matrix (ImageTransform.applyMatrix), so a zoom or offset change needs no reload.
 * Until a picture is loaded the layer's input is drawn. transform starts as an empty frame, which
 * no pipeline transform matches.
 */
public class TextureMatrixFilter extends BaseFilter {
    public ImageTransform transform = new ImageTransform(0, 0, new OriginalRatio("", 0, 0));
    public final float[] transformMatrix = new float[16];
    public final TextureInfo picture = new TextureInfo();

    public TextureMatrixFilter(Context context) {
        super(context);
        android.opengl.Matrix.setIdentityM(this.transformMatrix, 0);
    }

    public final void reload(Context context) {
        int side = Math.max(this.outputWidth, this.outputHeight);
        Bitmap bitmap = MediaMetadataUtils.decodeBitmap(context, this.transform.aspect.mPath, side, side, false).second;
        if (bitmap == null) {
            ModelUtils.recycleIfReady(this.picture);
        } else {
            this.picture.loadBitmap(bitmap, true);
        }
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        this.transform.applyMatrix(this.transformMatrix);
        setMvpMatrix(this.transformMatrix);
        super.onDraw(this.picture.isValid() ? this.picture.texId : textureId, cubeBuffer, textureBuffer);
    }

    @Override
    public void onDestroy() {
        ModelUtils.recycleIfReady(this.picture);
    }
}
