/*
 * Turns touch and gesture callbacks on an editing view into picking, rotating and scaling items of
 * a container. A press reaches getPointerIndex, which re-reads the container and calls
 * selectItemAt: the point is mapped to preview coordinates, handle regions rebuilt by
 * updateControlPoints are tested first, and only when none is hit do the subclass's hitTestControl
 * and findItemAt pick an item. The item's translate, rotate and scale are then saved in
 * itemTransform. Moves with the bottom handle held go through handleRotateDrag, and the release
 * goes through handleTouchUp, which reports onItemUpdated when the item differs from the saved
 * values.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

public abstract class TransformTouchController extends TouchCircleOverlay {
    /**
     * Set true on each down; cleared on up, cancel, finishGesture and reset, and while it is false
     * drawGuides draws nothing.
     */
    public boolean dragging;
    public boolean extraFlag;
    public BaseItem currentItem;
    /**
     * When set, it gets the first say on touches and receives scroll offsets, both in preview
     * coordinates.
     */
    public ItemCallback touchHandler;
    /**
     * Holds translateX, translateY, rotate angle and scale of the picked item as they were at the
     * press, or 0, 0, 0, 1 with no item; handleTouchUp compares the item against it.
     */
    public final float[] itemTransform = new float[4];
    public final StickerHandleHelper controlMetrics;
    public final OverlayRenderer guideLines;
    /**
     * True when the last press hit a handle or an item; a tap released with it false schedules a
     * long press instead of committing.
     */
    public boolean hasSelection;
    public final EventBuilder controlPoints;
    /**
     * Press point in preview coordinates; handle tests and getHitIndex read it.
     */
    public float touchX;
    public float touchY;
    /**
     * Press point in raw view coordinates, before mapping.
     */
    public float downX;
    public float downY;
    /**
     * Distance from the item centre at the last accepted scale step of a handle drag; 0 means no
     * step has been taken since the press.
     */
    public float lastDistance;
    /**
     * Angle from the item centre at the last applied rotate step of a handle drag.
     */
    public float lastAngle;
    /**
     * Set when a second pointer goes down and cleared on a new down; while set, handle drags and
     * taps are ignored.
     */
    public boolean pointerMoved;
    /**
     * True when the item hit by the press was already the current one.
     */
    public boolean sameItem;
    /**
     * When false, a press that misses every handle selects nothing and getPointerIndex gets 0.
     */
    public boolean selectable;
    public int extraState;
    // The names the subclasses read (GraphicTouchController, StickerTouchController), kept in step
    // with the base's own fields.
    /** The edited container, as graphicItem (GraphicTouchController's name; see syncContainer). */
    public ContainerItem container;
    /** The same container under StickerTouchController's name. */
    public ContainerItem stickerManager;
    /** The snapping helper (touchState). */
    public final SnapHelper snapHelper = this.touchState;
    /** The pinch step helper (graphicsHelper). */
    public final CropOverlayManager overlayManager = this.graphicsHelper;
    /** The handles (controlPoints), read for the drag, scale and release locks. */
    public EventBuilder interactionState;
    /** Set by onProgressChanged; in mode 0 grid cells and pips can be picked and dragged. */
    public int mode;
    /** A selection switch happened in this gesture (cleared on each down). */
    public boolean enabled;
    /** A touch is in progress; cleared on reset and on a pan. */
    public boolean touchActive;
    /** The press point in preview coordinates, as touchX/touchY (set in selectItemAt). */
    public float x;
    public float y;
    public float touchX2;
    public float touchY2;
    /**
     * A handle drag only scales when the pointer is farther than this from the item centre, in
     * preview units.
     */
    public final int minDragDistance = 50;

    /**
     * controlMetrics has to exist before controlPoints is built from it, and syncContainer copies
     * the graphicItem set up by the superclass into the alias fields.
     */
    public TransformTouchController(Context context, TouchControlView view) {
        super(context, view);
        this.lastAngle = 0.0f;
        this.selectable = true;
        this.hasSelection = false;
        this.extraState = 0;
        this.controlMetrics = createControlMetrics(context);
        this.guideLines = new OverlayRenderer(context, 1);
        this.controlPoints = new EventBuilder(this.controlMetrics);
        this.interactionState = this.controlPoints;
        syncContainer();
    }

    public abstract void onBeginSelect();

    public abstract int onIndexDeselected(int i);

    public abstract void onItemSelected(BaseItem baseItem, boolean z, int i);

    public abstract void onItemUpdated(BaseItem baseItem);

    /**
     * Receives an index returned by hitTestControl.
     */
    public abstract BaseItem findItemAt(int i);

    /**
     * Receives a point in preview coordinates; selectItemAt treats -1 as a miss.
     */
    public abstract int hitTestControl(float f, float f2);

    public abstract void onControlsEnd();

    public abstract void onCornerHandleDown();

    public abstract void onDragMove(MotionEvent motionEvent, float f, float f2);

    public abstract void onIndexSelected(int i);

    public abstract void onItemReset();

    public abstract void onLongPress();

    public abstract void onPivotHandleDown();

    public abstract void onRotateBy(float f);

    /**
     * Returning false leaves lastDistance unchanged in handleRotateDrag, so the next step is
     * measured from the older distance.
     */
    public abstract boolean onScaleBy(float f);

    /** Turns the picked item by angle (snapped by the touch state) and redraws; nothing without one. */
    protected final void rotatePicked(float angle) {
        if (this.currentItem == null) {
            return;
        }
        this.currentItem.mRotateAngle = this.touchState.snapAngle(angle, this.currentItem.mRotateAngle);
        this.touchView.refreshContainer();
    }

    /** Scales the picked item by factor within 0.02 to 5; the gesture is consumed either way. */
    protected final boolean scalePicked(float factor) {
        if (this.currentItem == null) {
            return true;
        }
        if (AspectRatioMatrix.canScale(this.currentItem.mScale, factor, 0.02f, 5.0f)) {
            this.currentItem.mScale *= factor;
            this.touchView.refreshContainer();
        }
        return true;
    }

    public boolean isRotatable() {
        return true;
    }

    /**
     * Called by selectItemAt with the current item and the newly hit one (null on a miss) before
     * the selection changes.
     */
    public void onItemChanged(BaseItem oldItem, BaseItem newItem) {
    }

    /**
     * handleTouchUp passes whether the release was a tap; a tap while the centre handle is
     * selected fires onLongPress.
     */
    public void onFocusChanged(boolean pressed) {
        if (pressed && ((ControlState) this.controlPoints.centerState).selected) {
            onLongPress();
        }
    }

    /**
     * handleTouchUp redraws the container only when this returns true.
     */
    public boolean isWithinBounds(Rect limit, BaseItem item) {
        return this.touchState.keepWithinBounds(limit, item);
    }

    /**
     * The handle metrics get a size of 20 dp converted to pixels.
     */
    public StickerHandleHelper createControlMetrics(Context context) {
        return new StickerHandleHelper(context, DensityUtils.dpToPx(this.context, 20.0f));
    }

    /**
     * Reloads the container from the shared state for this context; currentItem is left as it is.
     */
    public void refreshCurrentItem() {
        this.graphicItem = (ContainerItem) ServiceState.getInstance(this.context).primary;
        syncContainer();
    }

    /**
     * Returns false only when no item is picked; while the top or right handle is selected the
     * rotate is skipped, but the gesture still counts as consumed.
     */
    public final boolean rotateItem(float angle) {
        if (this.currentItem == null) {
            return false;
        }
        EventBuilder eventBuilder = this.controlPoints;
        if (!((ControlState) eventBuilder.topState).selected && !((ControlState) eventBuilder.rightState).selected) {
            onRotateBy(angle);
        }
        return true;
    }

    @Override
    public final void draw(Canvas canvas) {
        drawGuides(canvas);
    }

    /**
     * While an item is being dragged, the item centre plus the limit rect's origin is compared
     * with the middle of the view; a gap under 2 px draws that axis's guide. For example, with
     * width 1080 the middle is 540, and a centre of 29 with left 512 gives a gap of 1, so vertical
     * guides are drawn.
     */
    public void drawGuides(Canvas canvas) {
        if (this.graphicItem != null) {
            BaseItem baseItem = this.currentItem;
            if (baseItem != null && this.dragging && FileDownloader.isValid(baseItem)) {
                TouchControlView touchControlView = this.touchView;
                Rect limitRect = touchControlView.getLimitRect();
                ImageSize size = touchControlView.getSize();
                ImageSize containerSize = touchControlView.getContainerSize();
                float offsetX = Math.abs((this.currentItem.getDstCenterX() + ((float) limitRect.left)) - (((float) size.width) / 2.0f));
                OverlayRenderer overlayRenderer = this.guideLines;
                if (offsetX < 2.0f) {
                    overlayRenderer.drawVerticalGuides(containerSize, canvas);
                }
                if (Math.abs((this.currentItem.getDstCenterY() + ((float) limitRect.top)) - (((float) size.height) / 2.0f)) < 2.0f) {
                    overlayRenderer.drawHorizontalGuides(containerSize, canvas);
                }
            }
        }
    }

    /**
     * Works only while the bottom handle is held, with a single pointer and a picked item that has
     * a centre. It rotates first, then scales by the ratio of the new distance from the centre to
     * lastDistance. It returns true when the pointer is beyond minDragDistance, and
     * getPointerIndex then returns 0.
     */
    public boolean handleRotateDrag(MotionEvent event) {
        if (!((ControlState) this.controlPoints.bottomState).selected || this.pointerMoved || this.currentItem == null) {
            return false;
        }
        PointF centerPoint = getCenterPoint();
        if (centerPoint == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        TouchControlView touchControlView = this.touchView;
        PointF previewPoint = touchControlView.mapToPreview(x, y);
        float angle = this.lastAngle;
        float currentAngle = GeometryUtils.angleBetween(previewPoint, new PointF(centerPoint.x, centerPoint.y));
        // Positive when the pointer has turned towards smaller angles since the last step.
        float delta = angle - currentAngle;
        // Wrap large jumps across the 0/360 boundary into a short rotation
        if (Math.abs(delta) > 300.0f) {
            // Example: lastAngle 359 and currentAngle 1 give delta 358, which becomes -(358/358) *
            // (360 - 358) = -2, so the item is turned by 2 rather than by -358.
            delta = ((-delta) / Math.abs(delta)) * (360.0f - Math.abs(delta));
        }
        // Steps of 0.005 or less leave lastAngle unchanged, so tiny moves add up against the older
        // reference angle.
        if (Math.abs(delta) > 0.005f) {
            rotateItem(-delta);
            this.lastAngle = currentAngle;
        }
        float distance = GeometryUtils.distance(previewPoint.x, previewPoint.y, centerPoint.x, centerPoint.y);
        // The rotation above has already been applied even when this returns false.
        if (distance <= this.minDragDistance) {
            return false;
        }
        boolean scaled = true;
        // The first move after a handle press only records the distance, since handleControlPress
        // sets lastDistance to 0.
        if (this.lastDistance != 0.0f) {
            // A ratio at or below 1 means shrinking; for example, lastDistance 200 and distance
            // 180 give 0.9.
            if (distance / this.lastDistance <= 1.0f) {
                scaled = false;
                // Shrinking stops once the item is smaller than 20 in either dimension
                if (this.currentItem.getCurrentWidth() >= 20.0f && this.currentItem.getCurrentHeight() >= 20.0f) {
                    scaled = onScaleBy(distance / this.lastDistance);
                }
            } else {
                scaled = onScaleBy(distance / this.lastDistance);
            }
        }
        // A refused or blocked step keeps the old lastDistance, so the next ratio is taken from
        // it.
        if (scaled) {
            this.lastDistance = distance;
        }
        return true;
    }

    /**
     * Returns true only for a tap that selected nothing, after scheduling a long press at the
     * release point. For other releases on a sticker item, it redraws when the bounds check says
     * so. Then, unless the centre handle is active, it reports onItemUpdated if the transform
     * differs from itemTransform and calls onControlsEnd.
     */
    public boolean handleTouchUp(MotionEvent event) {
        this.dragging = false;
        TouchControlView touchControlView = this.touchView;
        // A release counts as a tap only with no second pointer during the gesture and a release
        // near the down point.
        boolean z = !this.pointerMoved && touchControlView.isTapNearDown(event);
        onFocusChanged(z);
        if (z && !this.hasSelection) {
            touchControlView.scheduleLongPress(event.getX(), event.getY());
            return true;
        }
        BaseItem baseItem = this.currentItem;
        if (baseItem != null && FileDownloader.isValid(baseItem)) {
            if (isWithinBounds(touchControlView.getLimitRect(), this.currentItem)) {
                touchControlView.refreshContainer();
            }
            if (!this.controlPoints.hasActiveCenter()) {
                if (EditorProUtils.isTransformChanged(this.currentItem, this.itemTransform)) {
                    onItemUpdated(this.currentItem);
                }
                onControlsEnd();
            }
        }
        return false;
    }

    /**
     * Returns false in every case, so a missed press in selectItemAt yields 1; the listener is
     * told of a deselection with index -1 only if an item was picked.
     */
    public boolean clearSelection() {
        if (this.currentItem != null) {
            this.currentItem = null;
            onItemSelected(null, this.sameItem, -1);
        }
        return false;
    }

    @Override
    public void setOffset(float x, float y) {
        if (this.touchHandler != null) {
            PointF previewPoint = this.touchView.mapToPreview(x, y);
            this.touchHandler.onScrolled(previewPoint.x, previewPoint.y);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (((ControlState) this.controlPoints.rightState).selected) {
            return false;
        }
        if (this.touchHandler != null) {
            float x = event.getX();
            float y = event.getY();
            TouchControlView touchControlView = this.touchView;
            PointF previewPoint = touchControlView.mapToPreview(x, y);
            if (this.touchHandler.onItemTouched(this.currentItem, previewPoint.x, previewPoint.y)) {
                return true;
            }
        }
        return this.currentItem != null;
    }

    @Override
    public boolean onScroll(float distanceX, float distanceY, float velocity) {
        return rotateItem(distanceX);
    }

    @Override
    public boolean onScale(MotionEvent e1, float scaleFactor, float focusX, float focusY) {
        if (this.currentItem == null) {
            return false;
        }
        if (this.controlPoints.hasAnyActiveState()) {
            return true;
        }
        return onScaleBy(scaleFactor);
    }

    @Override
    public boolean onFling(MotionEvent e1, float velocityX, float velocityY) {
        if (this.currentItem == null) {
            return false;
        }
        if (this.controlPoints.hasActiveTop()) {
            return true;
        }
        onDragMove(e1, velocityX, velocityY);
        return true;
    }

    @Override
    public int getPointerIndex(MotionEvent event) {
        // When the superclass answers 0, the gesture is not handled here: dragging stops and 1 is
        // returned.
        if (super.getPointerIndex(event) == 0) {
            syncContainer();
            this.dragging = false;
            return 1;
        }
        syncContainer();
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            EventBuilder eventBuilder = this.controlPoints;
            // A top or right handle press owns every later event of the gesture, so the event
            // stops here with 0.
            if (((ControlState) eventBuilder.topState).selected || ((ControlState) eventBuilder.rightState).selected) {
                this.dragging = false;
                return 0;
            }
        }
        int actionMasked = event.getActionMasked();
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_UP && actionMasked != MotionEvent.ACTION_CANCEL) {
                if (actionMasked != MotionEvent.ACTION_POINTER_DOWN) {
                    // On pointer-up the count still includes the lifting pointer, so 2 means one
                    // pointer remains and handle drags may resume.
                    if (actionMasked == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() == 2) {
                        this.pointerMoved = false;
                    }
                } else {
                    this.pointerMoved = true;
                }
            } else {
                this.dragging = false;
                if (handleTouchUp(event)) {
                    return 0;
                }
            }
            // Moves, pointer-downs and pointer-ups all fall through to the handle drag.
            return !handleRotateDrag(event) ? 1 : 0;
        }
        // A new down clears the second-pointer flag before the container is re-read and the press
        // is tested.
        this.pointerMoved = false;
        refreshCurrentItem();
        int selectResult = selectItemAt(event);
        this.dragging = true;
        BaseItem baseItem = this.currentItem;
        float[] transform = this.itemTransform;
        // With no item, the values are those of no move, no turn and scale 1.
        if (baseItem == null) {
            transform[0] = 0.0f;
            transform[1] = 0.0f;
            transform[2] = 0.0f;
            transform[3] = 1.0f;
        } else {
            transform[0] = baseItem.mTranslateX;
            transform[1] = baseItem.mTranslateY;
            transform[2] = baseItem.mRotateAngle;
            transform[3] = baseItem.mScale;
        }
        return selectResult;
    }

    @Override
    public final void finishGesture() {
        this.dragging = false;
    }

    @Override
    public void reset() {
        this.dragging = false;
    }

    /**
     * Drops the picked item, loads the container if none is held, and calls onItemReset and
     * redraws only when the container has a selected bound item.
     */
    public void resetItem() {
        this.currentItem = null;
        if (this.graphicItem == null) {
            this.graphicItem = (ContainerItem) ServiceState.getInstance(this.context).primary;
            syncContainer();
        }
        if (this.graphicItem.getSelectedBoundItem() == null) {
            return;
        }
        onItemReset();
        this.touchView.refreshContainer();
    }

    /**
     * Uses the last press point in preview coordinates.
     */
    public int getHitIndex() {
        return hitTestControl(this.touchX, this.touchY);
    }

    /**
     * Reloads the container, clears every handle region, and rebuilds them only for sticker items.
     * A text sticker with a border gets frame regions, four corner handles and the delete, rotate
     * and flip buttons its style allows, where a null style allows all three. A text sticker
     * without a border gets no regions, and other sticker items go to updateItemRegions.
     */
    public final void updateControlPoints() {
        refreshCurrentItem();
        if (this.graphicItem != null) {
            EventBuilder eventBuilder = this.controlPoints;
            eventBuilder.reset();
            if (FileDownloader.isValid(this.currentItem)) {
                float scale = this.graphicItem.mScale;
                Rect limitRect = this.touchView.getLimitRect();
                BaseItem baseItem = this.currentItem;
                if (baseItem instanceof TextSticker) {
                    TextSticker editableItem = (TextSticker) baseItem;
                    StickerHandleHelper metrics = (StickerHandleHelper) eventBuilder.metrics;
                    if (editableItem.textStyle.mDrawBorder) {
                        eventBuilder.updateFrameRegions(scale, limitRect);
                        // bounds keeps the limit rect's size but starts at 0,0, and every handle
                        // centre is tested against it.
                        RectF bounds = new RectF(limitRect);
                        bounds.offsetTo(0.0f, 0.0f);
                        // Dividing by the container scale makes the handles smaller in item units
                        // as the scale grows; controlRadius 30 at scale 2 gives a 30 by 30 square.
                        float cornerSize = metrics.controlRadius / scale * 2.0f;
                        Quadrilateral corners = editableItem.computeMappedQuad();
                        RectF firstRect = new RectF();
                        RectF secondRect = new RectF();
                        RectF thirdRect = new RectF();
                        RectF fourthRect = new RectF();
                        corners.topLeft.fillCenteredRect(firstRect, cornerSize, cornerSize);
                        corners.topRight.fillCenteredRect(secondRect, cornerSize, cornerSize);
                        corners.bottomRight.fillCenteredRect(thirdRect, cornerSize, cornerSize);
                        corners.bottomLeft.fillCenteredRect(fourthRect, cornerSize, cornerSize);
                        // Corner handles are only placed when their center lies inside the visible area
                        if (bounds.contains(firstRect.centerX(), firstRect.centerY())) {
                            ((ControlState) eventBuilder.firstCornerState).region = new RectShape(firstRect.left, firstRect.top, firstRect.right, firstRect.bottom);
                        }
                        if (bounds.contains(secondRect.centerX(), secondRect.centerY())) {
                            ((ControlState) eventBuilder.secondCornerState).region = new RectShape(secondRect.left, secondRect.top, secondRect.right, secondRect.bottom);
                        }
                        if (bounds.contains(thirdRect.centerX(), thirdRect.centerY())) {
                            ((ControlState) eventBuilder.thirdCornerState).region = new RectShape(thirdRect.left, thirdRect.top, thirdRect.right, thirdRect.bottom);
                        }
                        if (bounds.contains(fourthRect.centerX(), fourthRect.centerY())) {
                            ((ControlState) eventBuilder.fourthCornerState).region = new RectShape(fourthRect.left, fourthRect.top, fourthRect.right, fourthRect.bottom);
                        }
                        ControlBtnVisible options = editableItem.textStyle.mControlBtnVisible;
                        // With a style that hides all three buttons, only the corner handles are
                        // placed.
                        if (options != null && !options.delete && !options.flip && !options.rotate) {
                            return;
                        }
                        float handleSize = metrics.handleSize / scale * 2.0f;
                        // The tuple's first, second and third entries are the anchor points that
                        // are tested, and its fourth, fifth and sixth are the matching shapes that
                        // become regions.
                        Tuple handles = StickerHandleHelper.computeHandles(metrics, editableItem, handleSize, handleSize);
                        if (options == null || options.delete) {
                            PointF centerPosition = (PointF) handles.first;
                            if (bounds.contains(centerPosition.x, centerPosition.y)) {
                                ((ControlState) eventBuilder.centerState).region = (Shape) handles.fourth;
                            }
                        }
                        if (options == null || options.rotate) {
                            PointF bottomPosition = (PointF) handles.third;
                            if (bounds.contains(bottomPosition.x, bottomPosition.y)) {
                                ((ControlState) eventBuilder.bottomState).region = (Shape) handles.sixth;
                            }
                        }
                        if (options == null || options.flip) {
                            PointF topPosition = (PointF) handles.second;
                            if (bounds.contains(topPosition.x, topPosition.y)) {
                                ((ControlState) eventBuilder.topState).region = (Shape) handles.fifth;
                                return;
                            }
                        }
                    }
                } else {
                    eventBuilder.updateItemRegions(baseItem, scale, limitRect);
                }
            }
        }
    }

    /**
     * Tests the stored press point touchX/touchY against the handle regions and returns 2 when one
     * was hit, or 1 when nothing was hit, no item is picked or it has no centre. Selecting a
     * handle also prepares its drag: the bottom handle resets lastDistance and records the
     * starting angle, and the top and right handles fire their down hooks.
     */
    public int handleControlPress(PointF point) {
        if (this.currentItem != null) {
            PointF centerPoint = getCenterPoint();
            if (centerPoint == null) {
                return 1;
            }
            updateControlPoints();
            BaseItem baseItem = this.currentItem;
            EventBuilder eventBuilder = this.controlPoints;
            if (baseItem == null) {
                eventBuilder.reset();
            }
            ControlState bottomState = (ControlState) eventBuilder.bottomState;
            ControlState topState = (ControlState) eventBuilder.topState;
            ControlState rightState = (ControlState) eventBuilder.rightState;
            ControlState centerState = (ControlState) eventBuilder.centerState;
            ControlState firstCornerState = (ControlState) eventBuilder.firstCornerState;
            ControlState secondCornerState = (ControlState) eventBuilder.secondCornerState;
            ControlState thirdCornerState = (ControlState) eventBuilder.thirdCornerState;
            ControlState fourthCornerState = (ControlState) eventBuilder.fourthCornerState;
            float x = this.touchX;
            float y = this.touchY;
            // Handles are tested in priority order; the first one under the touch point is selected
            boolean hit = true;
            if (bottomState.region.contains(x, y) && bottomState.isEnabled() && isRotatable()) {
                bottomState.selected = true;
            } else if (bottomState.region.contains(x, y) && bottomState.isEnabled()) {
                bottomState.selected = true;
            } else if (centerState.region.contains(x, y) && centerState.isEnabled()) {
                centerState.selected = true;
            } else if (topState.region.contains(x, y) && topState.isEnabled()) {
                topState.selected = true;
            } else if (rightState.region.contains(x, y) && rightState.isEnabled()) {
                rightState.selected = true;
            } else if (firstCornerState.region.contains(x, y) && firstCornerState.isEnabled()) {
                firstCornerState.selected = true;
            } else if (secondCornerState.region.contains(x, y) && secondCornerState.isEnabled()) {
                secondCornerState.selected = true;
            } else if (fourthCornerState.region.contains(x, y) && fourthCornerState.isEnabled()) {
                fourthCornerState.selected = true;
            } else if (thirdCornerState.region.contains(x, y) && thirdCornerState.isEnabled()) {
                thirdCornerState.selected = true;
            } else {
                hit = false;
            }
            if (hit) {
                this.hasSelection = true;
            }
            if (bottomState.selected) {
                // Zero makes the first drag move record the distance without scaling.
                this.lastDistance = 0.0f;
                PointF touchPoint = new PointF(this.touchX, this.touchY);
                // The angle from the centre to the press point is the reference for the first
                // rotate step.
                this.lastAngle = GeometryUtils.angleBetween(touchPoint, new PointF(centerPoint.x, centerPoint.y));
            } else if (topState.selected) {
                onCornerHandleDown();
            } else if (rightState.selected) {
                onPivotHandleDown();
            }
            if (hit) {
                return 2;
            }
        }
        return 1;
    }

    /**
     * Runs onBeginSelect, records the press point, clears handle selections and tests the handles
     * first, returning 2 at once when one is hit. Otherwise it hit-tests items in a reloaded
     * container and returns 0 when an item was hit, or 1 on a miss. It returns 0 without selecting
     * when selectable is false.
     */
    public int selectItemAt(MotionEvent event) {
        onBeginSelect();
        this.downX = event.getX();
        this.downY = event.getY();
        float x = event.getX();
        float y = event.getY();
        TouchControlView touchControlView = this.touchView;
        PointF previewPoint = touchControlView.mapToPreview(x, y);
        this.touchX = previewPoint.x;
        this.touchY = previewPoint.y;
        this.x = this.touchX2 = this.touchX;
        this.y = this.touchY2 = this.touchY;
        // Handle selections from the previous gesture are cleared before the new press is tested.
        this.controlPoints.reset();
        System.currentTimeMillis();
        int pressResult = handleControlPress(previewPoint);
        if (pressResult == 2) {
            return pressResult;
        }
        if (!this.selectable) {
            return 0;
        }
        this.graphicItem = (ContainerItem) this.dataHolder.primary;
        syncContainer();
        int hitIndex = getHitIndex();
        BaseItem itemAt = hitIndex != -1 ? findItemAt(hitIndex) : null;
        // The old item is still current here, so the hook sees both.
        onItemChanged(this.currentItem, itemAt);
        onIndexSelected(hitIndex);
        boolean handled;
        if (hitIndex != -1) {
            this.hasSelection = true;
            // The comparison has to come before currentItem is replaced.
            this.sameItem = this.currentItem == itemAt;
            if (!this.sameItem) {
                onIndexDeselected(hitIndex);
            }
            this.currentItem = itemAt;
            onItemSelected(itemAt, this.sameItem, -1);
            handled = true;
        } else {
            handled = clearSelection();
            this.hasSelection = false;
        }
        touchControlView.refreshContainer();
        // handled is true only on a hit, giving 0; a miss gives 1 because clearSelection returns
        // false.
        return !handled ? 1 : 0;
    }

    /**
     * Reads elements 4 and 5 of the item's mSrcPosition as the point that handle rotation and
     * distance are measured against; returns null with no item.
     */
    public PointF getCenterPoint() {
        BaseItem baseItem = this.currentItem;
        if (baseItem == null) {
            return null;
        }
        float[] position = baseItem.mSrcPosition;
        return new PointF(position[4], position[5]);
    }

    /** Brings container and stickerManager in step with graphicItem after it is read again. */
    public final void syncContainer() {
        this.container = this.graphicItem;
        this.stickerManager = this.graphicItem;
    }

    /**
     * The handles' form these controllers build. Inside TransformTouchController and its
     * subclasses, EventBuilder means this class (the sticker-handle form, StickerControls), not the
     * shared unnamed.EventBuilder, which has no such form.
     */
    public static final class EventBuilder extends StickerControls {
        public EventBuilder(StickerHandleHelper metrics) {
            super(metrics);
        }
    }

    /**
     * The item checks these controllers call under FileDownloader's name; the shared FileDownloader
     * (src/main) cannot name the pending item classes.
     */
    public static final class FileDownloader {
        /** Guides, handles and the release commit are for stickers only. */
        public static boolean isValid(BaseItem item) {
            return item instanceof StickerItem;
        }

        public static boolean isStickerItem(BaseItem item) {
            return item instanceof StickerItem;
        }

        public static boolean isGridImageItem(BaseItem item) {
            return item instanceof GridImageItem;
        }
    }
}
