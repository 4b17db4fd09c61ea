/*
 * Layout-change listener whose work depends on kind. Kind 1 sizes a CameraActivity's preview from
 * the new view width. Other kinds treat the target as a ResourceManager and notify edit presenters
 * when the container size actually changes. The target is cast on every call, so it must match the
 * kind given to the constructor.
 */
package unnamed;

import android.view.View;

import com.bravonex.pridavio.ui.activity.CameraActivity;

import java.util.ArrayList;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {

    public final Object target;
    public final int kind;

    public LayoutChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        int i10 = this.kind;
        Object obj = this.target;
        switch (i10) {
            case 0:
                throw null;
            case 1:
                CameraActivity cameraActivity = (CameraActivity) obj;
                // Width and height come from right minus left and bottom minus top.
                cameraActivity.screenWidth = i3 - i;
                cameraActivity.screenHeight = i4 - i2;
                cameraActivity.ratioSize[0] = cameraActivity.screenWidth;
                // ratioSize and screenSize both take the width and a height computed from it by
                // ArrayHelper.scale with 1, 9 and 16. The view's own height is kept only in
                // screenHeight.
                cameraActivity.ratioSize[1] = (int) ArrayHelper.scale((float) cameraActivity.ratioSize[0], 1.0f, 9.0f, 16.0f);
                cameraActivity.screenSize[0] = cameraActivity.screenWidth;
                cameraActivity.screenSize[1] = (int) ArrayHelper.scale((float) cameraActivity.ratioSize[0], 1.0f, 9.0f, 16.0f);
                RecordingState session = cameraActivity.presenter.session;
                // The preview size is updated only when a session and its preview size exist.
                // applyRatio runs either way, with 3 when there is no session.
                if (!(session == null || session.previewSize == null)) {
                    session.previewSize.width = cameraActivity.ratioSize[0];
                    session.previewSize.height = cameraActivity.screenSize[1];
                }
                cameraActivity.applyRatio(session == null ? 3 : session.config.ratio);
                cameraActivity.cameraView.setHandleAble(true);
                return;
            default:
                int width = i3 - i;
                int height = i4 - i2;
                ImageSize newSize = new ImageSize(width, height);
                ResourceManager manager = (ResourceManager) obj;
                ImageSize oldSize = (ImageSize) manager.primary;
                // Listeners are notified only when no size is stored yet or the width or height
                // differs, so repeated layouts at the same size do nothing.
                if (oldSize == null || !(oldSize.width == width && oldSize.height == height)) {
                    manager.primary = newSize;
                    ArrayList<ListenerEntry> c = (ArrayList) manager.secondary;
                    // Entries are visited from last to first. Null entries are skipped, and
                    // presenters already released are left alone.
                    for (int size = c.size() - 1; size >= 0; size--) {
                        ListenerEntry listenerEntry = c.get(size);
                        if (listenerEntry != null) {
                            SizeChangeCallback callback = listenerEntry.chainIndex;
                            Logger2.log("BaseEditPresenter", "onRenderContainerSizeChangeListener " + width + "  height " + height);
                            BaseEditPresenter presenter = (BaseEditPresenter) callback.target;
                            if (!presenter.released) {
                                // Each live presenter resizes its container for the current frame
                                // and then refreshes its preview.
                                presenter.resizeContainer(presenter.renderer.currentFrame(), width, height);
                                presenter.refreshPreview();
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }
}
