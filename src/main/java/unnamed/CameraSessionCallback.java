/*
 * Finishes camera preview setup once a capture session is configured. It stores the session in the
 * shared CameraSession and fills the request builder with control mode, white balance, the stored
 * request settings and a zoom crop. It then starts a repeating preview request. The zoom is read
 * from and written back to the CameraSettings singleton, so the stored value is kept inside the
 * lens's range. After the request is sent, the activity reached through the state listener is
 * notified on the UI thread.
 */
package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.os.HandlerThread;

import com.bravonex.pridavio.ui.activity.CameraActivity;

public final class CameraSessionCallback extends CameraCaptureSession.StateCallback {

    public final CameraSession controller;

    public CameraSessionCallback(CameraSession controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {
        CameraSession controller = this.controller;
        // The session is stored before the open check, so it is kept even when the rest of the
        // setup is skipped.
        controller.captureSession = session;
        CaptureRequest.Builder captureRequestBuilder = controller.requestBuilder;
        if (controller.opened && captureRequestBuilder != null) {
            captureRequestBuilder.set(CaptureRequest.CONTROL_MODE, 1);
            captureRequestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, 1);

            controller.applyRequestSettings();
            // Zoom is applied only when characteristics are known and the lens facing matches the
            // configured one, so a zoom meant for the other camera is left alone.
            if (controller.characteristics != null) {
                // Set camera zoom
                float frameZoom = CameraSettings.getInstance().zoom;
                if (frameZoom < 1.0f) {
                    frameZoom = 1.f;
                }

                if (controller.characteristics.get(CameraCharacteristics.LENS_FACING).intValue()
                        == ArrayHelper.toCameraFacing(CameraSettings.getInstance().lensFacing)) {
                    float maxZoom = 1.f;
                    Object obj = this.controller.characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
                    if (obj != null) {
                        maxZoom = (Float) obj;
                    }

                    // A lens whose maximum is 1 or less gets no zoom handling. Example with a
                    // maximum of 4: a stored zoom of 0.5 becomes 1.0 and gets a 1x crop. A stored
                    // 6 is cut to 4 in the settings, but no crop is set on this pass.
                    if (maxZoom > 1.0f) {
                        if (frameZoom <= maxZoom) {
                            CameraSettings.getInstance().zoom = frameZoom;
                            Rect crop = controller.computeCropRegion(frameZoom, maxZoom);
                            CaptureRequest.Builder cropBuilder = controller.requestBuilder;
                            if (cropBuilder != null) {
                                cropBuilder.set(CaptureRequest.SCALER_CROP_REGION, crop);
                            }
                        } else {
                            CameraSettings.getInstance().zoom = maxZoom;
                        }
                    }
                }
            }

            HandlerThread thread = new HandlerThread("CameraPreview");
            thread.start();
            Handler handler = new Handler(thread.getLooper());

            try {
                // build() takes a snapshot of the builder, so every setting above must be in place
                // before this call. An access or state failure is swallowed, leaving no preview
                // running, yet the listener below is still notified.
                controller.captureSession.setRepeatingRequest(captureRequestBuilder.build(), null, handler);
            } catch (CameraAccessException | IllegalStateException e) {
            }
            // No capture callback is passed, so the handler thread is never used and can end now.
            thread.quitSafely();

            // The listener's payload, its config manager and the manager's source are cast down to
            // reach the camera activity. A missing listener or config manager skips this step.
            MultiTypeHandler2 stateListener = controller.stateListener;
            if (stateListener != null) {
                StorageConfigManager configManager = ((RecordingState) stateListener.payload).configManager;
                if (configManager != null) {
                    CameraActivity activity = (CameraActivity) (FinishingContext) ((CameraPreviewController) configManager.source).view;
                    activity.runOnUiThread(new CameraUiTask(activity, 3));
                }
            }
        }
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
    }
}
