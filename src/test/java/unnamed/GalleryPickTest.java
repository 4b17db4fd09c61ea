package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.databinding.FragmentGalleryItemBinding;
import com.bravonex.pridavio.ui.activity.MainActivity;
import com.bravonex.pridavio.ui.fragment.common.SelectImageFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 1 of the gallery: from the home page's photo button the user browses the device's photos
 * by folder and picks one, which opens the editor on it.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryPickTest {

    @Rule
    public final TestRule photos = DevicePhotos.rule();

    @Test
    public void photoButtonListsFoldersAndPickOpensEditor() throws Exception {
        DevicePhotos.add("DCIM/Camera", "first.jpg", Color.RED);
        Uri second = DevicePhotos.add("Pictures/Trips", "second.jpg", Color.BLUE);
        MainActivity activity = DevicePhotos.startFromLauncher();
        GalleryTypeFragment type = DevicePhotos.openGallery(activity);

        // Recent first, then the folders newest first; each tab is named after its folder.
        assertEquals(3, type.tabItems.size());
        FragmentGalleryItemBinding binding = type.binding;
        assertEquals("Trips", binding.fgTablayou.getTabAt(1).getText().toString());
        assertEquals("Camera", binding.fgTablayou.getTabAt(2).getText().toString());
        assertEquals(2, ((FolderItem) type.tabItems.get(0)).items.size());
        binding.fgTablayou.getTabAt(1).view.performClick();
        SelectImageFragment trips = type.pageFragments.get(1);
        RecyclerView grid = DevicePhotos.grid(trips, 2);
        // The camera entry leads each page, then the folder's photos.
        assertEquals(2, trips.imageAdapter.getItemCount());
        assertTrue(((SortableItem) trips.imageAdapter.getData().get(0)).isCamera);

        DevicePhotos.tap(grid, grid.getChildAt(1));
        DevicePhotos.assertOpensEditor(shadowOf(activity).getNextStartedActivity(), second);
    }
}
