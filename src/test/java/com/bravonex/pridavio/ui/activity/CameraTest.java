package com.bravonex.pridavio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.bravonex.pridavio.databinding.FragmentCameraFilterBinding;
import com.bravonex.pridavio.databinding.FragmentCameraResultBinding;

import java.io.File;
import java.time.Duration;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.koin.core.context.GlobalContext;

import unnamed.Animator2;
import unnamed.CameraFilterFragment;
import unnamed.CameraPreviewController;
import unnamed.CameraResultFragment;
import unnamed.CameraResultPresenter;
import unnamed.GalleryPickTest;
import unnamed.GlPreviewRenderer;
import unnamed.PermissionUtils;

/**
 * The camera of the home page: it opens once the camera permission is held, and the shutter's
 * photo reaches the result screen, whose save asks for storage and whose edit opens the editor.
 * The preview renderer draws nothing under Robolectric: the test hands it the frame its GL
 * read-back would give.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {

    @After
    public void stopKoin() {
        // AppApplication starts Koin once per process; each test starts a new application.
        GlobalContext.INSTANCE.stopKoin();
    }

    private static MainActivity startHome() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(ConnectivityManager.class)).clearAllNetworks();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        for (int i = 0; i < 200 && activity.splashShowing; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // The start's photo-access request, refused.
        GalleryPickTest.answer(activity, GalleryPickTest.askedForPhotos(activity), PackageManager.PERMISSION_DENIED);
        return activity;
    }

    /**
     * The shutter on the host's back camera (no self-timer): the preview renderer is asked for its
     * next frame. It draws nothing here, so the test hands over the frame its GL read-back would
     * give, bottom row first (red below, blue above on the screen). Returns the result screen.
     */
    private static CameraResultFragment takePhoto(CameraActivity camera) throws Exception {
        assertEquals(35, camera.getIntent().getIntExtra("Key.Camera.Select.Event.Type", -1));
        assertTrue(camera.isCameraReady);
        CameraFilterFragment filter = camera.filterFragment;
        Animator2.getInstance().clear();
        ((FragmentCameraFilterBinding) filter.binding).viewBgVideoPause.performClick();
        GlPreviewRenderer renderer = ((CameraPreviewController) camera.presenter).session.renderer;
        assertNotNull(renderer.captureCallback);
        Bitmap frame = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLUE);
        Canvas firstRows = new Canvas(frame);
        firstRows.clipRect(0, 0, 30, 20);
        firstRows.drawColor(Color.RED);
        renderer.captureCallback.onBitmapLoaded(frame);
        for (int i = 0; i < 100 && camera.getSupportFragmentManager().findFragmentByTag(CameraResultFragment.class.getName()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        return (CameraResultFragment) camera.getSupportFragmentManager()
                .findFragmentByTag(CameraResultFragment.class.getName());
    }

    @Test
    public void cameraPhotoReachesResultScreenWhoseSaveAsksForStorage() throws Exception {
        CameraActivity camera = CameraControlsTest.openOnBackCamera();
        CameraResultFragment result = takePhoto(camera);
        assertNotNull(result);
        assertTrue(result.isResumed());
        FragmentCameraResultBinding binding = (FragmentCameraResultBinding) result.binding;
        assertTrue(binding.layoutEdit.isShown());
        // The saved photo is the frame upright.
        Bitmap photo = BitmapFactory.decodeFile(((CameraResultPresenter) result.presenter).cameraPath);
        assertEquals(30, photo.getWidth());
        assertEquals(40, photo.getHeight());
        assertTrue(Color.blue(photo.getPixel(15, 5)) > 200 && Color.red(photo.getPixel(15, 5)) < 50);
        assertTrue(Color.red(photo.getPixel(15, 35)) > 200 && Color.blue(photo.getPixel(15, 35)) < 50);

        // Save without the storage permission asks for it; denied, the camera's dialog explains why.
        // (A tap some time after the shutter's: the click guard refuses quick repeats.)
        Animator2.getInstance().clear();
        binding.layoutSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String[] storage = PermissionUtils.storagePermissions;
        assertEquals(storage[0], shadowOf(camera).getLastRequestedPermission().requestedPermissions[0]);
        int[] denied = new int[storage.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        camera.onRequestPermissionsResult(0, storage, denied);
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), camera.getString(R.string.allow_storage_access_hint2)));
    }

    private static boolean shows(android.view.View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void deniedCameraPermissionOpensNoCamera() throws Exception {
        MainActivity home = startHome();
        home.openCamera(35);
        assertEquals(Manifest.permission.CAMERA, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
        home.onRequestPermissionsResult(MainActivity.REQUEST_CODE, PermissionUtils.cameraPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** With storage held, the result screen's edit saves the photo and opens it in the editor. */
    @Test
    public void editOpensThePhotoInTheEditor() throws Exception {
        CameraActivity camera = CameraControlsTest.openOnBackCamera();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.storagePermissions);
        CameraResultFragment result = takePhoto(camera);
        String photo = ((CameraResultPresenter) result.presenter).cameraPath;
        Animator2.getInstance().clear();
        ((FragmentCameraResultBinding) result.binding).layoutEdit.performClick();
        Intent edit = null;
        for (int i = 0; i < 100 && edit == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            edit = shadowOf(camera).getNextStartedActivity();
        }
        assertNotNull(edit);
        assertEquals(ImageEditActivity.class.getName(), edit.getComponent().getClassName());
        // The editor gets the photo's copy in the device's pictures.
        File copy = new File(edit.getStringArrayListExtra("Key.Edit.File.Paths").get(0));
        assertTrue(copy.exists());
        assertEquals(new File(photo).getName(), copy.getName());
    }
}
