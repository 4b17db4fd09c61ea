package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.databinding.LayoutFragementSelectImageBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.ui.activity.MainActivity;
import com.bravonex.pridavio.ui.fragment.common.SelectImageFragment;

import java.util.concurrent.CountDownLatch;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The home page's collage button: the editor opens in collage mode with its picker, where the
 * user picks several device photos (the strip counts them, its delete removes one) and apply lays
 * them into a layout with as many cells.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollagePickTest {

    @Before
    public void setUp() {
        DevicePhotos.setUp();
    }

    @After
    public void tearDown() {
        DevicePhotos.tearDown();
    }

    /**
     * The home's collage button opens the editor in collage mode; it starts on its picker, whose
     * page goes into page[0].
     */
    static ActivityController<ImageEditActivity> openCollagePicker(GalleryTypeFragment[] page) {
        MainActivity home = DevicePhotos.startFromLauncher();
        home.findViewById(R.id.btn_collage).performClick();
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
        DevicePhotos.runUntil(() -> {
            Fragment gallery = editor.getSupportFragmentManager().findFragmentByTag(GalleryFragment.class.getName());
            if (gallery != null) {
                for (Fragment f : gallery.getChildFragmentManager().getFragments()) {
                    if (f instanceof GalleryTypeFragment) page[0] = (GalleryTypeFragment) f;
                }
            }
            return page[0] != null && !page[0].pageFragments.isEmpty();
        });
        return controller;
    }

    @Test
    public void collageButtonPicksSeveralPhotosIntoALayout() throws Exception {
        Uri[] photos = {DevicePhotos.add("DCIM/Camera", "a.jpg", Color.RED),
                DevicePhotos.add("DCIM/Camera", "b.jpg", Color.GREEN),
                DevicePhotos.add("DCIM/Camera", "c.jpg", Color.BLUE),
                DevicePhotos.add("DCIM/Camera", "d.jpg", Color.YELLOW)};
        GalleryTypeFragment[] page = new GalleryTypeFragment[1];
        ActivityController<ImageEditActivity> controller = openCollagePicker(page);
        ImageEditActivity editor = controller.get();
        assertEquals(5, page[0].pickImageType);
        SelectImageFragment recent = page[0].pageFragments.get(0);
        DevicePhotos.runUntil(() -> recent.imageAdapter != null && recent.imageAdapter.getItemCount() == 5
                && ((LayoutFragementSelectImageBinding) recent.binding).rvGallery.getChildCount() == 5);
        RecyclerView grid = ((LayoutFragementSelectImageBinding) recent.binding).rvGallery;
        // Newest first after the camera cell: d, c, b, a.
        for (int i = 1; i <= 4; i++) {
            DevicePhotos.tap(grid, grid.getChildAt(i));
        }
        assertTrue(page[0].binding.layoutCollageSelected.tvSelectedIamgeCount.getText().toString().endsWith("(4)"));
        // The strip's delete takes the first pick (d) out again.
        RecyclerView strip = page[0].binding.layoutCollageSelected.rvImageSelected;
        DevicePhotos.runUntil(() -> strip.getChildCount() == 4);
        strip.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        assertTrue(page[0].binding.layoutCollageSelected.tvSelectedIamgeCount.getText().toString().endsWith("(3)"));

        page[0].binding.layoutCollageSelected.btnApplyCollage.performClick();
        ContainerItem collage = (ContainerItem) ServiceState.getInstance(editor).primary;
        DevicePhotos.runUntil(() -> collage.mItems.size() == 3);
        assertTrue(collage.isCollageMode());
        for (int i = 0; i < 3; i++) {
            assertEquals(DevicePhotos.path(photos[2 - i]), ((GridImageItem) collage.mItems.get(i)).imagePath);
        }
        controller.pause().stop().destroy();
    }
}
