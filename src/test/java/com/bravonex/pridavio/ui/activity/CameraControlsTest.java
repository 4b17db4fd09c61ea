package com.bravonex.pridavio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.databinding.ActivityCameraBinding;
import com.bravonex.pridavio.databinding.FragmentCameraFilterBinding;
import com.google.android.gles_jni.GLES20StandIn;

import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSurfaceView;

import unnamed.Animator2;
import unnamed.BlendEffectFilter;
import unnamed.CameraFilterFragment;
import unnamed.CameraHandler;
import unnamed.CameraSettings;
import unnamed.CameraPreviewController;
import unnamed.EditorTools;
import unnamed.FilterPipeline;
import unnamed.GalleryPickTest;
import unnamed.GlPreviewRenderer;
import unnamed.SurfaceTextureHolder;
import unnamed.TaskDispatchRunnable;

/**
 * The camera's top controls, once the camera reports its preview running: the ratio list picks 1:1
 * for the preview, and the flip button switches to the other camera. With a back camera that has
 * a flash, the flash button turns its torch on. A pick in the template list (a group of one
 * template, then a template of a group's child list) gives the preview renderer that template and
 * its filter; an effect template puts its effect pass, with its picture and strength, in the
 * preview chain. A tap focuses and meters on the same place of the camera's sensor.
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
        CameraActivity camera = openOnBackCamera();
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

    /**
     * The camera from the home page, on the host's back camera (with a flash), once it reports
     * its preview running.
     */
    static CameraActivity openOnBackCamera() throws Exception {
        return openOnBackCamera(ShadowCameraCharacteristics.newCameraCharacteristics());
    }

    static CameraActivity openOnBackCamera(CameraCharacteristics back) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", back);
        shadowOf(app.getSystemService(ConnectivityManager.class)).clearAllNetworks();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        for (int i = 0; i < 200 && home.splashShowing; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // The start's photo-access request, refused.
        GalleryPickTest.answer(home, GalleryPickTest.askedForPhotos(home), PackageManager.PERMISSION_DENIED);
        home.openCamera(35);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The preview renderer's GL surface (the host makes none): its camera texture, then the
        // step onSurfaceCreated posts, which starts the camera thread on it.
        CameraPreviewController controller = (CameraPreviewController) camera.presenter;
        GlPreviewRenderer renderer = controller.session.renderer;
        renderer.surfaceHolder = new SurfaceTextureHolder();
        renderer.surfaceHolder.surfaceTexture = new SurfaceTexture(1);
        new TaskDispatchRunnable(15, renderer).run();
        ActivityCameraBinding views = (ActivityCameraBinding) camera.binding;
        for (int i = 0; i < 50 && !(camera.isCameraReady && views.ivFlash.isEnabled()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        return camera;
    }

    @Test
    public void flashTurnsTheTorchOn() throws Exception {
        CameraActivity camera = openOnBackCamera();
        CameraPreviewController controller = (CameraPreviewController) camera.presenter;
        ActivityCameraBinding views = (ActivityCameraBinding) camera.binding;
        assertTrue(views.ivFlash.isEnabled());
        assertFalse(camera.isFlashOn);

        tap(views.ivFlash);
        assertTrue(camera.isFlashOn);
        for (int i = 0; i < 50 && !controller.session.cameraState.flashOn; i++) {
            Thread.sleep(10);
        }
        assertTrue(controller.session.cameraState.flashOn);
    }

    /**
     * A tap in the middle of the view, on a back camera with auto focus whose sensor (4000x3000)
     * is larger than its preview: the focus and exposure square (800 wide) lies about the middle
     * of the sensor.
     */
    @Test
    public void tapFocusesOnTheSensorsMiddle() throws Exception {
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, new int[] {CaptureRequest.CONTROL_AF_MODE_AUTO});
        shadowOf(back).set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 1);
        shadowOf(back).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        CameraActivity camera = openOnBackCamera(back);
        CameraHandler handler = ((CameraPreviewController) camera.presenter).session.handler;
        handler.viewWidth = 1080;
        handler.viewHeight = 1440;
        handler.touchX = 540;
        handler.touchY = 720;
        handler.sendMessage(handler.obtainMessage(3));
        CaptureRequest.Builder request = handler.camera.requestBuilder;
        for (int i = 0; i < 50 && request.get(CaptureRequest.CONTROL_AF_REGIONS) == null; i++) {
            Thread.sleep(10);
        }
        MeteringRectangle area = request.get(CaptureRequest.CONTROL_AF_REGIONS)[0];
        assertEquals(new MeteringRectangle(1600, 1100, 800, 800, 999), area);
        assertEquals(area, request.get(CaptureRequest.CONTROL_AE_REGIONS)[0]);
    }

    /** The template page of the camera, once its template list (local_camera_template) is shown. */
    private static CameraFilterFragment templatePage(CameraActivity camera) throws Exception {
        CameraFilterFragment page = camera.filterFragment;
        for (int i = 0; i < 100 && page.templateAdapter == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** A tap on a row of a template list, then the time its list takes to centre the row. */
    private static void pick(RecyclerView list, int position) {
        tap(list.findViewHolderForAdapterPosition(position).itemView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void templatePicksReachThePreview() throws Exception {
        CameraActivity camera = openOnBackCamera();
        CameraFilterFragment page = templatePage(camera);
        FragmentCameraFilterBinding views = (FragmentCameraFilterBinding) page.binding;
        GlPreviewRenderer renderer = ((CameraPreviewController) camera.presenter).session.renderer;

        // The "warm" group (one template): its template's filter and adjustment go to the preview.
        pick(views.rvTemplate, 1);
        assertEquals(1, page.templateAdapter.selectedPosition2);
        assertEquals("template_warm", renderer.filterConfig.tag);
        assertEquals("filter_warm", renderer.filterConfig.filterChain.filterId);
        assertEquals(15, renderer.filterConfig.filterChain.groundProperty.contrast);
        assertFalse(views.rvTemplateChild.isShown());

        // The "film" group shows its two templates; the second one's cool filter goes to the preview.
        pick(views.rvTemplate, 2);
        assertEquals(2, page.templateAdapter.selectedPosition2);
        assertTrue(views.rvTemplateChild.isShown());
        pick(views.rvTemplateChild, 1);
        assertEquals(1, page.childAdapter.selectedPosition);
        assertEquals("template_film_cool", renderer.filterConfig.tag);
        assertEquals("filter_cool", renderer.filterConfig.filterChain.filterId);
        assertEquals("filter/lookup_cool.png", renderer.filterConfig.filterChain.lookupName);
    }

    /**
     * An effect template (the vibe group's rose): once the preview's GL view has its surface and a
     * camera frame arrives, the preview chain holds the template's effect pass, the blend pass,
     * handed the template's picture and its strength (its opacity, 0.8).
     */
    @Test
    public void anEffectTemplatePutsItsPassInThePreviewChain() throws Exception {
        CameraActivity camera = openOnBackCamera();
        FragmentCameraFilterBinding views = (FragmentCameraFilterBinding) templatePage(camera).binding;
        GlPreviewRenderer renderer = ((CameraPreviewController) camera.presenter).session.renderer;
        pick(views.rvTemplate, 3);
        pick(views.rvTemplateChild, 0);
        assertEquals("template_vibe_rose", renderer.filterConfig.tag);

        camera.cameraView.setDebugFlags(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(camera.cameraView)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, camera.screenSize[0], camera.screenSize[1]);
        // Camera frames until the preview chain has drawn an effect pass.
        FilterPipeline chain = renderer.overlayRenderer;
        for (int i = 0; i < 100 && strength(chain) == null; i++) {
            renderer.onFrameAvailable(renderer.surfaceHolder.surfaceTexture);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(chain.renderChain.contains(chain.effectFilter));
        BlendEffectFilter blend = (BlendEffectFilter) chain.effectFilter.secondary;
        assertEquals(0.8f, strength(chain)[0], 0.001f);
        Bitmap art;
        try (InputStream in = camera.getAssets().open("effect/blend/vibe_rose.png")) {
            art = BitmapFactory.decodeStream(in);
        }
        Bitmap held = EditorTools.readTexture(camera.cameraView, blend.blendTexture.texId, art.getWidth(), art.getHeight());
        assertEquals(art.getPixel(8, 8), held.getPixel(8, 8));
    }

    /** The strength the preview chain's effect pass was last drawn with; null before it is drawn. */
    private static float[] strength(FilterPipeline chain) {
        return chain.effectFilter == null || chain.effectFilter.secondary == null ? null
                : GLES20StandIn.uniform(((BaseFilter) chain.effectFilter.secondary).getProgram(), "intensity");
    }
}
