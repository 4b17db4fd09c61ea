/*
 * Runs a before/after comparison slider over the picture: the divider point starts centred, can be
 * dragged only from its handle, and is clamped to viewportFrame, the picture's on-screen
 * rectangle. Each accepted move reports the divider's x as a fraction of that width to the
 * listener's presenter as intensity, runs the view-change callback and clips both labels at the
 * line. setViewport supplies viewportFrame and the labels, and until it runs, touches fall back to
 * default handling. The view joins ListenerRegistry2 on creation, leaves it on detach, and saves
 * the divider and both rectangles in its instance state.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

public final class EnhanceCompareView extends View implements ResultListener2, BoundsListener
{
    public final Context context;
    /**
     * Lowest label top: 46dp plus the top inset, or 46dp plus the largest notch height after
     * onResult.
     */
    public int labelOffset;
    /**
     * Divider and handle position in view pixels; -1 means unset until onMeasure centres it or a
     * restored state supplies one.
     */
    public float eventX;
    public float eventY;
    public final int touchSlop;
    /**
     * Picture rectangle as given; viewportFrame, its mapping through matrix, is what touch
     * handling, percent and label placement use.
     */
    public RectF viewport;
    public RectF viewportFrame;
    public int width;
    public int height;
    public float downX;
    public float downY;
    /**
     * True only when the last down landed on the handle; it decides whether moves are handled and
     * whether the parent may intercept.
     */
    public boolean dragging;
    public PercentChangeListener percentListener;
    public final Rect clipRect;
    /**
     * Allowed overhang of the handle past the frame's top and bottom when the position is clamped.
     */
    public int handleRadius;
    public Runnable viewChangeListener;
    public boolean showCompareLine;
    public final Bitmap handleBitmap;
    /**
     * Moves are processed only while this is true; up, cancel and becoming visible set it again.
     */
    public boolean needsRedraw;
    public final Matrix matrix;
    public MultiTypeHandler2 photoListener;
    public TextView beforeLabel;
    public TextView afterLabel;
    public FrameLayout labelContainer;
    public boolean viewportReady;
    public final int labelMargin;
    public final int labelInset;
    public final int strokeWidth;
    public final Paint paint;

    public EnhanceCompareView(Context context) {
        super(context, null, 0, 0);
        this.eventX = -1.0f;
        this.eventY = -1.0f;
        this.clipRect = new Rect();
        this.showCompareLine = true;
        this.handleRadius = 0;
        this.needsRedraw = true;
        this.matrix = new Matrix();
        this.viewportReady = false;
        new Paint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        this.matrix.reset();
        this.context = context;
        float topInset = InsetsUtils.getTopInset(context, null, null);
        this.labelOffset = (int)(DensityUtils.dpToPx(this.context, 46.0f) + topInset);
        this.handleRadius = DensityUtils.dpToPx(this.context, 3.0f);
        this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
        this.paint = new Paint(1);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(this.getContext().getColor(R.color.white));
        this.strokeWidth = DensityUtils.dpToPx(this.getContext(), 1.5f);
        this.paint.setStrokeWidth((float)this.strokeWidth);
        this.labelMargin = DensityUtils.dpToPx(this.getContext(), 16.0f);
        this.labelInset = DensityUtils.dpToPx(this.getContext(), 10.0f);
        this.handleBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_enhance_swipe);
        // Registers only once: the contains check stops a second add, and onDetachedFromWindow
        // removes the entry.
        ArrayList listeners = ListenerRegistry2.getInstance().listeners;
        if (!listeners.contains(this)) {
            listeners.add(this);
        }
        // The context is cast to Activity, so this view must be built with an Activity context.
        LifecycleState2.INSTANCE.dispatch((Activity)context, this, null);
    }

    /**
     * Builds the Before or After pill at a fixed size and font; startLabel picks both the text and
     * the side it is placed on.
     */
    public final TextView createLabel(boolean startLabel) {
        TextView label = new TextView(this.getContext());
        label.setText(startLabel ? R.string.before : R.string.after);
        ViewUtils.fitText(label);
        label.setTextSize(12.0f);
        label.setTextColor(this.getContext().getColor(R.color.white));
        label.setMinHeight(DensityUtils.dpToPx(this.getContext(), 28.0f));
        label.setMinWidth(DensityUtils.dpToPx(this.getContext(), 60.0f));
        label.setGravity(Gravity.CENTER);
        int n = DensityUtils.dpToPx(this.getContext(), 10.0f);
        int n2 = DensityUtils.dpToPx(this.getContext(), 7.0f);
        label.setPadding(n, n2, n, n2);
        label.setBackgroundResource(R.drawable.bg_ripple_rect_alpha55_r12);
        // A TextView that has not been measured yet reports height 0 here; updateLabels later
        // repositions the label using its real height.
        int n3 = label.getMeasuredHeight();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        this.positionLabel(startLabel, layoutParams, n3);
        label.setLayoutParams(layoutParams);
        label.setTypeface(ResourcesCompat.getFont(this.context, R.font.outfit_regular));
        return label;
    }

    /**
     * Clips each label where it crosses the divider at splitX, so Before shows only left of it and
     * After only right of it; a label clear of the line gets its full area back. Does nothing
     * before setViewport.
     */
    public final void clipLabels(int splitX) 
    {
        int labelWidth;
        int margin;
        if (this.viewportFrame == null) 
        {
            return;
        }
        if (this.beforeLabel != null) {
            labelWidth = this.beforeLabel.getMeasuredWidth();
            margin = ((FrameLayout.LayoutParams)this.beforeLabel.getLayoutParams()).getMarginStart();
            // Example: marginStart 40, width 150, splitX 100 gives 190 > 100, so only 40 to 100
            // stays visible.
            if (labelWidth + margin > splitX) {
                this.beforeLabel.setClipBounds(new Rect(0, 0, splitX - margin, this.beforeLabel.getMeasuredHeight()));
            } else {
                TextView textView = this.beforeLabel;
                int labelHeight = this.beforeLabel.getMeasuredHeight();
                textView.setClipBounds(new Rect(0, 0, labelWidth, labelHeight));
            }
        }
        if (this.afterLabel != null) {
            labelWidth = this.afterLabel.getMeasuredWidth();
            margin = ((FrameLayout.LayoutParams)this.afterLabel.getLayoutParams()).getMarginEnd();
            if (labelWidth + margin > this.width - splitX) {
                TextView textView = this.afterLabel;
                // Example: width 1000, marginEnd 300, label width 150, splitX 600: the label spans
                // 550 to 700, 450 > 400, so clipping starts at 50, hiding the part left of the
                // line.
                margin = labelWidth + margin - this.width + splitX;
                int labelHeight = this.afterLabel.getMeasuredHeight();
                textView.setClipBounds(new Rect(margin, 0, labelWidth, labelHeight));
            } else {
                TextView textView = this.afterLabel;
                int labelHeight = this.afterLabel.getMeasuredHeight();
                textView.setClipBounds(new Rect(0, 0, labelWidth, labelHeight));
            }
        }
    }

    /**
     * Only labelOffset changes here; the labels keep their place until updateLabels next runs.
     */
    @Override // unnamed.ResultListener2
    public final void onResult(NotchInfo notchInfo) {
        float notchHeight = notchInfo.getMaxNotchHeight();
        this.labelOffset = (int)(DensityUtils.dpToPx(this.context, 46.0f) + notchHeight);
    }

    /** The picture's place on screen (the edit view's bounds registry, which it joins above). */
    @Override
    public final void onBoundsChanged(ImageSize size, Rect rect) {
        setViewport(rect);
    }

    /**
     * Takes the picture's on-screen rectangle, derives viewportFrame and builds a fresh container
     * with new, unmeasured labels, replacing any earlier ones.
     */
    public final void setViewport(Rect rect) 
    {
        this.viewport = new RectF(rect);
        Logger2.log(4, "EnhanceCompareView", "initViewPortSize: " + rect.toString());
        int measureSize = rect.width();
        int widthMode = rect.height();
        this.clipRect.set(0, 0, measureSize, widthMode);
        this.viewportFrame = new RectF(rect);
        // updateLabels here moves the labels from a previous call; on the first call none exist
        // yet.
        if (this.viewport != null) {
            this.matrix.mapRect(this.viewportFrame, this.viewport);
            this.updateLabels();
            this.viewportReady = true;
            if (this.isAttachedToWindow()) 
            {
                this.postInvalidateOnAnimation();
            }
        }
        // viewportFrame must already be set here, because createLabel relies on positionLabel,
        // which reads it.
        this.labelContainer = new FrameLayout(this.getContext());
        TextView textView = this.createLabel(true);
        this.beforeLabel = textView;
        this.labelContainer.addView((View)this.beforeLabel);
        textView = this.createLabel(false);
        this.afterLabel = textView;
        this.labelContainer.addView((View)this.afterLabel);
        // Before the first measure, width and height are still 0, so the labels are measured and
        // placed later by onMeasure and onSizeChanged.
        if (this.width > 0 && this.height > 0) 
        {
            this.labelContainer.measure(this.width, this.height);
            this.updateLabels();
        }
        this.requestLayout();
    }

    /**
     * Sets one label's margins: Before sits labelInset inside the frame's left edge, After sits
     * labelInset inside its right edge, and each edge is first clamped to the view; the top is
     * labelMargin below the lower of the frame top and labelOffset.
     */
    public final void positionLabel(boolean first, FrameLayout.LayoutParams layoutParams, int measuredHeight) {
        if (this.viewportFrame != null) {
            int margin = this.labelInset;
            if (first) {
                layoutParams.gravity = 8388659;
                int start = (int)Math.max(this.viewportFrame.left, 0.0f) + margin;
                layoutParams.leftMargin = start;
                layoutParams.setMarginStart(start);
            } else {
                layoutParams.gravity = 8388661;
                int right = (int)Math.min(this.viewportFrame.right, (float)this.width);
                int end = this.width - right + margin;
                layoutParams.rightMargin = end;
                layoutParams.setMarginEnd(end);
            }
            float top = Math.max(this.viewportFrame.top, this.labelOffset);
            int labelTop = (int)((float)this.labelMargin + top);
            // not enough room below the top edge: center the label vertically instead
            if (labelTop + measuredHeight > this.viewportFrame.bottom) {
                // Example: frame 300 to 420, labelOffset 150, labelMargin 48, height 84: 348 + 84
                // passes 420, so the centred 318 is used, since it is above the floor of 198.
                labelTop = Math.max((int)((this.viewportFrame.height() - measuredHeight) / 2.0f + this.viewportFrame.top), this.labelOffset + this.labelMargin);
            }
            layoutParams.topMargin = labelTop;
        }
    }

    /**
     * Reapplies positionLabel to both labels with their measured heights, then measures the
     * container and lays it out over the whole view; needs both labels to exist.
     */
    public final void updateLabels() 
    {
        if (this.beforeLabel != null && this.afterLabel != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)this.beforeLabel.getLayoutParams();
            this.positionLabel(true, layoutParams, this.beforeLabel.getMeasuredHeight());
            this.beforeLabel.setLayoutParams(layoutParams);
            FrameLayout.LayoutParams localLayoutParams = (FrameLayout.LayoutParams)this.afterLabel.getLayoutParams();
            this.positionLabel(false, localLayoutParams, this.afterLabel.getMeasuredHeight());
            this.afterLabel.setLayoutParams(localLayoutParams);
            if (this.labelContainer != null) 
            {
                this.labelContainer.measure(this.width, this.height);
                this.labelContainer.layout(0, 0, this.width, this.height);
            }
        }
    }

    /**
     * Divider x as a fraction of the frame width: left 100, width 800 and eventX 500 give 0.5.
     * Move clamping keeps it within 0 to 1 while the frame lies inside the view.
     */
    public float getEnhancePercent() 
    {
        if (this.viewportFrame == null) 
        {
            return 0.0f;
        }
        return (this.eventX - this.viewportFrame.left) / this.viewportFrame.width();
    }

    public boolean getShowCompaireLine() 
    {
        return this.showCompareLine;
    }

    @Override
    public final void onDetachedFromWindow() 
    {
        super.onDetachedFromWindow();
        ListenerRegistry2.getInstance().listeners.remove(this);
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        ContainerItem item = (ContainerItem) ServiceState.getInstance(this.context).primary;
        // On the first draw after the primary item exists, installs this view's renderer handler
        // on it; once photoListener is non-null, later draws install nothing.
        if (this.photoListener == null && item != null) 
        {
            this.photoListener = new MultiTypeHandler2(18, this);
            item.setRenderer(this.photoListener);
        }
    }

    @Override
    public final void onLayout(boolean bl, int n, int n2, int n3, int n4) 
    {
        super.onLayout(bl, n, n2, n3, n4);
        if (this.labelContainer != null) 
        {
            this.labelContainer.layout(0, 0, this.width, this.height);
        }
    }

    @Override
    public final void onMeasure(int n, int n2) 
    {
        super.onMeasure(n, n2);
        this.width = View.getDefaultSize(this.getSuggestedMinimumWidth(), n);
        this.height = View.getDefaultSize(this.getSuggestedMinimumHeight(), n2);
        // no stored position yet: start the divider in the middle
        if (this.eventX + 1.0f < 0.005f) 
        {
            this.eventX = (float)this.width / 2.0f;
            this.eventY = (float)this.height / 2.0f;
        }
        if (this.labelContainer != null) 
        {
            this.labelContainer.measure(this.width, this.height);
            this.clipLabels((int)this.eventX);
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) 
    {
        // Expects the Bundle written by onSaveInstanceState; the parent's state is unwrapped from
        // it before being passed on.
        Bundle bundle = (Bundle)parcelable;
        parcelable = bundle.getParcelable("parcelable_bundle_key");
        this.eventX = bundle.getFloat("eventX", -1.0f);
        this.eventY = bundle.getFloat("eventY", -1.0f);
        this.viewport = (RectF)bundle.getParcelable("viewportSize");
        this.viewportFrame = (RectF)bundle.getParcelable("mRealViewport");
        super.onRestoreInstanceState(parcelable);
    }

    @Override
    public final Parcelable onSaveInstanceState() 
    {
        Bundle bundle = new Bundle();
        // The parent's state is nested under its own key so the divider and both rectangles can
        // sit beside it.
        bundle.putParcelable("parcelable_bundle_key", super.onSaveInstanceState());
        bundle.putFloat("eventX", this.eventX);
        bundle.putFloat("eventY", this.eventY);
        bundle.putParcelable("viewportSize", (Parcelable)this.viewport);
        bundle.putParcelable("mRealViewport", (Parcelable)this.viewportFrame);
        return bundle;
    }

    @Override
    public final void onSizeChanged(int n, int n2, int n3, int n4) 
    {
        super.onSizeChanged(n, n2, n3, n4);
        this.updateLabels();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) 
    {
        // Falls back to default handling before setViewport, while the view is not visible (0 is
        // VISIBLE), or while the compare line is hidden.
        if (this.viewportFrame == null || this.getVisibility() != 0 || !this.showCompareLine) 
        {
            return super.onTouchEvent(motionEvent);
        }
        Bitmap bitmap = this.handleBitmap;
        int n = motionEvent.getActionMasked();
        switch (n) {
            // Case 3 is ACTION_CANCEL and case 1 is ACTION_UP: both re-enable move handling and
            // redraw, leaving dragging as it was.
            case 3: {
                this.needsRedraw = true;
                this.postInvalidateOnAnimation();
                break;
            }

            // ACTION_MOVE, handled only while dragging from the handle.
            case 2: {
                if (!this.needsRedraw || !this.dragging) break;
                this.eventX = motionEvent.getX();
                this.eventY = motionEvent.getY();
                // Inside the slop, the stored position still follows the finger, but nothing is
                // clamped, reported or redrawn.
                if (Math.abs(this.eventX - this.downX) < (float)this.touchSlop && Math.abs(this.eventY - this.downY) < (float)this.touchSlop) break;
                // Clamps x to the part of the frame that lies inside the view.
                this.eventX = Math.max(this.eventX, Math.max(this.viewportFrame.left, 0.0f));
                this.eventX = Math.min(this.eventX, Math.min(this.viewportFrame.right, (float)this.width));
                // keep the handle inside the viewport, allowing handleRadius of overhang
                this.eventY = Math.max(this.eventY, Math.max(this.viewportFrame.top, 0.0f) + bitmap.getHeight() / 2 - (float)this.handleRadius);
                this.eventY = Math.min(this.eventY, Math.min(this.viewportFrame.bottom, (float)this.height) - bitmap.getHeight() / 2 + (float)this.handleRadius);
                this.clipLabels((int)this.eventX);
                // The listener must be a ViewEventAdapter, since it is cast to reach its
                // fragment's presenter, which receives the new percent as intensity.
                if (this.percentListener != null) 
                {
                    PercentChangeListener percentChangeListener = this.percentListener;
                    float f = this.getEnhancePercent();
                    ((ViewEventAdapter)percentChangeListener).fragment.presenter.setIntensity(f);
                }
                if (this.viewChangeListener != null) 
                {
                    this.viewChangeListener.run();
                }
                this.postInvalidateOnAnimation();
                break;
            }

            case 1: {
                this.needsRedraw = true;
                this.postInvalidateOnAnimation();
                break;
            }

            // ACTION_DOWN: record the start point for the slop test and hit-test the handle.
            case 0: {
                this.downX = motionEvent.getX();
                this.downY = motionEvent.getY();
                float f = this.downX;
                // dragging starts only when the touch lands on the handle
                boolean hit = true;
                if (bitmap != null || !this.showCompareLine) 
                {
                    int dx = (int)Math.abs(f - this.eventX);
                    int dy = (int)Math.abs(this.downY - this.eventY);
                    float halfWidth = (float)bitmap.getWidth() / 2.0f;
                    // The hit box reaches half the handle width plus 3dp each way from the divider
                    // point: a 90 px handle at 3 px per dp gives 54 px.
                    float reach = DensityUtils.dpToPx(this.context, 3.0f) + halfWidth;
                    if (!(dx < reach) || !(dy < reach)) {
                        hit = false;
                    }
                } else {
                    hit = false;
                }
                this.dragging = hit;
            }
        }
        // While dragging, the parent may not intercept; returning dragging keeps the gesture only
        // when the down hit the handle.
        ViewParent viewParent = this.getParent();
        if (viewParent != null) 
        {
            viewParent.requestDisallowInterceptTouchEvent(this.dragging);
        }
        return this.dragging;
    }

    @Override
    public final void onWindowVisibilityChanged(int n) 
    {
        super.onWindowVisibilityChanged(n);
        // 0 is View.VISIBLE: on becoming visible, the view re-enables move handling and redraws.
        if (n == 0) 
        {
            this.needsRedraw = true;
            this.postInvalidateOnAnimation();
        }
    }

    public void setOnEnhanceViewPercentChangeListener(PercentChangeListener percentChangeListener) 
    {
        this.percentListener = percentChangeListener;
    }

    public void setOnViewChange(Runnable runnable) 
    {
        this.viewChangeListener = runnable;
    }

    public void setShowCompairLine(boolean bl) 
    {
        this.showCompareLine = bl;
    }
}
