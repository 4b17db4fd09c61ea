/*
 * Turns touches on the expand editor into changes of the editing transform held in
 * aiExpandViewModel.chainStore. getPointerIndex sees every raw event first and keeps the shared
 * state: mPressed, mScaling, the tap counter, and mCornerHandler, which exists only while a
 * free-ratio drag starts on a crop handle. onFling moves the crop rect with clamping and snapping,
 * and onScale changes zoom for fixed ratios. Both commit through applyEditingProperty, which
 * writes zoom and offsets back and asks the view model to re-apply. Handle drags run in coroutines
 * on the lifecycle scope, and draw paints centring guides while a plain drag is under way.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.bravonex.pridavio.data.itembean.expand.AiExpandUiState;
import com.bravonex.pridavio.data.itembean.expand.ExpandRecordChain;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import android.view.ViewConfiguration;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ExpandTouchHandler extends TouchCircleOverlay {
    /**
     * 20 dp in pixels at system density, fixed when the class loads: a density of 3.0 gives 60.
     */
    public static final int ICON_SIZE;
    public final AiExpandViewModel aiExpandViewModel;
    public TouchControlView controlView;
    public final Context mContext;
    public final MultiDispatcher mHelper;
    public boolean mPressed;
    public final LifecycleOwner mScope;
    public boolean mScaling;
    /**
     * Taps counted since the last reset; the third tap resets it to 0.
     */
    public int mTapCount;
    /**
     * Wall-clock time of the last ACTION_DOWN, used to tell taps from holds.
     */
    public long mDownTime;
    public final TouchPoint mLastPoint;
    public final OverlayRenderer mGuideDrawer;
    /**
     * Touch slop in pixels, read once on first use.
     */
    public final Lazy mSlop$delegate;
    /**
     * Long-press timeout in milliseconds, the longest press that still counts as a tap.
     */
    public final Lazy mPressTimeout$delegate;
    /**
     * Set on ACTION_DOWN when a free-ratio touch lands on a drag handle, and cleared on release;
     * while it is set, onFling declines the move and draw shows no guides.
     */
    public CropTouchController mCornerHandler;

    static {
        float f = Integer.valueOf(20).floatValue();
        Resources resources = Resources.getSystem();
        ICON_SIZE = (int) (f * resources.getDisplayMetrics().density);
    }

    public ExpandTouchHandler(ContextWrapper context, TouchControlView touchControlView,
                              AiExpandViewModel aiExpandViewModel, LifecycleOwner dataSourceProvider) {
        super(context, touchControlView);
        this.mContext = context;
        this.aiExpandViewModel = aiExpandViewModel;
        this.mScope = dataSourceProvider;
        this.mGuideDrawer = new OverlayRenderer(this.mContext, 1);
        this.mLastPoint = new TouchPoint(0.0f, 0.0f);
        this.mSlop$delegate = LazyKt.lazy(new TouchSlopSupplier(this, 0));
        this.mPressTimeout$delegate = LazyKt.lazy(() -> ViewConfiguration.getLongPressTimeout());
        this.mHelper = new MultiDispatcher(10);
    }

    @Override // unnamed.TouchCircleOverlay
    public final void draw(Canvas canvas) {
        TouchControlView overlayView = this.touchView;
        if (this.graphicItem != null
                && this.mPressed
                && this.mCornerHandler == null) {
            RectCache rectCache = RectCache.INSTANCE;
            float[] matrix = rectCache.obtain();
            try {
                ImageTransform mEditingProperty = ((ExpandRecordChain) this.aiExpandViewModel.chainStore.getValue()).getMEditingProperty();
                mEditingProperty.applyMatrix(matrix);
                RectF mapRectF = AppFileUtils.mapRectF(matrix);
                RectF rectF = mEditingProperty.bounds;
                // No guides while the bounds are unset or the rect has not moved from them
                if (!(rectF.isEmpty()
                        || Math.abs(rectF.left - mapRectF.left) < 0.005f
                        && Math.abs(rectF.right - mapRectF.right) < 0.005f
                        && Math.abs(rectF.top - mapRectF.top) < 0.005f
                        && Math.abs(rectF.bottom - mapRectF.bottom) < 0.005f)) {
                    float f = mapRectF.centerX();
                    float cropWidth = mEditingProperty.sourceWidth;
                    float cropCenterX = f * cropWidth;
                    float f2 = mapRectF.centerY();
                    float cropHeight = mEditingProperty.sourceHeight;
                    float cropCenterY = f2 * cropHeight;
                    ImageSize size = overlayView.getSize();
                    ImageSize targetSize = overlayView.getContainerSize();
                    float centerX = (float) size.width / 2.0f;
                    if (Math.abs(cropCenterX - centerX) < 2.0f) {
                        this.mGuideDrawer.drawVerticalGuides(targetSize, canvas);
                    }
                    float centerY = (float) size.height / 2.0f;
                    if (Math.abs(cropCenterY - centerY) < 2.0f) {
                        this.mGuideDrawer.drawHorizontalGuides(targetSize, canvas);
                    }
                }
            } finally {
                // Gives the pooled matrix back even if drawing throws.
                RectCache.INSTANCE.recycle(matrix);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event != null) {
            TouchPoint p;
            ImageTransform mEditingProperty = ((ExpandRecordChain) this.aiExpandViewModel.chainStore.getValue()).getMEditingProperty();
            ScaledValue mRatio = mEditingProperty.fit;
            if (mRatio instanceof FreeRatio) {
                p = new TouchPoint(event.getX(), event.getY());
                if (CropBounds.cropRect(mEditingProperty).contains(p.x, p.y) && PathUtils.findDragDirection(mEditingProperty, p) == null) {
                    mEditingProperty.setRatio(mEditingProperty.fit);
                    AiExpandViewModel.applyEditingProperty(this.aiExpandViewModel, 3);
                }
            } else {
                mEditingProperty.setRatio(mRatio);
                AiExpandViewModel.applyEditingProperty(this.aiExpandViewModel, 3);
                return true;
            }
        }
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent event, float distanceX, float distanceY) {
        if (event == null || this.mScaling) {
            return false;
        }
        ImageTransform copy = ((ExpandRecordChain) this.aiExpandViewModel.chainStore.getValue()).getMEditingProperty().copy();
        int sourceWidth = copy.sourceWidth;
        int sourceHeight = copy.sourceHeight;

        if (copy.fit instanceof FreeRatio) {
            if (this.mCornerHandler != null) {
                return false;
            }
            if (!CropBounds.boundsRect(copy).contains(event.getX(), event.getY())) {
                return true;
            }
        }

        float scale = this.graphicItem.mScale;
        RectF rect = CropBounds.boundsRect(copy);
        float[] coords = new float[]{rect.left, rect.top, rect.right, rect.bottom};
        float cropWidth = ((float) sourceWidth);
        float cropHeight = ((float) sourceHeight);
        float dx = distanceX;
        float dy = distanceY;

        // Keep the moved rect inside the source image
        if (dx < 0.0f && dx / scale + coords[0] <= 0.0f) {
            dx = -coords[0] * scale;
        } else if (dx > 0.0f && dx / scale + coords[2] >= cropWidth) {
            dx = (cropWidth - coords[2]) * scale;
        }
        if (dy < 0.0f && dy / scale + coords[1] <= 0.0f) {
            dy = -coords[1] * scale;
        } else if (dy > 0.0f && dy / scale + coords[3] >= cropHeight) {
            dy = (cropHeight - coords[3]) * scale;
        }
        float distanceX2 = dx / scale;
        float distanceY2 = dy / scale;

        // Snap to the image centre and edges within 10px: fully when moving towards them, damped when moving away
        float rectCenterX = (coords[0] + coords[2]) / 2.0f;
        float rectCenterY = (coords[1] + coords[3]) / 2.0f;
        float halfWidth = cropWidth / 2.0f;
        float halfHeight = cropHeight / 2.0f;

        // The factor is 1 when this move leaves the centre nearer than before, and 0.3 otherwise.
        // A centre at 495 with half-width 500 and a move of 3 lands 2 away instead of 5, so the
        // factor is 1. Each check reads the distance already changed by the earlier ones, so later
        // edge checks can override the centre snap.
        float centerDistX = Math.abs(rectCenterX + distanceX2 - halfWidth);
        if (centerDistX < 10.0f) {
            float factor = centerDistX < Math.abs(rectCenterX - halfWidth) ? 1.0f : 0.3f;
            distanceX2 = HashUtils.blend(1.0f, factor, distanceX2, (halfWidth - rectCenterX) * factor);
        }
        float centerDistY = Math.abs(rectCenterY + distanceY2 - halfHeight);
        if (centerDistY < 10.0f) {
            float factor = centerDistY < Math.abs(rectCenterY - halfHeight) ? 1.0f : 0.3f;
            distanceY2 = HashUtils.blend(1.0f, factor, distanceY2, (halfHeight - rectCenterY) * factor);
        }
        float leftDist = Math.abs(coords[0] + distanceX2);
        if (leftDist < 10.0f) {
            float factor = leftDist < Math.abs(coords[0]) ? 1.0f : 0.3f;
            distanceX2 = HashUtils.blend(1.0f, factor, distanceX2, -coords[0] * factor);
        }
        float rightDist = Math.abs(coords[2] + distanceX2 - cropWidth);
        if (rightDist < 10.0f) {
            float factor = rightDist < Math.abs(coords[2] - cropWidth) ? 1.0f : 0.3f;
            distanceX2 = HashUtils.blend(1.0f, factor, distanceX2, (cropWidth - coords[2]) * factor);
        }
        float topDist = Math.abs(coords[1] + distanceY2);
        if (topDist < 10.0f) {
            float factor = topDist < Math.abs(coords[1]) ? 1.0f : 0.3f;
            distanceY2 = HashUtils.blend(1.0f, factor, distanceY2, -coords[1] * factor);
        }
        float bottomDist = Math.abs(coords[3] + distanceY2 - cropHeight);
        if (bottomDist < 10.0f) {
            float factor = bottomDist < Math.abs(coords[3] - cropHeight) ? 1.0f : 0.3f;
            distanceY2 = HashUtils.blend(1.0f, factor, distanceY2, (cropHeight - coords[3]) * factor);
        }

        // Multiplying and dividing by scale cancel, so the offset is the source-pixel move over
        // the source size: 50 pixels across a 1000-wide source adds 0.05 to offsetX.
        float f = distanceX2 * scale;
        float distanceY4 = distanceY2 * scale;
        float offsetX = f / scale / cropWidth;
        float offsetY = distanceY4 / scale / cropHeight;
        copy.offsetX += offsetX;
        copy.offsetY += offsetY;
        // Returns true only if the transform really changed.
        return applyEditingProperty(copy);
    }

    @Override
    public final boolean onScroll(float distanceX, float distanceY, float duration) {
        return false;
    }

    @Override
    public final boolean onScale(MotionEvent event, float scaleX, float scaleY, float scale) {
        ImageTransform copy;
        if (!this.mScaling || (copy = ((ExpandRecordChain) this.aiExpandViewModel.chainStore.getValue()).getMEditingProperty().copy()).fit instanceof FreeRatio) {
            return false;
        }
        float f = copy.zoom;
        if (!AspectRatioMatrix.canScale(f, scaleX)) {
            return false;
        }
        copy.zoom = f * scaleX;
        int zoom = ImageTransform.scaleToPercent(copy.zoom);
        if (zoom <= 100) {
            copy.zoom = 1.0f;

        } else if (zoom >= 200) {
            copy.zoom = 0.5f;
        }

        float zoom2 = copy.zoom;
        float zoom3 = f;
        // No update is sent when pinning left zoom where it was, so repeated events at a limit
        // push nothing.
        if (zoom2 != zoom3) {
            return applyEditingProperty(copy);
        } else {
            return false;
        }

    }

    @Override
    public final int getPointerIndex(MotionEvent event) {
        ImageTransform mEditingProperty = ((ExpandRecordChain) this.aiExpandViewModel.chainStore.getValue()).getMEditingProperty();

        switch (event.getActionMasked()) {
            case 0: {
                // A new gesture clears the pinch flag, which otherwise stays set until the next
                // down.
                this.mPressed = true;
                this.mScaling = false;
                this.mLastPoint.x = event.getX();
                this.mLastPoint.y = event.getY();

                this.mDownTime = System.currentTimeMillis();
                CropTouchController cornerHandler = null;
                if (mEditingProperty.fit instanceof FreeRatio) {
                    DragDirection direction = PathUtils.findDragDirection(mEditingProperty, new TouchPoint(event.getX(), event.getY()));
                    if (direction != null) {
                        cornerHandler = new CropTouchController(mEditingProperty, direction, new TouchSlopSupplier(this, 1));
                    }
                }
                this.mCornerHandler = cornerHandler;
                if (cornerHandler != null) {
                    TouchPoint lastPoint = cornerHandler.lastPoint;
                    lastPoint.x = event.getX();
                    lastPoint.y = event.getY();
                }
                // Tells the UI whether a handle drag has begun.
                MutableStateFlow uiStateProperty = this.aiExpandViewModel.uiStateLiveData;
                uiStateProperty.setValue(((AiExpandUiState) uiStateProperty.getValue()).copy(this.mCornerHandler != null));
                break;
            }
            case 3:
            case 1: {
                this.mPressed = false;
                long elapsed = System.currentTimeMillis() - this.mDownTime;
                // A tap stays within the touch slop of the down point and ends within the
                // long-press timeout.
                boolean isTap = new TouchPoint(event.getX(), event.getY()).distanceTo(this.mLastPoint) <= ((Number) this.mSlop$delegate.getValue()).intValue()
                        && elapsed <= ((Number) this.mPressTimeout$delegate.getValue()).intValue();
                if (isTap) {
                    this.mTapCount++;
                }
                // Every third tap counts here; releases that are not taps do not reset the
                // counter.
                boolean isDelayedTap = this.mTapCount >= 3;
                if (this.mTapCount >= 3) {
                    this.mTapCount = 0;
                }
                CropTouchController cornerHandler = this.mCornerHandler;
                // Handle drags finish in RectAdjustCoroutine. Otherwise an expand task is
                // requested on every release that is not a tap and on every third tap, so taps one
                // and two send nothing.
                if (cornerHandler != null) {
                    BuildersKt.launch(ModelUtils.getLifecycleFlow(this.mScope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RectAdjustCoroutine(cornerHandler, event, isTap, this, null));
                } else if (!isTap || isDelayedTap) {
                    this.aiExpandViewModel.expandTaskEvents.send(UnitObject.instance);
                }
                // Clears the drag flag and drops the handler whatever happened above.
                MutableStateFlow uiStateProperty = this.aiExpandViewModel.uiStateLiveData;
                uiStateProperty.setValue(((AiExpandUiState) uiStateProperty.getValue()).copy(false));
                this.mCornerHandler = null;
                break;
            }
            case 2:
                CropTouchController cornerHandler2 = this.mCornerHandler;
                // Move events go to the handler only while no pinch is active.
                if (!this.mScaling && cornerHandler2 != null) {
                    BuildersKt.launch(ModelUtils.getLifecycleFlow(this.mScope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineStateMachine2(cornerHandler2, event, null, 16));
                }
                break;
            case 5:
                this.mScaling = true;
                break;
            default:
                break;
        }

        return super.getPointerIndex(event);
    }

    /**
     * Copies only zoom and the two offsets into the live transform, then asks the view model to
     * re-apply with 3. Returns false when ObjectsUtil.isEditable rejects the candidate or it is
     * equivalent to the current transform, so nothing is pushed for an unchanged gesture.
     */
    public final boolean applyEditingProperty(ImageTransform properties) {
        if (ObjectsUtil.isEditable(properties)) {
            ImageTransform mEditingProperty = ((ExpandRecordChain) this.aiExpandViewModel.chainStore.getValue()).getMEditingProperty();
            if (!mEditingProperty.isEquivalent(properties)) {
                mEditingProperty.zoom = properties.zoom;
                mEditingProperty.offsetX = properties.offsetX;
                mEditingProperty.offsetY = properties.offsetY;
                AiExpandViewModel.applyEditingProperty(this.aiExpandViewModel, 3);
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final void setOffset(float offsetX, float offsetY) {
    }
}
