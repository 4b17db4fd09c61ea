package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import java.util.Collections;

/**
 * The camera thread of a recording session (RecordingState): a looper thread whose CameraHandler
 * runs every camera command, and whose looper also receives the Camera2 callbacks. On start it
 * hands its handler to the session and opens the camera facing CameraSettings.lensFacing for the
 * session's preview request; the preview goes to the renderer's SurfaceTexture.
 */
public final class CameraSession extends Thread {
    /**
     * payload is the RecordingState; updatePreviewSize is told the chosen preview size.
     */
    public final MultiTypeHandler2 stateListener;
    public final CameraManager cameraManager;
    public SurfaceTexture surfaceTexture;
    public Surface previewSurface;
    public CameraHandler handler;
    public Handler callbackHandler;
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public CaptureRequest.Builder requestBuilder;
    public CameraCharacteristics characteristics;
    public ImageReader imageReader;
    public Size previewSize;
    public volatile boolean isRunning;
    public volatile boolean opened;
    public volatile boolean released;
    public boolean flashSupported;
    public boolean flashOn;
    public boolean autoFocusEnabled;
    public boolean meteringEnabled;
    /**
     * True for the front camera, whose preview is mirrored.
     */
    public boolean reversed;
    public CameraCaptureSession.CaptureCallback previewCallback;
    public CameraCaptureSession.CaptureCallback photoCallback;
    public CameraCaptureSession.CaptureCallback focusCallback;
    public CameraCaptureSession.CaptureCallback meteringCallback;
    public CameraDevice.StateCallback sensorCallback;

    public CameraSession(MultiTypeHandler2 stateListener, SurfaceTexture surfaceTexture, CameraManager cameraManager) {
        super("CameraThread");
        this.stateListener = stateListener;
        this.surfaceTexture = surfaceTexture;
        this.cameraManager = cameraManager;
    }

    @Override
    public void run() {
        Looper.prepare();
        CameraHandler cameraHandler = new CameraHandler();
        cameraHandler.camera = this;
        handler = cameraHandler;
        callbackHandler = cameraHandler;
        RecordingState state = stateListener == null ? null : (RecordingState) stateListener.payload;
        isRunning = true;
        if (state != null) {
            synchronized (state) {
                state.handler = cameraHandler;
                state.cameraState = this;
            }
            dispatchResult(state.cameraParams);
        }
        Looper.loop();
        isRunning = false;
    }

    /**
     * Messages 1 and 8 of CameraHandler: (re)opens the camera for a preview request.
     */
    public void dispatchResult(Object request) {
        if (request instanceof PreviewConfig) {
            PreviewConfig config = (PreviewConfig) request;
            openCamera(config.width, config.height);
        }
    }

    @SuppressLint("MissingPermission")
    public void openCamera(int width, int height) {
        if (released || cameraManager == null) {
            return;
        }
        try {
            int facing = ArrayHelper.toCameraFacing(CameraSettings.getInstance().lensFacing);
            String cameraId = null;
            for (String id : cameraManager.getCameraIdList()) {
                CameraCharacteristics candidate = cameraManager.getCameraCharacteristics(id);
                Integer lensFacing = candidate.get(CameraCharacteristics.LENS_FACING);
                if (lensFacing != null && lensFacing == facing) {
                    cameraId = id;
                    characteristics = candidate;
                    break;
                }
            }
            if (cameraId == null) {
                return;
            }
            reversed = facing == CameraCharacteristics.LENS_FACING_FRONT;
            Boolean flash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            flashSupported = flash != null && flash;
            autoFocusEnabled = false;
            int[] afModes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
            if (afModes != null) {
                for (int mode : afModes) {
                    if (mode == CaptureRequest.CONTROL_AF_MODE_AUTO) {
                        autoFocusEnabled = true;
                    }
                }
            }
            Integer afRegions = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
            meteringEnabled = afRegions != null && afRegions > 0;
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            previewSize = choosePreviewSize(map == null ? null : map.getOutputSizes(SurfaceTexture.class), width, height);
            cameraManager.openCamera(cameraId, new DeviceCallback(), callbackHandler);
        } catch (CameraAccessException | SecurityException | IllegalArgumentException e) {
            Logger2.warn("CameraSession", "openCamera error", e);
        }
    }

    /**
     * Sensor sizes are landscape, so a portrait view is compared with its sides swapped. The
     * largest size of the view's aspect ratio that is not larger than the view wins; without one,
     * the first size offered. Example: a 1080x1920 view picks 1920x1080 when offered.
     */
    public static Size choosePreviewSize(Size[] sizes, int width, int height) {
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        if (sizes == null || sizes.length == 0) {
            return new Size(longSide, shortSide);
        }
        Size best = null;
        for (Size size : sizes) {
            boolean sameRatio = (long) size.getWidth() * shortSide == (long) size.getHeight() * longSide;
            if (sameRatio && size.getWidth() <= longSide && (best == null || size.getWidth() > best.getWidth())) {
                best = size;
            }
        }
        return best != null ? best : sizes[0];
    }

    /**
     * The camera is open: the preview session is built on the renderer's texture and the session
     * is told the preview size and whether it is mirrored.
     */
    public void startPreviewSession() {
        if (cameraDevice == null || surfaceTexture == null) {
            return;
        }
        try {
            surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            previewSurface = new Surface(surfaceTexture);
            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            requestBuilder.addTarget(previewSurface);
            cameraDevice.createCaptureSession(Collections.singletonList(previewSurface), new CameraSessionCallback(this), callbackHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            Logger2.warn("CameraSession", "startPreview error", e);
            return;
        }
        RecordingState state = stateListener == null ? null : (RecordingState) stateListener.payload;
        if (state != null) {
            state.flashSupported = flashSupported;
        }
        if (stateListener != null) {
            // The flag is the flash's availability: the screen enables its flash button by it
            // (ViewUpdateRunnable kind 0).
            stateListener.updatePreviewSize(previewSize, flashSupported);
        }
    }

    /**
     * Continuous auto focus, and the torch as flashOn says.
     */
    public void applyRequestSettings() {
        if (requestBuilder == null) {
            return;
        }
        if (autoFocusEnabled) {
            requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        }
        if (flashSupported) {
            requestBuilder.set(CaptureRequest.FLASH_MODE, flashOn ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
        }
    }

    /**
     * Returns from a touch focus to continuous auto focus over the whole frame.
     */
    public void triggerAutoFocus() {
        if (requestBuilder != null && autoFocusEnabled) {
            requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, null);
            requestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, null);
        }
    }

    /**
     * Cancels a pending focus trigger before the camera closes.
     */
    public void resetFocus() {
        if (requestBuilder != null && autoFocusEnabled) {
            requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
        }
    }

    /**
     * The request belongs to the device that is about to close; a reopen builds a new one.
     */
    public void releaseResources() {
        opened = false;
        requestBuilder = null;
    }

    /**
     * Message 6: sends the current request again, e.g. after a torch or focus change.
     */
    public void restartPreview() {
        if (requestBuilder != null && captureSession != null) {
            try {
                captureSession.setRepeatingRequest(requestBuilder.build(), previewCallback, callbackHandler);
            } catch (CameraAccessException | IllegalStateException ignored) {
            }
        }
    }

    /**
     * The centred crop of the active sensor area for a digital zoom. Example: a 4000x3000 array at
     * zoom 2 gives the 2000x1500 rectangle from (1000, 750).
     */
    public Rect computeCropRegion(float zoom, float maxZoom) {
        Rect active = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        float scale = Math.min(Math.max(zoom, 1.0f), maxZoom);
        int cropWidth = (int) (active.width() / scale);
        int cropHeight = (int) (active.height() / scale);
        int left = active.left + (active.width() - cropWidth) / 2;
        int top = active.top + (active.height() - cropHeight) / 2;
        return new Rect(left, top, left + cropWidth, top + cropHeight);
    }

    public final class DeviceCallback extends CameraDevice.StateCallback {
        @Override
        public void onOpened(CameraDevice camera) {
            cameraDevice = camera;
            opened = true;
            startPreviewSession();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            camera.close();
            cameraDevice = null;
            opened = false;
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            camera.close();
            cameraDevice = null;
            opened = false;
            RecordingState state = stateListener == null ? null : (RecordingState) stateListener.payload;
            if (state != null) {
                state.onError(new RuntimeException("camera error " + error));
            }
        }
    }
}
