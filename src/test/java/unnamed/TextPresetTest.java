package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.annotation.GraphicsMode;

/** Job 1, presets: the text panel's tag page puts a time text and a daily preset on the photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextPresetTest extends EditorTools {

    @Test
    public void timeTextThenDailyPreset() throws Exception {
        ImageEditActivity activity = EditorTools.open();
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
        long before = System.currentTimeMillis();
        EditorTools.tapItem(((FragmentTextFontBinding) time.binding).rvFont, 0);
        TimeItem clock = null;
        for (Object item : EditorTools.container(activity).mBoundItems) {
            if (item instanceof TimeItem) {
                clock = (TimeItem) item;
            }
        }
        assertNotNull(clock);
        assertTrue(clock.mTime >= before);

        EditorTools.tapItem(views.rvStyleTab, 2);
        TextFontFragment daily = null;
        for (Fragment f : tags.getChildFragmentManager().getFragments()) {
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
    }

    private static <T extends Fragment> T page(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }
}
