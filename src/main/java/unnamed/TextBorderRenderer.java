package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * The border of the text layer: keeps the border style (null: none). How the border is drawn was
 * not recovered; the text layer's FilterWrapper does not draw it.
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
