/*
 * A single Robolectric test on a phone-size screen opens the text tool, switches to its tag page,
 * and from the style tabs places a time text, a Daily preset and a General preset in turn. After
 * each tap it copies the text layer and compares the copy with the previous one.
 * assertDrawnInItsBox collects the pixels whose opacity changed and requires them to lie inside
 * the new item's box, so each comparison isolates what the latest item drew. page looks one level
 * down for a child fragment and fails rather than returning null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import androidx.fragment.app.Fragment;

import com.bravonex.pridavio.databinding.FragmentTextBasicBinding;
import com.bravonex.pridavio.databinding.FragmentTextBinding;
import com.bravonex.pridavio.databinding.FragmentTextFontBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.example.libtextsticker.data.PresetItem;
import com.example.libtextsticker.data.TimeItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 1, presets: the text panel's tag page puts a time text, a daily preset and a general preset
 * on the photo, each drawn inside its box in the text layer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextPresetTest extends EditorTools {

    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void timeTextThenDailyPreset() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        EditorTools.showSurface(activity);
        TextFragment panel = EditorTools.tapTool(activity, 6, TextFragment.class);
        ((FragmentTextBinding) panel.binding).applyCancelCantainer.bottomTab.binding.tablayout.getTabAt(1).view.performClick();
        EditorTools.settle();
        TextStyleTabFragment tags = page(panel, TextStyleTabFragment.class);
        FragmentTextBasicBinding views = (FragmentTextBasicBinding) tags.binding;
        // The tag page is the one the pager shows, at its full width.
        assertEquals(0, tags.getView().getLeft());
        assertEquals(((FragmentTextBinding) panel.binding).viewpagerText.getWidth(), tags.getView().getWidth());

        EditorTools.tapItem(views.rvStyleTab, 1);
        TextTimeFragment time = page(tags, TextTimeFragment.class);
        // before is read ahead of the tap, so the clock's time stamp can be no earlier than it.
        long before = System.currentTimeMillis();
        // This 1 by 1 bitmap is the first baseline: pixels outside it count as transparent, so
        // everything opaque in the first layer counts as drawn.
        Bitmap empty = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        EditorTools.tapItem(((FragmentTextFontBinding) time.binding).rvFont, 0);
        TimeItem clock = null;
        // The loop keeps the last TimeItem among the bound items, which is the only one when one
        // has been placed.
        for (Object item : EditorTools.container(activity).mBoundItems) {
            if (item instanceof TimeItem) {
                clock = (TimeItem) item;
            }
        }
        assertNotNull(clock);
        assertTrue(clock.mTime >= before);
        // The copy keeps this layer's state as the baseline for the next comparison, whatever
        // later drawing does to the live layer.
        Bitmap withClock = TextStyleTest.layer(activity).copy(Bitmap.Config.ARGB_8888, false);
        assertDrawnInItsBox(empty, withClock, clock);

        EditorTools.tapItem(views.rvStyleTab, 2);
        TextFontFragment daily = null;
        for (Fragment f : tags.getChildFragmentManager().getFragments()) {
            // The tag page holds several TextFontFragment pages, told apart by their tabName
            // argument.
            if (f instanceof TextFontFragment && "Daily".equals(f.getArguments().getString("tabName"))) {
                daily = (TextFontFragment) f;
            }
        }
        EditorTools.tapItem(((FragmentTextFontBinding) daily.binding).rvFont, 0);
        PresetItem preset = null;
        for (Object item : EditorTools.container(activity).mBoundItems) {
            if (item instanceof PresetItem) {
                preset = (PresetItem) item;
            }
        }
        assertNotNull(preset);
        // The time text was selected, so the preset comes as a new item beside it.
        assertTrue(EditorTools.container(activity).mBoundItems.contains(clock));
        assertEquals(android.graphics.Color.WHITE, preset.mTextColor);
        // Its text is centred in its box, as the preset's gravity and area name.
        Bitmap withDaily = TextStyleTest.layer(activity).copy(Bitmap.Config.ARGB_8888, false);
        RectF text = assertDrawnInItsBox(withClock, withDaily, preset);
        // The tolerance is 5% of the box width, so a 200-pixel box lets the drawn text's centre
        // sit up to 10 pixels from the box's centre.
        assertEquals(TextStyleTest.box(withDaily, preset).centerX(), text.centerX(), TextStyleTest.box(withDaily, preset).width() * 0.05f);

        // The general tab shows its preset, which is drawn too.
        EditorTools.tapItem(views.rvStyleTab, 0);
        TextFontFragment general = null;
        for (Fragment f : tags.getChildFragmentManager().getFragments()) {
            if (f instanceof TextFontFragment && "General".equals(f.getArguments().getString("tabName"))) {
                general = (TextFontFragment) f;
            }
        }
        EditorTools.tapItem(((FragmentTextFontBinding) general.binding).rvFont, 0);
        PresetItem plain = null;
        for (Object item : EditorTools.container(activity).mBoundItems) {
            // This match uses mPresetId because the daily preset is also a PresetItem in the same
            // list.
            if (item instanceof PresetItem && "general_1".equals(((PresetItem) item).mPresetId)) {
                plain = (PresetItem) item;
            }
        }
        assertNotNull(plain);
        // The live layer needs no copy here because no later comparison reads it.
        assertDrawnInItsBox(withDaily, TextStyleTest.layer(activity), plain);
    }

    /** What a tap drew in the text layer (the pixels whose opacity changed) lies in the item's box. */
    private static RectF assertDrawnInItsBox(Bitmap before, Bitmap after, StickerItem item) {
        // The rect starts inverted, so union with changed pixels builds the box; if no pixel
        // changed, right stays below left and the check below fails.
        RectF drawn = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -1, -1);
        for (int y = 0; y < after.getHeight(); y++) {
            for (int x = 0; x < after.getWidth(); x++) {
                // Pixels beyond the before bitmap's size are treated as transparent, which lets a
                // small baseline stand for an empty layer.
                int was = x < before.getWidth() && y < before.getHeight() ? Color.alpha(before.getPixel(x, y)) : 0;
                // Only an opacity change above 40 counts, so slight differences at soft edges do
                // not count as drawing.
                if (Math.abs(Color.alpha(after.getPixel(x, y)) - was) > 40) {
                    drawn.union(x, y);
                }
            }
        }
        // On failure the message prints both the item's box and the changed area.
        assertTrue(TextStyleTest.box(after, item) + " box, " + drawn + " drawn", drawn.right > drawn.left && TextStyleTest.box(after, item).contains(drawn));
        return drawn;
    }

    /**
     * Only direct children are searched, unlike TattooToolTest.find, and a missing page fails at
     * once with its type's name rather than later as a null.
     */
    private static <T extends Fragment> T page(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }
}
