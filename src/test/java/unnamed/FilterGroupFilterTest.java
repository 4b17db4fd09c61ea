package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLES20;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The remove tool's filter group (ImageRemovePresenter builds it, type 0) with a picture in its
 * list: the tests' GPU stand-in runs no fragment program, so this reads what the blend pass is handed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterGroupFilterTest {

    /** A draw hands the item's picture to the blend pass as its second input, and the frame comes out. */
    @Test
    public void blendPassGetsTheItemsPicture() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "blend.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            plain(Color.RED).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FilterGroupFilter group = new FilterGroupFilter(context, 0);
        ArrayList<FilterGroupFilter.Item> items = new ArrayList<>();
        items.add(new FilterGroupFilter.Item(file.getPath()));
        group.items = items;
        group.init();
        group.onOutputSizeChanged(8, 8);
        group.setOutputFramebuffer(0);
        GLES20.glViewport(0, 0, 8, 8);
        group.onDraw(OpenGlUtils.loadTexture(plain(Color.BLUE), -1, false), GlBuffers.vertexBuffer, GlBuffers.textureBuffer);

        DualInputShaderFilter blend = (DualInputShaderFilter) group.delegate;
        assertEquals(((TextureInfo) group.buffers).texId, blend.secondTextureId);
        int[] framebuffer = new int[1];
        GLES20.glGenFramebuffers(1, framebuffer, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, blend.secondTextureId, 0);
        assertEquals(Color.RED, pixel());
        // The frame, through the blend into the group's buffer and out (the stand-in draws unit 0 only).
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        assertEquals(Color.BLUE, pixel());
    }

    private static Bitmap plain(int colour) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    private static int pixel() {
        ByteBuffer rgba = ByteBuffer.allocate(4);
        GLES20.glReadPixels(4, 4, 1, 1, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgba);
        return Color.argb(rgba.get(3) & 0xff, rgba.get(0) & 0xff, rgba.get(1) & 0xff, rgba.get(2) & 0xff);
    }
}
