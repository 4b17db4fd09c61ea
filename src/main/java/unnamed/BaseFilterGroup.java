package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * A filter made of filters, drawn one after another (GPUImageFilterGroup): each member but the
 * last draws into a framebuffer from FrameBufferCache, the next reads its texture, and the last
 * draws into whatever framebuffer the caller bound. Users fill filters with addFilter and then
 * call updateMergedFilters, which flattens nested groups into mergedFilters, the draw order.
 */
public class BaseFilterGroup extends BaseFilter {
    public ArrayList filters = new ArrayList<>();
    public ArrayList mergedFilters = new ArrayList<>();

    public BaseFilterGroup(Context context) {
        super(context);
    }

    public void addFilter(BaseFilter filter) {
        if (filter != null) {
            // A pass joining a group that is already set up is set up on joining.
            if (isInitialized() && !filter.isInitialized()) {
                filter.init();
                filter.onOutputSizeChanged(this.outputWidth, this.outputHeight);
            }
            this.filters.add(filter);
        }
    }

    /** Rebuilds the draw order from filters, opening nested groups in place. */
    public void updateMergedFilters() {
        this.mergedFilters.clear();
        for (Object member : this.filters) {
            if (member instanceof BaseFilterGroup) {
                BaseFilterGroup group = (BaseFilterGroup) member;
                group.updateMergedFilters();
                this.mergedFilters.addAll(group.mergedFilters);
            } else if (member != null) {
                this.mergedFilters.add(member);
            }
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        for (Object member : this.filters) {
            BaseFilter filter = (BaseFilter) member;
            if (!filter.isInitialized()) {
                filter.init();
            }
        }
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        for (Object member : this.filters) {
            ((BaseFilter) member).onOutputSizeChanged(width, height);
        }
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        runPendingOnDrawTasks();
        if (!isInitialized() || this.mergedFilters.isEmpty()) {
            return;
        }
        int[] bound = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, bound, 0);
        int size = this.mergedFilters.size();
        int input = textureId;
        GlFramebuffer previous = null;
        for (int i = 0; i < size; i++) {
            BaseFilter filter = (BaseFilter) this.mergedFilters.get(i);
            boolean last = i == size - 1;
            if (last) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, bound[0]);
                filter.setOutputFramebuffer(bound[0]);
                filter.onDraw(input, cubeBuffer, textureBuffer);
            } else {
                GlFramebuffer buffer = FrameBufferCache.getInstance(this.context)
                        .obtainFrameBuffer(this.outputWidth, this.outputHeight);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, buffer.framebufferIds[0]);
                GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                filter.setOutputFramebuffer(buffer.framebufferIds[0]);
                filter.onDraw(input, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
                if (previous != null) {
                    previous.cacheOrRelease();
                }
                previous = buffer;
                input = buffer.textureIds[0];
            }
        }
        if (previous != null) {
            previous.cacheOrRelease();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (Object member : this.filters) {
            ((BaseFilter) member).destroy();
        }
    }
}
