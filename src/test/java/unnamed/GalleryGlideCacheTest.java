package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.bravonex.pridavio.ui.activity.MainActivity;
import com.bravonex.pridavio.ui.fragment.common.SelectImageFragment;
import com.bumptech.glide.Glide;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The gallery's thumbnails load through Glide, which starts with the app's module
 * (MyAppGlideModule): a 30 MB bitmap pool and the disk cache in the resource folder's .diskCache.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryGlideCacheTest {

    @Rule
    public final TestRule photos = DevicePhotos.rule();

    @Test
    public void thumbnailsLoadWithTheAppsCaches() throws Exception {
        DevicePhotos.add("DCIM/Camera", "first.jpg", Color.RED);
        MainActivity activity = DevicePhotos.startFromLauncher();
        GalleryTypeFragment type = DevicePhotos.openGallery(activity);
        SelectImageFragment recent = type.pageFragments.get(0);
        DevicePhotos.grid(recent, 2);

        assertEquals(30 * 1024 * 1024, Glide.get(activity).getBitmapPool().getMaxSize());
        assertTrue(new File(AppFileUtils.getResourceDir(activity), ".diskCache").isDirectory());
    }
}
