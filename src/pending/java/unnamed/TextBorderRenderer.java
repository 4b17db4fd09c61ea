package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * Draws the border of the text layer; with no border style (null) it draws nothing.
 */
public class TextBorderRenderer extends BaseFilter {
    public Object borderStyle;

    public TextBorderRenderer(Context context) {
        super(context);
    }

    public final void setBorderStyle(Object borderStyle) {
        this.borderStyle = borderStyle;
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled() && this.borderStyle != null;
    }

    @Override
    public void onDraw(int textureId, java.nio.FloatBuffer cubeBuffer, java.nio.FloatBuffer textureBuffer) {
        if (this.borderStyle == null) {
            runPendingOnDrawTasks();
            return;
        }
        super.onDraw(textureId, cubeBuffer, textureBuffer);
    }
}
