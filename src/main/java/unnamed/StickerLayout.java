/*
 * Positions text and image stickers on a preview. Depending on which constructor built the object,
 * it also walks an emoji table or a trie built over an int array. In layout mode, measureItem
 * sizes an item, and applyItemMargin or applyGroupMargin grows its source rectangle. A base
 * translation is then derived from port and bound sizes, and updateTransform maps the rectangle
 * into preview coordinates. The TextPaint and Matrix held by the getInstance singleton are shared
 * and changed by each measuring or transform call. In trie mode, advance and moveToNext move an
 * active node, index and remaining length, all kept in the reused fields.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;

import com.example.libtextsticker.data.BasePresetItem;
import com.example.libtextsticker.data.PresetItem;
import com.example.libtextsticker.data.TimeItem;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;

public final class StickerLayout
{
    /**
     * Singleton slot, filled on the first getInstance call; later calls return it and ignore their
     * context argument.
     */
    public static StickerLayout instance;

    // 以下字段按 mMode 复用：0 为贴纸布局，1 为 emoji 匹配，2 为后缀树
    public final int mMode;
    /**
     * Mode 0: 10dp in pixels. Mode 1: set to 1 by the constructor and resetState. Mode 2: index in
     * the text of the first symbol of the edge being walked.
     */
    public int mInnerPadding;
    /**
     * Mode 0: 20dp in pixels. Mode 2: symbols still to walk below the active node; advance only
     * moves while it is non-zero. Mode 1: compared with 65039 in isEmojiPresentation.
     */
    public int mInnerBorder;
    /**
     * Mode 0: 25dp in pixels. Mode 2: when positive, moveToNext also moves the start index on a
     * reset to the root.
     */
    public int mEmptyPadding;
    /**
     * Mode 0: shared TextPaint. Mode 1: root EmojiNode. Mode 2: the int[] text that every node's
     * start and end index into.
     */
    public Object mPaint;
    /**
     * Mode 0: Context used for dp conversion and fill style. Mode 1: current EmojiNode. Mode 2:
     * root TrieNode.
     */
    public Object mContext;
    /**
     * Mode 0: Matrix reused by updateTransform. Mode 2: active TrieNode, starting at the root.
     */
    public Object mTransformMatrix;

    public StickerLayout()
    {
        mMode = 0;
    }

    /**
     * Emoji mode starts its cursor at the root and keeps the root in mPaint so resetState can
     * return to it.
     */
    public StickerLayout(EmojiNode root)
    {
        mMode = 1;
        mInnerPadding = 1;
        mPaint = root;
        mContext = root;
    }

    /**
     * Trie mode starts with the active node at a fresh root whose start and end are both -1.
     */
    public StickerLayout(int[] text)
    {
        mMode = 2;
        mPaint = text;
        mTransformMatrix = mContext = new TrieNode(-1, -1);
    }

    /**
     * Sizes an item from the longer port side, whatever the field name says. For a 1080x1920 port
     * at ratio 2.0: width (int)(1920*0.333)=639, height (int)(639/2.0)=319, scale 639/500=1.278.
     * At ratio 0.5: height 480, width 240.
     */
    public static void sizeBounds(BasePresetItem bpi)
    {
        int min = Math.max(bpi.mSrcPortWidth, bpi.mSrcPortHeight);

        if (bpi.mRatio > 1.0f)
        /* 宽屏，以宽度为基准值 */
        {
            bpi.mBoundWidth = (int) (min * 0.333f);
            bpi.mBoundHeight = (int) (bpi.mBoundWidth / bpi.mRatio);
        } else {
            bpi.mBoundHeight = (int) (min * 0.25f);
            bpi.mBoundWidth = (int) (bpi.mBoundHeight * bpi.mRatio);
        }

        bpi.mScaleSize = bpi.mBoundWidth / 500f;
    }

    /**
     * The first caller's context fixes the pixel values of the three paddings for the life of the
     * process.
     */
    public static StickerLayout getInstance(Context context)
    {
        if (instance == null)
        {
            StickerLayout layout = new StickerLayout();
            layout.mPaint = new TextPaint();
            layout.mContext = context;
            layout.mTransformMatrix = new Matrix();
            layout.mInnerPadding = DensityUtils.dpToPx(context, 10.0f);
            layout.mInnerBorder = DensityUtils.dpToPx(context, 20.0f);
            layout.mEmptyPadding = DensityUtils.dpToPx(context, 25.0f);
            instance = layout;
        }
        return instance;
    }

    /**
     * Grows the bound rectangle outward into mSrcPosition[0..3]. Bound 200x100 with top/bottom 10
     * and start/end 20 gives (-20, -10, 220, 110). The rectangle's origin stays at the bound's
     * top-left.
     */
    public static void applyMargins(StickerItem stickerItem, int offsetTopAndBottom, int offsetStartAndEnd)
    {
        stickerItem.mMarginStartAndEnd = offsetStartAndEnd;
        stickerItem.mMarginTopAndBottom = offsetTopAndBottom;
        float[] mSrcRect = stickerItem.mSrcPosition;
        mSrcRect[0] = -offsetStartAndEnd;
        mSrcRect[1] = -offsetTopAndBottom;
        mSrcRect[2] = stickerItem.mBoundWidth + offsetStartAndEnd;
        mSrcRect[3] = stickerItem.mBoundHeight + offsetTopAndBottom;
    }

    /**
     * Height is one line height, plus the curve path's bounding height, plus one line height and
     * scaled line space for each extra line. Fill style is applied before shrinking because
     * shrinking measures with the same paint.
     */
    public void measureText(CurvedTextItem curvedTextItem, boolean z)
    {
        String textString = curvedTextItem.mTextString;
        TextPaint textPaint = (TextPaint) this.mPaint;
        AppUtils6.applyFillStyle((Context) this.mContext, textPaint, curvedTextItem);
        if (z)
        {
            shrinkTextToFit(curvedTextItem);
        }
        float measureTextWidth = PresetChecker.measureTextWidth(textPaint, textString);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float f = fontMetrics.bottom - fontMetrics.top;
        String property = System.getProperty("line.separator", "\n");
        // String.split drops trailing empty strings, so "ab\n" would count as one line. Appending
        // "|" keeps the final empty line: "ab\n|" splits into two parts.
        String[] split = textString.endsWith(property) ? (textString + "|").split(property) : textString.split(property);
        curvedTextItem.mBoundWidth = measureTextWidth;
        curvedTextItem.mBoundHeight = f + CoroutineDelay.pathBounds(CoroutineDelay.createCurvePath(curvedTextItem)).height() + (((float) (split.length - 1)) * (f + curvedTextItem.getScaleLineSpace()));
    }

    /**
     * Chooses the measuring path in this order: TimeItem or preset type 0 use sizeBounds and
     * ignore shrinkToFit; other non-preset items and preset type 5 use measureText; multi-line
     * presets use MultiLineLayout; the rest are measured as one text block.
     */
    public void measureItem(CurvedTextItem curvedTextItem, boolean shrinkToFit)
    {
        TextPaint paint = (TextPaint) mPaint;
        Context context = (Context) this.mContext;
        if (!(curvedTextItem instanceof PresetItem))
        {
            if (curvedTextItem instanceof TimeItem)
            {
                TimeItem timeItem = (TimeItem) curvedTextItem;
                sizeBounds(timeItem);
                return;
            } else
            {
                measureText(curvedTextItem, shrinkToFit);
                return;
            }
        } else
        {
            PresetItem presetItem = (PresetItem) curvedTextItem;
            boolean z2 = PresetChecker.isMultiLine(presetItem);
            int i = presetItem.mPresetType;
            if (i == 0)
            {
                sizeBounds(presetItem);
                return;
            } else if (i == 5)
            {
                measureText(curvedTextItem, shrinkToFit);
                return;
            } else if (z2)
            {
                AppUtils6.applyFillStyle(context, paint, presetItem);
                LayoutResult layoutResult = MultiLineLayout.computeLayout(presetItem, paint, presetItem.mTextString);
                String trim = presetItem.mTextString;
                String item = MultiLineLayout.buildLines(presetItem, trim, layoutResult.lines);
                presetItem.mBoundWidth = layoutResult.width;
                presetItem.mBoundHeight = layoutResult.height;
                MultiLineLayout.applyLayout(presetItem, item, layoutResult, paint);
                return;
            } else
            {
                String textString = presetItem.mTextString;
                String str = System.getProperty("line.separator", "\n");
                AppUtils6.applyFillStyle(context, paint, presetItem);
                if (shrinkToFit)
                {
                    shrinkTextToFit(presetItem);
                }
                float measureTextWidth = PresetChecker.measureTextWidth(paint, textString);
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                float f = fontMetrics.bottom - fontMetrics.top;
                String[] split = textString.endsWith(str) ? (textString + "|").split(str) : textString.split(str);
                // Padding percentages scale with the line height: width 300, line height 40,
                // horizontal padding 0.5 and extend 0.25 give 300 + 0.75*40 = 330.
                presetItem.mBoundWidth = measureTextWidth + ((presetItem.mAreaPaddingHPercent + presetItem.mExtendWidthPercent) * f);
                presetItem.mBoundHeight = f + (((float) (split.length - 1)) * (f + presetItem.getScaleLineSpace())) + ((presetItem.mAreaPaddingVPercent + presetItem.mExtendHeightPercent) * f);
                return;

            }

        }
    }

    /**
     * Translations are stored as fractions of the source port, so they are multiplied back to
     * pixels first. mSrcPosition needs at least 8 slots and mDstPosition at least 10.
     */
    public void updateTransform(StickerItem stickerItem)
    {
        float mScale = stickerItem.mScale;
        float f = stickerItem.mRotateAngle;
        float tX = stickerItem.mTranslateX * stickerItem.mSrcPortWidth;
        float tY = stickerItem.mTranslateY * stickerItem.mSrcPortHeight;
        Matrix matrix = (Matrix) this.mTransformMatrix;
        matrix.reset();
        float[] rect = stickerItem.mSrcPosition;
        float left = rect[0];
        float top = rect[1];
        float right = rect[2];
        float bottom = rect[3];
        float cX = (((right - left) / 2.0f) + tX) + left;
        float cY = (((bottom - top) / 2.0f) + tY) + top;
        // Slots 4-5 hold the translated center and slots 6-7 the untranslated center of the
        // rectangle.
        rect[4] = cX;
        rect[5] = cY;
        rect[6] = left + ((right - left) / 2.0f);
        rect[7] = top + ((bottom - top) / 2.0f);
        // With pre-concatenation, points are scaled about the center first, then rotated by the
        // negated angle; the postScale below applies last.
        matrix.preRotate(-f, cX, cY);
        matrix.preScale(mScale, mScale, cX, cY);
        // Corners in order top-left, top-right, bottom-right, bottom-left, then the center, all
        // shifted by the translation.
        float[] pts = new float[]{left + tX, top + tY, right + tX, top + tY, right + tX, bottom + tY, left + tX, bottom + tY, cX, cY};
        float w = 1.0f * stickerItem.mPreviewPortWidth;
        float w2 = stickerItem.mSrcPortWidth;
        // Maps source-port pixels to preview pixels: a 540-wide preview over a 1080-wide source
        // gives 0.5.
        float s = w / w2;
        matrix.postScale(s, s);
        matrix.mapPoints(stickerItem.mDstPosition, pts);
    }

    /**
     * Bounds here use a quarter of the longer port side times mScaleParmas, unlike sizeBounds. For
     * example, 1920 * 0.25 * 1.2 = 576 on the leading side.
     */
    public void fitToPort(StickerItem stickerItem, float ratio, boolean z3)
    {
        int max = Math.max(stickerItem.mSrcPortWidth, stickerItem.mSrcPortHeight);

        float mScaleParmas = stickerItem.mScaleParmas;
        if (ratio > 1.0f)
        /* 宽屏，以宽度为基准值 */
        {
            stickerItem.mBoundWidth = (int) ((max * 0.25f) * mScaleParmas);
            stickerItem.mBoundHeight = (int) (stickerItem.mBoundWidth / ratio);
        } else {
            stickerItem.mBoundHeight = (int) ((max * 0.25f) * mScaleParmas);
            stickerItem.mBoundWidth = (int) (stickerItem.mBoundHeight * ratio);
        }
        float f = stickerItem.mSrcPortWidth;
        float tX = stickerItem.mTranslateX = HashUtils.normalizedDelta(f, stickerItem.mBoundWidth, 2.0f, f);
        float f2 = stickerItem.mSrcPortHeight;
        float tY = stickerItem.mTranslateY = HashUtils.normalizedDelta(f2, stickerItem.mBoundHeight, 2.0f, f2);
        // The base translation is kept separately so relayout can keep any later user offset as
        // current minus base.
        stickerItem.mSrcTranslateX = tX;
        stickerItem.mSrcTranslateY = tY;
        // Passing true keeps the item at its base position; false lets randomTranslate move it.
        if (!z3)
        {
            stickerItem.randomTranslate();
        }

        if (stickerItem instanceof BitmapHolder)
        {
            applyGroupMargin((BitmapHolder) stickerItem);
        } else
        {
            applyMargins(stickerItem, 0, 0);
        }
        if (stickerItem instanceof TextSticker)
        {
            TextSticker textSticker = (TextSticker) stickerItem;
            Quadrilateral quadrilateral = textSticker.textPoints;
            float[] sp = textSticker.mSrcPosition;
            float f4 = sp[0];
            float f5 = sp[1];
            float f6 = sp[2];
            float f7 = sp[3];
            // The text quad starts as the expanded source rectangle, with every corner's scale
            // reset to zero.
            quadrilateral.topLeft.offsetX = f4;
            quadrilateral.topLeft.offsetY = f5;
            quadrilateral.topRight.offsetX = f6;
            quadrilateral.topRight.offsetY = f5;
            quadrilateral.bottomRight.offsetX = f6;
            quadrilateral.bottomRight.offsetY = f7;
            quadrilateral.bottomLeft.offsetX = f4;
            quadrilateral.bottomLeft.offsetY = f7;
            Quadrilateral quadrilateral2 = textSticker.textPoints;
            quadrilateral2.topLeft.updateScale(0.0f, 0.0f);
            quadrilateral2.topRight.updateScale(0.0f, 0.0f);
            quadrilateral2.bottomRight.updateScale(0.0f, 0.0f);
            quadrilateral2.bottomLeft.updateScale(0.0f, 0.0f);
        }
        // Must run after margins and translation are set, because it reads mSrcPosition and the
        // translate fields.
        updateTransform(stickerItem);
    }

    /**
     * 居中显示，再按给定偏移平移
     */
    public void placeAt(BitmapHolder stickerItem, float offsetX, float offsetY)
    {
        // Only the base goes into the source translate fields, so the given offset stays as the
        // user delta that relayout keeps.
        float tX = HashUtils.normalizedDelta(stickerItem.mSrcPortWidth, stickerItem.mBoundWidth, 2.0f, stickerItem.mSrcPortWidth);
        float tY = HashUtils.normalizedDelta(stickerItem.mSrcPortHeight, stickerItem.mBoundHeight, 2.0f, stickerItem.mSrcPortHeight);
        stickerItem.mSrcTranslateX = tX;
        stickerItem.mSrcTranslateY = tY;
        stickerItem.mTranslateX = tX + offsetX;
        stickerItem.mTranslateY = tY + offsetY;
        applyGroupMargin(stickerItem);
        updateTransform(stickerItem);
    }

    public void layoutItem(CurvedTextItem curvedTextItem, boolean z3)
    {
        // Measures with shrinking allowed, then adds margins before deriving the translation from
        // the new bounds.
        measureItem(curvedTextItem, true);
        applyItemMargin(curvedTextItem);
        float tX = HashUtils.normalizedDelta(curvedTextItem.mSrcPortWidth, curvedTextItem.mBoundWidth, 2.0f, curvedTextItem.mSrcPortWidth);
        float tY = HashUtils.normalizedDelta(curvedTextItem.mSrcPortHeight, curvedTextItem.mBoundHeight, 2.0f, curvedTextItem.mSrcPortHeight);

        curvedTextItem.mTranslateX = tX;
        curvedTextItem.mTranslateY = tY;
        curvedTextItem.mSrcTranslateX = tX;
        curvedTextItem.mSrcTranslateY = tY;
        if (z3)
        {
            //Do nothing
        } else
        {
            curvedTextItem.randomTranslate();
        }
        updateTransform(curvedTextItem);
    }

    /**
     * Lowers the text size one unit at a time until the text fits within the preview width minus
     * 30, or the size reaches 12dp in pixels. Example: a 540 preview allows 510. The paint keeps
     * the final size for later measuring.
     */
    public void shrinkTextToFit(CurvedTextItem curvedTextItem)
    {
        float measureText;
        TextPaint textPaint = (TextPaint) this.mPaint;
        while (true)
        {
            measureText = PresetChecker.measureTextWidth(textPaint, curvedTextItem.mTextString);
            if (!(measureText > curvedTextItem.mPreviewPortWidth - 30
                    && curvedTextItem.mTextSize > DensityUtils.dpToPx((Context) this.mContext, 12.0f)))
            {
                break;
            }
            textPaint.setTextSize(--curvedTextItem.mTextSize);
        }
    }

    /**
     * Returns the emoji cursor to the root kept in mPaint and clears the counters the walk
     * changes.
     */
    public void resetState()
    {
        mInnerPadding = 1;
        mContext = (EmojiNode) mPaint;
        mEmptyPadding = 0;
    }

    /**
     * Measures without shrinking, so a user-chosen size survives. Example: base 0.4 and current
     * 0.5 give a delta of 0.1; a new base of 0.35 puts the item at 0.45.
     */
    public void relayout(CurvedTextItem obj)
    {
        measureItem(obj, false);
        applyItemMargin(obj);
        float deltaX = obj.mTranslateX - obj.mSrcTranslateX;
        float deltaY = obj.mTranslateY - obj.mSrcTranslateY;
        obj.mSrcTranslateX = HashUtils.normalizedDelta(obj.mSrcPortWidth, obj.mBoundWidth, 2.0f, obj.mSrcPortWidth);
        obj.mSrcTranslateY = HashUtils.normalizedDelta(obj.mSrcPortHeight, obj.mBoundHeight, 2.0f, obj.mSrcPortHeight);
        obj.mTranslateX = obj.mSrcTranslateX + deltaX;
        obj.mTranslateY = obj.mSrcTranslateY + deltaY;
        updateTransform(obj);
    }

    /**
     * The two named groups get mInnerPadding on every side; all other groups get none.
     */
    public void applyGroupMargin(BitmapHolder stickerItem)
    {
        int offsetStartAndEnd, offsetTopAndBottom;
        if (TextUtils.equals("Sticker_Add_Cutout", stickerItem.mGroupId) || TextUtils.equals("Sticker_Add_Gallery", stickerItem.mGroupId))
        {
            offsetStartAndEnd = this.mInnerPadding;
            offsetTopAndBottom = this.mInnerPadding;
        } else
        {
            offsetStartAndEnd = 0;
            offsetTopAndBottom = 0;
        }
        applyMargins(stickerItem, offsetStartAndEnd, offsetTopAndBottom);
    }

    /**
     * Plain items get (10dp, 20dp) with no background or (20dp, 25dp) with one, in layout-mode
     * pixels. The first value goes to top/bottom and the second to start/end. Preset type 0 and
     * time items get none, and preset type 5 keeps the background choice.
     */
    public void applyItemMargin(CurvedTextItem item)
    {
        int s;
        int e;
        if (item.mBgColor == 0)
        {
            s = mInnerPadding;
            e = mInnerBorder;
        } else
        {
            s = mInnerBorder;
            e = mEmptyPadding;
        }
        if (item instanceof PresetItem)
        {
            PresetItem p = (PresetItem) item;
            if (p.mPresetType == 0)
            {
                e = s = 0;
            } else if (p.mPresetType != 5)
            {
                e = s = mInnerPadding;
            }
            // mForceMargin brings either value back to mInnerPadding when the rules above left a
            // zero.
            if (p.mForceMargin && (s == 0 || e == 0))
            {
                s = mInnerPadding;
                e = mInnerPadding;
            }
        } else
        {
            if (item instanceof TimeItem)
            {
                e = s = 0;
            }
        }
        applyMargins(item, s, e);
    }

    public boolean isEmojiPresentation()
    {
        // Field 6 of the current node's table counts when present, meaning its offset is non-zero,
        // and when the byte at that offset from the table position is non-zero.
        EmojiTable tableReader = ((EmojiNode) this.mContext).reader.getTable();
        int offset = tableReader.fieldOffset(6);

        boolean bl =  (offset != 0 && tableReader.buffer.get(offset + tableReader.position) != 0);

        return bl || mInnerBorder == 65039;

    }

    /**
     * Walks down from the active node while the remaining length covers whole edges. With 5
     * remaining and a 3-symbol edge it jumps, leaving 2; a following 4-symbol edge is longer, so
     * the walk stops there.
     */
    public void advance()
    {
        if (mInnerBorder != 0)
        {
            HashMap children = ((TrieNode) mTransformMatrix).children;
            int[] text = (int[]) mPaint;
            TrieNode trieNode = (TrieNode) children.get(text[mInnerPadding]);
            while (true)
            {
                int length = (trieNode.end - trieNode.start) + 1;
                int remaining = mInnerBorder;
                if (length > remaining)
                {
                    // The active point sits inside this edge, so the node stays at the edge's
                    // parent.
                    return;
                }
                int index = mInnerPadding += length;
                mTransformMatrix = trieNode;
                // When the remaining length reaches zero, the child is not fetched. The next pass
                // sees this edge's length as greater than zero and returns.
                if ((mInnerBorder = remaining - length) > 0)
                {
                    trieNode = (TrieNode) trieNode.children.get(text[index]);
                }
            }
        }
    }

    /**
     * A suffix link is followed when the node has one. Otherwise the walk restarts at the root
     * with one symbol fewer, and advance then walks down again to the same spot.
     */
    public void moveToNext()
    {
        TrieNode s = ((TrieNode) mTransformMatrix).suffix;
        if (s != null)
        {
            mTransformMatrix = s;
        } else
        {
            mTransformMatrix = (TrieNode) mContext;
            if (mInnerBorder > 0)
            {
                mInnerBorder--;
            }
            if (mEmptyPadding > 0)
            {
                mInnerPadding++;
            }
        }
        advance();
    }

    /**
     * Writes one DOT edge per child, labelled with the child's text slice, then recurses. Node
     * names come from TrieNode's own toString.
     */
    public void appendGraph(TrieNode trieNode, StringBuilder sb)
    {
        for (TrieNode trieNode2 : (Collection<TrieNode>) trieNode.children.values())
        {
            sb.append("  ");
            sb.append(trieNode);
            sb.append(" -> ");
            sb.append(trieNode2);
            sb.append(" [label=\"");
            int[] text = (int[]) mPaint;
            int start = trieNode2.start;
            int end = trieNode2.end + 1;
            // end is inclusive, so copyOfRange gets end + 1. The min keeps an edge whose end runs
            // past the text from reading beyond the array.
            sb.append(Arrays.toString(Arrays.copyOfRange(text, start, Math.min(text.length, end))));
            sb.append("\"]\n");
            appendGraph(trieNode2, sb);
        }
    }

    /**
     * 检测闭区间 [node1, node2] 与 [long1, long2] 中的内容是否相同
     */
    public boolean regionMatches(int node1, int node2, int long1, int long2)
    {
        // Negative starts, such as the root's -1, never match.
        if (node1 < 0 || long1 < 0)
        {
            return false;
        } else {
            int[] text = (int[]) mPaint;
            int intArray1Length = text.length;
            if (intArray1Length <= node2)
            {
                node2 = intArray1Length - 1;
            }

            // Both ranges are clamped to the last text index and must then have the same length.
            // For text [1,2,1,2], (0,1,2,3) compares 1=1 and 2=2 and returns true.
            if ((node2 - node1) != (Math.min(intArray1Length - 1, long2) - long1))
            {
                return false;
            } else {
                for (int i = node1; i <= node2; i++)
                {
                    if (text[i] != text[long1 + i - node1])
                    {
                        return false;
                    }
                }
                return true;
            }
        }
    }

    @Override
    public String toString()
    {
        // Only trie mode prints its structure as a DOT digraph starting from the root; other modes
        // use Object's default.
        switch (mMode)
        {
            case 2:
                StringBuilder builder = new StringBuilder("digraph {\n");
                appendGraph((TrieNode) mContext, builder);
                return builder.append("}").toString();
            default:
                return super.toString();
        }
    }

}
