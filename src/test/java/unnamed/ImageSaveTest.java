package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import java.io.File;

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
 * the edited picture offscreen and writes it to the device's pictures (Pictures/Pridavio).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSaveTest {

    @Rule
    public final TestRule photos = DevicePhotos.rule();

    @Test
    public void saveButtonWritesThePhotosPixels() throws Exception {
        Uri photo = DevicePhotos.add("DCIM/Camera", "halves.jpg", Color.RED, Color.BLUE, 300, 200);
        ImageEditActivity editor = DevicePhotos.openInEditor(photo);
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
        // The crop's 4:5 shape; its left and right parts keep the photo's two colours.
        assertEquals(4 * pixels.getHeight(), 5 * pixels.getWidth());
        int left = pixels.getPixel(pixels.getWidth() / 4, pixels.getHeight() / 2);
        int right = pixels.getPixel(pixels.getWidth() * 3 / 4, pixels.getHeight() / 2);
        assertTrue(Color.red(left) > 200 && Color.blue(left) < 60);
        assertTrue(Color.blue(right) > 200 && Color.red(right) < 60);
    }
}
