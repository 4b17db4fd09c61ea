/*
 * Handles touch gestures on the edited graphic item over a circle overlay. Each gesture goes first
 * to a TransformTouchController, and the handler acts on the item itself only when that controller
 * declines. Flings and pinches move or scale the item in free mode when scaling is enabled. On
 * release, a zoomed-out item is reset, and any other changed item is pulled back inside the limit
 * rectangle, both through pendingCallback when it is set. setOffset first tries to select a
 * sticker under the point. A direct change to the item is followed by a surface render request
 * through the view's callback.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

import java.util.ArrayList;

public final class ElementTouchHandler extends TouchCircleOverlay {
    /**
     * Must be set before any event arrives, since every override uses it without a null check.
     */
    public TransformTouchController gestureDelegate;
    /**
     * When non-null, it gets the target transform through MultiRoleDelegate.applyResult instead of
     * the handler changing the item itself.
     */
    public RefreshProvider pendingCallback;
    /**
     * Together with free mode, this gates moving the item by fling and scaling it by pinch.
     */
    public boolean scaleEnabled;

    public ElementTouchHandler(Context context, TouchControlView touchControlView) {
        super(context, touchControlView);
    }

    @Override
    public final void getVisibleRect(Rect rect, ImageSize controlSize) {
        super.getVisibleRect(rect, controlSize);
        this.gestureDelegate.getVisibleRect(rect, controlSize);
    }

    @Override
    public final int getPointerIndex(MotionEvent event) {
        TransformTouchController gestureDelegate = this.gestureDelegate;
        // When the base overlay returns 0, this returns 1 at once and the delegate never sees the
        // event.
        if (super.getPointerIndex(event) == 0) {
            return 1;
        }
        switch (event.getActionMasked()) {
            // On ACTION_DOWN (0), the primary item is captured as graphicItem unless the delegate
            // answers 0.
            case 0:
                if (gestureDelegate.getPointerIndex(event) == 0) {
                    return 0;
                }
                this.graphicItem = (ContainerItem) ServiceState.getInstance(this.context).primary;
                return 0;
            // ACTION_UP (1) and ACTION_CANCEL (3) snap the item back unless the delegate handles
            // the release.
            case 1:
            case 3:
                if (gestureDelegate.handleTouchUp(event)) {
                    return 0;
                }
                BaseItem item = this.graphicItem;
                // An item whose preview matrix is still identity is left as it is.
                if (item != null && !item.checkPreviewMatrixIdentity()) {
                    // An item scaled below 1 is sent back to no translation at scale 1.
                    if (this.graphicItem.mScale < 1.0f) {
                        RefreshProvider imageTask = this.pendingCallback;
                        if (imageTask != null) {
                            ((MultiRoleDelegate) imageTask).applyResult(new Transform2D(0.0f, 0.0f, 1.0f));
                            return 0;
                        }
                    } else {
                        TouchControlView imgEditorView = this.touchView;
                        Rect limitRect = imgEditorView.getLimitRect();
                        ImageSize controlSize = imgEditorView.getSize();
                        Transform2D transformF = this.touchState.computeFitTransform(this.graphicItem, controlSize.width, controlSize.height, limitRect);
                        // Only animate back when the clamped position differs noticeably from the current one.
                        if (!(Math.abs(transformF.tx - this.graphicItem.mTranslateX) < 0.005f) || !(Math.abs(transformF.ty - this.graphicItem.mTranslateY) < 0.005f)) {
                            RefreshProvider imageTask2 = this.pendingCallback;
                            // Without a callback, the clamped transform is computed but not
                            // applied.
                            if (imageTask2 != null) {
                                ((MultiRoleDelegate) imageTask2).applyResult(transformF);
                                return 0;
                            }
                        }
                    }
                }
                return 0;
            // Other actions go only to the delegate, and its result is ignored.
            default:
                gestureDelegate.getPointerIndex(event);
                return 0;
        }
    }

    @Override
    public final boolean onScroll(float f, float f2, float f3) {
        this.gestureDelegate.onScroll(f, f2, f3);
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // When the delegate declines, the item is reset to identity through the callback if one is
        // set. Otherwise its matrix and properties are reset directly and a render is requested.
        // The method returns true either way.
        if (!this.gestureDelegate.onTouchEvent(event)) {
            RefreshProvider imageTask = this.pendingCallback;
            if (imageTask != null) {
                ((MultiRoleDelegate) imageTask).applyResult(new Transform2D(0.0f, 0.0f, 1.0f));
                return true;
            }
            ((ContainerItem) this.dataHolder.primary).resetMatrixAndProperty();
            RefreshProvider refreshProvider = this.touchView.pendingCallback;
            if (refreshProvider != null) {
                ((ImageBaseEditActivity) ((MultiRoleDelegate) refreshProvider).target).requestSurfaceRender();
            }
        }
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent event, float velocityX, float velocityY) {
        if (!this.gestureDelegate.onFling(event, velocityX, velocityY) && this.graphicItem.isFreeMode() && this.scaleEnabled) {
            CropOverlayManager cropOverlayManager = this.graphicsHelper;
            BaseItem item = cropOverlayManager.item;
            if (item != null) {
                float scale = item.mScale;
                ImageSize controlSize = cropOverlayManager.imageSize;
                // Velocity is doubled, then divided by item scale and view size. A velocityX of
                // 500 at scale 2 in a 1000-px-wide view moves tx by 500 * 2 / 2 / 1000 = 0.5.
                float dx = velocityX * 2.0f / scale / controlSize.width;
                float dy = velocityY * 2.0f / scale / controlSize.height;
                float translateX = item.mTranslateX + dx;
                float translateY = item.mTranslateY + dy;
                item.mTranslateX = translateX;
                item.mTranslateY = translateY;
            }
            RefreshProvider refreshProvider = this.touchView.pendingCallback;
            if (refreshProvider != null) {
                ((ImageBaseEditActivity) ((MultiRoleDelegate) refreshProvider).target).requestSurfaceRender();
            }
        }
        return true;
    }

    @Override
    public final boolean onPan(int i, int i2, int i3, int i4) {
        this.gestureDelegate.onPan(i, i2, i3, i4);
        return true;
    }

    @Override
    public final void setOffset(float f, float f2) {
        TransformTouchController gestureDelegate = this.gestureDelegate;
        // A sticker hit takes priority only when the delegate has a touchHandler. Otherwise, or
        // when nothing is hit, the delegate gets the offset.
        if (gestureDelegate.touchHandler != null) {
            EditableSticker pipAttachElement = findTouchedElement(f, f2);
            if (pipAttachElement != null) {
                gestureDelegate.touchHandler.selectSticker(pipAttachElement);
                return;
            }
        }
        gestureDelegate.setOffset(f, f2);
    }

    @Override
    public final boolean onScale(MotionEvent event, float delta, float centerX, float centerY) {
        if (!this.gestureDelegate.onScale(event, delta, centerX, centerY) && this.graphicItem.isFreeMode() && this.scaleEnabled) {
            CropOverlayManager cropOverlayManager = this.graphicsHelper;
            BaseItem item = cropOverlayManager.item;
            // canScale decides whether scaling by delta is allowed. If it is, the product becomes
            // the new scale, for example 1.5 * 1.2 = 1.8.
            if (item != null && AspectRatioMatrix.canScale(item.mScale, delta)) {
                cropOverlayManager.item.mScale *= delta;
                RefreshProvider refreshProvider = this.touchView.pendingCallback;
                if (refreshProvider != null) {
                    ((ImageBaseEditActivity) ((MultiRoleDelegate) refreshProvider).target).requestSurfaceRender();
                }
            }
        }
        return true;
    }

    /**
     * Returns null when there is no container, the container is in scene mode, the current
     * collection is missing or empty, or the limit rect is missing or has no area. Otherwise it
     * sizes the collection to the limit rect, reapplies each sticker's matrix, maps the point into
     * preview space and returns the hit item only when it is an EditableSticker.
     */
    public final EditableSticker findTouchedElement(float x, float y) {
        PipCollection currItemElement;
        ContainerItem container = (ContainerItem) this.dataHolder.primary;
        if (container == null || container.isSceneMode() || (currItemElement = container.getCurrentEditable()) == null || currItemElement.isEmpty()) {
            return null;
        }
        TouchControlView imgEditorView = this.touchView;
        Rect rectF = imgEditorView.getLimitRect();
        if (rectF == null || rectF.width() <= 0 || rectF.height() <= 0) {
            return null;
        }
        currItemElement.setLayoutSize(rectF.width(), rectF.height());
        CropLayoutHelper element = CropLayoutHelper.getInstance(this.context);
        // Each sticker's matrix is reapplied after the layout size changes and before the hit
        // test.
        for (EditableSticker sticker : (ArrayList<EditableSticker>) currItemElement.getStickers()) {
            element.applyMatrix(sticker);
        }
        PointF point = imgEditorView.mapToPreview(x, y);
        int index = currItemElement.findIndexAt(point.x, point.y);
        // A negative index means no item lies under the point.
        if (index < 0) {
            return null;
        }
        BaseItem item = currItemElement.getItem(index);
        if (!(item instanceof EditableSticker)) {
            return null;
        }
        // The selection changes only on a sticker hit, and hitting any other item type leaves it
        // untouched.
        currItemElement.select(index);
        return (EditableSticker) item;
    }

    @Override
    public final void draw(Canvas canvas) {
        // Only the delegate's guides are drawn, and the base overlay's draw is not called.
        this.gestureDelegate.drawGuides(canvas);
    }

    @Override
    public final void finishGesture() {
        // Clears the delegate's dragging flag without calling the base class.
        this.gestureDelegate.dragging = false;
    }
}
