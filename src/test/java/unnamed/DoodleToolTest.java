package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.widget.normal.ColorDropView;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 4: pick a colour and a smaller brush, draw a stroke on the photo with touch (it keeps both), then undo it;
 * or take the brush's colour from the photo with the pipette.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoodleToolTest extends EditorTools {

    @Test
    public void drawColouredStrokeAndUndo() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        DoodleFragment panel = EditorTools.tapTool(activity, 9, DoodleFragment.class);
        assertNotNull(panel);
        DoodleView doodle = (DoodleView) panel.doodleModel.view;
        int layers = doodle.undoStack.size();

        // The colour list (after its two picker tiles) gives the brush its colour; the width slider its size.
        int pick = 4;
        int colour = Color.parseColor(((ColorRvItem) panel.colorAdapter.getItem(pick)).mColor);
        EditorTools.tapItem(panel.binding.recyclerColor, pick);
        float width = doodle.brush.getStrokeWidth();
        View size = panel.binding.progressBrushWidth;
        EditorTools.stroke(size, size.getWidth() * 0.6f, size.getHeight() / 2f, size.getWidth() * 0.2f, size.getHeight() / 2f);

        TouchControlView touch = ((ActivityEditBinding) activity.binding).layoutControl.touchControlView;
        Rect preview = touch.getPreviewRect();
        float y = preview.centerY();
        long t = SystemClock.uptimeMillis();
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, preview.left + 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            touch.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, preview.left + 10 + i * 20, y, 0));
        }
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, preview.left + 210, y, 0));
        EditorTools.settle();
        assertEquals(layers + 1, doodle.undoStack.size());
        BaseBrush drawn = ((DoodleLayer) doodle.undoStack.getLast()).drawer;
        assertEquals(colour & 0xFFFFFF, drawn.paint.getColor() & 0xFFFFFF);
        assertTrue("width " + drawn.getStrokeWidth() + " after " + width, drawn.getStrokeWidth() < width);

        panel.binding.imgUndo.performClick();
        EditorTools.settle();
        assertEquals(layers, doodle.undoStack.size());
    }

    /** The colour list's pipette tile: a touch on the photo's upper half gives the brush the colour there. */
    @Test
    public void pipettePicksThePhotosColour() throws Exception {
        ImageEditActivity activity = EditorTools.open(EditorTools.redOverBlue(300, 200));
        EditorTools.showSurface(activity);
        DoodleFragment panel = EditorTools.tapTool(activity, 9, DoodleFragment.class);
        EditorTools.tapItem(panel.binding.recyclerColor, 0);
        // The pipette reads the editor's screen; its sample point sits offset above the finger.
        ColorPickerFragment2 pipette = (ColorPickerFragment2) activity.getSupportFragmentManager().findFragmentByTag(ColorPickerFragment2.class.getName());
        ColorDropView drop = pipette.binding.viewColordrop;
        Rect picture = drop.limitRect;
        long t = SystemClock.uptimeMillis();
        drop.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, picture.centerX(), picture.top + picture.height() / 4 + drop.offset, 0));
        int colour = ((DoodleView) panel.doodleModel.view).brush.paint.getColor();
        assertTrue(Integer.toHexString(colour), Color.red(colour) > 200 && Color.blue(colour) < 50);
    }
}
