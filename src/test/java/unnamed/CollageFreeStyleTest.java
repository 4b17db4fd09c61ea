package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.google.android.gles_jni.GLES20StandIn;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.databinding.FragmentCollageMenuBinding;
import com.bravonex.pridavio.databinding.LayoutFragementSelectImageBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.ui.activity.MainActivity;
import com.bravonex.pridavio.data.itembean.BottomNavigationItem;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.ui.fragment.common.SelectImageFragment;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import jp.co.cyberagent.android.gpuimage.compat.matting.MattingHelper;
import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The free-style collage (the save page's and the home lists' type 37): the editor opens in
 * free-style mode on its picker; two picked photos are placed freely (a drag moves one), and the
 * border tool (CollageFreeStyleFrameFragment) gives them a frame colour, thickness and corners,
 * which its apply keeps as it closes; the editor's GL surface shows the canvas inside its picture
 * area as the save button then writes it under Pictures, each photo where it lies, framed in that
 * colour.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageFreeStyleTest {

    @Before
    public void setUp() {
        DevicePhotos.setUp();
    }

    @After
    public void tearDown() {
        DevicePhotos.tearDown();
    }

    /** Taps a list's row, scrolled into view first. */
    private static void tapRow(RecyclerView list, int position) {
        // The app's click guard refuses a tap within half a second of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        list.scrollToPosition(position);
        DevicePhotos.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Where a colour lies in a picture of width x height (pixel(x, y)), as fractions of it. */
    private static RectF colourBox(int width, int height, java.util.function.IntBinaryOperator pixel, int colour) {
        RectF box = new RectF(1, 1, 0, 0);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int p = pixel.applyAsInt(x, y);
                if (Math.abs(Color.red(p) - Color.red(colour)) + Math.abs(Color.green(p) - Color.green(colour))
                        + Math.abs(Color.blue(p) - Color.blue(colour)) < 90) {
                    box.union(x / (float) width, y / (float) height);
                }
            }
        }
        return box;
    }

    /** Whether colour is far from each of the others (the photos', the screen's, the border's before a pick). */
    private static boolean unlike(int colour, int... others) {
        for (int other : others) {
            if (Math.abs(Color.red(colour) - Color.red(other)) + Math.abs(Color.green(colour) - Color.green(other))
                    + Math.abs(Color.blue(colour) - Color.blue(other)) < 150) {
                return false;
            }
        }
        return true;
    }

    /**
     * The free-style collage of the two photos, as home's list starts it: the editor opens on its
     * picker, both are tapped and applied; the first photo lies on top (mBgItems 1).
     */
    static ActivityController<ImageEditActivity> freeStyle(Uri[] photos) {
        MainActivity home = DevicePhotos.startFromLauncher();
        home.openGallery(false, 37, "", false, null);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ImageEditActivity.class.getName(), started.getComponent().getClassName());

        // The editor reads its permission after onCreate's load has been queued on the graphics
        // thread; a device's GL set-up is slower than that, so the thread waits here until then.
        CountDownLatch slowGpu = new CountDownLatch(1);
        GraphicsContextManager.getInstance(RuntimeEnvironment.getApplication()).executor.execute(() -> {
            try {
                slowGpu.await();
            } catch (InterruptedException ignored) {
            }
        });
        ActivityController<ImageEditActivity> controller = Robolectric.buildActivity(ImageEditActivity.class, started).create();
        slowGpu.countDown();
        ImageEditActivity editor = controller.start().postCreate(null).resume().visible().get();
        GalleryTypeFragment[] page = new GalleryTypeFragment[1];
        DevicePhotos.runUntil(() -> {
            Fragment gallery = editor.getSupportFragmentManager().findFragmentByTag(GalleryFragment.class.getName());
            if (gallery != null) {
                for (Fragment f : gallery.getChildFragmentManager().getFragments()) {
                    if (f instanceof GalleryTypeFragment) page[0] = (GalleryTypeFragment) f;
                }
            }
            return page[0] != null && !page[0].pageFragments.isEmpty();
        });
        assertEquals(8, page[0].pickImageType);
        SelectImageFragment recent = page[0].pageFragments.get(0);
        DevicePhotos.runUntil(() -> recent.imageAdapter != null && recent.imageAdapter.getItemCount() == 3
                && ((LayoutFragementSelectImageBinding) recent.binding).rvGallery.getChildCount() == 3);
        RecyclerView grid = ((LayoutFragementSelectImageBinding) recent.binding).rvGallery;
        DevicePhotos.tap(grid, grid.getChildAt(1));
        DevicePhotos.tap(grid, grid.getChildAt(2));
        assertTrue(page[0].binding.layoutCollageSelected.tvSelectedIamgeCount.getText().toString().endsWith("(2)"));
        page[0].binding.layoutCollageSelected.btnApplyCollage.performClick();
        ContainerItem collage = (ContainerItem) ServiceState.getInstance(editor).primary;
        DevicePhotos.runUntil(() -> collage.mBgItems.size() == 2);
        assertTrue(collage.isSceneMode());
        assertEquals(DevicePhotos.path(photos[1]), ((EditableSticker) collage.mBgItems.get(0)).name);
        return controller;
    }

    @Test
    public void freeStylePhotosGetAFrameColour() throws Exception {
        Uri[] photos = {DevicePhotos.add("DCIM/Camera", "a.jpg", Color.RED),
                DevicePhotos.add("DCIM/Camera", "b.jpg", Color.BLUE)};
        ActivityController<ImageEditActivity> controller = freeStyle(photos);
        ImageEditActivity editor = controller.get();
        ContainerItem collage = (ContainerItem) ServiceState.getInstance(editor).primary;
        // Both lie at the canvas's centre; the top one (red) is dragged to the right of the other.
        TouchControlView touch = ((ActivityEditBinding) editor.binding).layoutControl.touchControlView;
        DevicePhotos.runUntil(() -> touch.previewRect != null && !touch.previewRect.isEmpty());
        Rect shown = touch.previewRect;
        EditableSticker top = collage.mBgItems.get(1);
        float x = shown.left + top.getDstCenterX() / top.mPreviewPortWidth * shown.width();
        float y = shown.top + top.getDstCenterY() / top.mPreviewPortHeight * shown.height();
        EditorTools.stroke(touch, x, y, x + shown.width() * 0.35f, y);
        assertEquals(0.35f, top.mTranslateX, 0.01f);

        // The bottom bar's border tool: a colour frames the photos.
        ImageButtonFragment bar = (ImageButtonFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(ImageButtonFragment.class.getName());
        DevicePhotos.runUntil(() -> bar.adapter != null && !bar.adapter.getData().isEmpty());
        List<?> tools = bar.adapter.getData();
        int border = -1;
        for (int i = 0; i < tools.size(); i++) {
            if (((BottomNavigationItem) tools.get(i)).mTypeId == 27) border = i;
        }
        tapRow(bar.binding.rvBottomBar, border);
        CollageFreeStyleFrameFragment[] frames = new CollageFreeStyleFrameFragment[1];
        DevicePhotos.runUntil(() -> {
            frames[0] = (CollageFreeStyleFrameFragment) editor.getSupportFragmentManager()
                    .findFragmentByTag(CollageFreeStyleFrameFragment.class.getName());
            return frames[0] != null && frames[0].isResumed() && frames[0].colorAdapter.getData().size() > 1;
        });
        CollageFreeStyleFrameFragment frame = frames[0];
        int colour = -1;
        for (int i = 0; i < frame.colorAdapter.getData().size() && colour == -1; i++) {
            ColorRvItem item = (ColorRvItem) frame.colorAdapter.getData().get(i);
            if (item.mColorItemType != -1 && item.mColorItemType != 1 && item.mColorItemType != 2 && item.mColorItemType != 4
                    && unlike(Color.parseColor(item.mColor), Color.WHITE, Color.BLACK, Color.RED, Color.BLUE)) colour = i;
        }
        tapRow(frame.binding.rvColor, colour);
        int expected = Color.parseColor(((ColorRvItem) frame.colorAdapter.getData().get(colour)).mColor);
        assertEquals(expected, collage.frameBorderColor);
        // Its sliders: the thickness, then the corners, each kept apart.
        android.view.View thickness = frame.binding.containerBorder.sbThickness;
        EditorTools.drag(thickness, thickness.getWidth() * 0.13f);
        int band = collage.frameBorder;
        assertTrue("thickness " + band, band > 40);
        android.view.View corners = frame.binding.containerBorder.sbCorners;
        EditorTools.drag(corners, corners.getWidth() * 0.1f);
        assertTrue("corners " + collage.frameBorderCorner, collage.frameBorderCorner > 40);
        assertEquals(band, collage.frameBorder);

        // Apply keeps the frame and closes the panel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        frame.binding.applyCancelCantainer.ivBtnApply.performClick();
        DevicePhotos.runUntil(() -> !frame.isAdded());
        assertEquals(expected, collage.frameBorderColor);

        // The screen as the GL thread drew it (bottom row first): each photo lies inside the
        // picture area (the touch view's rect of it) where the save below puts it on the canvas.
        EditorTools.showSurface(editor);
        GLSurfaceView view = editor.findViewById(R.id.surfaceview);
        int width = view.getWidth();
        int height = view.getHeight();
        ByteBuffer screen = EditorTools.readScreen(view);
        int[] at = new int[2];
        int[] touchAt = new int[2];
        view.getLocationInWindow(at);
        touch.getLocationInWindow(touchAt);
        Rect area = touch.previewRect;
        RectF[] previewBoxes = new RectF[2];
        for (int c = 0; c < 2; c++) {
            previewBoxes[c] = colourBox(area.width(), area.height(), (col, row) -> {
                int i = ((height - 1 - (row + area.top + touchAt[1] - at[1])) * width + col + area.left + touchAt[0] - at[0]) * 4;
                return Color.rgb(screen.get(i) & 0xff, screen.get(i + 1) & 0xff, screen.get(i + 2) & 0xff);
            }, c == 0 ? Color.RED : Color.BLUE);
        }

        // Save: the collage is drawn offscreen and written under Pictures at its own ratio.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        editor.findViewById(R.id.iv_save).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ImageSaveFragment save = (ImageSaveFragment) editor.getSupportFragmentManager().findFragmentByTag(ImageSaveFragment.class.getName());
        DevicePhotos.runUntil(() -> save.isSaveSuccess);
        File saved = new File(save.presenter.savePath);
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Pridavio"), saved.getParentFile());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), size);
        assertEquals(collage.mDealContainerWidth / (float) collage.mDealContainerHeight, size.outWidth / (float) size.outHeight, 0.02f);
        // Each photo's colour shows where it lies (its frame's centre; both centres are on the
        // canvas's middle row).
        Bitmap pixels = BitmapFactory.decodeFile(saved.getPath());
        for (EditableSticker photo : collage.mBgItems) {
            int expectedColour = photo.name.equals(DevicePhotos.path(photos[0])) ? Color.RED : Color.BLUE;
            int pixel = pixels.getPixel((int) (photo.getDstCenterX() / photo.mPreviewPortWidth * pixels.getWidth()),
                    (int) (photo.getDstCenterY() / photo.mPreviewPortHeight * pixels.getHeight()));
            assertTrue(photo.name + ": " + Integer.toHexString(pixel), Color.alpha(pixel) > 200
                    && Math.abs(Color.red(pixel) - Color.red(expectedColour)) + Math.abs(Color.blue(pixel) - Color.blue(expectedColour)) < 60);
        }
        // The border lies around the photo in the middle (blue; the red one reaches the canvas's
        // edge) in the picked colour: a band of a twentieth of the canvas's shorter side at full
        // thickness, outside the photo's colour on each side.
        RectF blue = colourBox(pixels.getWidth(), pixels.getHeight(), pixels::getPixel, Color.BLUE);
        float across = band / 2000f * Math.min(pixels.getWidth(), pixels.getHeight());
        int x0 = Math.round(blue.left * pixels.getWidth() - across / 2);
        int x1 = Math.round(blue.right * pixels.getWidth() + across / 2);
        int y0 = Math.round(blue.top * pixels.getHeight() - across / 2);
        int y1 = Math.round(blue.bottom * pixels.getHeight() + across / 2);
        int xm = (x0 + x1) / 2;
        int ym = (y0 + y1) / 2;
        for (int[] side : new int[][] {{x0, ym}, {x1, ym}, {xm, y0}, {xm, y1}}) {
            int pixel = pixels.getPixel(side[0], side[1]);
            assertTrue(side[0] + "," + side[1] + ": " + Integer.toHexString(pixel), Color.alpha(pixel) > 200
                    && Math.abs(Color.red(pixel) - Color.red(expected)) + Math.abs(Color.green(pixel) - Color.green(expected))
                    + Math.abs(Color.blue(pixel) - Color.blue(expected)) < 30);
        }
        // The photo fills its frame (the size laid out for it in the port it was placed in, at its
        // scale, about its centre), the band lying over its edge: its left edge (the red photo
        // covers its right) and its height.
        EditableSticker middle = collage.mBgItems.get(0);
        ImageSize frameSize = middle.getDisplayRect();
        float frameLeft = middle.getDstCenterX() / middle.mPreviewPortWidth
                - frameSize.width * middle.mScale / middle.mSrcPortWidth / 2;
        assertEquals(frameLeft, blue.left - across / pixels.getWidth(), 0.02f);
        assertEquals(frameSize.height * middle.mScale / middle.mSrcPortHeight, blue.height() + 2 * across / pixels.getHeight(), 0.02f);
        for (int c = 0; c < 2; c++) {
            RectF savedBox = colourBox(pixels.getWidth(), pixels.getHeight(), pixels::getPixel, c == 0 ? Color.RED : Color.BLUE);
            RectF previewBox = previewBoxes[c];
            assertTrue(previewBox + " on screen, " + savedBox + " saved", !savedBox.isEmpty()
                    && Math.abs(previewBox.left - savedBox.left) + Math.abs(previewBox.top - savedBox.top)
                    + Math.abs(previewBox.right - savedBox.right) + Math.abs(previewBox.bottom - savedBox.bottom) < 0.04f);
        }
        controller.pause().stop().destroy();
    }

    /** A tap on the photo; the photo menu it opens, or null. */
    private static CollageMenuFragment tapPhoto(ImageEditActivity editor, EditableSticker photo) throws Exception {
        TouchControlView touch = ((ActivityEditBinding) editor.binding).layoutControl.touchControlView;
        Rect shown = touch.previewRect;
        float x = shown.left + photo.getDstCenterX() / photo.mPreviewPortWidth * shown.width();
        float y = shown.top + photo.getDstCenterY() / photo.mPreviewPortHeight * shown.height();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        long t = SystemClock.uptimeMillis();
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        EditorTools.settle();
        return (CollageMenuFragment) AppUtils3.findActiveFragment(editor, CollageMenuFragment.class);
    }

    /**
     * The photo menu opens again on a tap after its crop page is applied, and after the filter
     * panel is applied; its mirror then turns the photo.
     */
    @Test
    public void photoMenuOpensAgainAfterCropAndFilter() throws Exception {
        ActivityController<ImageEditActivity> controller = freeStyle(new Uri[] {DevicePhotos.add("DCIM/Camera", "a.jpg", Color.RED),
                DevicePhotos.add("DCIM/Camera", "b.jpg", Color.BLUE)});
        ImageEditActivity editor = controller.get();
        EditorTools.showSurface(editor);
        EditableSticker photo = ((ContainerItem) ServiceState.getInstance(editor).primary).mBgItems.get(1);
        ((FragmentCollageMenuBinding) tapPhoto(editor, photo).binding).collageMenuCrop.performClick();
        EditorTools.settle();
        CropFragment crop = (CropFragment) AppUtils3.findFragment(editor, CropFragment.class);
        EditorTools.tapItem(crop.getView().findViewById(R.id.rv_crop), 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        crop.getView().findViewById(R.id.iv_btn_apply).performClick();
        EditorTools.settle();
        CollageMenuFragment menu = tapPhoto(editor, photo);
        assertNotNull(menu);
        // A tap beside the menu closes it; the bottom bar's filter panel then opens.
        ((FragmentCollageMenuBinding) menu.binding).collageMenuRoot.performClick();
        EditorTools.settle();

        FilterFragment filter = EditorTools.tapTool(editor, 1, FilterFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        filter.binding.applyCancelCantainer.ivBtnApply.performClick();
        EditorTools.settle();
        menu = tapPhoto(editor, photo);
        ((FragmentCollageMenuBinding) menu.binding).collageMenuMirror.performClick();
        assertTrue(photo.mIsHFlip);
        controller.pause().stop().destroy();
    }

    /**
     * A photo's filter (the photo tapped, then the bottom bar's filter panel): Warm, weakened and
     * applied, then Cool, tapped and cancelled, leaves Warm at its strength in the photo's lookup
     * pass (the lookup image it is handed, read back, and its intensity; not run by the tests'
     * GPU stand-in).
     */
    @Test
    public void filterCancelLeavesTheAppliedOne() throws Exception {
        ActivityController<ImageEditActivity> controller = freeStyle(new Uri[] {DevicePhotos.add("DCIM/Camera", "a.jpg", Color.RED),
                DevicePhotos.add("DCIM/Camera", "b.jpg", Color.BLUE)});
        ImageEditActivity editor = controller.get();
        EditorTools.showSurface(editor);
        EditableSticker photo = ((ContainerItem) ServiceState.getInstance(editor).primary).mBgItems.get(1);
        ((FragmentCollageMenuBinding) tapPhoto(editor, photo).binding).collageMenuRoot.performClick();
        EditorTools.settle();
        FilterFragment filter = EditorTools.tapTool(editor, 1, FilterFragment.class);
        EditorTools.tapItem(filter.binding.rvFilter, 1);
        EditorTools.drag(filter.binding.topContainer.binding.sbFirst, -filter.binding.topContainer.binding.sbFirst.getWidth() / 3f);
        float strength = photo.filterProperty.lookupProgress;
        assertTrue(strength > 0 && strength < 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        filter.binding.applyCancelCantainer.ivBtnApply.performClick();
        EditorTools.settle();
        FilterFragment again = EditorTools.tapTool(editor, 1, FilterFragment.class);
        EditorTools.tapItem(again.binding.rvFilter, 2);
        assertEquals("filter/lookup_cool.png", photo.filterProperty.lookupName);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        again.binding.applyCancelCantainer.ivBtnCancel.performClick();
        EditorTools.settle();
        GraphicsConverterChain chain = (GraphicsConverterChain) editor.mRenderer.cropOverlayManager.imageRenderer.filterC.tertiary;
        BoundItemRenderer stage = (BoundItemRenderer) chain.resultCache.get(photo.mBoundId);
        GpuFilter lookup = (GpuFilter) ((Renderer2) stage.builder.adjustFilter.filter).mergedFilters.get(0);
        Bitmap warm = BitmapFactory.decodeStream(editor.getAssets().open("filter/lookup_warm.png"));
        Bitmap handed = EditorTools.readTexture(editor.findViewById(R.id.surfaceview), lookup.lookupTextureId, warm.getWidth(), warm.getHeight());
        assertEquals(warm.getPixel(warm.getWidth() - 1, warm.getHeight() - 1), handed.getPixel(warm.getWidth() - 1, warm.getHeight() - 1));
        assertEquals(strength, GLES20StandIn.uniform(lookup.programId, "intensity")[0], 0.001f);
        controller.pause().stop().destroy();
    }

    /**
     * The photo menu's mirror, rotate and crop (a tap on a photo opens the menu) on a free-style
     * photo, on a phone-sized screen: a 400x200 photo, a red band on its left quarter, green, then
     * yellow on its right 150 px, in a thin blue border, over a blue one. Mirrored, red lies on the
     * right of the yellow on the GL screen; turned a quarter, its bands lie above each other in a
     * frame twice as tall as wide (turned, not stretched); cut out by the menu's cutout, the pass
     * its stage draws it through cuts it by its mask; cropped 1:1 on the crop page, the square
     * middle shows (the page showed the whole photo), without the red band, a quarter yellow and the rest green; the saved file
     * holds it at the same place.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void mirrorTurnAndCropShowOnScreenAndInTheFile() throws Exception {
        Uri banded = DevicePhotos.add("DCIM/Camera", "a.jpg", 400, 200, Color.RED, Color.GREEN);
        Bitmap bands = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        bands.eraseColor(Color.GREEN);
        Canvas canvas = new Canvas(bands);
        canvas.clipRect(0, 0, 100, 200);
        canvas.drawColor(Color.RED);
        canvas = new Canvas(bands);
        canvas.clipRect(250, 0, 400, 200);
        canvas.drawColor(Color.YELLOW);
        canvas = new Canvas(bands);
        canvas.clipOutRect(2, 2, 398, 198);
        canvas.drawColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(DevicePhotos.path(banded))) {
            bands.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ActivityController<ImageEditActivity> controller = freeStyle(new Uri[] {banded, DevicePhotos.add("DCIM/Camera", "b.jpg", Color.BLUE)});
        ImageEditActivity editor = controller.get();
        ContainerItem collage = (ContainerItem) ServiceState.getInstance(editor).primary;
        EditorTools.showSurface(editor);
        TouchControlView touch = ((ActivityEditBinding) editor.binding).layoutControl.touchControlView;
        Rect shown = touch.previewRect;
        EditableSticker photo = collage.mBgItems.get(1);
        float x = shown.left + photo.getDstCenterX() / photo.mPreviewPortWidth * shown.width();
        float y = shown.top + photo.getDstCenterY() / photo.mPreviewPortHeight * shown.height();
        long t = SystemClock.uptimeMillis();
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        EditorTools.settle();
        CollageMenuFragment menu = (CollageMenuFragment) AppUtils3.findFragment(editor, CollageMenuFragment.class);
        FragmentCollageMenuBinding buttons = (FragmentCollageMenuBinding) menu.binding;

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        buttons.collageMenuMirror.performClick();
        EditorTools.settle();
        assertTrue(EditorTools.screenColourBox(editor, Color.RED).left > EditorTools.screenColourBox(editor, Color.YELLOW).right);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        buttons.collageMenuRotate.performClick();
        EditorTools.settle();
        RectF red = EditorTools.screenColourBox(editor, Color.RED);
        RectF yellow = EditorTools.screenColourBox(editor, Color.YELLOW);
        RectF frame = new RectF(red);
        frame.union(yellow);
        frame.union(EditorTools.screenColourBox(editor, Color.GREEN));
        assertTrue(red + " red, " + yellow + " yellow", red.top > yellow.bottom || yellow.top > red.bottom);
        assertEquals(2, frame.height() * shown.height() / (frame.width() * shown.width()), 0.1);

        // The menu's cutout, the portrait model on the device (its library loaded and given the
        // handle its certificate check would give): the photo, its bands inside a blue border, is
        // cut by its mask (the bands, not the border), which the cutout pass its stage draws it
        // through is handed (its blend pass: not run by the tests' GPU stand-in).
        MattingHelper matting = EditorTools.givePortraitModel(editor);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        buttons.collageMenuCutout.performClick();
        DevicePhotos.runUntil(() -> photo.isCutout());
        EditorTools.settle();
        matting.ready = false;
        GraphicsConverterChain chain = (GraphicsConverterChain) editor.mRenderer.cropOverlayManager.imageRenderer.filterC.tertiary;
        CutoutRenderFilter pass = (CutoutRenderFilter) ((HashMap) chain.blurCache.overlayFilter).get(photo.mBoundId);
        assertTrue(pass.filters.contains(pass.blendFilter));
        assertEquals(1, pass.sourceParams.getBlendIndex());
        Bitmap mask = EditorTools.readTexture(editor.findViewById(R.id.surfaceview), pass.blendFilter.secondTextureId, photo.tempTexture.width, photo.tempTexture.height);
        assertEquals(0, Color.alpha(mask.getPixel(1, 1)));
        assertEquals(255, Color.alpha(mask.getPixel(mask.getWidth() / 2, mask.getHeight() / 2)));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        buttons.collageMenuCrop.performClick();
        EditorTools.settle();
        CropFragment crop = (CropFragment) AppUtils3.findFragment(editor, CropFragment.class);
        // The crop page shows the whole photo, its red band too.
        assertFalse(EditorTools.screenColourBox(editor, Color.RED).isEmpty());
        EditorTools.tapItem(crop.getView().findViewById(R.id.rv_crop), 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        crop.getView().findViewById(R.id.iv_btn_apply).performClick();
        EditorTools.settle();
        assertTrue(EditorTools.screenColourBox(editor, Color.RED).isEmpty());
        RectF green = EditorTools.screenColourBox(editor, Color.GREEN);
        yellow = EditorTools.screenColourBox(editor, Color.YELLOW);
        frame = new RectF(green);
        frame.union(yellow);
        assertEquals(1, frame.height() * shown.height() / (frame.width() * shown.width()), 0.05);
        assertTrue(green + " green, " + yellow + " yellow", red.top > yellow.bottom ? green.top > yellow.bottom : yellow.top > green.bottom);
        assertEquals(3, green.height() / yellow.height(), 0.4);

        Bitmap saved = EditorTools.savedPicture(editor);
        assertTrue(EditorTools.colourBox(saved, Color.RED).isEmpty());
        for (int colour : new int[] {Color.GREEN, Color.YELLOW}) {
            RectF onScreen = EditorTools.screenColourBox(editor, colour);
            RectF inFile = EditorTools.colourBox(saved, colour);
            assertTrue(onScreen + " on screen, " + inFile + " saved", Math.abs(onScreen.left - inFile.left) + Math.abs(onScreen.top - inFile.top)
                    + Math.abs(onScreen.right - inFile.right) + Math.abs(onScreen.bottom - inFile.bottom) < 0.04f);
        }
        controller.pause().stop().destroy();
    }
}
