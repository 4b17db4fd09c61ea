package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import io.reactivex.functions.Consumer;

/**
 * The doodle screen's list, slider and history listeners, by kind: 0 brush-size slider released
 * (the size ring fades), 1 brush-size slider pressed (the ring shows), 2 alpha slider released,
 * 3 brush size changed, 4 alpha changed (a user's value overrides the item's defaults), 6 doodle
 * item tapped, 7 second-level item tapped, 8 redo done, 9 undo done.
 */
public final class DoodleActionListener implements OnItemClickListener, UpActionListener2, DownActionListener,
        SeekBarChangeListener, Consumer {
    public final DoodleFragment fragment;
    public final int kind;

    public DoodleActionListener(DoodleFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (kind == 6) {
            fragment.onDoodleItemClick(position);
        } else if (kind == 7) {
            fragment.secondAdapter.setSelectedPosition(position);
            fragment.applySecondItem(position);
        }
    }

    @Override
    public final void onUpAction() {
        if (kind == 0 && fragment.eraserPainter != null) {
            fragment.eraserPainter.fadeOut();
        }
    }

    @Override
    public final void onDownAction() {
        if (kind == 1 && fragment.eraserPainter != null) {
            fragment.eraserPainter.show();
        }
    }

    @Override
    public final void onProgressChanged(CustomSeekBar seekBar, int progress, boolean fromUser) {
        if (kind == 3) {
            if (fromUser) {
                fragment.brushOverride = progress;
            }
            fragment.setBrushWidth(progress);
        } else if (kind == 4) {
            if (fromUser) {
                fragment.alphaOverride = progress;
            }
            fragment.doodleModel.view.setPaintAlpha(progress);
        }
    }

    /**
     * After a redo (8) or an undo (9): the eraser and clean buttons follow whether anything
     * visible is left, then the undo/redo buttons, the unlock state and the loading view.
     */
    @Override
    public final void accept(Object result) {
        if (fragment.binding == null) {
            return;
        }
        DoodleView view = fragment.doodleModel.view;
        boolean drawn = view.undoStack.size() >= 2
                ? !((DoodleLayer) view.undoStack.getLast()).hidden : view.layerDirty;
        fragment.setEraserEnabled(drawn);
        fragment.refreshUndoRedo();
        fragment.checkUnlock();
        fragment.setItemVisible(4, false);
    }
}
