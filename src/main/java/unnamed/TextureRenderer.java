package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

/**
 * A text layer pass (0 the text image, 1 the outline): the image at path, loaded into texture,
 * is the second input of the shader, which keeps or cuts the picture by it (uniform "invert").
 */
public class TextureRenderer extends DualInputShaderFilter {
    public TextureInfo texture;
    public int invertLocation = -1;
    public String path;

    public TextureRenderer(Context context, int mode, String fragmentShader) {
        super(context, mode, fragmentShader);
    }

    @Override
    public void onInit() {
        super.onInit();
        this.invertLocation = GLES20.glGetUniformLocation(this.programId, "invert");
    }

    /** Loads the image at path into texture (bounded by the larger output side). */
    public final void loadTexture(Context context) {
        int side = Math.max(this.outputWidth, this.outputHeight);
        Bitmap bitmap = ImageLoadUtils.loadBitmap(context, this.path, false, true, 1, side > 0 ? side : 1024);
        if (bitmap == null || bitmap.isRecycled()) {
            ModelUtils.recycleIfReady(this.texture);
            return;
        }
        if (this.texture == null) {
            this.texture = new TextureInfo();
        }
        this.texture.uploadBitmap(bitmap, true);
        setTexture(this.texture.texId, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ModelUtils.recycleIfReady(this.texture);
    }
}
