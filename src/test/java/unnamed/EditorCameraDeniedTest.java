/*
 * Two Robolectric tests seed one photo through DevicePhotos and open the collage picker through
 * CollagePickTest.openCollagePicker. They wait until the recent-photos grid holds two cells, then
 * tap the first one, the camera cell. Without the camera permission, the tap records a permission
 * request; the test then delivers the denial itself and searches the newest dialog's views for the
 * rationale text. With the permission granted beforehand, the tap starts CameraActivity instead.
 * DevicePhotos.setUp and tearDown run around each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.databinding.LayoutFragementSelectImageBinding;
import com.bravonex.pridavio.ui.activity.CameraActivity;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.ui.fragment.common.SelectImageFragment;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The editor's picker (here the collage's) starts with a camera cell: without the camera
 * permission a tap asks for it, and a denial shows the editor's camera rationale; with it the
 * camera opens for the picker's kind of pick.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorCameraDeniedTest {

    @Before
    public void setUp() {
        DevicePhotos.setUp();
    }

    @After
    public void tearDown() {
        DevicePhotos.tearDown();
    }

    /**
     * Depth-first search of the view tree: true as soon as any TextView's text matches, character
     * for character; a leaf that is not a TextView, or an empty group, gives false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void deniedCameraShowsRationale() throws Exception {
        DevicePhotos.add("DCIM/Camera", "a.jpg", Color.RED);
        // One-element array that openCollagePicker fills with the gallery page.
        GalleryTypeFragment[] page = new GalleryTypeFragment[1];
        ImageEditActivity editor = CollagePickTest.openCollagePicker(page).get();
        SelectImageFragment recent = page[0].pageFragments.get(0);
        RecyclerView grid = ((LayoutFragementSelectImageBinding) recent.binding).rvGallery;
        // Two children means the camera cell plus the single seeded photo.
        DevicePhotos.runUntil(() -> grid.getChildCount() == 2);
        // Child 0 is the camera cell.
        DevicePhotos.tap(grid, grid.getChildAt(0));
        // Robolectric shows no system permission dialog, so the request is only recorded on the
        // activity's shadow.
        DevicePhotos.runUntil(() -> shadowOf(editor).getLastRequestedPermission() != null);
        String[] camera = PermissionUtils.cameraPermissions;
        assertEquals(camera[0], shadowOf(editor).getLastRequestedPermission().requestedPermissions[0]);
        // Request code 1 must match the code passed back below.
        assertEquals(1, shadowOf(editor).getLastRequestedPermission().requestCode);

        // The denial is delivered by hand, with the same code and permissions as the request.
        editor.onRequestPermissionsResult(1, camera, new int[]{PackageManager.PERMISSION_DENIED});
        DevicePhotos.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The whole decor view is searched, so the check does not depend on which view inside the
        // dialog holds the text.
        assertTrue(shows(dialog.getWindow().getDecorView(), editor.getString(R.string.request_camera_rationale)));
    }

    @Test
    public void grantedCameraOpensForTheCollagePick() throws Exception {
        DevicePhotos.add("DCIM/Camera", "a.jpg", Color.RED);
        // Granting before the picker opens makes the tap skip the request entirely.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.cameraPermissions);
        GalleryTypeFragment[] page = new GalleryTypeFragment[1];
        ImageEditActivity editor = CollagePickTest.openCollagePicker(page).get();
        RecyclerView grid = ((LayoutFragementSelectImageBinding) page[0].pageFragments.get(0).binding).rvGallery;
        DevicePhotos.runUntil(() -> grid.getChildCount() == 2);
        DevicePhotos.tap(grid, grid.getChildAt(0));
        // The peek waits without consuming the intent; getNextStartedActivity then takes it.
        DevicePhotos.runUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent camera = shadowOf(editor).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // The photo taken goes back to the collage's picker (pick type 5), not out as a single pick.
        assertEquals(5, camera.getIntExtra("Key.Camera.Select.Event.Type", -1));
    }
}
