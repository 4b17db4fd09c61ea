package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

/**
 * The body-adjust screen's current handle tool (BodyAdjustPresenter.toolManager): the tool built
 * for the picked item (toolName), the preview rect, adjust model and item it works on. Installed as
 * the edited item's canvas-layer renderer, it draws the tool over the photo.
 */
public final class ToolManager implements CanvasLayerRenderer {
    public Context context;
    public Rect previewRect;
    public HandleTool handleTool;
    public CropParams cropParams;
    public ContainerItem graphicItem;
    public String toolName;

    @Override
    public void drawContent(Canvas canvas) {
        HandleTool tool = this.handleTool;
        if (tool != null && !tool.hidden) {
            tool.draw(canvas);
        }
    }
}
