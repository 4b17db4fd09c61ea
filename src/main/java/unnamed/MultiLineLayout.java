package unnamed;

import android.text.TextPaint;
import android.text.TextUtils;

import com.example.libtextsticker.data.PresetItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the text of a multi-line preset: lines are the text's own lines, broken again where
 * they are wider than the text area. Margins follow the line height as in OverlayRenderer: 0.3
 * of it across, 0.1 of it down.
 */
public final class MultiLineLayout {
    // The paint of the last measure, so wrapLines breaks with the same font and size.
    private static final TextPaint measurePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

    private static String separator() {
        return System.getProperty("line.separator", "\n");
    }

    private static LayoutResult measure(PresetItem item, TextPaint paint, String text) {
        measurePaint.set(paint);
        LayoutResult result = new LayoutResult();
        result.textSize = paint.getTextSize();
        result.lineHeight = CoroutineDelay.lineHeight(paint);
        result.marginH = result.lineHeight * 0.3f;
        result.marginV = result.lineHeight * 0.1f;
        result.lines = (text == null ? "" : text).split(separator());
        return result;
    }

    /**
     * Bounds for the text as it stands: the widest line and every line's height, plus the text
     * insets and margins, and never below the preset's minimum size.
     */
    public static LayoutResult computeLayout(PresetItem item, TextPaint paint, String text) {
        LayoutResult result = measure(item, paint, text);
        float widest = 0.0f;
        for (String line : result.lines) {
            widest = Math.max(widest, paint.measureText(line));
        }
        result.maxWidth = widest;
        result.width = Math.max(item.mMinWidth, widest + item.mTextStartX + item.mTextEndX + result.marginH * 2.0f);
        result.height = Math.max(item.mMinHeight, result.lines.length * result.lineHeight + item.mTextStartY + item.mTextEndY + result.marginV * 2.0f);
        return result;
    }

    /**
     * Layout inside the item's present bounds: maxWidth is the width left for a line between
     * the text insets and margins.
     */
    public static LayoutResult measureLayout(PresetItem item, TextPaint paint, String text) {
        LayoutResult result = measure(item, paint, text);
        result.width = item.mBoundWidth;
        result.height = item.mBoundHeight;
        result.maxWidth = item.mBoundWidth - item.mTextStartX - item.mTextEndX - result.marginH * 2.0f;
        return result;
    }

    /**
     * Breaks every line wider than maxWidth at the last space that fits, or at the last character
     * that fits when it has no space. A line always keeps at least one character.
     */
    public static String wrapLines(PresetItem item, String text, float maxWidth) {
        List<String> out = new ArrayList<>();
        for (String line : (text == null ? "" : text).split(separator())) {
            String rest = line;
            while (maxWidth > 0.0f && rest.length() > 1 && measurePaint.measureText(rest) > maxWidth) {
                int fit = measurePaint.breakText(rest, true, maxWidth, null);
                fit = Math.max(1, fit);
                int space = rest.lastIndexOf(' ', fit);
                int end = space > 0 ? space : fit;
                out.add(rest.substring(0, end));
                rest = space > 0 ? rest.substring(space + 1) : rest.substring(end);
            }
            out.add(rest);
        }
        return buildLines(item, text, out.toArray(new String[0]));
    }

    /**
     * The lines joined with the line separator; the text itself when there are none.
     */
    public static String buildLines(PresetItem item, String text, String[] lines) {
        if (lines == null || lines.length == 0) {
            return text;
        }
        return TextUtils.join(separator(), lines);
    }

    /**
     * Sets the laid-out text and the paint's text size, and keeps the measures on the item so
     * the next draw can skip measuring.
     */
    public static void applyLayout(PresetItem item, String text, LayoutResult result, TextPaint paint) {
        item.mTextString = text;
        paint.setTextSize(result.textSize);
        item.mLayoutCacheKey = text + "|" + item.mBoundWidth + "x" + item.mBoundHeight;
        item.mCachedFinalTextSize = result.textSize;
        item.mCachedOneLineHeight = result.lineHeight;
        item.mCachedMarginH = result.marginH;
        item.mCachedMarginV = result.marginV;
        item.mCachedTextWidth = result.maxWidth;
        item.mCachedTextHeight = text.split(separator()).length * result.lineHeight;
    }

    /**
     * The face rectangles of a request ([[left, top, right, bottom], ...] in the pixels of an
     * originalWidth x originalHeight picture) moved into a targetWidth x targetHeight copy of it.
     */
    public static org.json.JSONArray scaleFaceDetections(org.json.JSONArray faces, int originalWidth, int originalHeight, int targetWidth, int targetHeight) {
        org.json.JSONArray scaled = new org.json.JSONArray();
        float sx = originalWidth > 0 ? (float) targetWidth / originalWidth : 1.0f;
        float sy = originalHeight > 0 ? (float) targetHeight / originalHeight : 1.0f;
        for (int i = 0; i < faces.length(); i++) {
            org.json.JSONArray face = faces.optJSONArray(i);
            if (face == null) {
                continue;
            }
            org.json.JSONArray out = new org.json.JSONArray();
            for (int k = 0; k < face.length(); k++) {
                out.put(Math.round(face.optDouble(k) * (k % 2 == 0 ? sx : sy)));
            }
            scaled.put(out);
        }
        return scaled;
    }

    /** Whether o is a Kotlin function taking arity parameters (ReflectKClass.isInstance for FunctionN classes). */
    public static boolean isFunctionOfArity(int arity, Object o) {
        return kotlin.jvm.internal.TypeIntrinsics.isFunctionOfArity(o, arity);
    }
}
