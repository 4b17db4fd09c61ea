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
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.bravonex.pridavio.databinding.FragmentCameraResultBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.koin.core.context.GlobalContext;

import unnamed.CameraLoadCallback;
import unnamed.CameraPreviewController;
import unnamed.CameraResultFragment;
import unnamed.PermissionUtils;

/**
 * The camera of the home page: it opens once the camera permission is held, and a captured photo
 * reaches the result screen, whose save asks for storage. The device takes no picture under
 * Robolectric: the photo file is handed on by the controller's own capture callback.
 */
@RunWith(RobolectricTestRunner.class)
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
        return activity;
    }

    @Test
    public void cameraPhotoReachesResultScreenWhoseSaveAsksForStorage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity home = startHome();
        // The home list's camera item (type 35) calls this.
        home.openCamera(35);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(35, next.getIntExtra("Key.Camera.Select.Event.Type", -1));

        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(camera.isFinishing());

        File photo = new File(app.getCacheDir(), "camera_shot.jpg");
        Bitmap shot = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        new CameraLoadCallback((CameraPreviewController) camera.presenter, 1).accept(photo.getPath());
        shadowOf(Looper.getMainLooper()).idle();
        CameraResultFragment result = (CameraResultFragment) camera.getSupportFragmentManager()
                .findFragmentByTag(CameraResultFragment.class.getName());
        assertNotNull(result);
        assertTrue(result.isResumed());
        FragmentCameraResultBinding binding = (FragmentCameraResultBinding) result.binding;
        assertTrue(binding.layoutEdit.isShown());

        // Save without the storage permission asks for it; denied, the camera's dialog explains why.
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
}
