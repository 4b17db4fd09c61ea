/*
 * A custom Android view that takes the editor preview's touch input, maps view coordinates into
 * the container's preview space and spreads each event over several cooperating helpers. On
 * ACTION_DOWN it rebuilds a matrix from the primary container's translation and scale and keeps
 * its inverse, which mapToPreview uses together with the preview rectangle's origin. While no move
 * has been flagged, the events pass in order through: a collage edge-drag helper, a long-press
 * swap helper that trades two grid cells, the current gesture handler (falling back to a default
 * handler), and a gesture router whose single- and multi-touch callbacks come back here.
 * setTouchType and switchHandler replace the current handler, and onDraw installs or removes an
 * overlay drawer on the primary container. Touches are ignored until setPreViewRect has supplied a
 * rectangle, and while loading, animating or disabled.
 */
package com.bravonex.pridavio.widget.editcontrol;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.view.GestureDetectorCompat;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import lornenor.pictureeditor.photoeditor.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.Animator2;
import unnamed.BaseItem;
import unnamed.BrushTouchHandler;
import unnamed.CanvasCallback;
import unnamed.CheckTouchListener;
import unnamed.CropLayoutHelper;
import unnamed.DefaultItemHandler;
import unnamed.DelayedTouchAction;
import unnamed.DelegatingCallback;
import unnamed.DoodleModel;
import unnamed.ElementTouchHandler;
import unnamed.GestureListener;
import unnamed.GestureSurface;
import unnamed.GraphicTouchController;
import unnamed.GridImageItem;
import unnamed.ImageBaseEditActivity;
import unnamed.ImageSize;
import unnamed.ItemCallback;
import unnamed.ItemPath;
import unnamed.ItemSelectHandler;
import unnamed.ItemSwapHelper;
import unnamed.Logger2;
import unnamed.MathUtil;
import unnamed.MultiRoleDelegate;
import unnamed.PlaybackStateListener2;
import unnamed.Preconditions3;
import unnamed.RefreshProvider;
import unnamed.RunnableTask;
import unnamed.SelectionState;
import unnamed.ServiceState;
import unnamed.SnapHelper2;
import unnamed.StickerTouchController;
import unnamed.TouchCircleOverlay;
import unnamed.TouchEditController;
import unnamed.TouchEventListener;
import unnamed.TouchGestureHandler;
import unnamed.TouchLock;
import unnamed.TouchRecord;
import unnamed.TransformTouchController;

/**
 * Touch surface over the editor preview. It implements TouchEventListener so that the gesture
 * router built in the constructor can report single-finger and pinch gestures back to
 * onSingleTouch and onMultiTouch.
 */
public class TouchControlView extends View
        implements TouchEventListener {

    /**
     * Filled on each accepted ACTION_DOWN with the view x, y and wall-clock time. isTapNearDown
     * measures the current event against it.
     */
    public final TouchRecord downRecord = new TouchRecord();
    /**
     * Only x and y are written, on an unmoved UP or CANCEL. Its time field is not updated anywhere
     * in this class.
     */
    public final TouchRecord upRecord = new TouchRecord();

    /**
     * Set by switchHandler. setTouchType gives values 1 to 4 their own handlers, and any other
     * value installs defaultHandler but is still stored here.
     */
    public int touchType = 0;
    /**
     * When touchEnable is false, or when loading or animating is true, onTouchEvent finishes the
     * current gesture and returns false for every event.
     */
    public boolean touchEnable = true;
    public boolean animating;
    public boolean loading = false;

    /**
     * Rebuilt on each ACTION_DOWN from the container's translation and scale, so it describes the
     * container's placement for the whole gesture.
     */
    public final Matrix matrixOnDown = new Matrix();
    /**
     * Starts as identity and is replaced by a new Matrix on each down that has a primary item. A
     * reference already returned by getInvertMatrix therefore keeps the previous gesture's values.
     */
    public Matrix invertMatrix = new Matrix();

    /**
     * refreshContainer casts this provider to request a render, and setRefreshProvider gives the
     * same object to defaultHandler.
     */
    public RefreshProvider pendingCallback;
    /**
     * When its isAnimating() is true, two-finger moves in onTouchEvent and pinches in onMultiTouch
     * become translation deltas passed to setTranslation.
     */
    public CanvasCallback editPropertyListener;
    /**
     * Created lazily by onDraw the first time a collage container without text is drawn, then
     * reused as that container's overlay drawer.
     */
    public DelegatingCallback drawHelper;
    /**
     * This is compared with the squared finger distance, so the real radius is about 7.07 px. For
     * example, a move of 5 by 5 px gives 50 and does not count, while 6 by 5 px gives 61 and
     * cancels the pending swap.
     */
    public final int longPressSlop = 50;
    public final GestureDetectorCompat gestureDetector;
    /**
     * Edge-drag helper for collage cells, shared with the collage delegate. Its mode is the edge
     * being dragged (1, 2, 4 or 8), and its graphicsItem is bound on each down and on each collage
     * frame drawn.
     */
    public final SnapHelper2 sizeHandler;
    public final ElementTouchHandler defaultHandler;
    /**
     * Written only in onSizeChanged, so both are zero before the first layout. The pan and pinch
     * conversions check for that before dividing.
     */
    public int viewHeight;
    public int viewWidth;
    /**
     * Receives events first. Most delegating methods fall back to defaultHandler when this one
     * does not handle the call.
     */
    public GestureSurface currentHandler;

    /**
     * Drives the long-press cell exchange. It is armed on ACTION_DOWN and either cancelled or
     * completed on MOVE, POINTER_DOWN and UP.
     */
    public final ItemSwapHelper swapHelper;
    /**
     * Any value other than 0 stops ACTION_DOWN from binding the container to the helpers and from
     * arming the long-press swap.
     */
    public int pinkBoundItemType = 0;

    /**
     * Stored by reference and null until setPreViewRect is called. onTouchEvent drops every event
     * while it is null, because mapToPreview subtracts its left and top.
     */
    public Rect previewRect;
    public final ServiceState editorManager;
    /**
     * Reset to false on each down. The whole per-action switch and the handler dispatch run only
     * while it is false.
     */
    public boolean moved;
    /**
     * Handed with previewRect to each handler that switchHandler installs, through getVisibleRect.
     */
    public ImageSize containerSize;
    /**
     * Holds the most recent event, stored before any of the checks that can reject it.
     */
    public MotionEvent lastEvent;
    /**
     * Carries the point given to scheduleLongPress and is posted on this view as a Runnable.
     */
    public final DelayedTouchAction delayedAction;

    /**
     * Receives every event that reaches the end of dispatch. It calls back through the listener
     * set in the constructor.
     */
    public final TouchGestureHandler gestureRouter;
    public final Context mContext;
    /**
     * Finger count and centroid from the previous two-finger pan event. A pan step is applied only
     * when the count has not changed since then.
     */
    public int pointerCount;
    public float lastCenterX;
    public float lastCenterY;
    /**
     * View coordinates of the last down, used to measure the move slop.
     */
    public float downX;
    public float downY;

    /**
     * Builds the edge-drag and swap helpers, chooses a gesture delegate from the primary item's
     * mode at construction time, and wires the gesture router and detector. The mode is read only
     * here, so a later change of the primary item's mode does not replace the delegate.
     */
    public TouchControlView(Context context, AttributeSet attributeset) {
        super(context, attributeset, 0);
        Paint paint = new Paint();
        new LinkedList<>();
        delayedAction = new DelayedTouchAction(this);
        // The view draws through a software layer, so the canvas that onDraw receives is not
        // hardware accelerated.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mContext = context;

        Context applicationContext = context.getApplicationContext();
        // Configures the edge helper in its idle state: empty selection, dirty, hidden and
        // disabled, with fresh rectangles and an identity transform.
        SnapHelper2 edgeHelper = new SnapHelper2();
        // 16 means no edge is being dragged
        edgeHelper.mode = 16;
        edgeHelper.selectedItems = new HashSet<>();
        edgeHelper.dirty = true;
        edgeHelper.visible = false;
        edgeHelper.hovered = false;
        edgeHelper.enabled = false;
        edgeHelper.flipped = false;
        edgeHelper.bounds = new RectF();
        edgeHelper.sourceRect = new RectF();
        edgeHelper.clipRect = new RectF();
        edgeHelper.targetRect = new RectF();
        edgeHelper.transform = new Matrix();
        if (applicationContext == null) {
            Preconditions3.fail("context may not be null");
            // If Preconditions3.fail returns, throwing null raises a NullPointerException, so
            // construction does not continue with a null context.
            throw null;
        }
        edgeHelper.context = applicationContext;
        // Both bitmaps come from the same left/right handle drawable, each decoded by its own
        // call.
        edgeHelper.sourceBitmap = BitmapFactory.decodeResource(applicationContext.getResources(),
                R.drawable.handle_adjust_left_right);
        edgeHelper.resultBitmap = BitmapFactory.decodeResource(applicationContext.getResources(),
                R.drawable.handle_adjust_left_right);
        sizeHandler = edgeHelper;

        Context swapContext = context.getApplicationContext();
        ItemSwapHelper itemSwapHelper = new ItemSwapHelper();
        itemSwapHelper.swapping = false;
        if (swapContext == null) {
            Preconditions3.fail("mContext or callback, displayView may not be null");
            throw null;
        }
        itemSwapHelper.context = swapContext;
        // The helper posts and removes its long-press task on this view, so those calls are tied
        // to this view's message queue.
        itemSwapHelper.view = this;
        // This task is posted with the system long-press timeout on each armed ACTION_DOWN and
        // removed on UP, CANCEL, a second finger or a move past the slop.
        itemSwapHelper.longPressTask = new RunnableTask(6, itemSwapHelper);
        swapHelper = itemSwapHelper;

        SnapHelper2 handlerEdgeHelper = sizeHandler;
        ElementTouchHandler elementTouchHandler = new ElementTouchHandler(context, this);
        elementTouchHandler.scaleEnabled = true;
        // Collage mode takes a delegate that shares the edge helper and the swap helper. Only this
        // branch gives swapHelper a controller, and ACTION_DOWN arms the long-press swap only when
        // that controller is non-null.
        ContainerItem primaryItem = (ContainerItem) ServiceState.getInstance(context).primary;
        if (primaryItem != null && primaryItem.isCollageMode()) {
            GraphicTouchController containerHandler = new GraphicTouchController(context, this);
            containerHandler.cropHandler = handlerEdgeHelper;
            containerHandler.lineEditor = swapHelper;
            swapHelper.controller = containerHandler;
            elementTouchHandler.gestureDelegate = containerHandler;
        } else if (primaryItem != null && primaryItem.isSceneMode()) {
            StickerTouchController sceneHandler = new StickerTouchController(context, this);
            sceneHandler.dragging = false;
            sceneHandler.delayedTask = new RunnableTask(13, sceneHandler);
            sceneHandler.touchView2 = this;
            elementTouchHandler.gestureDelegate = sceneHandler;
        } else {
            DefaultItemHandler itemHandler = new DefaultItemHandler(context, this, 1);
            itemHandler.dragging = false;
            elementTouchHandler.gestureDelegate = itemHandler;
        }
        defaultHandler = elementTouchHandler;
        // The touch handler starts as the default one, and setTouchType or addHandler replace it
        // later.
        currentHandler = defaultHandler;

        TouchLock touchState = new TouchLock(this);
        TouchGestureHandler touchManager = new TouchGestureHandler(mContext);
        touchManager.listener = this;
        touchManager.touchLock = touchState;
        gestureRouter = touchManager;
        // The compat detector is given every event that passes the loading and preview checks,
        // before any other routing.
        gestureDetector = new GestureDetectorCompat(mContext,
                new GestureListener(2, this));

        // A synthetic ACTION_UP at the origin, with zero times, goes through the router once
        // before any real touch arrives.
        gestureRouter.handleTouch(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, 0.0f, 0.0f, 0));

        // The same singleton consulted in the delegate choice above. Its primary field is re-read
        // on every event, because the container can change after construction.
        editorManager = ServiceState.getInstance(mContext);

        paint.setAntiAlias(true);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0f);
    }

    /**
     * The rectangle is kept by reference, so later edits made by the caller change the area that
     * mapToPreview uses.
     */
    public void setPreViewRect(Rect limitRect) {
        this.previewRect = limitRect;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        lastEvent = event;
        if (loading || animating || !touchEnable) {
            // The active gesture is closed before the event is refused, so a handler is not left
            // mid-drag while the view is locked.
            currentHandler.finishGesture();
            Logger2.log(3, "TouchControlView", MotionEvent.actionToString(event.getActionMasked()));
            postInvalidateOnAnimation();
            return false;
        }

        // mapToPreview needs this rectangle, so without it events are refused rather than mapped.
        if (null == previewRect) {
            postInvalidateOnAnimation();
            return false;
        }

        // Map view coordinates into the container's space at the start of each gesture
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            moved = false;
            Matrix m = this.matrixOnDown;
            ContainerItem item = (ContainerItem) editorManager.primary;
            if (null == item) {
                // When there is no primary item, invertMatrix keeps its previous value, which is
                // identity if no earlier down had an item.
                Logger2.log("TouchControlView", "calculateMatrixOnDown mContainerItem is null");
            } else {
                m.reset();
                // Translations are stored as fractions of half the view size. With a 1080×1920
                // view, an mTranslateX of 0.1 and a scale of 2, the view point (600, 960) maps
                // back to x = (600 − 540) / 2 + 540 − 54 = 516, and y stays 960.
                m.postTranslate(item.mTranslateX * viewWidth / 2f, item.mTranslateY * viewHeight / 2f);
                final float scale = item.mScale;
                m.postScale(scale, scale, viewWidth / 2f, viewHeight / 2f);
                Matrix inverted = new Matrix(m);
                invertMatrix = inverted;
                // The copy is inverted in place, so matrixOnDown keeps the forward transform while
                // invertMatrix holds the reverse.
                inverted.invert(inverted);
            }
        }

        gestureDetector.onTouchEvent(event);

        // Once moved is true, every later event is consumed here and skips the switch, the
        // handlers and the router.
        if (!moved) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    final ContainerItem container = (ContainerItem) editorManager.primary;
                    if (null != container) {
                        // Any lift or cancel clears the container's redraw flag before the edge
                        // and swap checks run.
                        container.mNeedsRedraw = false;
                    }

                    TouchRecord record = upRecord;
                    float upX = event.getX();
                    float upY = event.getY();
                    System.currentTimeMillis();
                    record.x = upX;
                    record.y = upY;

                    SnapHelper2 edgeHelper = sizeHandler;
                    boolean handled;
                    // An edge drag ends only on a real UP with an active edge mode while snapping
                    // is not allowed. A CANCEL leaves the mode as it is.
                    if (edgeHelper.allowsSnapping() || event.getActionMasked() != MotionEvent.ACTION_UP
                            || edgeHelper.mode == 16) {
                        handled = false;
                    } else {
                        edgeHelper.mode = 16;
                        handled = true;
                    }
                    if (handled) {
                        // Ending an edge drag also abandons any pending swap and resets the
                        // handler, then asks for a render so the new cell edges appear.
                        swapHelper.cancel();
                        currentHandler.reset();
                        refreshContainer();
                        postInvalidateOnAnimation();
                        return true;
                    }

                    // Swap hit tests use preview coordinates, which are the inverse-mapped point
                    // minus the preview origin.
                    final PointF point = mapToPreview(event.getX(), event.getY());
                    final ItemSwapHelper itemSwapHelper = swapHelper;
                    float px = point.x;
                    float py = point.y;
                    boolean swapped;
                    if (itemSwapHelper.isSwapDisabled()) {
                        swapped = false;
                    } else {
                        // The pending long-press task is removed first, so a lift before the
                        // timeout never arms an exchange.
                        itemSwapHelper.view.removeCallbacks(itemSwapHelper.longPressTask);
                        ContainerItem swapContainer;
                        if (itemSwapHelper.view != null && (swapContainer = itemSwapHelper.container) != null) {
                            // Every cell's thumbnail bitmap is handed to ImageUtils.recycleBitmap
                            // on each unmoved lift that reaches this point.
                            CopyOnWriteArrayList<GridImageItem> itemList = swapContainer.mItems;
                            if (itemList != null) {
                                for (GridImageItem gridItem : itemList) {
                                    ImageUtils.recycleBitmap(gridItem.thumbnailBitmap);
                                }
                            }
                            // Java groups this as (no overlay and not exchange mode) or no drag
                            // item. In that case no exchange happens, and the result is whatever
                            // the swapping flag holds.
                            if (!itemSwapHelper.container.mNeedsOverlay && !itemSwapHelper.container.exchangeMode
                                    || itemSwapHelper.swapItem == null) {
                                swapped = itemSwapHelper.swapping;
                            } else {
                                // A negative index means the lift point is on no cell, so hitItem
                                // is null and the exchange block below is skipped.
                                int hitIndex = itemSwapHelper.container.findHitItemIndex(px, py);
                                GridImageItem hitItem = hitIndex >= 0
                                        ? (GridImageItem) itemSwapHelper.container.mItems.get(hitIndex) : null;
                                // An exchange needs a different target cell and a controller.
                                // Lifting over the dragged cell itself leaves the cells as they
                                // are.
                                if (hitItem != null && hitItem != itemSwapHelper.swapItem
                                        && itemSwapHelper.controller != null) {
                                    ContainerItem current = itemSwapHelper.container;
                                    int selectedIndex = current.getSelectedIndex();
                                    if (selectedIndex != -1) {
                                        int downIndex = itemSwapHelper.fromIndex;
                                        // The selection follows the moved cells. With fromIndex 1
                                        // and hitIndex 3, a selection of 1 becomes 3, a selection
                                        // of 3 becomes 1, and a selection of 0 is unchanged. A
                                        // successful exchange later clears the selection to −1
                                        // anyway.
                                        if (selectedIndex == downIndex || selectedIndex == hitIndex) {
                                            itemSwapHelper.container.setSelectedIndex(selectedIndex != downIndex ? downIndex : hitIndex);
                                        }
                                    }
                                    ContainerItem exchangeContainer = itemSwapHelper.container;
                                    GridImageItem selectedItem = itemSwapHelper.swapItem;
                                    if (exchangeContainer != null && !exchangeContainer.isEmpty()) {
                                        int selectedItemIndex = exchangeContainer.mItems.indexOf(selectedItem);
                                        int exchangeItemIndex = exchangeContainer.mItems.indexOf(hitItem);
                                        // Both items must still be in the list. indexOf returns −1
                                        // for an item that was removed, and that skips the
                                        // exchange.
                                        if (selectedItemIndex >= 0 && selectedItemIndex < exchangeContainer.mItems.size()
                                                && exchangeItemIndex >= 0
                                                && exchangeItemIndex < exchangeContainer.mItems.size()) {
                                            // Each cell is rebuilt from the other cell's layout
                                            // points. Both use the container's spacing, padding,
                                            // size and flip flag, so only the cell shapes trade
                                            // places.
                                            selectedItem.pathApplied = false;
                                            hitItem.pathApplied = false;
                                            ItemPath selectedPath = selectedItem.gridLayout;
                                            ItemPath hitPath = hitItem.gridLayout;
                                            boolean flipped = exchangeContainer.mFlipped;
                                            selectedItem.rebuildLayout(hitPath.getPoints(), exchangeContainer.getSpacing(),
                                                    exchangeContainer.mPadding, exchangeContainer.mDealContainerWidth,
                                                    exchangeContainer.mDealContainerHeight, flipped);
                                            hitItem.rebuildLayout(selectedPath.getPoints(), exchangeContainer.getSpacing(),
                                                    exchangeContainer.mPadding, exchangeContainer.mDealContainerWidth,
                                                    exchangeContainer.mDealContainerHeight, flipped);
                                            // After the layouts are rebuilt, list position, itemId
                                            // and cropRectParams are also swapped, so each image
                                            // object carries its new slot's identity and crop
                                            // values.
                                            Collections.swap(exchangeContainer.mItems, selectedItemIndex, exchangeItemIndex);
                                            long hitId = hitItem.itemId;
                                            hitItem.itemId = selectedItem.itemId;
                                            selectedItem.itemId = hitId;
                                            float[] cropValues = selectedItem.cropRectParams;
                                            selectedItem.cropRectParams = hitItem.cropRectParams;
                                            hitItem.cropRectParams = cropValues;
                                            boolean hasText = !TextUtils.isEmpty(exchangeContainer.mText);
                                            selectedItem.highlighted = false;
                                            // Both cells are unhighlighted, and their crop
                                            // rectangles are recomputed with the container's text
                                            // state.
                                            selectedItem.updateCropRect(false, hasText);
                                            hitItem.highlighted = false;
                                            hitItem.updateCropRect(false, hasText);
                                            exchangeContainer.setSelectedIndex(-1);
                                            Logger2.log("ContainerHelper",
                                                    "exchangeItem, selectedItemIndex=" + selectedItemIndex
                                                            + ", exchangeItemIndex=" + exchangeItemIndex);
                                        } else {
                                            exchangeContainer.mItems.size();
                                        }
                                    } else {
                                        Logger2.log("ContainerHelper", "exchangeItem error  null");
                                    }
                                }
                                // This cleanup runs whenever the exchange branch is entered, even
                                // when the lift point is on no valid target. Overlay and exchange
                                // mode are turned off, and every cell loses its border and
                                // highlight.
                                itemSwapHelper.container.mNeedsOverlay = false;
                                ContainerItem resetContainer = itemSwapHelper.container;
                                resetContainer.mNeedsOverlay = false;
                                resetContainer.exchangeMode = false;
                                for (int index = 0; index < resetContainer.mItems.size(); index++) {
                                    GridImageItem gridItem = (GridImageItem) resetContainer.mItems.get(index);
                                    gridItem.hasBorder = false;
                                    gridItem.highlighted = false;
                                }
                                GraphicTouchController controller = itemSwapHelper.controller;
                                GridImageItem swappedItem = itemSwapHelper.swapItem;
                                SnapHelper2 controllerEdgeHelper = controller.cropHandler;
                                if (controllerEdgeHelper != null) {
                                    // Cell geometry may have changed, so the shared edge helper is
                                    // marked dirty.
                                    controllerEdgeHelper.dirty = true;
                                }
                                ItemCallback itemCallback = controller.touchHandler;
                                if (itemCallback != null) {
                                    // hitItem is null when the finger lifted over no cell or over
                                    // the dragged cell, and the callback is given that null.
                                    itemCallback.onItemBound(hitItem, swappedItem);
                                }
                                itemSwapHelper.controller.touchView.refreshContainer();
                                View itemView = itemSwapHelper.view;
                                if (itemView != null) {
                                    itemView.postInvalidateOnAnimation();
                                }
                                // Entering the exchange branch always counts as a swap, so the
                                // event is consumed below whether or not cells moved.
                                swapped = true;
                            }
                        } else {
                            Logger2.log("ItemAdjustSwapHelper", "mItemView == null || ev == null may not be null");
                            swapped = false;
                        }
                    }
                    if (swapped) {
                        final ItemSwapHelper finishedHelper = swapHelper;
                        // When the helper is no longer swapping, the overlay flag is cleared and
                        // the thumbnails are passed to recycleBitmap again.
                        if (!finishedHelper.swapping) {
                            final ContainerItem item1 = finishedHelper.container;
                            if (null != item1) {
                                item1.mNeedsOverlay = false;
                                final CopyOnWriteArrayList<GridImageItem> itemList2 = finishedHelper.container.mItems;
                                if (itemList2 != null) {
                                    for (GridImageItem gridItem : itemList2) {
                                        ImageUtils.recycleBitmap(gridItem.thumbnailBitmap);
                                    }
                                }
                            }
                        }

                        currentHandler.reset();
                        this.postInvalidateOnAnimation();
                        return true;
                    }
                    // Without an edge end or a swap, the lift goes on to the handler dispatch
                    // below the switch.
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    SnapHelper2 edgeHelper = sizeHandler;
                    PointF pf = mapToPreview(event.getX(), event.getY());
                    boolean edgeHandled;
                    // When the edge helper allows snapping, the move is not treated as an edge
                    // drag.
                    if (edgeHelper.allowsSnapping()) {
                        edgeHandled = false;
                    } else {
                        float px = pf.x;
                        float py = pf.y;
                        GridImageItem selected = edgeHelper.graphicsItem.getSelectedItem();
                        // The edge path applies only when a cell is selected and an edge is
                        // active. Otherwise the move goes on to the slop test.
                        if (selected != null && edgeHelper.mode != 16) {
                            BaseItem container = edgeHelper.graphicsItem;
                            float previewWidth = container.mPreviewPortWidth;
                            float previewHeight = container.mPreviewPortHeight;
                            float textureWidth = container.mDealTextureWidth;
                            float textureHeight = container.mDealTextureHeight;
                            // Converts preview coordinates to texture coordinates. With
                            // previewWidth 540 and textureWidth 1080, px 100 becomes textureX 200.
                            float textureX = px / previewWidth * textureWidth;
                            float textureY = py / previewHeight * textureHeight;
                            // lineStyle and lineColor serve as the texture width and height limits
                            // here. A point on or beyond any border is consumed without moving the
                            // edge.
                            if (!(textureX <= 0.0F) && !(textureX >= edgeHelper.lineStyle)
                                    && !(textureY <= 0.0F) && !(textureY >= edgeHelper.lineColor)) {
                                PointF texturePoint = new PointF(textureX, textureY);
                                boolean edgeMoved;
                                if (edgeHelper.mode != 16) {
                                    ItemPath path = selected.gridLayout;
                                    float itemWidth = selected.mDealContainerWidth;
                                    float itemHeight = selected.mDealContainerHeight;
                                    float itemScale = selected.containerScale;
                                    // CropLayoutHelper's shared Matrix is reset and reused. Its
                                    // previous contents are overwritten, and the cell bounds are
                                    // scaled about the cell's centre.
                                    Matrix sharedMatrix = (Matrix) CropLayoutHelper.getInstance(mContext).data;
                                    RectF bounds = path.shape.getBounds();
                                    RectF scaledBounds = new RectF();
                                    Matrix matrix = (Matrix) CropLayoutHelper.getInstance(mContext).data;
                                    matrix.reset();
                                    matrix.postScale(itemScale, itemScale, itemWidth / 2.0F, itemHeight / 2.0F);
                                    matrix.mapRect(scaledBounds, bounds);
                                    // The corner list is read by index 0 to 3 as top-left,
                                    // top-right, bottom-right and bottom-left, so it must hold at
                                    // least four points.
                                    List corners = path.getCorners();
                                    PointF topLeft = (PointF) corners.get(0);
                                    PointF topRight = (PointF) corners.get(1);
                                    PointF bottomRight = (PointF) corners.get(2);
                                    PointF bottomLeft = (PointF) corners.get(3);
                                    float scale = selected.containerScale;
                                    BaseItem edgeContainer = edgeHelper.graphicsItem;
                                    float containerWidth = edgeContainer.mDealContainerWidth;
                                    float containerHeight = edgeContainer.mDealContainerHeight;
                                    int edge = edgeHelper.mode;
                                    // Edges 1 and 2 use the left and right sides (top to bottom
                                    // corners). They take the finger's x with the cell's vertical
                                    // centre as y.
                                    if (edge == 1) {
                                        float[] mapped = MathUtil.mapToContainer(containerWidth, containerHeight, scale,
                                                texturePoint.x, scaledBounds.height() / 2.0F + scaledBounds.top);
                                        float mappedX = mapped[0];
                                        float mappedY = mapped[1];
                                        float startX = topLeft.x;
                                        float startY = topLeft.y;
                                        float dx = bottomLeft.x - startX;
                                        float dy = bottomLeft.y - startY;
                                        // For a slanted side, the snap gets the side's slope, its
                                        // intercept and a target intercept in percent units. With
                                        // lineStyle 1000, lineColor 800, a mapped point of (250,
                                        // 400) and a slope of 2, the target is 50 − 25 × 2 = 0.
                                        if (dx != 0.0F && dy != 0.0F) {
                                            float slope = dy / dx;
                                            edgeMoved = edgeHelper.findSlopeSnap(topLeft, bottomLeft, slope,
                                                    startY - startX * slope,
                                                    mappedY * 100.0F / edgeHelper.lineColor
                                                            - mappedX * 100.0F / edgeHelper.lineStyle * slope);
                                        } else {
                                            // A side with a zero dx or dy uses the vertical search
                                            // against the mapped x as a percentage. For example,
                                            // 250 over a lineStyle of 1000 gives 25.
                                            edgeMoved = edgeHelper.findVerticalSnap(topLeft, bottomLeft, startX,
                                                    mappedX * 100.0F / edgeHelper.lineStyle);
                                        }
                                    } else if (edge == 2) {
                                        float[] mapped = MathUtil.mapToContainer(containerWidth, containerHeight, scale,
                                                texturePoint.x, scaledBounds.height() / 2.0F + scaledBounds.top);
                                        float mappedX = mapped[0];
                                        float mappedY = mapped[1];
                                        float startX = topRight.x;
                                        float startY = topRight.y;
                                        float dx = bottomRight.x - startX;
                                        float dy = bottomRight.y - startY;
                                        if (dx != 0.0F && dy != 0.0F) {
                                            float slope = dy / dx;
                                            edgeMoved = edgeHelper.findSlopeSnap(topRight, bottomRight, slope,
                                                    startY - startX * slope,
                                                    mappedY * 100.0F / edgeHelper.lineColor
                                                            - mappedX * 100.0F / edgeHelper.lineStyle * slope);
                                        } else {
                                            edgeMoved = edgeHelper.findVerticalSnap(topRight, bottomRight, startX,
                                                    mappedX * 100.0F / edgeHelper.lineStyle);
                                        }
                                    } else if (edge == 4) {
                                        float[] mapped = MathUtil.mapToContainer(containerWidth, containerHeight, scale,
                                                scaledBounds.width() / 2.0F + scaledBounds.left, texturePoint.y);
                                        float mappedX = mapped[0];
                                        float mappedY = mapped[1];
                                        float startX = topLeft.x;
                                        float startY = topLeft.y;
                                        float dx = topRight.x - startX;
                                        float dy = topRight.y - startY;
                                        if (dx != 0.0F && dy != 0.0F) {
                                            float slope = dy / dx;
                                            edgeMoved = edgeHelper.findNegativeSlopeSnap(topLeft, topRight, slope,
                                                    startY - startX * slope,
                                                    mappedY * 100.0F / edgeHelper.lineColor
                                                            - mappedX * 100.0F / edgeHelper.lineStyle * slope);
                                        } else {
                                            edgeMoved = edgeHelper.findHorizontalSnap(topLeft, topRight, startY,
                                                    mappedY * 100.0F / edgeHelper.lineColor);
                                        }
                                    } else if (edge == 8) {
                                        float[] mapped = MathUtil.mapToContainer(containerWidth, containerHeight, scale,
                                                scaledBounds.width() / 2.0F + scaledBounds.left, texturePoint.y);
                                        float mappedX = mapped[0];
                                        float mappedY = mapped[1];
                                        float startX = bottomRight.x;
                                        float startY = bottomRight.y;
                                        float dx = bottomLeft.x - startX;
                                        float dy = bottomLeft.y - startY;
                                        if (dx != 0.0F && dy != 0.0F) {
                                            float slope = dy / dx;
                                            edgeMoved = edgeHelper.findNegativeSlopeSnap(bottomLeft, bottomRight, slope,
                                                    startY - startX * slope,
                                                    mappedY * 100.0F / edgeHelper.lineColor
                                                            - mappedX * 100.0F / edgeHelper.lineStyle * slope);
                                        } else {
                                            edgeMoved = edgeHelper.findHorizontalSnap(bottomLeft, bottomRight, startY,
                                                    mappedY * 100.0F / edgeHelper.lineColor);
                                        }
                                    } else {
                                        edgeMoved = false;
                                    }
                                } else {
                                    edgeMoved = false;
                                }
                                // The move is released to normal handling only when the edge moved
                                // and the helper has since returned to mode 16. In every other
                                // case the move is consumed, including a failed snap.
                                if (edgeMoved && edgeHelper.mode == 16) {
                                    edgeHandled = false;
                                } else {
                                    edgeHandled = true;
                                }
                            } else {
                                edgeHandled = true;
                            }
                        } else {
                            edgeHandled = false;
                        }
                    }
                    if (edgeHandled) {
                        // A consumed edge move cancels the pending swap and requests a render,
                        // returning without invalidating or dispatching to the handlers.
                        moved = false;
                        swapHelper.cancel();
                        refreshContainer();
                        return true;
                    }
                    final float deltaX = event.getX() - downX;
                    final float deltaY = event.getY() - this.downY;
                    // This compares squared distance with 50, so no square root is needed.
                    final boolean movedBeyondSlop = deltaY * deltaY + deltaX * deltaX > longPressSlop;

                    if (movedBeyondSlop) {
                        moved = false;
                        swapHelper.cancel();
                    }
                    break;
                }

                case MotionEvent.ACTION_POINTER_DOWN: {
                    // A second finger cancels the long-press swap, because an exchange is a
                    // single-finger gesture.
                    moved = false;
                    final ItemSwapHelper helper = swapHelper;
                    final View mItemView = helper.view;
                    if (null == mItemView || helper.isSwapDisabled()
                            || event.getActionMasked() != MotionEvent.ACTION_POINTER_DOWN) {
                        break;
                    }
                    mItemView.removeCallbacks(helper.longPressTask);
                    if (null != helper.view) {
                        helper.view.postInvalidateOnAnimation();
                    }
                    break;
                }

                case MotionEvent.ACTION_DOWN: {
                    final ContainerItem container1 = (ContainerItem) editorManager.primary;
                    if (null == container1) {
                        // Without a primary container the down is refused, and Android then sends
                        // no further events of this gesture. The gesture detector has already seen
                        // it.
                        return false;
                    }
                    container1.mNeedsRedraw = false;

                    downX = event.getX();
                    float y = this.downY = event.getY();

                    if (pinkBoundItemType == 0) {
                        final ItemSwapHelper itemSwapHelper3 = swapHelper;
                        // The container is rebound to both helpers on each down, so they always
                        // act on the current primary item.
                        itemSwapHelper3.container = container1;
                        sizeHandler.graphicsItem = container1;
                        // This uses the inverse matrix just rebuilt for this down, so the swap
                        // origin matches the container's current placement.
                        PointF pf3 = mapToPreview(this.downX, y);
                        final RunnableTask runnableTask = itemSwapHelper3.longPressTask;
                        final View itemView = itemSwapHelper3.view;
                        if (itemView != null && itemSwapHelper3.controller != null) {
                            itemSwapHelper3.swapping = false;
                            if (!itemSwapHelper3.isSwapDisabled()) {
                                itemSwapHelper3.downX = pf3.x;
                                itemSwapHelper3.downY = pf3.y;
                                // Any earlier post is removed before the new one, so only one
                                // long-press task is pending at a time.
                                itemView.removeCallbacks(runnableTask);
                                itemView.postDelayed(runnableTask, ViewConfiguration.getLongPressTimeout());
                            }
                        }
                    }

                    TouchRecord record = this.downRecord;
                    float recordX = event.getX();
                    float recordY = event.getY();
                    long currentTimeMillis = System.currentTimeMillis();
                    record.x = recordX;
                    record.y = recordY;
                    record.time = currentTimeMillis;
                    break;
                }
                default:
                    break;
            }

            // A handler result of 2 means the event is consumed without further processing
            int pointerIndex = currentHandler.getPointerIndex(event);
            if (pointerIndex != 2) {
                // A result of 0 means the current handler took the event. Otherwise the default
                // handler is tried. This flag decides the return value only when there is no
                // router.
                boolean handled = pointerIndex == 0;
                if (!handled) {
                    handled = defaultHandler.getPointerIndex(event) == 0;
                }

                int action1 = event.getActionMasked();
                final CanvasCallback editPropertyListener = this.editPropertyListener;
                boolean result;
                // A two-finger pan is tracked only while the edit listener reports animating. A
                // cancel falls to the else branch, which clears the tracked count.
                boolean isEditAnimating = (null != editPropertyListener && editPropertyListener.isAnimating())
                        && event.getPointerCount() >= 2 && (action1 != MotionEvent.ACTION_CANCEL);
                if (isEditAnimating) {
                    result = true;
                    if (action1 != MotionEvent.ACTION_UP) {
                        int up = -1;
                        // The finger being lifted is left out of the centroid. With three pointers
                        // and index 1 lifting, calCount is 2 and the centre averages indices 0 and
                        // 2.
                        if (action1 == MotionEvent.ACTION_POINTER_UP) {
                            up = event.getActionIndex();
                        }

                        int calCount = event.getPointerCount() - (up >= 0 ? 1 : 0);

                        float sumX = 0.0f;
                        float sumY = 0.0f;

                        for (int i = 0; i < event.getPointerCount(); i++) {
                            if (i != up) {
                                sumX += event.getX(i);
                                sumY += event.getY(i);
                            }
                        }
                        float count = calCount;
                        float centerX = sumX / count;
                        float centerY = sumY / count;

                        ContainerItem container = (ContainerItem) editorManager.primary;
                        // Translation is applied only when the finger count matches the previous
                        // event. Adding or lifting a finger therefore only resets the baseline,
                        // and the view does not jump.
                        if (action1 == MotionEvent.ACTION_MOVE && calCount == pointerCount && null != container) {
                            float scale = container.mScale;
                            if (scale > 0.0f && viewWidth > 0 && viewHeight > 0) {
                                // The pixel delta becomes the same half-view units as mTranslateX.
                                // With viewWidth 1080 and scale 2, a 54 px centroid move gives 54
                                // × 2 / 2 / 1080 = 0.05, which the down matrix turns back into 54
                                // px on screen.
                                float tx = (centerX - lastCenterX) * 2.0f / scale / viewWidth;
                                float ty = (centerY - lastCenterY) * 2.0f / scale / viewHeight;
                                this.editPropertyListener.setTranslation(tx, ty, false);
                            }
                        }
                        pointerCount = calCount;
                        lastCenterX = centerX;
                        lastCenterY = centerY;
                    } else {
                        // On UP the tracking is cleared, so the next two-finger gesture starts
                        // fresh.
                        pointerCount = 0;
                    }
                } else {
                    result = true;
                    pointerCount = 0;
                }

                final TouchGestureHandler gestureRouter = this.gestureRouter;
                if (gestureRouter != null) {
                    // When the router is present it gets every event that reaches this point, and
                    // the method then returns true.
                    gestureRouter.handleTouch(event);
                } else {
                    result = handled;
                }

                postInvalidateOnAnimation();
                return result;
            }
        }
        // This is reached when moved is true or when the current handler returned 2. The event is
        // consumed without invalidating.
        return true;
    }

    /**
     * Counts as a tap near the last down when the event is within 20 px on each axis and within
     * 500 ms of the down time. For example, a lift 15 px right after 300 ms qualifies, and one 25
     * px right does not.
     */
    public final boolean isTapNearDown(MotionEvent event) {
        if (Math.abs(downRecord.x - event.getX()) < 20.0f &&
                Math.abs(downRecord.y - event.getY()) < 20.0f &&
                Math.abs(downRecord.time - System.currentTimeMillis()) < 500L) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Returns the live field, which is replaced rather than edited on the next down.
     */
    public Matrix getInvertMatrix() {
        return invertMatrix;
    }

    /**
     * Returns the stored reference, while getPreviewRect returns a copy.
     */
    public Rect getLimitRect() {
        return previewRect;
    }

    @Override
    public final void onSingleTouch(MotionEvent event, float x, float y) {
        if (null != editPropertyListener && editPropertyListener.isAnimating() && event.getPointerCount() > 1) {
            return;
        }
        if (currentHandler.onFling(event, x, y)) {
            return;
        }
        defaultHandler.onFling(event, x, y);
    }

    @Override
    public final void onMultiTouch(MotionEvent event, float scale, float centerX, float centerY) {
        final ContainerItem item = (ContainerItem) editorManager.primary;
        final CanvasCallback editPropertyListener = this.editPropertyListener;
        boolean isEditAnimating = (null != editPropertyListener && editPropertyListener.isAnimating())
                && null != item && viewWidth > 0 && viewHeight > 0;
        float oldScale;
        if (null != item) {
            oldScale = item.mScale;
        } else {
            // With no item there is no real old scale, and the correction below is skipped because
            // isEditAnimating is then false.
            oldScale = 1.0F;
        }

        if (!currentHandler.onScale(event, scale, centerX, centerY)) {
            defaultHandler.onScale(event, scale, centerX, centerY);
        }

        if (isEditAnimating && oldScale > 0.0F) {
            float newScale = item.mScale;
            if (newScale > 0.0F && newScale != oldScale) {
                float centerXNormalized = (centerX * 2.0f / (float) viewWidth) - 1.0f;
                float centerYNormalized = (centerY * 2.0f / (float) viewHeight) - 1.0f;
                float scaleDelta = (1.0f / newScale) - (1.0f / oldScale);
                float myTranslateX = scaleDelta * centerXNormalized;
                float myTranslateY = scaleDelta * centerYNormalized;
                this.editPropertyListener.setTranslation(myTranslateX, myTranslateY, false);
            }
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        viewWidth = width;
        viewHeight = height;

        if (!currentHandler.onPan(width, height, oldWidth, oldHeight)) {
            defaultHandler.onPan(width, height, oldWidth, oldHeight);
        }
    }

    /**
     * Stores the point on the delayed action, clears the Animator2 singleton and runs the action
     * on this view 200 ms later. Earlier posts are not removed here.
     */
    public final void scheduleLongPress(float x, float y) {
        DelayedTouchAction delayedTouchAction = delayedAction;
        delayedTouchAction.downX = x;
        delayedTouchAction.downY = y;
        Animator2.getInstance().clear();
        this.postDelayed(delayedTouchAction, 200L);
    }

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);
        currentHandler.draw(c);

        // The overlay needs a primary item, so drawing stops here until one exists.
        ContainerItem container = (ContainerItem) editorManager.primary;
        if (null == container) {
            return;
        }

        if (container.isCollageMode() && TextUtils.isEmpty(container.mText)) {
            // In collage mode the edge helper is rebound to the drawn container on every frame, so
            // it follows a primary item that changes between gestures.
            sizeHandler.graphicsItem = container;
            if (null == drawHelper) {
                drawHelper = new DelegatingCallback(0, this);
            }
            DelegatingCallback helper = drawHelper;
            // The field is compared before locking, so the container's monitor is taken only when
            // the drawer actually changes.
            if (container.mOverlayDrawer != helper) {
                synchronized (container) {
                    container.mOverlayDrawer = helper;
                }
            }
        } else {
            if (container.mOverlayDrawer != null) {
                synchronized (container) {
                    container.mOverlayDrawer = null;
                }
            }
        }
    }

    /**
     * Drops the gesture state of the current handler, e.g. before a tool panel opens.
     */
    public final void reset() {
        currentHandler.reset();
        invalidate();
    }

    public void setItemChangeListener(ItemCallback listener) {
        // A transform controller installed as the current handler takes the listener. For any
        // other current handler it goes to the default handler's delegate.
        if (currentHandler instanceof TransformTouchController) {
            TransformTouchController qt = (TransformTouchController) currentHandler;
            qt.touchHandler = listener;
            return;
        }
        defaultHandler.gestureDelegate.touchHandler = listener;

    }

    public void setRefreshProvider(RefreshProvider refreshProvider) {
        // The provider is stored here for refreshContainer and also given to defaultHandler, which
        // keeps its own reference.
        this.pendingCallback = refreshProvider;
        this.defaultHandler.pendingCallback = refreshProvider;
    }

    /**
     * The listener is stored even when the current handler cannot take it, and switchHandler hands
     * it to any ItemSelectHandler installed later.
     */
    public void setEditPropertyChangeListener(CanvasCallback editPropertyChangeListener) {
        this.editPropertyListener = editPropertyChangeListener;
        if (currentHandler instanceof ItemSelectHandler) {
            ItemSelectHandler etsh = (ItemSelectHandler) currentHandler;
            etsh.setCallback(editPropertyChangeListener);
        }

    }

    /**
     * This listener is not stored in a field, so a handler installed after this call does not
     * receive it.
     */
    public void setCheckTouchPositionListener(CheckTouchListener listener) {
        if (currentHandler instanceof ItemSelectHandler) {
            ((ItemSelectHandler) currentHandler).setSelector(listener);
        }
    }

    public void setDebug(boolean showLog) {
    }

    /**
     * This flag, like animating and touchEnable, is checked at the top of onTouchEvent.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setShowGuide(boolean showGuide) {
        // If a delegate is present, it must be a PlaybackStateListener2 for the cast below.
        TransformTouchController localContainerHandler = defaultHandler.gestureDelegate;
        if (localContainerHandler != null) {
            ((PlaybackStateListener2) localContainerHandler).onLoadingChanged(showGuide);
        }
        postInvalidateOnAnimation();
    }

    public Rect getPreviewRect() {
        return new Rect(previewRect);
    }

    /**
     * A new size object built from the last onSizeChanged values on each call. It is 0 by 0 before
     * layout.
     */
    public ImageSize getSize() {
        return new ImageSize(viewWidth, viewHeight);
    }

    public ImageSize getContainerSize() {

        return containerSize;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    // touch type
    public void setTouchType(int touchType) {
        // Each call builds a fresh handler for types 1 to 4, so the previous handler's gesture
        // state does not carry over. Types 1 and 4 share the doodle model with different mode
        // arguments.
        Context context = this.mContext;
        TouchCircleOverlay gestureSurface;
        switch (touchType) {
            case 1:
                gestureSurface = new DoodleModel(context, this, 1);
                break;

            case 2:
                gestureSurface = new BrushTouchHandler(context, this);
                break;

            case 3:
                TouchEditController editHandler = new TouchEditController(context, this);
                gestureSurface = editHandler;
                // The edit controller is bound to the current editable of its graphic item. Its
                // edge threshold is the larger of two CropLayoutHelper values, for example 48 when
                // fieldSize is 30 and head is 48.
                editHandler.layerManager = gestureSurface.graphicItem.getCurrentEditable();
                CropLayoutHelper cropInfo = CropLayoutHelper.getInstance(context);
                int maxSize = Math.max(cropInfo.fieldSize, cropInfo.head);
                gestureSurface.touchState.edgeThreshold = maxSize;
                break;

            case 4:
                gestureSurface = new DoodleModel(context, this, 0);
                break;

            default:
                gestureSurface = defaultHandler;
                break;
        }
        switchHandler(touchType, gestureSurface);
    }

    public int getTouchType() {
        return touchType;
    }

    /**
     * The order matters here. refreshItemHandler runs before currentHandler is reassigned, so the
     * outgoing handler's item is the one reset, for any nonzero type.
     */
    public final void switchHandler(int touchType, GestureSurface gestureSurface) {
        this.touchType = touchType;
        if (touchType != 0) {
            refreshItemHandler();
        }

        // A newly installed selection handler gets the stored edit listener, so a listener set
        // earlier survives handler changes.
        if (gestureSurface instanceof ItemSelectHandler) {
            ((ItemSelectHandler) gestureSurface).setCallback(editPropertyListener);
        }

        currentHandler = gestureSurface;

        // The new handler is told the visible area. Either argument may be null if setPreViewRect
        // has not been called or containerSize has not been set.
        gestureSurface.getVisibleRect(previewRect, containerSize);
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setCanHandleContainer(boolean canHandleContainer) {
        // This affects only the default handler's scale flag, whichever handler is current.
        defaultHandler.scaleEnabled = canHandleContainer;

        Logger2.log(3, "PreviewTouchEventHandler",
                "setCanHandleContainer canHandleContainer=" + canHandleContainer);
    }

    public void setSelectedBoundItem(BaseItem item) {
        // The previous selection is cleared before the new item is set, on the current transform
        // controller or else on the default delegate.
        if (currentHandler instanceof TransformTouchController) {
            TransformTouchController qt = (TransformTouchController) currentHandler;
            qt.clearSelection();
            qt.currentItem = item;
            return;
        }
        TransformTouchController qt = defaultHandler.gestureDelegate;
        qt.clearSelection();
        qt.currentItem = item;
    }

    public void setSwapEnable(boolean enabled) {
        // The flag is set only when a transform controller is current, and the call has no effect
        // otherwise.
        if (currentHandler instanceof TransformTouchController) {
            TransformTouchController c = (TransformTouchController) currentHandler;
            c.extraFlag = enabled;
        }
    }

    public void setPinkBoundItemType(int pinkBoundItemType) {
        // This value gates swap scheduling in ACTION_DOWN, and the delegate must be a
        // PlaybackStateListener2.
        this.pinkBoundItemType = pinkBoundItemType;
        // The delegate is told the new type as a progress value right after the field changes, so
        // the next ACTION_DOWN and the delegate agree.
        TransformTouchController c = defaultHandler.gestureDelegate;
        if (c != null) {
            ((PlaybackStateListener2) c).onProgressChanged(pinkBoundItemType);
        }
    }

    public final void refreshContainer() {
        // The provider must be a MultiRoleDelegate whose target is an ImageBaseEditActivity, or
        // the casts below throw ClassCastException.
        RefreshProvider refreshProvider = this.pendingCallback;
        if (null != refreshProvider) {
            ((ImageBaseEditActivity) ((MultiRoleDelegate) refreshProvider).target).requestRender();
        }
    }

    public final void refreshItemHandler() {
        // A transform controller installed as the current handler has its own item reset. For any
        // other current handler, the default delegate is reset and its graphicItem is filled from
        // ServiceState's primary item if still null.
        if (currentHandler instanceof TransformTouchController) {
            TransformTouchController quickHandler = (TransformTouchController) currentHandler;
            quickHandler.resetItem();
            return;
        }
        ElementTouchHandler handler = defaultHandler;
        handler.gestureDelegate.resetItem();
        if (null == handler.graphicItem) {
            handler.graphicItem = (ContainerItem) ServiceState.getInstance(handler.context).primary;
        }
    }

    /**
     * Applies invertMatrix and then shifts by the preview origin. Continuing the down example,
     * view x 600 maps back to 516, and with previewRect.left at 36 the result is 480.
     */
    public final PointF mapToPreview(float x, float y) {
        // map point back to manipulated path point
        float pf[] = new float[2];
        invertMatrix.mapPoints(pf, new float[]{x, y});
        float pxx = pf[0];
        float pyy = pf[1];
        // offset point
        pxx = pxx - previewRect.left;
        pyy = pyy - previewRect.top;

        return new PointF(pxx, pyy);
    }

    /** Installs a handler built by the caller (RemoveFragment's brush) under the given touch type. */
    public final void addHandler(int touchType, GestureSurface handler) {
        switchHandler(touchType, handler);
    }
}
