package com.bravonex.pridavio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import jp.co.cyberagent.android.gpuimage.compat.matting.MattingHelper;

import unnamed.BlendEffectFilter;
import unnamed.BokehEffectFilter;
import unnamed.BlurEraserFragment;
import unnamed.EffectFragment;
import unnamed.EffectPresenter;
import com.bravonex.pridavio.data.itembean.effect.EffectGroup;
import unnamed.BackForwardManager;
import unnamed.CurvedTextItem;
import unnamed.DevicePhotos;
import unnamed.FilterPipeline;
import unnamed.GradientPathRenderer;
import unnamed.EditorTools;
import unnamed.FrameFragment;
import unnamed.FramePresenter;
import unnamed.GridImageItem;
import unnamed.ImageSaveFragment;
import unnamed.PageSource;
import unnamed.ServiceState;
import unnamed.TextFragment;
import unnamed.TextStyleKeyboardFragment;
import unnamed.TextureInfo;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.Stack;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Jobs 3, 5 and 6: effects, blur and frames open from the bar with the packs of their raws
 * (local_effect_*, local_frame_packs); an effect and a frame of those raws reach the picture's state.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePackPanelsTest extends EditorStart {

    @Test
    public void effectBlurAndFramePanelsListTheirPacks() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        EditorStart.tapTool(activity, 3);
        EffectFragment effect = (EffectFragment) activity.getSupportFragmentManager().findFragmentByTag(EffectFragment.class.getName());
        // One tab per local_effect_* raw.
        assertEquals(8, ((RecyclerView) effect.getView().findViewById(R.id.rv_effect_tab)).getAdapter().getItemCount());
        activity.getOnBackPressedDispatcher().onBackPressed();
        EditorStart.settle(activity);

        EditorStart.tapTool(activity, 34);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(BlurEraserFragment.class.getName()));
        activity.getOnBackPressedDispatcher().onBackPressed();
        EditorStart.settle(activity);

        EditorStart.tapTool(activity, 10);
        FrameFragment frame = (FrameFragment) activity.getSupportFragmentManager().findFragmentByTag(FrameFragment.class.getName());
        assertEquals(1, ((RecyclerView) frame.getView().findViewById(R.id.rv_frame_tab)).getAdapter().getItemCount());
    }

    @Test
    public void effectAndFrameItemsApplyToThePicture() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        EditorStart.tapTool(activity, 3);
        EffectFragment effect = (EffectFragment) activity.getSupportFragmentManager().findFragmentByTag(EffectFragment.class.getName());
        RecyclerView groups = effect.getView().findViewById(R.id.rv_effect);
        // The first tab's group (local_effect_blend_vibe) opens to its items; the first is tapped.
        EffectGroup group = (EffectGroup) effect.effectAdapter.getItem(0);
        if (!group.mExpand) {
            EditorStart.tapItem(activity, groups, 0);
        }
        ViewGroup children = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_container);
        assertEquals(2, children.getChildCount());
        // The tap starts fetching the person model the ground tabs need (not on the device);
        // the fetch fails (no network here), the effect is applied without it and the editor is
        // free again (UI flag 4).
        children.getChildAt(0).performClick();
        EditorStart.settle(activity);
        assertEquals(0, activity.activeUiFlags & 4);
        assertEquals("vibe_rose", ((EffectPresenter) effect.presenter).state.itemId);
        assertEquals("effect/blend/vibe_rose.png", ((EffectPresenter) effect.presenter).state.sourcePath);
        activity.getOnBackPressedDispatcher().onBackPressed();
        EditorStart.settle(activity);

        EditorStart.tapTool(activity, 10);
        FrameFragment frame = (FrameFragment) activity.getSupportFragmentManager().findFragmentByTag(FrameFragment.class.getName());
        // The frame list holds the items of R.raw.local_frame_packs; the second is tapped.
        EditorStart.tapItem(activity, frame.getView().findViewById(R.id.rv_frame), 1);
        GridImageItem picture = (GridImageItem) ((ContainerItem) ServiceState.getInstance(activity).primary).mItems.get(0);
        assertEquals("frame_black", picture.colorSettings.id);
        assertEquals(800, picture.colorSettings.ratioWidth);
        assertEquals(1, picture.colorSettings.renderItems.size());
    }

    /**
     * vibe_mint, then vibe_rose: the blend pass holds the tapped item's picture and is handed its
     * blend mode; then ShapeBlack of raw/local_effect_punk: its pass holds the shape as its second
     * input. Apply is one step.
     */
    @Test
    public void effectTapsHandTheirPassTheirPicture() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        EditorStart.showSurface(activity);
        EditorStart.tapTool(activity, 3);
        EffectFragment effect = (EffectFragment) activity.getSupportFragmentManager().findFragmentByTag(EffectFragment.class.getName());
        RecyclerView groups = effect.getView().findViewById(R.id.rv_effect);
        if (!((EffectGroup) effect.effectAdapter.getItem(0)).mExpand) {
            EditorStart.tapItem(activity, groups, 0);
        }
        ViewGroup children = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_container);
        FilterPipeline pipeline = activity.mRenderer.cropOverlayManager.imageRenderer.getAiFilter();
        // vibe_mint (the second item, blend mode 2), then vibe_rose (mode 1): the next frame's
        // blend pass holds the tapped item's picture as its second texture.
        String[] names = {"vibe_rose", "vibe_mint"};
        int[] modes = {1, 2};
        for (int item : new int[]{1, 0}) {
            children.getChildAt(item).performClick();
            EditorStart.settle(activity);
            BlendEffectFilter blend = (BlendEffectFilter) pipeline.effectFilter.secondary;
            assertEquals(names[item], blend.effectName);
            assertEquals(modes[item], blend.property.blendType);
            Bitmap art;
            try (InputStream in = activity.getAssets().open("effect/blend/" + names[item] + ".png")) {
                art = BitmapFactory.decodeStream(in);
            }
            assertEquals(art.getWidth(), blend.blendTexture.width);
            Bitmap held = EditorTools.readTexture(activity.findViewById(R.id.surfaceview), blend.blendTexture.texId, art.getWidth(), art.getHeight());
            assertNear(art.getPixel(8, 8), held.getPixel(8, 8));
        }
        int punk = 0;
        while (!"punk".equals(((EffectGroup) effect.effectAdapter.getItem(punk)).mGroupId)) {
            punk++;
        }
        if (!((EffectGroup) effect.effectAdapter.getItem(punk)).mExpand) {
            EditorStart.tapItem(activity, groups, punk);
        }
        groups.scrollToPosition(punk);
        EditorStart.settle(activity);
        EditorStart.markScreen(activity);
        ((ViewGroup) groups.findViewHolderForAdapterPosition(punk).itemView.findViewById(R.id.ll_container)).getChildAt(1).performClick();
        EditorStart.settle(activity);
        assertTrue(EditorStart.frameDrawn(activity));
        BokehEffectFilter shape = (BokehEffectFilter) pipeline.effectFilter.secondary;
        assertEquals("ShapeBlack", shape.effectName);
        TextureInfo shapeTexture = (TextureInfo) shape.filter;
        assertEquals(shapeTexture.texId, shape.inputTextureId);
        Bitmap art;
        try (InputStream in = activity.getAssets().open("effect/punk/shape_black.png")) {
            art = BitmapFactory.decodeStream(in);
        }
        Bitmap held = EditorTools.readTexture(activity.findViewById(R.id.surfaceview), shapeTexture.texId, art.getWidth(), art.getHeight());
        for (int[] at : new int[][]{{1, 1}, {art.getWidth() / 2, art.getHeight() / 2}}) {
            assertEquals(art.getPixel(at[0], at[1]), held.getPixel(at[0], at[1]));
        }
        // Apply records one step.
        effect.getView().findViewById(R.id.iv_btn_apply).performClick();
        EditorStart.settle(activity);
        assertEquals(2, ((Stack) BackForwardManager.getOrCreateInstance(activity, "default").undoStack).size());
    }

    @Test
    public void aChosenFrameIsDrawnIntoItsStepAndTheSavedPicture() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        EditorStart.showSurface(activity);
        // The white frame of local_frame_packs (its art a white border, clear inside), applied.
        EditorStart.applyFirstFrame(activity);
        // One step, whose picture (drawn by the editor as it shows it) holds the frame.
        assertEquals(2, ((Stack) BackForwardManager.getOrCreateInstance(activity, "default").undoStack).size());
        GridImageItem picture = ((ContainerItem) ServiceState.getInstance(activity).primary).getEditingGridItem();
        assertFramed(BitmapFactory.decodeFile(picture.imagePath));

        // The save writes it so.
        activity.findViewById(R.id.iv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageSaveFragment save = (ImageSaveFragment) activity.getSupportFragmentManager().findFragmentByTag(ImageSaveFragment.class.getName());
        DevicePhotos.runUntil(() -> save.isSaveSuccess);
        assertFramed(BitmapFactory.decodeFile(save.presenter.savePath));
    }

    /**
     * Circuit of raw/local_effect_clone, tapped with the portrait model on the device (its state
     * set as starting the model sets it) and applied: the next frame is drawn through the clone
     * pass (GradientPathRenderer), handed the picture's mask (none yet: an empty texture) and, as
     * its layers' picture, its helper pass's output, in the stage's framebuffer. One step.
     */
    @Test
    public void aCloneEffectDrawsItsLayersAndApplies() throws Exception {
        MattingHelper model = MattingHelper.getInstance(RuntimeEnvironment.getApplication());
        model.ready = true;
        try {
            ImageEditActivity activity = EditorStart.open();
            EditorStart.showSurface(activity);
            EditorStart.tapTool(activity, 3);
            EffectFragment effect = (EffectFragment) activity.getSupportFragmentManager().findFragmentByTag(EffectFragment.class.getName());
            RecyclerView groups = effect.getView().findViewById(R.id.rv_effect);
            int clone = 0;
            while (!"clone".equals(((EffectGroup) effect.effectAdapter.getItem(clone)).mGroupId)) {
                clone++;
            }
            if (!((EffectGroup) effect.effectAdapter.getItem(clone)).mExpand) {
                EditorStart.tapItem(activity, groups, clone);
            }
            BackForwardManager manager = BackForwardManager.getOrCreateInstance(activity, "default");
            int steps = ((Stack) manager.undoStack).size();
            EditorStart.markScreen(activity);
            ViewGroup children = groups.findViewHolderForAdapterPosition(clone).itemView.findViewById(R.id.ll_container);
            children.getChildAt(0).performClick();
            EditorStart.settle(activity);
            assertTrue(EditorStart.frameDrawn(activity));

            FilterPipeline pipeline = activity.mRenderer.cropOverlayManager.imageRenderer.getAiFilter();
            GradientPathRenderer circuit = (GradientPathRenderer) pipeline.effectFilter.secondary;
            assertEquals("Circuit", circuit.effectName);
            assertEquals(0, circuit.mode);
            GridImageItem picture = ((ContainerItem) ServiceState.getInstance(activity).primary).getEditingGridItem();
            assertSame(picture.maskTexture, circuit.maskTexture);
            assertEquals(picture.maskTexture.texId, circuit.frameBuffer.secondTextureId);
            assertEquals(circuit.cachedTexture.textureIds[0], circuit.inputTextureId);
            assertNotEquals(-1, circuit.frameBufferId);

            effect.getView().findViewById(R.id.iv_btn_apply).performClick();
            EditorStart.settle(activity);
            assertEquals(steps + 1, ((Stack) manager.undoStack).size());
        } finally {
            model.ready = false;
        }
    }

    /**
     * A frame of another shape (the black frame, 4:5, on the 3:2 photo, whose blue square is 60 px):
     * its window holds the photo unstretched, filling it, on the GL screen and in the saved file,
     * which has the frame's shape; two fingers moving, then spreading, inside the window move, then
     * scale the photo there.
     */
    @Test
    public void aFrameOfAnotherShapeHoldsThePhotoUnstretched() throws Exception {
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 120, 40));
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        new Canvas(photo).drawRect(120, 70, 180, 130, blue);
        ImageEditActivity activity = EditorStart.open(photo);
        EditorStart.showSurface(activity);
        EditorStart.tapTool(activity, 10);
        FrameFragment frame = (FrameFragment) activity.getSupportFragmentManager().findFragmentByTag(FrameFragment.class.getName());
        EditorStart.tapItem(activity, frame.getView().findViewById(R.id.rv_frame), 1);
        GLSurfaceView surface = activity.findViewById(R.id.surfaceview);
        TouchControlView touch = ((ActivityEditBinding) activity.binding).layoutControl.touchControlView;
        Rect square = blueBox(screen(surface));
        assertEquals(square.width(), square.height(), 2);
        // The photo fills the 4:5 window (the frame 300 x 375): its 200 px height grown to 375.
        assertEquals(60f * 375 / 200 / 300, square.width() / (float) touch.getPreviewRect().width(), 0.02f);

        twoFingers(touch, 20, 0);
        EditorStart.settle(activity);
        Rect moved = blueBox(screen(surface));
        assertTrue(moved + " " + square, moved.centerX() > square.centerX() + 5);
        assertEquals(square.centerY(), moved.centerY(), 2);
        assertEquals(square.width(), moved.width(), 2);
        twoFingers(touch, 0, 80);
        EditorStart.settle(activity);
        Rect scaled = blueBox(screen(surface));
        assertTrue(scaled + " " + moved, scaled.width() > moved.width() * 1.15f);
        assertEquals(scaled.width(), scaled.height(), 2);

        frame.getView().findViewById(R.id.iv_btn_apply).performClick();
        EditorStart.settle(activity);
        activity.findViewById(R.id.iv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageSaveFragment save = (ImageSaveFragment) activity.getSupportFragmentManager().findFragmentByTag(ImageSaveFragment.class.getName());
        DevicePhotos.runUntil(() -> save.isSaveSuccess);
        Bitmap saved = BitmapFactory.decodeFile(save.presenter.savePath);
        assertEquals(0.8f, saved.getWidth() / (float) saved.getHeight(), 0.01f);
        Rect inFile = blueBox(saved);
        assertEquals(inFile.width(), inFile.height(), 0.02f * saved.getWidth());
        // The square is as wide, and as far from the picture's centre, on screen as in the file.
        Rect picture = touch.getPreviewRect();
        assertEquals(scaled.width() / (float) picture.width(), inFile.width() / (float) saved.getWidth(), 0.02f);
        assertEquals((scaled.centerX() - picture.exactCenterX()) / picture.width(), (inFile.centerX() - saved.getWidth() / 2f) / saved.getWidth(), 0.02f);
    }

    /**
     * A text added after the frame panel's apply: a finger's double tap on it opens its input page
     * (the frame panel, gone, leaves the touch view to the editor's items again).
     */
    @Test
    public void aTextAddedAfterAFrameOpensItsInputOnADoubleTap() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        EditorStart.showSurface(activity);
        EditorStart.applyFirstFrame(activity);
        EditorStart.tapTool(activity, 6);
        TextFragment text = (TextFragment) activity.getSupportFragmentManager().findFragmentByTag(TextFragment.class.getName());
        ((PageSource) text.fragmentMap.get(0)).getView().findViewById(R.id.iv_add_text).performClick();
        EditorStart.settle(activity);

        CurvedTextItem item = ((ContainerItem) ServiceState.getInstance(activity).primary).findTextItem();
        TouchControlView touch = ((ActivityEditBinding) activity.binding).layoutControl.touchControlView;
        int[] at = new int[2];
        touch.getLocationInWindow(at);
        float x = at[0] + touch.getPreviewRect().left + item.getDstCenterX();
        float y = at[1] + touch.getPreviewRect().top + item.getDstCenterY();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View window = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        for (long tap : new long[]{t, t + 150}) {
            window.dispatchTouchEvent(MotionEvent.obtain(tap, tap, MotionEvent.ACTION_DOWN, x, y, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(tap, tap + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        EditorStart.settle(activity);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(TextStyleKeyboardFragment.class.getName()));
    }

    /** Two fingers on the picture's middle, 60 px apart, moved by dx, the second moved spread further. */
    private static void twoFingers(View view, float dx, float spread) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(fingers(t, t, MotionEvent.ACTION_DOWN, 1, x, y, 60));
        view.dispatchTouchEvent(fingers(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, x, y, 60));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(fingers(t, t + 10 + 20 * step, MotionEvent.ACTION_MOVE, 2, x + dx * step / 10, y, 60 + spread * step / 10));
        }
        view.dispatchTouchEvent(fingers(t, t + 230, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, x + dx, y, 60 + spread));
        view.dispatchTouchEvent(fingers(t, t + 240, MotionEvent.ACTION_UP, 1, x + dx, y, 60 + spread));
    }

    /** count fingers: the first 30 px left of (x, y), the second apart to its right. */
    private static MotionEvent fingers(long down, long at, int action, int count, float x, float y, float apart) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = x - 30 + i * apart;
            coords[i].y = y;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(down, at, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** The GL view's screen as its GL thread drew it, top row first. */
    private static Bitmap screen(GLSurfaceView view) throws InterruptedException {
        int width = view.getWidth();
        int height = view.getHeight();
        ByteBuffer rgba = ByteBuffer.allocate(width * height * 4);
        CountDownLatch read = new CountDownLatch(1);
        view.queueEvent(() -> {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgba);
            read.countDown();
        });
        assertTrue(read.await(5, TimeUnit.SECONDS));
        Bitmap screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int row = 0; row < height; row++) {
            for (int x = 0; x < width; x++) {
                int at = 4 * ((height - 1 - row) * width + x);
                screen.setPixel(x, row, Color.rgb(rgba.get(at) & 0xff, rgba.get(at + 1) & 0xff, rgba.get(at + 2) & 0xff));
            }
        }
        return screen;
    }

    /** The box of the picture's blue pixels. */
    private static Rect blueBox(Bitmap pixels) {
        Rect box = new Rect();
        for (int y = 0; y < pixels.getHeight(); y++) {
            for (int x = 0; x < pixels.getWidth(); x++) {
                int pixel = pixels.getPixel(x, y);
                if (Color.blue(pixel) > 180 && Color.red(pixel) < 80 && Color.green(pixel) < 80) {
                    box.union(new Rect(x, y, x + 1, y + 1));
                }
            }
        }
        assertTrue("no blue", !box.isEmpty());
        return box;
    }

    /** White at the four corners, the photo's orange (EditorStart.open) in the middle. */
    private static void assertFramed(Bitmap pixels) {
        int[][] at = {{1, 1}, {pixels.getWidth() - 2, 1}, {1, pixels.getHeight() - 2}, {pixels.getWidth() - 2, pixels.getHeight() - 2}};
        for (int[] corner : at) {
            assertNear(Color.WHITE, pixels.getPixel(corner[0], corner[1]));
        }
        assertNear(Color.rgb(200, 120, 40), pixels.getPixel(pixels.getWidth() / 2, pixels.getHeight() / 2));
    }

    private static void assertNear(int expected, int pixel) {
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - Color.red(expected))
                + Math.abs(Color.green(pixel) - Color.green(expected)) + Math.abs(Color.blue(pixel) - Color.blue(expected)) < 60);
    }
}
