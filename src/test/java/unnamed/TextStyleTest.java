package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.databinding.FragmentCurvedStyleBinding;
import com.bravonex.pridavio.databinding.FragmentTextBasicBinding;
import com.bravonex.pridavio.databinding.FragmentTextStyleColorBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 1, style: the text panel's style tabs open their pages; colour, alignment and curve reach the text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextStyleTest extends EditorTools {

    @Test
    public void colourAlignAndCurveAText() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        TextFragment panel = EditorTools.tapTool(activity, 6, TextFragment.class);
        PageSource basic = (PageSource) panel.fragmentMap.get(0);
        FragmentTextBasicBinding views = (FragmentTextBasicBinding) basic.binding;
        views.ivAddText.performClick();
        EditorTools.settle();
        CurvedTextItem text = EditorTools.container(activity).findTextItem();
        assertNotNull(text);
        // One tab per style page: font, colour, stroke, background, shadow, align, curve.
        assertEquals(7, basic.styleTabAdapter.getData().size());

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
        View bar = ((FragmentCurvedStyleBinding) curve.binding).progressCurved;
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
    }

    static <T extends Fragment> T page(PageSource basic, Class<T> type) {
        for (Fragment f : basic.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }
}
