/*
 * Runnable whose `kind` picks which task `run` performs with three stored objects and a flag. Kind
 * 0 passes face landmark info to an `AiBeautyPresenter`. Kind 3 prepares an edit activity's
 * surface view, applies a path choice and refreshes the editor. Any other kind does nothing. The
 * generic constructors differ only in argument order, and each object is cast to the type its
 * branch expects.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.util.Log;
import android.view.View;

import com.bravonex.pridavio.databinding.ActivityEditBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.google.android.exoplayer2.Player;

public final class DispatchRunnable11 implements Runnable {
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;

    /**
     * Builds a kind-3 task: `second` holds the path list and `third` the container item.
     */
    public DispatchRunnable11(ImageBaseEditActivity presenter, com.bramerel.process.photographics.data.graphics_item.ContainerItem item, ArrayList graphicsItem, boolean i) {
        this.kind = 3;
        this.first = presenter;
        this.second = graphicsItem;
        this.flag = i;
        this.third = item;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AiBeautyPresenter presenter = (AiBeautyPresenter) this.first;
                FaceLandmarks landmarks = (FaceLandmarks) this.second;
                FaceLandmarkInfo info = (FaceLandmarkInfo) this.third;
                boolean flag = this.flag;
                // Processing happens only when `landmarks` is the very same object as `info`
                // (reference equality), not just an equal one.
                if (landmarks instanceof FaceLandmarkInfo && info == landmarks) {
                    presenter.processFace(info, flag);
                }
                return;
            }
            case 3: {
                ImageBaseEditActivity presenter = (ImageBaseEditActivity) this.first;
                List list = (ArrayList) this.second;
                boolean flag = this.flag;
                com.bramerel.process.photographics.data.graphics_item.ContainerItem item = (com.bramerel.process.photographics.data.graphics_item.ContainerItem) this.third;
                // The `Boolean.TRUE` tag marks that a renderer is attached, so `setRenderer` is
                // called only on the first run for that view.
                if (((ActivityEditBinding) presenter.binding).surfaceview.getTag() == null) {
                    ((ActivityEditBinding) presenter.binding).surfaceview.setTag(Boolean.TRUE);
                    ((ActivityEditBinding) presenter.binding).surfaceview.setRenderer(presenter.mRenderer);
                }
                ((ActivityEditBinding) presenter.binding).surfaceview.setVisibility(View.VISIBLE);
                ((ActivityEditBinding) presenter.binding).surfaceview.setRenderMode(0);
                presenter.hashCode();
                BaseEditComponent component = (BaseEditComponent) presenter.presenter;
                component.getClass();
                // A null list skips path selection entirely. With the flag set, the primary item's
                // state is reset and no path is selected. Otherwise the first path is selected, or
                // null for an empty list.
                if (list != null) {
                    String fallback = null;
                    if (flag) {
                        ((com.bramerel.process.photographics.data.graphics_item.ContainerItem) component.serviceState.primary).resetState();
                        ((EditStateListener) component).onPathSelected(null);
                    } else {
                        ((EditStateListener) component).onPathSelected(list.size() > 0 ? (String) list.get(0) : fallback);
                    }
                }
                presenter.onBottomPanelChanged(flag);
                presenter.runOnRenderThread(new TaskRunnable4(6));
                // In collage mode the editor is refreshed only while an item is selected; outside
                // collage mode it is always refreshed.
                if (item.isCollageMode()) {
                    if (item.getSelectedItem() != null) {
                        presenter.updateEditorState();
                    }
                } else {
                    presenter.updateEditorState();
                }
                return;
            }
            default:
                return;
        }
    }

    public DispatchRunnable11(Object first, Object second, Object third, boolean flag, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    public DispatchRunnable11(boolean flag, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
