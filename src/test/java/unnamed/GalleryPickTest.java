package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.databinding.FragmentGalleryItemBinding;
import com.bravonex.pridavio.ui.activity.MainActivity;
import com.bravonex.pridavio.ui.fragment.common.SelectImageFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lornenor.pictureeditor.photoeditor.R;

/**
 * Job 1 of the gallery: from the home page's photo button the user browses the device's photos
 * by folder and picks one, which opens the editor on it. On a fresh install the app first asks for
 * the photos.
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
    /**
     * A fresh install has no photo access: once home shows, the app asks for it. Allowed, the
     * photo button's gallery lists the device's photos.
     */
    @Test
    public void firstStartAsksForPhotoAccessAndAllowedTheGalleryShowsThePhotos() throws Exception {
        DevicePhotos.add("DCIM/Camera", "first.jpg", Color.RED);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(PermissionUtils.storagePermissions);
        MainActivity activity = DevicePhotos.startFromLauncher();
        Intent ask = askedForPhotos(activity);

        shadowOf(app).grantPermissions(PermissionUtils.storagePermissions);
        answer(activity, ask, PackageManager.PERMISSION_GRANTED);
        GalleryTypeFragment type = DevicePhotos.openGallery(activity);
        assertEquals(1, ((FolderItem) type.tabItems.get(0)).items.size());
    }

    /** Refused, the app stays on home: no page opens or closes and home stays up. */
    @Test
    public void refusedPhotoAccessLeavesHome() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).denyPermissions(PermissionUtils.storagePermissions);
        MainActivity activity = DevicePhotos.startFromLauncher();
        answer(activity, askedForPhotos(activity), PackageManager.PERMISSION_DENIED);

        assertFalse(activity.isFinishing());
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(AppUtils3.findFragment(activity, HomeFragment.class).isResumed());
        assertTrue(activity.findViewById(R.id.btn_photo).isShown());
    }

    /** The system's permission page the app opened for the photos (request code 0). */
    public static Intent askedForPhotos(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(PermissionUtils.storagePermissions, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(0, shadowOf(activity).getLastRequestedPermission().requestCode);
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        return ask;
    }

    /** The user's answer on that page, for each photo permission. */
    public static void answer(MainActivity activity, Intent ask, int result) {
        int[] results = new int[PermissionUtils.storagePermissions.length];
        java.util.Arrays.fill(results, result);
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, PermissionUtils.storagePermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
