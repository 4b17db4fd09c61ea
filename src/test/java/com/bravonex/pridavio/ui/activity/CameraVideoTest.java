package com.bravonex.pridavio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaCodec;
import android.net.ConnectivityManager;
import android.opengl.GLES20;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravonex.pridavio.databinding.ActivityCameraBinding;
import com.bravonex.pridavio.databinding.FragmentCameraFilterBinding;
import com.google.android.gles_jni.EGL14StandIn;
import com.google.android.gles_jni.MediaCodecStandIn;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSurfaceView;

import unnamed.Animator2;
import unnamed.AppFileUtils;
import unnamed.CameraPreviewController;
import unnamed.CameraResultFragment;
import unnamed.CameraResultPresenter;
import unnamed.GlPreviewRenderer;
import unnamed.RecordingState;

/**
 * The camera's video mode: the record button starts a clip through MediaMuxerCaptureWrapper (the
 * preview's frames to the video encoder, the microphone to the audio encoder), pause and apply
 * end it, and the result screen shows the clip. The device's encoders pass their input through
 * (Robolectric's muxer writes the samples as they come), the camera's frames are a picture the
 * test puts on the preview's camera texture, the microphone gives the test's samples.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaCodecStandIn.class, EGL14StandIn.class})
public class CameraVideoTest {
    private static final int RED = 0xffff0000;
    private static final int BLUE = 0xff0000ff;

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
        Animator2.getInstance().clear();
        ShadowAudioRecord.clearSource();
        ShadowMediaCodec.clearCodecs();
    }

    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Animator2.getInstance().clear();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The camera from the home page on the host's back camera, its preview's GL view given a surface. */
    private static CameraActivity openWithPreview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", back);
        shadowOf(app.getSystemService(ConnectivityManager.class)).clearAllNetworks();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        for (int i = 0; i < 200 && home.splashShowing; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        home.openCamera(35);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        camera.cameraView.setDebugFlags(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(camera.cameraView)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, camera.screenSize[0], camera.screenSize[1]);
        for (int i = 0; i < 100 && !camera.isCameraReady; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        return camera;
    }

    /** A camera frame: the picture (30x40, red bottom half, blue top half) on the camera texture, then its arrival. */
    private static void cameraFrame(GlPreviewRenderer renderer) {
        ByteBuffer pixels = ByteBuffer.allocate(30 * 40 * 4);
        for (int i = 0; i < 30 * 40; i++) {
            pixels.put((byte) (i < 30 * 20 ? 0xff : 0)).put((byte) 0).put((byte) (i < 30 * 20 ? 0 : 0xff)).put((byte) 0xff);
        }
        pixels.flip();
        renderer.glView.queueEvent(() -> {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, renderer.textureIds[0]);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 30, 40, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        });
        renderer.onFrameAvailable(renderer.surfaceHolder.surfaceTexture);
    }

    /**
     * The device: room on its storage, a microphone that gives the sound (one 2048-byte read each
     * 20 ms) and encoders that pass their input through; then the camera with its preview.
     */
    private static CameraActivity openOnDevice(byte[] sound) throws Exception {
        ShadowStatFs.registerStats("/", 1_000_000, 1_000_000, 1_000_000);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInDirectBuffer(ByteBuffer buffer, int sizeInBytes, boolean isBlocking) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return 0;
                }
                ByteBuffer into = buffer.duplicate();
                into.clear();
                into.put(sound, 0, Math.min(sizeInBytes, sound.length));
                return Math.min(sizeInBytes, sound.length);
            }
        });
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", new ShadowMediaCodec.CodecConfig(2048, 2048, (in, out) -> out.put(in)));
        CameraActivity camera = openWithPreview();
        assertTrue(camera.isCameraReady);
        int frameBytes = frameBytes(camera);
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(frameBytes, frameBytes, (in, out) -> out.put(in)));
        return camera;
    }

    /** One frame of the clip: the record size (the ratio's, even) in RGBA bytes. */
    private static int frameBytes(CameraActivity camera) {
        return camera.ratioSize[0] / 2 * 2 * (camera.ratioSize[1] / 2 * 2) * 4;
    }

    /** The record button starts a clip; camera frames come until the clip holds one. */
    private static File record(CameraActivity camera) throws Exception {
        CameraPreviewController controller = (CameraPreviewController) camera.presenter;
        tap(((FragmentCameraFilterBinding) camera.filterFragment.binding).viewBgVideoPause);
        assertEquals(2, camera.recordState);
        assertNotNull(controller.session.muxerWrapper);
        File clip = new File(controller.path);
        for (int i = 0; i < 3; i++) {
            cameraFrame(controller.session.renderer);
        }
        for (int i = 0; i < 500 && clip.length() < frameBytes(camera); i++) {
            Thread.sleep(10);
        }
        // More than a second recorded: the record button pauses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        tap(((FragmentCameraFilterBinding) camera.filterFragment.binding).viewBgVideoPause);
        assertEquals(3, camera.recordState);
        return clip;
    }

    @Test
    public void recordPauseApplyWritesTheClipOfTheCameraAndMicrophone() throws Exception {
        byte[] sound = new byte[2048];
        for (int i = 0; i < sound.length; i++) {
            sound[i] = (byte) (i * 7 + 3);
        }
        CameraActivity camera = openOnDevice(sound);
        ActivityCameraBinding views = (ActivityCameraBinding) camera.binding;
        tap(views.tvBtnVideo);
        assertEquals(1, camera.recordState);
        File clip = record(camera);
        tap(views.ivApplyVideo);
        CameraResultFragment result = null;
        for (int i = 0; i < 100 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            result = (CameraResultFragment) camera.getSupportFragmentManager().findFragmentByTag(CameraResultFragment.class.getName());
        }
        assertNotNull(result);
        CameraResultPresenter shown = (CameraResultPresenter) result.presenter;
        assertFalse(shown.recordTypePhoto);
        assertEquals(clip.getPath(), shown.cameraPath);

        // The clip, in the record folder: the preview's frames (red and blue rows of the camera's
        // picture, a full width each) and the microphone's samples.
        assertEquals(new File(AppFileUtils.getRecordDir(camera)), clip.getParentFile());
        assertTrue(clip.getName().startsWith("camera_") && clip.getName().endsWith(".mp4"));
        byte[] bytes = Files.readAllBytes(clip.toPath());
        int width = camera.ratioSize[0] / 2 * 2;
        assertTrue(holds(bytes, row(RED, width)));
        assertTrue(holds(bytes, row(BLUE, width)));
        assertTrue(holds(bytes, sound));
        // The result closed releases its player, so no late player event reaches the next test.
        camera.getSupportFragmentManager().beginTransaction().remove(result).commitNow();
    }

    /** Delete after a pause drops the clip; the next clip records the preview again. */
    @Test
    public void deleteDropsThePausedClipAndTheNextOneRecordsThePreview() throws Exception {
        CameraActivity camera = openOnDevice(new byte[2048]);
        ActivityCameraBinding views = (ActivityCameraBinding) camera.binding;
        tap(views.tvBtnVideo);
        File first = record(camera);
        tap(views.ivDeleteVideo);
        assertEquals(1, camera.recordState);
        CameraPreviewController controller = (CameraPreviewController) camera.presenter;
        for (int i = 0; i < 100 && (first.exists() || !(controller.session.videoStopped && controller.session.audioStopped)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertFalse(first.exists());

        File second = record(camera);
        assertTrue(holds(Files.readAllBytes(second.toPath()), row(RED, camera.ratioSize[0] / 2 * 2)));
        tap(views.ivDeleteVideo);
    }

    /** A device whose video encoder cannot be prepared (it gives no input surface). */
    @Implements(MediaCodec.class)
    public static class UnpreparedCodec extends MediaCodecStandIn {
        @Implementation
        @Override
        protected Surface createInputSurface() {
            throw new IllegalStateException("no input surface");
        }
    }

    /** The encoder's failure ends the clip's start: the session is not left recording. */
    @Test
    @Config(shadows = UnpreparedCodec.class)
    public void failedStartLeavesTheSessionNotRecording() throws Exception {
        ShadowStatFs.registerStats("/", 1_000_000, 1_000_000, 1_000_000);
        CameraActivity camera = openWithPreview();
        tap(((ActivityCameraBinding) camera.binding).tvBtnVideo);
        tap(((FragmentCameraFilterBinding) camera.filterFragment.binding).viewBgVideoPause);
        RecordingState session = ((CameraPreviewController) camera.presenter).session;
        assertNotNull(session.lastError);
        assertFalse(session.isRecording);
    }

    /** Without the microphone permission the record button asks for it and records nothing; denied, the app says why. */
    @Test
    public void recordWithoutMicrophoneAsksForItAndDeniedExplains() throws Exception {
        CameraActivity camera = CameraControlsTest.openOnBackCamera();
        tap(((ActivityCameraBinding) camera.binding).tvBtnVideo);
        tap(((FragmentCameraFilterBinding) camera.filterFragment.binding).viewBgVideoPause);
        assertEquals(1, camera.recordState);
        assertNull(((CameraPreviewController) camera.presenter).session.muxerWrapper);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(camera).getLastRequestedPermission().requestedPermissions[0]);
        camera.onRequestPermissionsResult(2, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), camera.getString(R.string.request_audio_rationale)));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** A row of RGBA bytes of one colour. */
    private static byte[] row(int argb, int width) {
        byte[] row = new byte[width * 4];
        for (int i = 0; i < width; i++) {
            row[4 * i] = (byte) (argb >> 16);
            row[4 * i + 1] = (byte) (argb >> 8);
            row[4 * i + 2] = (byte) argb;
            row[4 * i + 3] = (byte) (argb >>> 24);
        }
        return row;
    }

    private static boolean holds(byte[] bytes, byte[] part) {
        outer:
        for (int at = 0; at + part.length <= bytes.length; at++) {
            for (int k = 0; k < part.length; k++) {
                if (bytes[at + k] != part[k]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }
}
