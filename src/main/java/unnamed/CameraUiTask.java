/*
 * Runs one of six camera-screen UI steps on a CameraActivity, chosen by the mode integer fixed at
 * construction, and reads and writes the activity's public flags, binding views and presenter
 * directly. Mode 0 shows the finished result, 1 reacts to low storage, 2 and 4 hide views, 3 marks
 * the camera ready and ends a capture, and any other value builds the preview surface and the
 * recording session. Modes 0, 3 and the default cast the activity's presenter to
 * CameraPreviewController, so that presenter type has to be in place before those modes run.
 */
package unnamed;

import android.app.Activity;
import android.hardware.camera2.CameraManager;
import android.widget.FrameLayout;
import android.view.View;

import com.bravonex.pridavio.databinding.ActivityCameraBinding;
import com.bravonex.pridavio.ui.activity.CameraActivity;

import lornenor.pictureeditor.photoeditor.R;

public final class CameraUiTask implements Runnable {
    public final int mode;
    public final CameraActivity activity;

    public CameraUiTask(CameraActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Each case returns straight after its work. An unknown mode, such as 5, falls to default
        // and rebuilds the camera view rather than doing nothing.
        switch(this.mode) {
            case 0:
                CameraActivity unlockedActivity = this.activity;
                unlockedActivity.recordState = 1;
                ((ActivityCameraBinding) unlockedActivity.binding).unlockContainer.removeAllViews();
                // The result is shown for the path the presenter holds at this moment, after
                // recordState has become 1 and the unlock views are gone.
                unlockedActivity.showPreviewResult(((CameraPreviewController) unlockedActivity.presenter).path);
                return;
            case 1:
                CameraActivity lowSpaceActivity = this.activity;
                // isBusy lets repeated low-space signals raise the dialog only once, and nothing
                // in this task sets the flag back.
                if (!lowSpaceActivity.isBusy) {
                    lowSpaceActivity.isBusy = true;
                    CommonDialogBuilder dialogBuilder = new CommonDialogBuilder(lowSpaceActivity, DialogThemes.STANDARD);
                    // Cancelling and the negative button are switched off, which leaves the OK
                    // button and its LowSpaceOkListener as the dialog's action.
                    dialogBuilder.cancelable = false;
                    dialogBuilder.cancelOnTouchOutside = false;
                    dialogBuilder.showNegative = false;
                    dialogBuilder.setMessage(R.string.camera_space_toast);
                    dialogBuilder.setPositiveButton(R.string.common_ok);
                    dialogBuilder.positiveListener = new LowSpaceOkListener(lowSpaceActivity);
                    dialogBuilder.build().show();
                    // recordState becomes 3 and recording pauses only after the dialog is already
                    // showing.
                    lowSpaceActivity.recordState = 3;
                    lowSpaceActivity.pauseRecording();
                }
                return;
            case 2:
                CameraActivity hiddenActivity = this.activity;
                // The flash icon and flag are reset only when the flash was on. The container is
                // then made INVISIBLE, not GONE, so it keeps its layout space.
                if (hiddenActivity.isFlashOn) {
                    ((ActivityCameraBinding) hiddenActivity.binding).ivFlash.setImageResource(R.drawable.icon_camerae_flashlightoff);
                    hiddenActivity.isFlashOn = false;
                }

                hiddenActivity.binding.cameraViewContainer.setVisibility(View.INVISIBLE);
                return;
            case 3:
                // The whole step is skipped while a CameraResultFragment is present, so a result
                // screen on top leaves the container hidden and the ready flag unchanged.
                if (!ClassHelper.hasFragment(this.activity, CameraResultFragment.class)) {
                    CameraActivity readyActivity = this.activity;
                    readyActivity.isCameraReady = true;
                    readyActivity.binding.cameraViewContainer.setVisibility(View.VISIBLE);
                    CameraActivity capturingActivity = this.activity;
                    // Only when a capture was in progress: drop the filter fragment, clear the
                    // flag, hide the black backdrop and spinner, and reset clearRequested. The
                    // session and renderer are checked for null first.
                    if (capturingActivity.isCaptureInProgress) {
                        AppUtils3.removeFragmentIfAdded(capturingActivity, CameraFilterFragment.class);
                        CameraActivity finishedActivity = this.activity;
                        finishedActivity.isCaptureInProgress = false;
                        ViewUtils.setVisible(((ActivityCameraBinding) finishedActivity.binding).blacBgview, false);
                        ViewUtils.setVisible(((ActivityCameraBinding) this.activity.binding).pbLoading, false);
                        RecordingState session = ((CameraPreviewController)this.activity.presenter).session;
                        if (session != null) {
                            GlPreviewRenderer renderer = session.renderer;
                            if (renderer != null) {
                                renderer.clearRequested = false;
                            }
                        }
                    }
                }
                return;
            case 4:
                CameraActivity focusActivity = this.activity;
                // Skipped once the activity is finishing, so no view work happens on an activity
                // that is closing.
                if (!focusActivity.isFinishing()) {
                    focusActivity.binding.focusLightView.setVisibility(View.INVISIBLE);
                }

                return;
            default:
                CameraActivity cameraActivity = this.activity;
                ((ActivityCameraBinding) cameraActivity.binding).cameraViewContainer.removeAllViews();
                cameraActivity.cameraView = new CameraTouchView(cameraActivity.getApplication());
                cameraActivity.cameraView.setTouchListener(new TaskDispatcher2(6, cameraActivity));
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                cameraActivity.cameraView.addOnLayoutChangeListener(new LayoutChangeHandler(1, cameraActivity));
                cameraActivity.cameraView.setLayoutParams(params);
                ((ActivityCameraBinding) cameraActivity.binding).cameraViewContainer.addView(cameraActivity.cameraView);
                cameraActivity.cameraView.getHolder().setFormat(-2);
                // The 720x1280 defaults are overwritten below by screenSize, so the config ends up
                // at the stored screen dimensions in portrait.
                PreviewConfig config = new PreviewConfig();
                config.width = 720;
                config.height = 1280;
                config.landscape = false;
                int ratioWidth = cameraActivity.ratioSize[0];
                int ratioHeight = cameraActivity.ratioSize[1];
                int sizeWidth = cameraActivity.screenSize[0];
                config.width = sizeWidth;
                int sizeHeight = cameraActivity.screenSize[1];
                config.height = sizeHeight;
                // previewRect is a centre crop of the screen at the ratioSize aspect; for example,
                // 3 and 4 give 0.75. If either part is zero or negative, the ratio falls back to
                // 1.0, a square crop.
                cameraActivity.previewRect = AudioUtils.centerCropRect(new ImageSize(cameraActivity.screenWidth, cameraActivity.screenHeight), ratioWidth > 0 && ratioHeight > 0 ? (float)ratioWidth * 1.0F / (float)ratioHeight : 1.0F);
                CameraPreviewController controller = (CameraPreviewController)cameraActivity.presenter;
                CameraTouchView touchView = cameraActivity.cameraView;
                // A session is created only when the presenter has none, so the new view and
                // config reach only a newly created session. Later runs keep the existing one.
                if (controller.session == null) {
                    Activity hostActivity = (Activity)controller.view;
                    GridImageItem effectParams = controller.effectParams;
                    hostActivity.getResources();
                    StorageConfigManager sensor = controller.sensor;
                    // With no view, the helper is called and the method returns, which skips
                    // setHandleAble and the log line.
                    if (touchView == null) {
                        MultiFunctionAdapter.throwIllegalArgumentMessage("glSurfaceView and windowManager, multiVideoEffects is NonNull !!");
                        return;
                    }

                    CameraManager cameraManager = (CameraManager)hostActivity.getApplicationContext().getSystemService("camera");
                    controller.session = new RecordingState(sensor, touchView, config, cameraManager, effectParams, hostActivity.getApplicationContext());
                }

                // Touch handling is turned on last, after any session has been created.
                cameraActivity.cameraView.setHandleAble(true);
                Logger2.debug("CameraRecorder", "setUpCamera ()");
        }
    }
}
