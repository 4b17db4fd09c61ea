package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * GaussianBlurHelper's two-pass Gaussian blur: a first pass (its own vertex and fragment shader)
 * samples along one axis, this filter's program along the other. filters lists both passes, so
 * the helper can set a uniform on each; strength scales the sampling step, which release (queued
 * as TaskRunner2 kind 27) hands both passes as their texel offsets for the current output size.
 */
public final class GaussianBlurFilter extends BaseFilter implements ViewReleaser {
    public final BaseFilter firstPass;
    public final ArrayList<BaseFilter> filters = new ArrayList<>();
    public float strength = 1.0f;

    public GaussianBlurFilter(Context context, String firstVertexShader, String firstFragmentShader,
                              String secondVertexShader, String secondFragmentShader) {
        super(context, secondVertexShader, secondFragmentShader);
        this.firstPass = new BaseFilter(context, firstVertexShader, firstFragmentShader);
        this.filters.add(this.firstPass);
        this.filters.add(this);
    }

    /** Runs the task on the GL thread before the next draw. */
    public final void addPendingTask(Runnable task) {
        runOnDraw(task);
    }

    @Override
    public void onInit() {
        super.onInit();
        this.firstPass.init();
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        this.firstPass.onOutputSizeChanged(width, height);
        addPendingTask(this::release);
    }

    /** Sets the texel offsets: the first pass steps across (strength / width), this one down (strength / height). */
    @Override
    public void release() {
        if (this.outputWidth <= 0 || this.outputHeight <= 0) {
            return;
        }
        setOffsets(this.firstPass, this.strength / this.outputWidth, 0.0f);
        setOffsets(this, 0.0f, this.strength / this.outputHeight);
    }

    private static void setOffsets(BaseFilter pass, float widthOffset, float heightOffset) {
        int program = pass.getProgram();
        pass.setFloat(widthOffset, GLES20.glGetUniformLocation(program, "texelWidthOffset"));
        pass.setFloat(heightOffset, GLES20.glGetUniformLocation(program, "texelHeightOffset"));
    }

    @Override
    public void onDestroy() {
        this.firstPass.destroy();
        super.onDestroy();
    }
}
