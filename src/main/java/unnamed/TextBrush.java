package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.ArrayList;

/**
 * The text doodle brush (tool code 100): writes the text event's characters (chars) along the
 * finger's path, one after another and over again, each turned to the path's direction; text
 * with a right-to-left run is written from its end. The letters are twice the line width high,
 * in the brush colour and the event's font (paint).
 */
public final class TextBrush extends BaseBrush {
    /** The characters written by the current stroke, one per glyph. */
    public StringBuilder text = new StringBuilder();
    /** The index in chars of the next character to write. */
    public int cursor;
    public Paint brushPaint;
    public char[] chars;
    public boolean isRtl;
    /** The glyphs of the stroke: x, y and direction in degrees. */
    public ArrayList<float[]> glyphs = new ArrayList<>();

    public TextBrush(int width, int height) {
        super(width, height);
        brushPaint = paint;
    }

    public final float textSize() {
        return Math.max(8.0f, strokeWidth * 2.0f);
    }

    @Override
    public boolean onDown(float x, float y) {
        super.onDown(x, y);
        text.setLength(0);
        glyphs.clear();
        cursor = 0;
        return true;
    }

    @Override
    public boolean onMove(float x, float y, float lastX, float lastY) {
        super.onMove(x, y, lastX, lastY);
        if (chars == null || chars.length == 0) {
            return false;
        }
        paint.setTextSize(textSize());
        PathMeasure measure = PathMeasures.getPathMeasure(path);
        float length = measure.getLength();
        float[] point = new float[2];
        float[] tangent = new float[2];
        boolean added = false;
        while (true) {
            char c = chars[isRtl ? chars.length - 1 - cursor : cursor];
            float advance = Math.max(1.0f, paint.measureText(String.valueOf(c)));
            if (drawnLength + advance > length) {
                break;
            }
            measure.getPosTan(drawnLength + advance / 2.0f, point, tangent);
            glyphs.add(new float[]{point[0], point[1], (float) Math.toDegrees(Math.atan2(tangent[1], tangent[0]))});
            text.append(c);
            drawnLength += advance;
            cursor = (cursor + 1) % chars.length;
            added = true;
        }
        return added;
    }

    @Override
    public void draw(Canvas canvas, Path path) {
        Paint.Style style = paint.getStyle();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize());
        paint.setTextAlign(Paint.Align.CENTER);
        float baseline = -(paint.ascent() + paint.descent()) / 2.0f;
        for (int i = 0; i < glyphs.size() && i < text.length(); i++) {
            float[] glyph = glyphs.get(i);
            canvas.save();
            canvas.rotate(glyph[2], glyph[0], glyph[1]);
            canvas.drawText(String.valueOf(text.charAt(i)), glyph[0], glyph[1] + baseline, paint);
            canvas.restore();
        }
        paint.setStyle(style);
    }

    @Override
    public BaseBrush copy() {
        TextBrush brush = (TextBrush) super.copy();
        brush.brushPaint = brush.paint;
        brush.text = new StringBuilder(text);
        brush.glyphs = new ArrayList<>(glyphs);
        if (chars != null) {
            brush.chars = chars.clone();
        }
        return brush;
    }
}
