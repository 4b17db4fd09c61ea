package com.bravonex.pridavio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.bravonex.pridavio.databinding.ActivityCameraBinding;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Animator2;
import unnamed.CameraSettings;
import unnamed.CameraUiTask;

/**
 * The camera's top controls, once the camera reports its preview running (the step its capture
 * session's configured callback posts; the host has no camera device): the ratio list picks 1:1
 * for the preview, and the flip button switches to the other camera.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraControlsTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
        Animator2.getInstance().clear();
    }

    /** A tap, some time after the last one (the app's click guard refuses quick repeats). */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Animator2.getInstance().clear();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ratioAndFlip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(ConnectivityManager.class)).clearAllNetworks();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        for (int i = 0; i < 200 && home.splashShowing; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        home.openCamera(35);
        Intent next = shadowOf(home).getNextStartedActivity();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        new CameraUiTask(camera, 3).run();
        ActivityCameraBinding views = (ActivityCameraBinding) camera.binding;

        // Ratio: the list opens, 1:1 (third entry) makes the preview square and closes the list.
        tap(views.ivRatio);
        assertTrue(views.containerRatiorv.isShown());
        tap(views.rvRatio.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(camera.ratioSize[0], camera.ratioSize[1]);
        assertFalse(views.containerRatiorv.isShown());

        // Flip: the other camera.
        int facing = CameraSettings.getInstance().lensFacing;
        tap(views.ivFlip);
        assertEquals(facing == 2 ? 1 : 2, CameraSettings.getInstance().lensFacing);
    }
}
