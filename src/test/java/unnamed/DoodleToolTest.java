package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.widget.normal.ColorDropView;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

import java.util.Stack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import lornenor.pictureeditor.photoeditor.R;

/**
 * Job 4: pick a colour and a smaller brush, draw a stroke on the photo with touch (it keeps both), then undo it;
 * or take the brush's colour from the photo with the pipette; two strokes applied are one step that keeps the drawing.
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

    /**
     * A blue and a black stroke across the photo, applied: one step of the editor's history, whose
     * doodle picture (the file the apply wrote, laid over the picture area) holds both strokes where
     * they were drawn.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void appliedStrokesAreOneStepWithTheDrawing() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        EditorTools.showSurface(activity);
        DoodleFragment panel = EditorTools.tapTool(activity, 9, DoodleFragment.class);
        Stack history = (Stack) BackForwardManager.getOrCreateInstance(activity, "default").undoStack;
        int steps = history.size();
        TouchControlView touch = ((ActivityEditBinding) activity.binding).layoutControl.touchControlView;
        Rect preview = touch.getPreviewRect();
        int[] colours = {Color.parseColor("#2F6BFF"), Color.BLACK};
        for (int i = 0; i < 2; i++) {
            for (int pick = 0; pick < panel.colorAdapter.getItemCount(); pick++) {
                String hex = ((ColorRvItem) panel.colorAdapter.getItem(pick)).mColor;
                if (hex != null && Color.parseColor(hex) == colours[i]) {
                    EditorTools.tapItem(panel.binding.recyclerColor, pick);
                }
            }
            float y = preview.top + preview.height() * (i + 1) / 3f;
            EditorTools.stroke(touch, preview.left + preview.width() / 5f, y, preview.right - preview.width() / 5f, y);
            drawFrame(activity);
        }
        panel.binding.layoutApplyCancel.ivBtnApply.performClick();
        EditorTools.settle();
        assertEquals(steps + 1, history.size());
        ContainerItem step = ((ApplyCommand) history.peek()).item;
        BitmapHolder doodle = (BitmapHolder) step.mBoundItems.get(step.mBoundItems.size() - 1);
        assertTrue(doodle.isDoodle);
        assertEquals(preview.width() / (float) preview.height(), doodle.aspectRatio, 0.01f);
        assertStrokes(BitmapFactory.decodeFile(doodle.sourcePath), colours, Color.TRANSPARENT);
        // The saved file: the strokes over the photo (its orange between them).
        assertStrokes(EditorTools.savedPicture(activity), colours, Color.rgb(200, 120, 40));

        // The save page closed, the editor's undo takes the step back off the GL screen too.
        activity.getOnBackPressedDispatcher().onBackPressed();
        EditorTools.settle();
        assertFalse(EditorTools.screenColourBox(activity, colours[0]).isEmpty());
        activity.findViewById(R.id.imgUndo).performClick();
        EditorTools.settle();
        assertEquals(steps, history.size());
        assertTrue(EditorTools.screenColourBox(activity, colours[0]).isEmpty());
    }

    /**
     * The window's next frame, as a device draws it after the stroke (Robolectric lays the views out
     * but never draws them): the doodle view hands its drawing on from its onDraw.
     */
    private static void drawFrame(ImageEditActivity activity) throws InterruptedException {
        View decor = activity.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        EditorTools.settle();
    }

    /** Down the picture's middle: the first stroke's colour a third down, the second's two thirds down, between them between. */
    private static void assertStrokes(Bitmap picture, int[] colours, int between) {
        int x = picture.getWidth() / 2;
        for (int i = 0; i < 2; i++) {
            int pixel = picture.getPixel(x, picture.getHeight() * (i + 1) / 3);
            assertTrue(i + ": " + Integer.toHexString(pixel), near(pixel, colours[i]));
        }
        int middle = picture.getPixel(x, picture.getHeight() / 2);
        assertTrue(Integer.toHexString(middle), near(middle, between));
    }

    private static boolean near(int pixel, int colour) {
        return Math.abs(Color.alpha(pixel) - Color.alpha(colour)) + Math.abs(Color.red(pixel) - Color.red(colour))
                + Math.abs(Color.green(pixel) - Color.green(colour)) + Math.abs(Color.blue(pixel) - Color.blue(colour)) < 60;
    }
}
