package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.databinding.FragmentGalleryItemBinding;
import com.bravonex.pridavio.databinding.LayoutFragementSelectImageBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.ui.activity.MainActivity;
import com.bravonex.pridavio.ui.fragment.common.SelectImageFragment;

import java.util.ArrayList;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 1 of the gallery: from the home page's photo button the user browses the device's photos
 * by folder and picks one, which opens the editor on it.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryPickTest {

    @Before
    public void setUp() {
        DevicePhotos.setUp();
    }

    @After
    public void tearDown() {
        DevicePhotos.tearDown();
    }

    @Test
    public void photoButtonListsFoldersAndPickOpensEditor() throws Exception {
        DevicePhotos.add("DCIM/Camera", "first.jpg", Color.RED);
        Uri second = DevicePhotos.add("Pictures/Trips", "second.jpg", Color.BLUE);
        MainActivity activity = DevicePhotos.startFromLauncher();
        activity.findViewById(R.id.btn_photo).performClick();
        GalleryTypeFragment[] type = new GalleryTypeFragment[1];
        DevicePhotos.runUntil(() -> {
            GalleryFragment gallery = (GalleryFragment) activity.getSupportFragmentManager().findFragmentByTag(GalleryFragment.class.getName());
            type[0] = gallery == null || gallery.fragments.isEmpty() ? null : (GalleryTypeFragment) gallery.fragments.get(0);
            return type[0] != null && type[0].tabItems.size() == 3;
        });

        // Recent first, then the folders newest first; each tab is named after its folder.
        FragmentGalleryItemBinding binding = type[0].binding;
        assertEquals("Trips", binding.fgTablayou.getTabAt(1).getText().toString());
        assertEquals("Camera", binding.fgTablayou.getTabAt(2).getText().toString());
        assertEquals(2, ((FolderItem) type[0].tabItems.get(0)).items.size());
        binding.fgTablayou.getTabAt(1).view.performClick();
        SelectImageFragment trips = type[0].pageFragments.get(1);
        DevicePhotos.runUntil(() -> trips.binding != null && trips.imageAdapter != null && trips.imageAdapter.getItemCount() > 0
                && ((LayoutFragementSelectImageBinding) trips.binding).rvGallery.getChildCount() > 1);
        RecyclerView grid = ((LayoutFragementSelectImageBinding) trips.binding).rvGallery;
        // The camera entry leads each page, then the folder's photos.
        assertEquals(2, trips.imageAdapter.getItemCount());
        assertTrue(((SortableItem) trips.imageAdapter.getData().get(0)).isCamera);

        DevicePhotos.tap(grid, grid.getChildAt(1));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageEditActivity.class.getName(), editor.getComponent().getClassName());
        ArrayList<String> paths = editor.getStringArrayListExtra("Key.Edit.File.Paths");
        assertEquals(DevicePhotos.path(second), paths.get(0));
    }
}
