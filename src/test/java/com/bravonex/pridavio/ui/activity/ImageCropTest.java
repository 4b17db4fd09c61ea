/*
 * Each test opens the editor through EditorStart, finds the crop panel by its fragment tag after
 * tapping tool 0, and acts on its views by clicks or dispatched touch events. Results are read
 * from the crop presenter's properties, from the photo item that ServiceState's primary container
 * holds first, or from the undo stack of the "default" BackForwardManager. Only the quarter-turn
 * test shows the surface and decodes the image that the applied step saved; the other two check
 * state alone.
 */
package com.bravonex.pridavio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.CropRvItem;
import com.bravonex.pridavio.widget.crop.RulerView;

import lornenor.pictureeditor.photoeditor.R;

import java.util.Stack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ApplyCommand;
import unnamed.BackForwardManager;
import unnamed.CropFragment;
import unnamed.GridImageItem;
import unnamed.ImageCropPresenter2;
import unnamed.ServiceState;

/** Job 2: crop: a ratio and a flip, then apply; a quarter turn, then apply; a slow drag of the straighten ruler. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCropTest extends EditorStart {

    @Test
    public void ratioFlipAndApplyReachTheRenderer() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        EditorStart.tapTool(activity, 0);
        CropFragment crop = (CropFragment) activity.getSupportFragmentManager().findFragmentByTag(CropFragment.class.getName());
        assertNotNull(crop);
        RecyclerView ratios = crop.getView().findViewById(R.id.rv_crop);
        // Adapter position 3 is clicked before the flip, and lines below check that the adapter
        // now selects 3 and that the presenter's temporary ratio mode equals that item's
        // mCropMode.
        ratios.findViewHolderForAdapterPosition(3).itemView.performClick();
        crop.getView().findViewById(R.id.iv_flip_horizontal).performClick();
        EditorStart.settle(activity);
        CropRvItem ratio = (CropRvItem) crop.cropAdapter.getItem(3);
        assertEquals(3, crop.cropAdapter.getSelectedPosition());
        assertEquals(ratio.mCropMode, ((ImageCropPresenter2) crop.presenter).tempCropProperty.mRatioMode);
        ContainerItem container = (ContainerItem) ServiceState.getInstance(activity).primary;
        GridImageItem photo = (GridImageItem) container.mItems.get(0);
        // The horizontal flip lands on the photo item itself, not only on the presenter's
        // temporary property.
        assertTrue(photo.mIsHFlip);

        crop.getView().findViewById(R.id.iv_btn_apply).performClick();
        EditorStart.settle(activity);
        // Apply hides the crop frame and asks the renderer for the cropped picture, which becomes
        // the history step; no GL draws here, so the step waits for that frame.
        assertEquals(View.INVISIBLE, crop.cropImageView.getVisibility());
        // A non-null capture callback shows that a capture was requested even though no frame has
        // drawn it yet.
        assertNotNull(activity.mRenderer.captureCallback);
    }

    @Test
    public void aQuarterTurnAppliesTurned() throws Exception {
        // A 400x300 photo, its left half red and its right half blue.
        Bitmap halves = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        halves.eraseColor(Color.RED);
        int[] blue = new int[200 * 300];
        java.util.Arrays.fill(blue, Color.BLUE);
        // The setPixels arguments are offset 0, stride 200, x 200, y 0, width 200 and height 300,
        // so columns 200 to 399 of every row turn blue and columns 0 to 199 stay red.
        halves.setPixels(blue, 0, 200, 200, 0, 200, 300);
        ImageEditActivity activity = EditorStart.open(halves);
        EditorStart.showSurface(activity);
        EditorStart.tapTool(activity, 0);
        CropFragment crop = (CropFragment) activity.getSupportFragmentManager().findFragmentByTag(CropFragment.class.getName());
        View rotate = crop.getView().findViewById(R.id.iv_rotate_left);
        assertTrue(rotate.isEnabled());
        rotate.performClick();
        EditorStart.settle(activity);

        BackForwardManager manager = BackForwardManager.getOrCreateInstance(activity, "default");
        crop.getView().findViewById(R.id.iv_btn_apply).performClick();
        EditorStart.settle(activity);
        // One step: the picture turned a quarter, 300x400, its halves now above each other.
        assertEquals(2, ((Stack) manager.undoStack).size());
        // The top of the undo stack is the step that apply just pushed, and its editing item's
        // imagePath is the saved turned picture.
        Bitmap turned = BitmapFactory.decodeFile(((ApplyCommand) ((Stack) manager.undoStack).peek()).item.getEditingGridItem().imagePath);
        assertEquals(300, turned.getWidth());
        assertEquals(400, turned.getHeight());
        String halvesSeen = "";
        // The picture is sampled at rows 100 and 300 and columns 75 and 225. In a 300x400 image
        // these points fall one row in each half, so each row should read as a single colour.
        for (int y : new int[] {100, 300}) {
            for (int x : new int[] {75, 225}) {
                int pixel = turned.getPixel(x, y);
                // A pixel that is neither clearly red nor clearly blue adds "?", and the built
                // string serves as the failure message.
                halvesSeen += Color.red(pixel) > 200 && Color.blue(pixel) < 60 ? "r" : Color.blue(pixel) > 200 && Color.red(pixel) < 60 ? "b" : "?";
            }
        }
        // Which half ends up on top depends on the turn direction, so both orders are accepted.
        assertTrue(halvesSeen, halvesSeen.equals("rrbb") || halvesSeen.equals("bbrr"));
    }

    @Test
    public void aSlowRulerDragTurnsThePicture() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        EditorStart.tapTool(activity, 0);
        CropFragment crop = (CropFragment) activity.getSupportFragmentManager().findFragmentByTag(CropFragment.class.getName());
        crop.getView().findViewById(R.id.crb_straghten_rotate).performClick();
        EditorStart.settle(activity);
        RulerView ruler = crop.getView().findViewById(R.id.rulerview);
        View decor = activity.getWindow().getDecorView();
        // The canvas matches the decor view's size so that decor.draw after each move runs a full
        // draw pass, as a real frame would.
        Canvas frame = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // A finger moves left a quarter tick at a time, and a frame is drawn after each move.
        float x = ruler.getWidth() / 2f;
        float y = ruler.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 12; i++) {
            // Each move goes a quarter of tickSpacing further left. At i = 12 the finger sits 3 *
            // tickSpacing from the start, which is three ticks.
            ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x - i * ruler.tickSpacing / 4, y, 0));
            decor.draw(frame);
        }
        // Three ticks: the straighten angle is 3 degrees while the finger is still down.
        assertEquals(3f, ((ImageCropPresenter2) crop.presenter).cropProperty.mRotation, 0f);
        // The finger lifts at the last move's position, after the angle was checked, so the
        // rotation above was read while the finger was still down.
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, x - 3 * ruler.tickSpacing, y, 0));
    }
}
