/*
 * Robolectric tests that open the editor, place the first tattoo of the tattoo tool and tap it to
 * open its edit screen, then use the blend, adjust and eraser sub-pages through clicks and touch
 * events. Each test then checks the blend mode, the opacity or the effect list of the first shape
 * item on the photo being edited. placeAndTap and tap are shared helpers, and tap also serves the
 * sticker tests' delete-handle taps. TattooToolTest.find locates the nested pages depth first. One
 * test draws a moved tattoo into a plain bitmap and checks that buildInverseMatrix maps the drawn
 * picture's centre back to the art's centre.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bravonex.pridavio.databinding.FragmentTattooEditAdjustBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Job 5: a placed tattoo is tapped, which opens its edit screen; there it is blended, adjusted and erased. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TattooEditTest extends EditorTools {

    @Test
    public void blendTattoo() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        // placeAndTap returns the panel after its tap on the tattoo, so the edit screen is already
        // among the panel's descendants for find.
        TattooContainerFragment panel = placeAndTap(activity);
        TattooEditFragment edit = TattooToolTest.find(panel, TattooEditFragment.class);
        assertNotNull(edit);
        // Clicking the blend row's root adds the blend page under the edit fragment; settle runs
        // that fragment work before find looks for it.
        edit.binding.blendContainer.getRoot().performClick();
        EditorTools.settle();
        TattooEditBlendFragment blend = TattooToolTest.find(edit, TattooEditBlendFragment.class);
        assertNotNull(blend);
        blend.binding.blend01.performClick();
        EditorTools.settle();

        // With one tattoo placed, it is item 0 of the editing photo's shape list.
        TextSticker tattoo = (TextSticker) EditorTools.container(activity).getEditingGridItem().shapeConfig.items.get(0);
        assertEquals(SerializerRegistry.MULTIPLY, tattoo.textStyle.blend.mode);
    }

    @Test
    public void opacitySliderSetsTheTattoosOpacity() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        TattooContainerFragment panel = placeAndTap(activity);
        TattooEditFragment edit = TattooToolTest.find(panel, TattooEditFragment.class);
        edit.binding.adjustContainer.getRoot().performClick();
        EditorTools.settle();
        TattooEditAdjustFragment adjust = TattooToolTest.find(edit, TattooEditAdjustFragment.class);
        assertNotNull(adjust);

        View alpha = ((FragmentTattooEditAdjustBinding) adjust.binding).seekBarAlpha;
        float y = alpha.getHeight() / 2f;
        // Down, move and up share the down time t, so the seek bar reads them as one drag from 90%
        // to 40% of its width along its middle row.
        long t = SystemClock.uptimeMillis();
        alpha.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, alpha.getWidth() * 0.9f, y, 0));
        alpha.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, alpha.getWidth() * 0.6f, y, 0));
        alpha.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, alpha.getWidth() * 0.4f, y, 0));
        EditorTools.settle();

        TextSticker tattoo = (TextSticker) EditorTools.container(activity).getEditingGridItem().shapeConfig.items.get(0);
        // Only a drop below 100 is required, so the test does not depend on how the bar maps its
        // width to values.
        assertTrue("opacity " + tattoo.textStyle.scale.alpha, tattoo.textStyle.scale.alpha < 100);
    }

    @Test
    public void eraserStrokeErasesTheTattoo() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        TattooContainerFragment panel = placeAndTap(activity);
        TattooEditFragment edit = TattooToolTest.find(panel, TattooEditFragment.class);
        edit.binding.eraserContainer.getRoot().performClick();
        EditorTools.settle();
        assertNotNull(TattooToolTest.find(edit, TattooEditEraserFragment.class));

        TextSticker tattoo = (TextSticker) EditorTools.container(activity).getEditingGridItem().shapeConfig.items.get(0);
        TouchControlView view = panel.touchControlView;
        // mDstPosition is measured in the preview, so the limit rect's left and top are added to
        // reach the view's coordinates.
        Rect preview = view.getLimitRect();
        float[] p = tattoo.mDstPosition;
        // The stroke runs across the tattoo at mid-height, 5 pixels inside the p[0] and p[2] x
        // values, with the y taken midway between p[1] and p[5].
        float x0 = preview.left + p[0] + 5, x1 = preview.left + p[2] - 5, y = preview.top + (p[1] + p[5]) / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        // The five moves split the stroke evenly: i = 1 lands a fifth of the way from x0, and i =
        // 5 lands on x1.
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 5f, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, y, 0));
        EditorTools.settle();

        // The erase is expected to be recorded as at least one entry in the tattoo's effect list.
        assertTrue(((java.util.List) tattoo.effectConfig.effects).size() > 0);
    }

    /**
     * A moved tattoo shown at half its source's size: its picture is drawn where the eraser's and
     * the frame's inverse (buildInverseMatrix) look for it, so the drawn picture's centre maps back
     * to the picture's centre.
     */
    @Test
    public void movedTattooIsDrawnWhereItIsHit() {
        TextSticker tattoo = new TextSticker(RuntimeEnvironment.getApplication());
        // The source is 1000 wide and the preview is 500, a scale of 0.5, so the 100-pixel art is
        // expected to show about 50 pixels wide, as asserted below.
        tattoo.mSrcPortWidth = tattoo.mSrcPortHeight = 1000;
        tattoo.mPreviewPortWidth = tattoo.mPreviewPortHeight = 500;
        tattoo.mBoundWidth = tattoo.mBoundHeight = 100;
        tattoo.textPoints.topLeft.offsetX = tattoo.textPoints.bottomLeft.offsetX = 100;
        tattoo.textPoints.topRight.offsetX = tattoo.textPoints.bottomRight.offsetX = 200;
        tattoo.textPoints.topLeft.offsetY = tattoo.textPoints.topRight.offsetY = 100;
        tattoo.textPoints.bottomLeft.offsetY = tattoo.textPoints.bottomRight.offsetY = 200;
        tattoo.mTranslateX = 0.2f;
        tattoo.mTranslateY = 0.1f;
        Bitmap art = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        art.eraseColor(Color.RED);
        Bitmap preview = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
        CommonUtils2.drawBitmapTransformed(tattoo, art, new Canvas(preview), null);

        // The rect starts inverted (left 500, right 0), so the first opaque pixel's min and max
        // set every side.
        Rect drawn = new Rect(500, 500, 0, 0);
        for (int y = 0; y < 500; y++) {
            for (int x = 0; x < 500; x++) {
                // Only pixels more than half opaque count, so faint edge pixels do not widen the
                // measured box.
                if (Color.alpha(preview.getPixel(x, y)) > 128) {
                    drawn.set(Math.min(drawn.left, x), Math.min(drawn.top, y), Math.max(drawn.right, x + 1), Math.max(drawn.bottom, y + 1));
                }
            }
        }
        // The message shows the measured bounds if the check fails, and the tolerance of 1 allows
        // one extra edge pixel.
        assertEquals(drawn.toShortString(), 50, drawn.width(), 1);
        Matrix inverse = new Matrix();
        CommonUtils2.buildInverseMatrix(tattoo, inverse);
        float[] centre = {drawn.exactCenterX(), drawn.exactCenterY()};
        // Mapping the drawn centre through the inverse should land on (50, 50), the centre of the
        // 100 by 100 art.
        inverse.mapPoints(centre);
        assertEquals(50, centre[0], 2);
        assertEquals(50, centre[1], 2);
    }

    /**
     * A down and an up at one point, 50 ms apart and with no move between, followed by settle so
     * the work the tap posts has run before the caller checks.
     */
    static void tap(View view, float x, float y) throws Exception {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        EditorTools.settle();
    }

    /** Opens the tattoo tool, places the first tattoo and taps it on the photo. */
    static TattooContainerFragment placeAndTap(ImageEditActivity activity) throws Exception {
        TattooContainerFragment panel = EditorTools.tapTool(activity, 40, TattooContainerFragment.class);
        // Tapping the first tile of the tattoo list places that tattoo on the editing photo.
        EditorTools.tapItem(TattooToolTest.find(panel, TattooInsideFragment.class).binding.rvTattoo, 0);
        TextSticker tattoo = (TextSticker) EditorTools.container(activity).getEditingGridItem().shapeConfig.items.get(0);
        TouchControlView view = panel.touchControlView;
        Rect preview = view.getLimitRect();
        float[] p = tattoo.mDstPosition;
        // Averaging all four corner pairs gives the tattoo's centre, which stays inside it even
        // when it is rotated.
        float x = preview.left + (p[0] + p[2] + p[4] + p[6]) / 4f;
        float y = preview.top + (p[1] + p[3] + p[5] + p[7]) / 4f;
        tap(view, x, y);
        return panel;
    }
}
