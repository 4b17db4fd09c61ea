package unnamed;

import android.graphics.PorterDuff;

import java.util.concurrent.Callable;

/**
 * Steps the doodle history on the doodle view's own thread (DoodleView.scheduler): kind 0 redoes
 * the newest undone layer, kind 1 undoes the newest layer (the bottom layer stays). The history
 * picture (baseBitmap) is rebuilt from the remaining layers and the frame rendered again, which
 * hands it to the edit view. Answers true, for DoodleActionListener kinds 8 and 9.
 */
public final class DoodleHistoryTask implements Callable<Boolean> {
    public final DoodleView view;
    public final int kind;

    public DoodleHistoryTask(DoodleView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final Boolean call() {
        DoodleView v = this.view;
        synchronized (v) {
            if (kind == 0) {
                if (!v.redoStack.isEmpty()) {
                    DoodleLayer layer = (DoodleLayer) v.redoStack.removeLast();
                    v.undoStack.add(layer);
                    layer.draw(v.historyCanvas);
                }
            } else if (v.undoStack.size() >= 2) {
                v.redoStack.add(v.undoStack.removeLast());
                v.historyCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                v.drawHistory(v.undoStack, v.historyCanvas);
            }
            v.needsRedraw = false;
        }
        if (v.drawCanvas != null) {
            v.renderFrame();
        }
        v.postInvalidateOnAnimation();
        return Boolean.TRUE;
    }
}
