/*
 * Touch-driven doodling view that turns finger strokes into brush layers over a bitmap and renders
 * the result. Touch events are mapped through the inverse matrix into bitmap coordinates and fed
 * to the current brush, which setToolType chooses. A finished stroke that reached inside the
 * bitmap is copied into a DoodleLayer on the undo stack by addDoodle. onDraw renders in-progress
 * strokes directly, but after a stroke ends it sends the render through a 2 ms debounce onto a
 * single-thread executor. renderFrame repaints from the base bitmap or replays the history, then
 * copies sourceBitmap into resultBitmap for the change listener.
 */
package unnamed;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bramerel.baseutils.cache.ImageCache;
import com.bramerel.baseutils.utils.ImageUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;

public final class DoodleView extends AppCompatImageView {
    /**
     * True between a down event and the matching up or cancel; move and up events are ignored
     * while it is false.
     */
    public boolean drawing;
    /**
     * Starts true on each down and is set to false by checkInside once a touch point lands
     * strictly inside the bitmap bounds; a false value means the stroke is committed on release.
     */
    public boolean startInside;
    /**
     * Uses SRC transfer mode, so drawing sourceBitmap into resultBitmap replaces its pixels, alpha
     * included, instead of blending over the previous frame.
     */
    public final Paint bitmapPaint;
    // 0 = touch down, 1 = moving, 2 = stroke finished
    public int actionState;
    /**
     * Bitmap area in inverse-mapped coordinates; touch points are offset by its top-left corner,
     * and handleTouch does nothing while it is null.
     */
    public Rect bounds;
    public float lastY;
    public float lastX;
    public int maxSize = DEFAULT_MAX_SIZE;
    private static final int DEFAULT_MAX_SIZE = 60;

    public int width;
    public int height;
    public Bitmap sourceBitmap;
    public Bitmap baseBitmap;
    /**
     * Flattened image of the layers addDoodle evicts from the undo stack; drawHistory paints it
     * first when no newer layer can serve as a starting point.
     */
    public Bitmap layerBitmap;
    public Bitmap resultBitmap;
    public Canvas drawCanvas;
    public Canvas resultCanvas;
    public Canvas historyCanvas;
    public Canvas layerCanvas;
    /**
     * Set when an evicted layer is flattened into layerBitmap, and cleared again when that layer
     * was hidden.
     */
    public boolean layerDirty;
    /**
     * Becomes true once any persistent layer has been flattened into layerBitmap, and is reset to
     * false when the evicted layer is hidden.
     */
    public boolean hasLayerContent;
    /**
     * Set by setToolType and passed as the persistent flag of layers committed from touch.
     */
    public boolean toolSelected;
    public Matrix inverseMatrix;
    public final Context context;
    /**
     * Committed DoodleLayer entries, oldest first; addDoodle never grows it beyond 11 entries.
     */
    public final LinkedList undoStack;
    /**
     * Cleared whenever a new stroke is committed from touch.
     */
    public final LinkedList redoStack;
    /**
     * Single thread, so debounced renders run one at a time and in order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Scheduler scheduler = Schedulers.from(executor);
    public BaseBrush brush;
    /**
     * Receives nanoTime stamps from onDraw after a stroke ends; bursts within 2 ms collapse into
     * one renderFrame call on the executor.
     */
    public final PublishSubject inputSubject;

    public BitmapListener onBitmapChangeListener;
    public float scale = 1.0f;
    /** The brush size slider value (DoodleFragment sizes the brush from it and the view scale). */
    public int widthProgress;
    /**
     * Cleared on each down, and set on a move the brush accepted once the stroke has reached
     * inside the bitmap.
     */
    public boolean needsRedraw;

    public DoodleView(Context context) {
        super(context, null, 0);
        Scheduler defaultScheduler = Schedulers.computation();
        this.bitmapPaint = new Paint();
        this.bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        this.startInside = true;
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.context = context;
        this.inverseMatrix = new Matrix();
        this.undoStack = new LinkedList();
        this.redoStack = new LinkedList();
        // Starts with tool 0; width and height are still 0 here, so the brush is built with those
        // sizes.
        setToolType(0, false);
        this.inputSubject = PublishSubject.create();
        Scheduler timedScheduler = Schedulers.computation();
        ObjectHelper.requireNonNull(TimeUnit.MILLISECONDS, "unit is null");
        ObjectHelper.requireNonNull(timedScheduler, "scheduler is null");
        // Only the latest event of a burst survives the debounce; an error is logged and ends the
        // subscription.
        this.inputSubject.debounce(2, TimeUnit.MILLISECONDS, timedScheduler)
                .subscribeOn(this.scheduler)
                .observeOn(this.scheduler)
                .subscribe(new LambdaObserver(time -> renderFrame(), error -> Logger2.error((Throwable) error, "DoodleView"), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    public void setPaintAlpha(int alpha) {
        if (this.brush != null) {
            // Maps the input to 55 plus twice its value, so 0 gives 55 and 100 gives 255.
            this.brush.setAlpha((alpha * 2) + 55);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // After shutdown the executor accepts no new render tasks, but tasks already queued still
        // run.
        this.executor.shutdown();
        super.onDetachedFromWindow();
    }

    public final void handleTouch(MotionEvent motionEvent) {
        if (this.bounds == null) {
            return;
        }
        // Maps the view-space touch point through inverseMatrix, then shifts it so the top-left of
        // bounds becomes (0, 0); for example, a mapped point (150, 80) with bounds left 100 and
        // top 50 gives (50, 30).
        float[] mapped = new float[2];
        this.inverseMatrix.mapPoints(mapped, new float[]{motionEvent.getX(), motionEvent.getY()});
        float x = mapped[0] - this.bounds.left;
        float y = mapped[1] - this.bounds.top;
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down starts a fresh stroke: this point becomes the anchor for the next move,
                // and the inside check runs on it too.
                this.actionState = 0;
                this.drawing = true;
                this.startInside = true;
                this.lastX = x;
                this.lastY = y;
                this.needsRedraw = false;
                if (this.brush != null) {
                    this.brush.onDown(x, y);
                }
                checkInside(x, y);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Release or cancel only counts for a stroke that began with a down; onUp runs
                // before addDoodle, so the brush copy taken there includes the onUp changes.
                if (this.drawing) {
                    this.actionState = 2;
                    checkInside(x, y);
                    if (this.brush != null) {
                        this.brush.onUp(x, y, this.lastX, this.lastY);
                    }
                    // Only strokes that touched inside the bitmap become layers, and a new layer
                    // clears the redo history.
                    if (!this.startInside) {
                        addDoodle(false, this.toolSelected);
                        LinkedList linkedList = this.redoStack;
                        if (linkedList != null && !linkedList.isEmpty()) {
                            linkedList.clear();
                        }
                    }
                    this.drawing = false;
                    postInvalidateOnAnimation();
                    break;
                } else {
                    return;
                }
            case MotionEvent.ACTION_MOVE:
                if (!this.drawing) {
                    return;
                }
                checkInside(x, y);
                this.actionState = 1;
                // The last point advances only when the brush accepts the move, so the next move
                // is measured from the last accepted point.
                if (this.brush != null && this.brush.onMove(x, y, this.lastX, this.lastY)) {
                    this.lastX = x;
                    this.lastY = y;
                    postInvalidateOnAnimation();
                    if (!this.startInside) {
                        this.needsRedraw = true;
                        break;
                    }
                }
                return;
        }
    }

    public final void checkInside(float f, float f2) {
        // Strict comparisons exclude the edges, so x equal to 0 or to the bounds width does not
        // count; this method only ever moves the flag from true to false.
        if (this.startInside && f > 0.0f && f2 > 0.0f && f < this.bounds.width() && f2 < this.bounds.height()) {
            this.startInside = false;
        }
    }

    public Bitmap getBitmap() {
        // Returns a mutable copy, so callers cannot alter the view's own sourceBitmap.
        return this.sourceBitmap.copy(this.sourceBitmap.getConfig(), true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.drawCanvas != null) {
            // After a stroke ends, rendering goes to the debounced subject instead of running
            // here; during a stroke each frame renders synchronously on the UI thread.
            if (this.actionState == 2) {
                try {
                    this.inputSubject.onNext(Long.valueOf(System.nanoTime()));
                    return;
                } catch (Exception e) {
                    Logger2.log("DoodleView", e.toString());
                    return;
                }
            }
            renderFrame();
        }
    }

    public final void renderFrame() {
        // Clears the draw canvas first so nothing from the previous frame shows through
        // transparent areas.
        this.drawCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        int save;
        // save and restore are synchronized because renderFrame runs both from onDraw and on the
        // executor thread.
        synchronized (this) {
            save = this.drawCanvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        }
        try {
            Canvas canvas = this.drawCanvas;
            // A valid baseBitmap is used as the finished background; otherwise the undo history is
            // replayed layer by layer.
            if (ImageUtils.isBitmapValid(this.baseBitmap)) {
                canvas.drawBitmap(this.baseBitmap, 0.0f, 0.0f, null);
            } else {
                drawHistory(this.undoStack, canvas);
            }
            // The live brush is drawn only before the stroke finishes; at state 2 only the
            // background and history appear.
            if (this.actionState != 2) {
                BaseBrush colorListener = this.brush;
                if (colorListener != null) {
                    colorListener.draw(this.drawCanvas);
                }
            }
        } finally {
            synchronized (this) {
                // Restoring to the saved count composites the offscreen layer back even if drawing
                // threw.
                this.drawCanvas.restoreToCount(save);
            }
        }
        if (this.onBitmapChangeListener != null) {
            // resultBitmap is reallocated only when it is invalid or its size differs from
            // sourceBitmap, so the listener normally receives the same bitmap instance each frame
            // with fresh pixels.
            if (!ImageUtils.isBitmapValid(this.resultBitmap) ||
                    (this.resultBitmap.getWidth() != this.sourceBitmap.getWidth() ||
                            this.resultBitmap.getHeight() != this.sourceBitmap.getHeight())) {
                ImageUtils.recycleBitmap(this.resultBitmap);
                this.resultBitmap = this.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                this.resultCanvas = new Canvas(this.resultBitmap);
            }
            this.resultCanvas.drawBitmap(this.sourceBitmap, 0.0f, 0.0f, this.bitmapPaint);
            this.onBitmapChangeListener.accept(this.resultBitmap);
        }
    }

    public void setInverMatrix(Matrix matrix) {
        this.inverseMatrix = matrix;
    }

    // Redraws the history starting from the newest layer that has a cached bitmap or is hidden.
    public final void drawHistory(final LinkedList layers, final Canvas canvas) {
        // Example: with five layers where only index 3 has a cached bitmap, the scan stops at 3
        // and layers 3 and 4 are drawn; if no layer qualifies, the flattened layerBitmap is drawn
        // and then every layer from index 0.
        int i = -1;
        for (int size = layers.size() - 1; size >= 0; size--) {
            DoodleLayer layer = (DoodleLayer) layers.get(size);
            BitmapDrawable drawable = ImageCache.getInstance().get(layer.cacheKey);
            if (drawable != null && ImageUtils.isBitmapValid(drawable.getBitmap()) || layer.bitmap != null || layer.hidden) {
                i = size - 1;
                break;
            }
        }
        if (i == -1 && ImageUtils.isBitmapValid(this.layerBitmap)) {
            canvas.drawBitmap(this.layerBitmap, 0.0f, 0.0f, null);
        }
        for (int index = i + 1; index < layers.size(); index++) {
            ((DoodleLayer) layers.get(index)).draw(canvas);
        }
    }

    public void setOnBitmapChangeListener(BitmapListener listener) {
        this.onBitmapChangeListener = listener;
    }

    public float getPaintWidth() {
        return this.brush.getStrokeWidth();
    }

    /**
     * Tool ids 0 to 5 and 100 to 105 each build a specific brush, and any other id yields
     * EmptyBrush; every brush is sized from the current width and height, and z is stored as
     * toolSelected for later commits.
     */
    public final void setToolType(int i, boolean z) {
        BaseBrush colorListener;
        this.toolSelected = z;
        int width = this.width;
        int height = this.height;
        ContextServiceProvider defaultSettings = com.bravonex.pridavio.AppApplication.defaultSettings;
        switch (i) {
            case 0:
                colorListener = new EraserStroke(width, height);
                break;
            case 1: {
                GlowEffect glowEffect = new GlowEffect(width, height);
                glowEffect.paint = new Paint();
                new Path();
                glowEffect.textPaint = new TextPaint(1);
                glowEffect.textPaint.setStyle(Paint.Style.STROKE);
                glowEffect.textPaint.setStrokeCap(Paint.Cap.ROUND);
                glowEffect.textPaint.setStrokeJoin(Paint.Join.ROUND);
                colorListener = glowEffect;
                break;
            }
            case 2: {
                PointTrailBrush pointTrailBrush = new PointTrailBrush(width, height);
                pointTrailBrush.scale = 1.0f;
                pointTrailBrush.lastTime = 0L;
                pointTrailBrush.lastPoint = new PointF();
                pointTrailBrush.brushPaint.setStyle(Paint.Style.FILL);
                pointTrailBrush.points = new ArrayList<>();
                colorListener = pointTrailBrush;
                break;
            }
            case 3: {
                TransformBrush transformBrush = new TransformBrush(width, height);
                transformBrush.matrix = new Matrix();
                transformBrush.rotation = 0.0f;
                colorListener = transformBrush;
                break;
            }
            case 4: {
                StampBrush stampBrush = new StampBrush(width, height);
                stampBrush.matrix = new Matrix();
                stampBrush.startX = 0.0f;
                stampBrush.startY = 0.0f;
                stampBrush.endX = 0.0f;
                stampBrush.endY = 0.0f;
                stampBrush.rotation = 0.0f;
                stampBrush.spacing = 0.0f;
                stampBrush.count = 0;
                stampBrush.stamps = new ArrayList<>();
                stampBrush.reset();
                colorListener = stampBrush;
                break;
            }
            case 5: {
                DashBrush dashBrush = new DashBrush(width, height);
                dashBrush.dashIntervals = new float[]{40.0f, 42.0f};
                dashBrush.strokePaint = new TextPaint(1);
                dashBrush.strokePaint.setStyle(Paint.Style.STROKE);
                dashBrush.strokePaint.setStrokeCap(Paint.Cap.ROUND);
                dashBrush.strokePaint.setStrokeJoin(Paint.Join.ROUND);
                colorListener = dashBrush;
                break;
            }
            case 100: {
                TextBrush textBrush = new TextBrush(width, height);
                textBrush.text = new StringBuilder();
                textBrush.cursor = 0;
                textBrush.brushPaint.setStyle(Paint.Style.FILL);
                colorListener = textBrush;
                break;
            }
            case 101:
                colorListener = new PaintBrush(width, height);
                break;
            case 102: {
                MotionBlurBrush motionBlurBrush = new MotionBlurBrush(width, height);
                motionBlurBrush.strokePaint = new Paint();
                motionBlurBrush.strokePaint.setColor(-16776961);
                motionBlurBrush.strokePaint.setXfermode(MotionBlurBrush.STROKE_XFERMODE);
                motionBlurBrush.strokePaint.setAntiAlias(true);
                motionBlurBrush.strokePaint.setStyle(Paint.Style.STROKE);
                motionBlurBrush.strokePaint.setStrokeJoin(Paint.Join.ROUND);
                motionBlurBrush.strokePaint.setStrokeCap(Paint.Cap.ROUND);
                // The stroke width is 40 dp converted to pixels through the application's context.
                motionBlurBrush.strokePaint.setStrokeWidth(DensityUtils.dpToPx(defaultSettings.context, 40));
                motionBlurBrush.erasePaint = new Paint();
                motionBlurBrush.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                colorListener = motionBlurBrush;
                break;
            }
            case 103: {
                DoodleStrokeBrush doodleStrokeBrush = new DoodleStrokeBrush(width, height);
                doodleStrokeBrush.matrix = new Matrix();
                doodleStrokeBrush.centerColor = -1;
                doodleStrokeBrush.strokeColor = -16777216;
                doodleStrokeBrush.maxWidth = 160;
                doodleStrokeBrush.strokeWidth = 17;
                doodleStrokeBrush.centerWidth = 40;
                doodleStrokeBrush.defaultCenterWidth = 20;
                doodleStrokeBrush.topDistance = 0;
                doodleStrokeBrush.scale = 1.0f;
                doodleStrokeBrush.initialScale = 1.0f;
                doodleStrokeBrush.lastX = 0.0f;
                doodleStrokeBrush.lastY = 0.0f;
                doodleStrokeBrush.density = 1.0f;
                doodleStrokeBrush.path = new Path();
                colorListener = doodleStrokeBrush;
                break;
            }
            case 104: {
                PerspectiveBrush perspectiveBrush = new PerspectiveBrush(width, height);
                perspectiveBrush.scale = 1.0f;
                perspectiveBrush.matrix = new Matrix();
                perspectiveBrush.colorHolder = new int[1];
                perspectiveBrush.lastAngle = -1.0f;
                perspectiveBrush.camera = new Camera();
                perspectiveBrush.segments = new LinkedList<>();
                perspectiveBrush.config = android.view.ViewConfiguration.get(defaultSettings.context);
                perspectiveBrush.brushPaint = new TextPaint(2);
                perspectiveBrush.brushPaint.setStyle(Paint.Style.STROKE);
                perspectiveBrush.brushPaint.setStrokeWidth(perspectiveBrush.strokeWidth);
                perspectiveBrush.brushPaint.setColor(-1);
                perspectiveBrush.brushPaint.setStrokeCap(Paint.Cap.BUTT);
                perspectiveBrush.brushPaint.setStrokeJoin(Paint.Join.ROUND);
                perspectiveBrush.brushPaint.setFilterBitmap(true);
                perspectiveBrush.brushPaint.setAntiAlias(true);
                colorListener = perspectiveBrush;
                break;
            }
            case 105:
                colorListener = new ShapeBrush(width, height);
                break;
            default:
                colorListener = new EmptyBrush();
                break;
        }
        this.brush = colorListener;
    }

    /**
     * size is read before the new layer is added, so trimming starts once the stack held 11
     * entries: it grows to 12 and the oldest is removed, leaving 11.
     */
    public final void addDoodle(final boolean hidden, final boolean persistent) {
        final LinkedList linkedList = this.undoStack;
        final int size = linkedList.size();
        final BaseBrush copy = this.brush.copy();
        final DoodleLayer layer = new DoodleLayer();
        layer.drawer = copy;
        layer.hidden = hidden;
        layer.persistent = persistent;
        // nanoTime gives each layer its own cache key, under which a snapshot of baseBitmap is
        // stored after the layer is drawn into historyCanvas; drawHistory can start from that
        // cached entry.
        layer.cacheKey = "Doodle-" + System.nanoTime();
        linkedList.add(layer);
        layer.draw(this.historyCanvas);
        final BitmapDrawable bitmapDrawable = new BitmapDrawable(this.baseBitmap.copy(this.baseBitmap.getConfig(), true));
        ImageCache.getInstance().put(layer.cacheKey, bitmapDrawable);
        if (size > 10) {
            final DoodleLayer layer2 = (DoodleLayer) linkedList.removeFirst();
            // layerBitmap is created at the source size the first time a layer is evicted, and
            // again if it has become invalid.
            if (!ImageUtils.isBitmapValid(this.layerBitmap)) {
                this.layerBitmap = Bitmap.createBitmap(this.sourceBitmap.getWidth(), this.sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                this.layerCanvas = new Canvas(this.layerBitmap);
            }
            this.layerDirty = true;
            // The evicted layer is flattened into layerBitmap so its pixels remain after it leaves
            // the stack.
            layer2.draw(this.layerCanvas);
            // Persistent layers keep hasLayerContent true, but an evicted hidden layer clears both
            // flags.
            this.hasLayerContent = (this.hasLayerContent || layer2.persistent);
            if (layer2.hidden) {
                this.hasLayerContent = false;
                this.layerDirty = false;
            }
        }
    }
}
