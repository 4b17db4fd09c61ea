package unnamed;

import static org.junit.Assert.assertArrayEquals;

import android.app.Application;
import android.opengl.GLES20;

import com.google.android.gles_jni.GLES20StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The editor screen's checkerboard pass: ImageTextureRender's cropFilter, a ShaderEffectFilter of mode 2. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShaderEffectFilterTest {

    /** Initialised, it hands its count uniform the 50 squares the renderer gives it. */
    @Test
    public void checkerboardCountStartsAtTheRenderersValue() {
        ShaderEffectFilter crop = new ImageTextureRender(RuntimeEnvironment.getApplication()).screenRenderer.cropFilter;
        GLES20.glUseProgram(crop.getProgram());
        crop.runPendingOnDrawTasks();
        assertArrayEquals(new float[]{50}, GLES20StandIn.uniform(crop.getProgram(), "count"), 0);
    }
}
