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
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bravonex.pridavio.FileProvider;
import com.bravonex.pridavio.databinding.FragmentCameraFilterBinding;
import com.bravonex.pridavio.databinding.FragmentCameraResultBinding;

import java.io.File;
import java.io.InputStream;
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
import org.robolectric.shadows.ShadowEnvironment;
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
 * photo reaches the result screen, whose save asks for storage, whose edit opens the editor and
 * whose share opens the system's share chooser on the saved copy.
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

    /**
     * With storage held, a finger's tap on the result screen's share saves the photo and opens the
     * system's share chooser on the saved copy.
     */
    @Test
    public void shareOpensTheChooserOnTheSavedPhoto() throws Exception {
        CameraActivity camera = CameraControlsTest.openOnBackCamera();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.storagePermissions);
        // The public pictures folder inside the shared storage, as on a device.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        CameraResultFragment result = takePhoto(camera);
        String photo = ((CameraResultPresenter) result.presenter).cameraPath;
        View share = ((FragmentCameraResultBinding) result.binding).layoutShare;
        assertTrue(share.isShown());
        // A finger's tap at the share's centre as the window delivers it, past the click guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        int[] at = new int[2];
        share.getLocationInWindow(at);
        float x = at[0] + share.getWidth() / 2f;
        float y = at[1] + share.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View window = camera.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent chooser = null;
        for (int i = 0; i < 100 && chooser == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            chooser = shadowOf(camera).getNextStartedActivity();
        }
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The stream is the saved copy in the device's pictures, readable through the app's provider.
        File copy = new File(((CameraResultPresenter) result.presenter).photoPath);
        assertEquals(new File(photo).getName(), copy.getName());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(FileProvider.getUriForFile(camera, copy), stream);
        Bitmap shared;
        try (InputStream in = camera.getContentResolver().openInputStream(stream)) {
            shared = BitmapFactory.decodeStream(in);
        }
        assertEquals(30, shared.getWidth());
        assertEquals(40, shared.getHeight());
    }
}

