package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 5: a placed tattoo is tapped, which opens its edit screen; there it is blended. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TattooEditTest extends EditorTools {

    @Test
    public void tapOpensEditScreen() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        TattooContainerFragment panel = placeAndTap(activity);
        assertNotNull(TattooToolTest.find(panel, TattooEditFragment.class));
    }

    @Test
    public void blendTattoo() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        TattooContainerFragment panel = placeAndTap(activity);
        TattooEditFragment edit = TattooToolTest.find(panel, TattooEditFragment.class);
        edit.binding.blendContainer.getRoot().performClick();
        EditorTools.settle();
        TattooEditBlendFragment blend = TattooToolTest.find(edit, TattooEditBlendFragment.class);
        assertNotNull(blend);
        blend.binding.blend01.performClick();
        EditorTools.settle();

        TextSticker tattoo = (TextSticker) EditorTools.container(activity).getEditingGridItem().shapeConfig.items.get(0);
        assertEquals(SerializerRegistry.MULTIPLY, tattoo.textStyle.blend.mode);
    }

    /** Opens the tattoo tool, places the first tattoo and taps it on the photo. */
    static TattooContainerFragment placeAndTap(ImageEditActivity activity) throws Exception {
        TattooContainerFragment panel = EditorTools.tapTool(activity, 40, TattooContainerFragment.class);
        EditorTools.tapItem(TattooToolTest.find(panel, TattooInsideFragment.class).binding.rvTattoo, 0);
        TextSticker tattoo = (TextSticker) EditorTools.container(activity).getEditingGridItem().shapeConfig.items.get(0);
        TouchControlView view = panel.touchControlView;
        Rect preview = view.getLimitRect();
        float[] p = tattoo.mDstPosition;
        float x = preview.left + (p[0] + p[2] + p[4] + p[6]) / 4f;
        float y = preview.top + (p[1] + p[3] + p[5] + p[7]) / 4f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        EditorTools.settle();
        return panel;
    }
}
