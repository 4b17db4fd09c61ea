package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.ui.activity.MainActivity;

import java.io.File;
import java.util.ArrayList;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 3 of the gallery: the user saves the photo open in the editor; it is written to the
 * device's pictures, shown as a thumbnail, and shared through the system chooser.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSaveTest {

    @Before
    public void setUp() {
        DevicePhotos.setUp();
    }

    @After
    public void tearDown() {
        DevicePhotos.tearDown();
    }

    @Test
    public void savedPhotoIsWrittenShownAndShared() throws Exception {
        Uri photo = DevicePhotos.add("DCIM/Camera", "red.jpg", Color.RED);
        MainActivity main = DevicePhotos.startFromLauncher();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(DevicePhotos.path(photo));
        main.openFiles(paths, 0, -1);
        ImageEditActivity editor = Robolectric.buildActivity(ImageEditActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        DevicePhotos.runUntil(() -> ((AiImagePresenter) editor.presenter).previewBitmap != null);

        editor.findViewById(R.id.iv_save).performClick();
        ImageSaveFragment save = (ImageSaveFragment) editor.getSupportFragmentManager().findFragmentByTag(ImageSaveFragment.class.getName());
        DevicePhotos.runUntil(() -> save.binding.fsPbSaving.getVisibility() != View.VISIBLE);
        assertTrue(save.isSaveSuccess);
        File saved = new File(save.presenter.savePath);
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Pridavio"), saved.getParentFile());
        Bitmap pixels = BitmapFactory.decodeFile(saved.getPath());
        int centre = pixels.getPixel(pixels.getWidth() / 2, pixels.getHeight() / 2);
        assertTrue(Color.red(centre) > 200 && Color.green(centre) < 60 && Color.blue(centre) < 60);
        assertEquals(View.VISIBLE, save.binding.fsImageThumbnail.getVisibility());

        save.binding.rvShare.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent send = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, send.getAction());
        while (Intent.ACTION_CHOOSER.equals(send.getAction())) {
            send = send.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(saved.getName(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }
}
