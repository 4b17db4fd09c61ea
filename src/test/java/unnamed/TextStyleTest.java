package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.databinding.FragmentCurvedStyleBinding;
import com.bravonex.pridavio.databinding.FragmentTextBasicBinding;
import com.bravonex.pridavio.databinding.FragmentTextStyleColorBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import java.util.List;
import java.util.function.IntPredicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 1, style: the text panel's style tabs open their pages; colour, alignment and curve reach the
 * text, and the text layer (drawn on the CPU) shows opacity, shadow and curve.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextStyleTest extends EditorTools {

    /** The colour, alignment and curve pages reach the text; the bent text lies inside its box. */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void colourAlignAndCurveAText() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        PageSource basic = addText(activity);
        FragmentTextBasicBinding views = (FragmentTextBasicBinding) basic.binding;
        CurvedTextItem text = EditorTools.container(activity).findTextItem();
        assertNotNull(text);
        // One tab per style page: font, colour, stroke, background, shadow, align, curve.
        assertEquals(7, basic.styleTabAdapter.getData().size());
        RectF flat = ink(layer(activity), c -> Color.alpha(c) > 100);

        EditorTools.tapItem(views.rvStyleTab, 1);
        assertEquals(1, views.viewPagerStyle.getCurrentItem());
        TextColorFragment colour = page(basic, TextColorFragment.class);
        List<ColorRvItem> colours = colour.colorAdapter.getData();
        int red = -1;
        for (int i = 0; i < colours.size(); i++) {
            if ("#FF3B30".equalsIgnoreCase(colours.get(i).mColor)) {
                red = i;
            }
        }
        EditorTools.tapItem(((FragmentTextStyleColorBinding) colour.binding).rvColor, red);
        assertEquals(Color.parseColor("#FF3B30"), text.mTextColor);

        EditorTools.tapItem(views.rvStyleTab, 5);
        TextAlignFragment align = page(basic, TextAlignFragment.class);
        EditorTools.tapItem(align.binding.rvColor, 2);
        assertEquals(2, text.mAlignType);

        EditorTools.tapItem(views.rvStyleTab, 6);
        CurvedTextStyleFragment curve = page(basic, CurvedTextStyleFragment.class);
        FragmentCurvedStyleBinding sliders = (FragmentCurvedStyleBinding) curve.binding;
        View bar = sliders.progressCurved;
        float x = bar.getWidth() / 2f;
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The thumb rests on its zero mark until the drag passes it.
        for (int i = 1; i <= 8; i++) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x + 5 * i, y, 0));
        }
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x + 40, y, 0));
        EditorTools.settle();
        assertTrue(text.mCurveRadius > 0);
        EditorTools.drag(bar, bar.getWidth() * 0.15f);
        RectF bent = ink(layer(activity), c -> Color.alpha(c) > 100);
        assertTrue(flat + " flat, " + bent + " bent", bent.height() > flat.height() * 2);
        assertTrue(box(layer(activity), text) + " box, " + bent + " bent", box(layer(activity), text).contains(bent));

        // The curve offset turns the text round its arc, still inside its box.
        EditorTools.drag(sliders.sbSecond, sliders.sbSecond.getWidth() * 0.2f);
        assertTrue(text.mCurveOffset > 0);
        RectF turned = ink(layer(activity), c -> Color.alpha(c) > 100);
        assertTrue(bent + " bent, " + turned + " turned", Math.abs(turned.centerX() - bent.centerX()) + Math.abs(turned.top - bent.top) > 10);
        assertTrue(box(layer(activity), text) + " box, " + turned + " turned", box(layer(activity), text).contains(turned));
    }

    /**
     * The align page's spacing slider is set to draw no shadow (setNeedShowShadow(false)): drawn,
     * it shows no dark shadow pixel round its thumb or track.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void alignSliderDrawsNoShadow() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        PageSource basic = addText(activity);
        EditorTools.tapItem(((FragmentTextBasicBinding) basic.binding).rvStyleTab, 5);
        View bar = page(basic, TextAlignFragment.class).binding.sbOpacity;
        Bitmap drawn = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(drawn));
        RectF shadow = ink(drawn, c -> Color.alpha(c) > 0 && Color.red(c) < 60 && Color.green(c) < 60 && Color.blue(c) < 60);
        assertTrue("shadow at " + shadow, shadow.right < 0);
    }

    /** The pipette and palette entries of the colour, stroke, background and shadow lists open the colour disk. */
    @Test
    public void colourListsOpenTheirPickers() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        TextFragment panel = EditorTools.tapTool(activity, 6, TextFragment.class);
        PageSource basic = (PageSource) panel.fragmentMap.get(0);
        FragmentTextBasicBinding views = (FragmentTextBasicBinding) basic.binding;
        views.ivAddText.performClick();
        EditorTools.settle();
        Class<? extends Fragment>[] pages = new Class[] {TextColorFragment.class, TextStrokeStyleFragment.class, TextBackgroundStyleFragment.class, TextShadowStyleFragment.class};
        for (int tab = 1; tab <= 4; tab++) {
            EditorTools.tapItem(views.rvStyleTab, tab);
            RecyclerView list = ((FragmentTextStyleColorBinding) ((BaseTextEditFragment) page(basic, pages[tab - 1])).binding).rvColor;
            for (int entry = 0; entry < 2; entry++) {
                EditorTools.tapItem(list, entry);
                assertNotNull(pages[tab - 1].getSimpleName() + " entry " + entry, AppUtils3.findFragment(activity, ColorPickerFragment.class));
                activity.getSupportFragmentManager().popBackStackImmediate();
                EditorTools.settle();
            }
        }
    }

    /**
     * A text at part opacity is drawn at that opacity in its layer, once; a black shadow lies off
     * the letters in the angle slider's direction, further with the distance slider.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void opacityAndShadowInTheLayer() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        PageSource basic = addText(activity);
        FragmentTextBasicBinding views = (FragmentTextBasicBinding) basic.binding;
        CurvedTextItem text = EditorTools.container(activity).findTextItem();

        EditorTools.tapItem(views.rvStyleTab, 1);
        View opacity = ((FragmentTextStyleColorBinding) page(basic, TextColorFragment.class).binding).sbOpacity;
        EditorTools.drag(opacity, -opacity.getWidth() * 0.15f);
        assertTrue(text.mAlpha > 20 && text.mAlpha < 80);
        int drawn = 0;
        Bitmap layer = layer(activity);
        for (int y = 0; y < layer.getHeight(); y++) {
            for (int x = 0; x < layer.getWidth(); x++) {
                drawn = Math.max(drawn, Color.alpha(layer.getPixel(x, y)));
            }
        }
        assertEquals(text.mAlpha * 2.55f, drawn, 3);
        EditorTools.drag(opacity, opacity.getWidth());

        EditorTools.tapItem(views.rvStyleTab, 4);
        TextShadowStyleFragment shadowPage = page(basic, TextShadowStyleFragment.class);
        FragmentTextStyleColorBinding sliders = (FragmentTextStyleColorBinding) shadowPage.binding;
        List<ColorRvItem> colours = shadowPage.colorAdapter.getData();
        for (int i = 0; i < colours.size(); i++) {
            if ("#000000".equals(colours.get(i).mColor)) {
                EditorTools.tapItem(sliders.rvColor, i);
            }
        }
        assertEquals(Color.BLACK, text.mShadowColor);
        float[] near = shadowOffset(activity, text);
        EditorTools.drag(sliders.sbThird, sliders.sbThird.getWidth() * 0.4f);
        float[] far = shadowOffset(activity, text);
        assertTrue(Math.hypot(far[0], far[1]) > Math.hypot(near[0], near[1]) * 1.3);
        EditorTools.drag(sliders.sbSecond, -sliders.sbSecond.getWidth() * 0.25f);
        shadowOffset(activity, text);
    }

    /**
     * The shadow's offset from the letters in the layer (between the centres of its black and the
     * text's white), which points the way the item's shadow angle names.
     */
    private static float[] shadowOffset(ImageEditActivity activity, CurvedTextItem text) {
        Bitmap layer = layer(activity);
        float[] letters = centre(layer, c -> Color.alpha(c) > 100 && Color.red(c) > 200);
        float[] shadow = centre(layer, c -> Color.alpha(c) > 8 && Color.red(c) < 60);
        float[] offset = {shadow[0] - letters[0], shadow[1] - letters[1]};
        double angle = Math.toRadians(-text.mShadowAngle * 3.6 + 120);
        double turn = Math.toDegrees(Math.atan2(offset[1], offset[0]) - Math.atan2(Math.sin(angle), -Math.cos(angle)));
        turn = ((turn % 360) + 540) % 360 - 180;
        assertTrue("angle " + text.mShadowAngle + ", offset " + offset[0] + "," + offset[1], Math.abs(turn) < 15 && Math.hypot(offset[0], offset[1]) > 3);
        return offset;
    }

    static <T extends Fragment> T page(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The text panel opened over the editor's GL screen and its add tapped: answers its basic page (the panel's first). */
    static PageSource addText(ImageEditActivity activity) throws InterruptedException {
        EditorTools.showSurface(activity);
        PageSource basic = (PageSource) EditorTools.tapTool(activity, 6, TextFragment.class).fragmentMap.get(0);
        ((FragmentTextBasicBinding) basic.binding).ivAddText.performClick();
        EditorTools.settle();
        return basic;
    }

    /** The layer the editor's texts are drawn into on the CPU (at the frame's size). */
    static Bitmap layer(ImageEditActivity activity) {
        return ((ImageRenderer) activity.mRenderer.cropOverlayManager.imageRenderer).canvasHolder.bitmap;
    }

    /** An item's placed box (in its port) in the layer's pixels. */
    static RectF box(Bitmap layer, StickerItem item) {
        float[] p = item.mDstPosition;
        float scale = layer.getWidth() / (float) item.mSrcPortWidth;
        return new RectF(p[0] * scale, p[1] * scale, p[4] * scale, p[5] * scale);
    }

    /** The box of the layer's pixels that pass. */
    static RectF ink(Bitmap layer, IntPredicate passes) {
        RectF box = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -1, -1);
        for (int y = 0; y < layer.getHeight(); y++) {
            for (int x = 0; x < layer.getWidth(); x++) {
                if (passes.test(layer.getPixel(x, y))) {
                    box.union(x, y);
                }
            }
        }
        return box;
    }

    private static float[] centre(Bitmap layer, IntPredicate passes) {
        double sx = 0;
        double sy = 0;
        int n = 0;
        for (int y = 0; y < layer.getHeight(); y++) {
            for (int x = 0; x < layer.getWidth(); x++) {
                if (passes.test(layer.getPixel(x, y))) {
                    sx += x;
                    sy += y;
                    n++;
                }
            }
        }
        return new float[] {(float) (sx / n), (float) (sy / n)};
    }
}
