/*
 * A round crop control that draws a ring, a progress arc proportional to currentValue over
 * maxValue, and either the value as text or a tinted icon in the centre. The constructor reads the
 * styled attributes and rasterises the icon once. onSizeChanged works out the geometry that onDraw
 * uses. The two setters recolour the paints to match the selection state and the value's sign. The
 * value and both flags survive recreation through a Bundle.
 */
package com.bravonex.pridavio.widget.crop;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.DensityUtils;

public class CropRotateButton extends View {
    /**
     * Derived as currentValue * 360 / maxValue, so 15 with the default maximum of 45 gives 120
     * degrees.
     */
    public float sweepAngle;//进度的播放度数
    public final Paint circlePaint;//圆环的画笔
    public final Paint arcPaint;//进度画笔
    public final Paint bitmapPaint;
    public final Bitmap iconBitmap;//由资源转换成的Bitmap
    public int viewWidth;//控件宽高
    public int viewHeight;
    public final float strokeWidth;//内外绘制的宽
    public float radius;//外绘制的半径
    public int currentValue;
    /**
     * Replaced in the constructor by styled attribute index 1, which falls back to 45.
     */
    public float maxValue = 45;
    /**
     * Set when the selection changes and cleared when the value changes; while it is set, onDraw
     * shows the icon instead of the number.
     */
    public boolean firstSelected;
    public float bitmapLeft;
    public float bitmapTop;
    public float textY;
    public final TextPaint textPaint;

    public final RectF bounds;
    public final int accentColor;
    public final int whiteColor;
    public final int unselectedCropColor;
    public final int unselectedBorderColor;
    public final int grayColor;
    public final int selectedFilterColor;
    public final int strokeColor;
    public final Context context;

    /**
     * Tracks selection separately from View's own state, since the overriding setSelected never
     * calls super.
     */
    public boolean selected;

    public CropRotateButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CropRotateButton);
        selected = typedArray.getBoolean(2, false);
        maxValue = typedArray.getInteger(1,45);
        // The icon attribute is required: getDrawable returns null when it is missing, and the
        // size reads below would then throw.
        Drawable iconDrawable = typedArray.getDrawable(0);
        typedArray.recycle();
        int width = iconDrawable.getIntrinsicWidth();
        int height = iconDrawable.getIntrinsicHeight();
        // Opaque icons are rasterised without an alpha channel (RGB_565); any other icon keeps
        // alpha in ARGB_8888.
        Bitmap.Config config = iconDrawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        iconDrawable.setBounds(0, 0, width, height);
        iconDrawable.draw(canvas);
        iconBitmap = bitmap;

        accentColor = context.getResources().getColor(R.color.colorAccent);
        whiteColor = context.getResources().getColor(R.color.white);
        unselectedCropColor = context.getResources().getColor(R.color.crop_are_unselecte_p);
        unselectedBorderColor = context.getResources().getColor(R.color.normal_gray_bd);
        grayColor = context.getResources().getColor(R.color.normal_gray_9b);
        selectedFilterColor= context.getResources().getColor(R.color.white);
        strokeColor= context.getResources().getColor(R.color.normal_gray_9b);
        bounds = new RectF();
        strokeWidth = DensityUtils.dpToPx(context, 1.5f);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);//生成无锯齿的画笔
        circlePaint.setStyle(Paint.Style.STROKE);//空心的
        circlePaint.setStrokeWidth(strokeWidth);//宽度
        circlePaint.setColor(strokeColor);//初始化颜色

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//生成无锯齿的画笔
        arcPaint.setStyle(Paint.Style.STROKE);//空心的
        arcPaint.setStrokeWidth(strokeWidth);//宽度

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);//生成无锯齿的画笔
        textPaint.setTextSize(DensityUtils.dpToPx(context, 12.0f));//初始化文本的大小

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//生成无锯齿的画笔
        // Only the icon tint is set here; arc and text colours are first assigned by
        // setCurrentValue or setSelected.
        if (!selected) {
            bitmapPaint.setColorFilter(new PorterDuffColorFilter(grayColor, PorterDuff.Mode.SRC_ATOP));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, radius, circlePaint);//画出圆环
        if (sweepAngle != 0) {
            //画弧(画进度条)
            canvas.drawArc(bounds, -90, sweepAngle, false, arcPaint);
            //画文字或Bitmap
            if (selected && !firstSelected) { // 第一次选中不绘制文字
                String valueText = String.valueOf(currentValue);
                float textWidth = textPaint.measureText(valueText);// 计算文字宽度
                // The x position centres the measured text horizontally; the baseline textY comes
                // from onSizeChanged.
                canvas.drawText(valueText, (viewWidth - textWidth) / 2, textY, textPaint);// 文本绘制
            } else {
                canvas.drawBitmap(iconBitmap, bitmapLeft, bitmapTop, bitmapPaint);
            }
        } else {
            if (selected && !firstSelected) {
                String valueText = String.valueOf(currentValue);
                float textWidth = textPaint.measureText(valueText);// 计算文字宽度
                canvas.drawText(valueText, (viewWidth - textWidth) / 2, textY, textPaint);// 文本绘制
            }else {
                canvas.drawBitmap(iconBitmap, bitmapLeft, bitmapTop, bitmapPaint);
            }

        }
    }

    //PS:当前控件被销毁重建时 获取数据
    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        Parcelable superState = bundle.getParcelable("super");
        // The state must be the Bundle built by onSaveInstanceState, since it is cast directly and
        // its keys are read back.
        super.onRestoreInstanceState(superState);

        int currentValue = bundle.getInt("mCurrentValue");
        boolean firstSelected = bundle.getBoolean("mFirstSelected");
        // Kept local, so setSelected sees a change from the layout state and recolours.
        boolean selected = bundle.getBoolean("mSelected");
        // The setters recolour the paints; firstSelected is then restored from the saved value.
        if (firstSelected) {
            // setCurrentValue does nothing when the value already matches, so the final assignment
            // is what makes the saved flag win.
            setCurrentValue(currentValue);
            setSelected(selected);
            this.firstSelected = firstSelected;
            return;
        }

        setSelected(selected);
        setCurrentValue(currentValue);
        this.firstSelected = firstSelected;
    }

    //控件销毁时 保存数据
    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superData = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("super", superData);
        // These keys must match the ones read in onRestoreInstanceState.
        bundle.putInt("mCurrentValue", currentValue);
        bundle.putBoolean("mFirstSelected", firstSelected);
        bundle.putBoolean("mSelected", selected);
        return bundle;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero-sized layouts are skipped, so the geometry keeps its previous values.
        if (w <= 0 || h <= 0) {
            return;
        }
        float width = w;
        float height = h;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getPaddingRight();
        float bottom = getPaddingBottom();

        // Insetting by padding plus stroke width keeps the stroked arc inside the view.
        bounds.set(left + strokeWidth, top + strokeWidth, width - right - strokeWidth, height - bottom - strokeWidth);
        viewWidth = w;
        viewHeight = h;
        // The radius uses horizontal space only: a width of 100 with no padding and a 3 px stroke
        // gives 47, matching the arc bounds of 3 to 97.
        radius = ((width - right - left) / 2 - strokeWidth);
        float textBaseLineY = h / 2;
        float descent = textPaint.descent();
        // Ascent is negative and descent positive, so subtracting half their sum centres the
        // glyphs: with h = 100, ascent -14 and descent 4, textY = 50 + 5 = 55.
        textY = textBaseLineY - (textPaint.ascent() + descent) / 2f;

        // Integer division centres the icon: a width of 100 with a 24 px icon gives 38.
        bitmapLeft = (w - iconBitmap.getWidth()) / 2;
        bitmapTop = (h - iconBitmap.getHeight()) / 2;
    }

    public void setCurrentValue(int currentValue) {
        if (this.currentValue != currentValue) {
            firstSelected = false;
            this.currentValue = currentValue;
            // maxValue is a float, so 10 of 45 gives 80 degrees rather than a truncated integer
            // result.
            sweepAngle = currentValue * 360 / maxValue;
            if (selected) {
                // A positive sweep uses the accent colour; a zero or negative one uses white.
                arcPaint.setColor(sweepAngle > 0 ? accentColor : whiteColor);
                textPaint.setColor(sweepAngle > 0 ? accentColor : whiteColor);
                bitmapPaint.setColorFilter(new PorterDuffColorFilter(selectedFilterColor, PorterDuff.Mode.SRC_ATOP));
            }else {
                arcPaint.setColor(sweepAngle > 0 ? unselectedCropColor : unselectedBorderColor);
                textPaint.setColor(sweepAngle > 0 ? unselectedCropColor : unselectedBorderColor);
                bitmapPaint.setColorFilter(new PorterDuffColorFilter(grayColor, PorterDuff.Mode.SRC_ATOP));
            }
            postInvalidate();
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // Setting the same state makes firstSelected equal to the selection, so re-selecting a
        // selected button brings the icon back until the value changes.
        if (this.selected == selected) {
            firstSelected = this.selected;
            return;
        }
        firstSelected = true;
        this.selected = selected;
        if (selected) {
            arcPaint.setColor(sweepAngle > 0 ? accentColor : whiteColor);
            textPaint.setColor(sweepAngle > 0 ? accentColor : whiteColor);
            bitmapPaint.setColorFilter(new PorterDuffColorFilter(selectedFilterColor, PorterDuff.Mode.SRC_ATOP));
        }else {
            arcPaint.setColor(sweepAngle > 0 ? unselectedCropColor : unselectedBorderColor);
            textPaint.setColor(sweepAngle > 0 ? unselectedCropColor : unselectedBorderColor);
            bitmapPaint.setColorFilter(new PorterDuffColorFilter(grayColor, PorterDuff.Mode.SRC_ATOP));
        }
        // postInvalidate requests a redraw and can be called from any thread.
        postInvalidate();
    }
}
