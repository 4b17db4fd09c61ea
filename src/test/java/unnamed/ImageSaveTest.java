package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.os.Looper;

import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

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
