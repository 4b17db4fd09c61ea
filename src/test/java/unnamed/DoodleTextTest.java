/*
 * Two Robolectric tests open the editor on a generated photo, open the doodle tool, and tap the
 * doodle list's first item to open the text page. They then drive that page's views directly
 * through its binding. The first test types text, picks a colour, switches to the font tab, picks
 * a font and applies. It then checks the panel's text event and the doodle view's TextBrush. The
 * second test checks that colour positions map between page and panel both ways, and that blank
 * text is replaced by the hint string.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.view.View;

import com.bravonex.pridavio.data.event.DoodleTextEvent;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 4, text: the doodle's text page takes the typed text, a colour of its list and a font of its font tab; apply puts them on the text brush. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoodleTextTest extends EditorTools {

    @Test
    public void typedTextColourAndFontReachTheTextBrush() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        // Type id 9 picks the doodle tool from the bottom bar; tapTool throws an AssertionError if
        // no tool has that id.
        DoodleFragment panel = EditorTools.tapTool(activity, 9, DoodleFragment.class);
        EditorTools.tapItem(panel.binding.recyclerDoodle, 0);
        TextEditFragment page = (TextEditFragment) AppUtils3.findFragment(activity, TextEditFragment.class);
        assertNotNull(page);
        page.binding.editText.setText("Hello");

        // The page's colours are the doodle list's, without its two picker tiles.
        int pick = 2;
        // The expected colour is read from the page's own adapter before the tap, so the check
        // does not depend on the list's contents.
        int colour = Color.parseColor(page.colorAdapter.getItem(pick).mColor);
        EditorTools.tapItem(page.binding.recyclerColor, pick);
        assertEquals(colour, page.binding.editText.getCurrentTextColor());
        // Tab 1 shows the font list and hides the colour list.
        page.binding.layoutApplyCancel.bottomTab.binding.tablayout.getTabAt(1).view.performClick();
        EditorTools.settle();
        assertEquals(View.GONE, page.binding.recyclerColor.getVisibility());
        EditorTools.tapItem(page.binding.recyclerFont, 1);
        String font = "text/font/DejaVuSansMono.ttf";
        // The chosen font's asset path is kept as the edit text's tag.
        assertEquals(font, page.binding.editText.getTag());
        page.binding.layoutApplyCancel.ivBtnApply.performClick();
        EditorTools.settle();

        // Apply closes the page.
        assertNull(AppUtils3.findFragment(activity, TextEditFragment.class));
        DoodleTextEvent text = panel.currentTextEvent;
        assertEquals("Hello", text.mText);
        assertEquals(font, text.mTextFont);
        // Page position 2 becomes panel position 4, because the panel's list starts with its two
        // picker tiles.
        assertEquals(pick + 2, panel.colorAdapter.selectedPosition);
        TextBrush brush = (TextBrush) ((DoodleView) panel.doodleModel.view).brush;
        assertEquals("Hello", new String(brush.chars));
        // Only the RGB bits are compared, so a different alpha on the brush's paint does not fail
        // the check.
        assertEquals(colour & 0xFFFFFF, brush.paint.getColor() & 0xFFFFFF);
        // The identity check passes only if createTypeface returns the very Typeface object the
        // brush holds for this path.
        assertSame(FontFileUtils.createTypeface(activity, font), brush.paint.getTypeface());
    }

    /** The page's colour positions are the doodle list's less its two picker tiles, both ways; blank text posts the hint. */
    @Test
    public void reopenedPageKeepsTheColourAndBlankTextPostsTheHint() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        DoodleFragment panel = EditorTools.tapTool(activity, 9, DoodleFragment.class);
        EditorTools.tapItem(panel.binding.recyclerDoodle, 0);
        TextEditFragment page = (TextEditFragment) AppUtils3.findFragment(activity, TextEditFragment.class);
        // Page position 3 is stored on the panel as 3 + 2 = 5.
        EditorTools.tapItem(page.binding.recyclerColor, 3);
        page.binding.layoutApplyCancel.ivBtnApply.performClick();
        EditorTools.settle();
        assertEquals(5, panel.currentTextEvent.mTextColorPos);

        EditorTools.tapItem(panel.binding.recyclerDoodle, 0);
        page = (TextEditFragment) AppUtils3.findFragment(activity, TextEditFragment.class);
        // On reopening, the page shows panel position 5 as 5 - 2 = 3.
        assertEquals(3, page.colorAdapter.selectedPosition);
        // Text made only of spaces counts as blank.
        page.binding.editText.setText("   ");
        page.binding.layoutApplyCancel.ivBtnApply.performClick();
        EditorTools.settle();
        assertEquals(activity.getString(lornenor.pictureeditor.photoeditor.R.string.default_text_hint), panel.currentTextEvent.mText);
        // The colour stays at 5 even though the text was replaced.
        assertEquals(5, panel.colorAdapter.selectedPosition);
    }
}
