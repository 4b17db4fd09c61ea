package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.databinding.FragmentTextBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.ui.activity.MainActivity;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntBinaryOperator;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 3 of the gallery: the user crops the photo open in the editor and saves it; the page draws
 * the edited picture offscreen and writes it, upright, to the device's pictures (Pictures/Pridavio),
 * as the editor's screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSaveTest {

    @Rule
    public final TestRule photos = DevicePhotos.rule();

    private static final int[] COLOURS = {Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW};

    @Test
    public void editorShowsThePhotoUpright() throws Exception {
        ImageEditActivity editor = DevicePhotos.openInEditor(quarters());
        EditorTools.showSurface(editor);
        // The screen as the GL thread drew it (read back bottom row first, as GL gives it).
        GLSurfaceView view = editor.findViewById(R.id.surfaceview);
        int width = view.getWidth();
        int height = view.getHeight();
        ByteBuffer screen = EditorTools.readScreen(view);
        // Down the left and the right quarter of the screen, from its top: the photo's top
        // quarters (red, blue) first, its bottom ones (green, yellow) last.
        for (int side = 0; side < 2; side++) {
            List<Integer> seen = new ArrayList<>();
            for (int row = height - 1; row >= 0; row--) {
                int i = (row * width + width * (1 + side * 2) / 4) * 4;
                int pixel = Color.rgb(screen.get(i) & 0xff, screen.get(i + 1) & 0xff, screen.get(i + 2) & 0xff);
                for (int q = side; q < 4; q += 2) {
                    if (near(pixel, COLOURS[q])) {
                        seen.add(q);
                    }
                }
            }
            assertTrue("side " + side + ": " + seen, seen.size() > 20);
            assertEquals(side, (int) seen.get(0));
            assertEquals(side + 2, (int) seen.get(seen.size() - 1));
        }
    }

    @Test
    public void saveButtonWritesThePhotosPixels() throws Exception {
        ImageEditActivity editor = DevicePhotos.openInEditor(quarters());
        // The edit: the crop tool's 4:5 ratio, applied on the editor's GL surface.
        EditorTools.showSurface(editor);
        CropFragment crop = EditorTools.tapTool(editor, 0, CropFragment.class);
        EditorTools.tapItem(crop.getView().findViewById(R.id.rv_crop), 3);
        crop.getView().findViewById(R.id.iv_btn_apply).performClick();
        EditorTools.settle();
        editor.findViewById(R.id.iv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageSaveFragment save = (ImageSaveFragment) editor.getSupportFragmentManager().findFragmentByTag(ImageSaveFragment.class.getName());
        assertTrue(save.isVisible());

        // The page draws the edited picture offscreen (on the tests' GPU stand-in) and writes it.
        DevicePhotos.runUntil(() -> save.isSaveSuccess);
        File saved = new File(save.presenter.savePath);
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Pridavio"), saved.getParentFile());
        assertTrue(saved.getName().startsWith("Pridavio_") && saved.getName().endsWith(".jpg"));
        Bitmap pixels = BitmapFactory.decodeFile(saved.getPath());
        // The crop's 4:5 shape, upright: its quarters keep the photo's, top left red, top right
        // blue, bottom left green, bottom right yellow.
        assertEquals(4 * pixels.getHeight(), 5 * pixels.getWidth());
        for (int q = 0; q < 4; q++) {
            int pixel = pixels.getPixel(pixels.getWidth() * (1 + q % 2 * 2) / 4, pixels.getHeight() * (1 + q / 2 * 2) / 4);
            assertTrue("quarter " + q + ": " + Integer.toHexString(pixel), near(pixel, COLOURS[q]));
        }
    }

    /**
     * The second save opens the pro page over the save page, and so does the save page's "Remove
     * ads": a tap where the pro page's close shows closes it alone and leaves the save page.
     */
    @Test
    public void proPageOpensOverTheSavePage() throws Exception {
        ImageSaveFragment save = DevicePhotos.savePhoto(1);
        ImageEditActivity editor = (ImageEditActivity) save.getActivity();
        DevicePhotos.runUntil(() -> AppUtils3.findFragment(editor, ProImageContainerFragment.class) != null);
        closeProPage(editor, save);
        ProPages.open(editor, save.getView().findViewById(R.id.btn_iv_pro));
        closeProPage(editor, save);
    }

    /** A tap at the pro page's close, past its click guard, as the window delivers it. */
    private static void closeProPage(ImageEditActivity editor, ImageSaveFragment save) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View close = AppUtils3.findFragment(editor, ProImageContainerFragment.class).getView().findViewById(R.id.iv_back);
        int[] at = new int[2];
        close.getLocationInWindow(at);
        float x = at[0] + close.getWidth() / 2f;
        float y = at[1] + close.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        editor.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        editor.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppUtils3.findFragment(editor, ProImageContainerFragment.class));
        assertTrue(save.isVisible());
    }

    /** Settings → Image size: the row of 2048 tapped, as a user picks the size of the saves. */
    private static void chooseSize2048() {
        MainActivity home = DevicePhotos.startFromLauncher();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        home.findViewById(R.id.fh_iv_setting).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        SettingFragment settings = (SettingFragment) home.getSupportFragmentManager().findFragmentByTag(SettingFragment.class.getName());
        settings.getView().findViewById(R.id.itemSize).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        SettingSizeFragment sizes = (SettingSizeFragment) home.getSupportFragmentManager().findFragmentByTag(SettingSizeFragment.class.getName());
        RecyclerView rows = sizes.getView().findViewById(R.id.rv_language);
        rows.findViewHolderForAdapterPosition(sizes.adapter.getData().indexOf(2048)).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2048, AppUtils.getImageSizeSetting(home));
    }

    /** With Settings → Image size at 2048, a collage saves with its longer side 2048. */
    @Test
    public void collageSavesAtTheChosenSize() throws Exception {
        chooseSize2048();
        Bitmap saved = EditorTools.savedPicture(CollageTest.collageOfThree(new String[3]));
        assertEquals(2048, Math.max(saved.getWidth(), saved.getHeight()));
    }

    /**
     * With Settings → Image size at 2048, a text on a photo saves drawn at that size, not
     * stretched from the preview: its strokes are as wide as on the screen times the size ratio,
     * and its rows are its own (a layer stretched from the preview repeats each of its rows).
     */
    @Test
    public void textSavesDrawnAtTheChosenSize() throws Exception {
        chooseSize2048();
        // A grey photo larger than the size, with the text tool's default text applied.
        ImageEditActivity editor = DevicePhotos.openInEditor(DevicePhotos.add("DCIM/Camera", "grey.jpg", 2400, 1600, Color.GRAY, Color.GRAY));
        TextFragment panel = (TextFragment) TextStyleTest.addText(editor).getParentFragment();
        int colour = EditorTools.container(editor).findTextItem().mTextColor;
        ((FragmentTextBinding) panel.binding).applyCancelCantainer.ivBtnApply.performClick();
        EditorTools.settle();
        // The picture area of the GL screen (the touch view's preview rect, as the GL thread drew it).
        GLSurfaceView view = editor.findViewById(R.id.surfaceview);
        View touch = ((ActivityEditBinding) editor.binding).layoutControl.touchControlView;
        Rect area = ((TouchControlView) touch).getPreviewRect();
        int[] at = new int[2];
        int[] touchAt = new int[2];
        view.getLocationInWindow(at);
        touch.getLocationInWindow(touchAt);
        // The GL thread draws the applied text on its own time: read again until the screen shows it.
        float onScreen = Float.NaN;
        for (int tries = 0; tries < 10 && Float.isNaN(onScreen); tries++) {
            ByteBuffer screen = EditorTools.readScreen(view);
            onScreen = strokeWidth(area.width(), area.height(), (x, y) -> {
                int i = ((view.getHeight() - 1 - (y + area.top + touchAt[1] - at[1])) * view.getWidth() + x + area.left + touchAt[0] - at[0]) * 4;
                return Color.rgb(screen.get(i) & 0xff, screen.get(i + 1) & 0xff, screen.get(i + 2) & 0xff);
            }, colour);
            if (Float.isNaN(onScreen)) {
                EditorTools.settle();
            }
        }
        Bitmap saved = EditorTools.savedPicture(editor);
        assertEquals(2048, saved.getWidth());
        float ratio = saved.getWidth() / (float) area.width();
        float inFile = strokeWidth(saved.getWidth(), saved.getHeight(), saved::getPixel, colour);
        assertEquals(ratio, inFile / onScreen, ratio * 0.2f);
        assertTrue("rows " + changedRows(saved, colour), changedRows(saved, colour) > 0.5f);
    }

    /** Of the rows that hold the text's colour, the share that differ from the row above (as text or not, pixel by pixel). */
    private static float changedRows(Bitmap picture, int colour) {
        int rows = 0;
        int changed = 0;
        boolean[] last = null;
        for (int y = 0; y < picture.getHeight(); y++) {
            boolean[] row = new boolean[picture.getWidth()];
            boolean any = false;
            for (int x = 0; x < row.length; x++) {
                row[x] = near(picture.getPixel(x, y), colour);
                any |= row[x];
            }
            if (any && last != null) {
                rows++;
                changed += java.util.Arrays.equals(row, last) ? 0 : 1;
            }
            last = row;
        }
        return changed / (float) rows;
    }

    /** The mean width of the runs of the text's colour along the picture's rows. */
    private static float strokeWidth(int width, int height, IntBinaryOperator pixel, int colour) {
        int runs = 0;
        int pixels = 0;
        for (int y = 0; y < height; y++) {
            boolean last = false;
            for (int x = 0; x < width; x++) {
                boolean text = near(pixel.applyAsInt(x, y), colour);
                runs += text && !last ? 1 : 0;
                pixels += text ? 1 : 0;
                last = text;
            }
        }
        return pixels / (float) runs;
    }

    /**
     * The device's photo in quarters: red and blue over green and yellow (300x200: the crop tool
     * keeps a box of 100 px at least).
     */
    private static Uri quarters() throws Exception {
        Uri photo = DevicePhotos.add("DCIM/Camera", "quarters.jpg", 300, 200, Color.RED, Color.BLUE);
        Bitmap quarters = BitmapFactory.decodeFile(DevicePhotos.path(photo)).copy(Bitmap.Config.ARGB_8888, true);
        quarters.setPixels(fill(Color.GREEN), 0, 150, 0, 100, 150, 100);
        quarters.setPixels(fill(Color.YELLOW), 0, 150, 150, 100, 150, 100);
        try (FileOutputStream out = new FileOutputStream(DevicePhotos.path(photo))) {
            quarters.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return photo;
    }

    private static boolean near(int pixel, int colour) {
        return Math.abs(Color.red(pixel) - Color.red(colour)) + Math.abs(Color.green(pixel) - Color.green(colour))
                + Math.abs(Color.blue(pixel) - Color.blue(colour)) < 60;
    }

    private static int[] fill(int colour) {
        int[] pixels = new int[150 * 100];
        java.util.Arrays.fill(pixels, colour);
        return pixels;
    }
}
