/*
 * Runs camera work on this handler's looper thread, chosen by the message's what code from 1 to
 * 10, against the CameraSession held in camera. Touch and zoom inputs reach it through the public
 * fields, which must be set before the message that reads them is handled. The focus, flash,
 * exposure and zoom codes edit the session's shared request builder and resend it as the capture
 * session's repeating request, ignoring access and state errors. Code 2 tears everything down and
 * ends the looper, codes 7 and 8 close the device but keep the handler running, and an unknown
 * code throws.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Range;
import android.view.Surface;

public final class CameraHandler extends Handler {
    /**
     * Set to null at the end of code 2; most codes skip their work when it is null, but codes 2
     * and 8 still wake waiters without it.
     */
    public CameraSession camera;
    /**
     * View size and touch point in view pixels, read only by code 3 to map the touch onto the
     * sensor's active array, so they must hold the touch before that message runs.
     */
    public int viewWidth;
    public int viewHeight;
    public float touchX;
    public float touchY;
    /**
     * Added to the zoom stored in CameraSettings by code 10; a negative value zooms out.
     */
    public float zoomDelta;

    @Override
    public final void handleMessage(Message message) {
        int type = message.what;
        switch (type) {
            case 1: {
                // Code 1 hands message.obj to the session unchanged.
                CameraSession session2 = this.camera;
                if (session2 != null) {
                    session2.dispatchResult(message.obj);
                }
                break;
            }
            case 2: {
                CameraSession session3 = this.camera;
                if (session3 != null) {
                    // Code 2 marks the session released, then closes resources in order: image
                    // reader, the session's own resources, capture session, camera device, preview
                    // surface and surface texture, setting each closed reference to null.
                    session3.released = true;
                    session3.flashOn = false;
                    session3.resetFocus();
                    if (session3.imageReader != null) {
                        session3.imageReader.close();
                        session3.imageReader = null;
                    }
                    session3.releaseResources();
                    CameraCaptureSession cameraCaptureSession = session3.captureSession;
                    if (cameraCaptureSession != null) {
                        // Repeating requests stop and pending captures abort before close; if any
                        // step throws, the remaining steps are skipped but the reference is still
                        // cleared below.
                        try {
                            cameraCaptureSession.stopRepeating();
                            session3.captureSession.abortCaptures();
                            session3.captureSession.close();
                        } catch (Exception ignored) {
                        }
                        session3.captureSession = null;
                    }
                    if (session3.cameraDevice != null) {
                        try {
                            // If close throws, cameraDevice keeps its reference, because the null
                            // assignment sits inside the try.
                            session3.cameraDevice.close();
                            session3.cameraDevice = null;
                        } catch (Exception ignored) {
                        }
                    }
                    Surface surface = session3.previewSurface;
                    if (surface != null) {
                        surface.release();
                        session3.previewSurface = null;
                    }
                    SurfaceTexture surfaceTexture = session3.surfaceTexture;
                    if (surfaceTexture != null) {
                        surfaceTexture.release();
                        session3.surfaceTexture = null;
                    }
                    // Clears every listener the session held, so none stays reachable through it
                    // after teardown.
                    session3.previewCallback = null;
                    session3.photoCallback = null;
                    session3.focusCallback = null;
                    session3.meteringCallback = null;
                    session3.sensorCallback = null;
                }
                // Wakes threads waiting on this handler's monitor; it runs after the camera is
                // closed, so they resume with resources already released.
                synchronized (this) {
                    notifyAll();
                }
                try {
                    // This runs on the handler's own thread, so myLooper is this handler's looper;
                    // quitting it ends the message loop and removing callbacks and messages drops
                    // work still queued.
                    Looper.myLooper().quit();
                    removeCallbacksAndMessages(null);
                } catch (Exception ignored) {
                }
                if (this.camera != null) {
                    // The session is interrupted before the reference is dropped.
                    this.camera.interrupt();
                }
                this.camera = null;
                break;
            }
            case 3: {
                CameraSession session4 = this.camera;
                if (session4 != null) {
                    float touchX = this.touchX;
                    float touchY = this.touchY;
                    int width = this.viewWidth;
                    int height = this.viewHeight;
                    // Focus needs builder, capture session, device and autoFocusEnabled; exposure
                    // compensation is first reset to 0 and sent as the repeating request with no
                    // callback.
                    if (session4.requestBuilder != null && session4.captureSession != null && session4.cameraDevice != null && session4.autoFocusEnabled) {
                        if (session4.autoFocusEnabled) {
                            session4.requestBuilder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, 0);
                            try {
                                session4.captureSession.setRepeatingRequest(session4.requestBuilder.build(), null, session4.callbackHandler);
                            } catch (CameraAccessException | IllegalStateException ignored) {
                            }
                        }
                        if (session4.meteringEnabled) {
                            // Weight 999 sits just below the MeteringRectangle maximum of 1000.
                            int focusWeight = 999;
                            MeteringRectangle[] aeRegions = new MeteringRectangle[1];
                            MeteringRectangle[] afRegions = new MeteringRectangle[1];
                            // The preview is rotated against the view, so the touch axes are swapped
                            Rect active = session4.characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                            int y = (int) ((touchX / ((float) width)) * ((float) active.height()));
                            int x = (int) ((touchY / ((float) height)) * ((float) active.width()));
                            // An 800-pixel square starting 400 before the mapped point, clamped at
                            // 0 on the low side only. Example: touchX 540 in a 1080-wide view with
                            // an active array height of 1080 gives y 540, so the square spans 140 to
                            // 940.
                            MeteringRectangle focusArea = new MeteringRectangle(
                                    Math.max(x - 400, 0),
                                    Math.max(y - 400, 0),
                                    800,
                                    800,
                                    focusWeight
                            );
                            // The same rectangle serves as focus and exposure region, with AF mode
                            // 1, CONTROL_AF_MODE_AUTO.
                            afRegions[0] = focusArea;
                            session4.requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, 1);
                            session4.requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, afRegions);
                            aeRegions[0] = focusArea;
                            session4.requestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, aeRegions);
                            // Trigger 1, CONTROL_AF_TRIGGER_START, is sent once as a single
                            // capture; the trigger is then set back to 0, idle, before the
                            // repeating request, so the start is not sent again on every frame.
                            session4.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, 1);
                            try {
                                session4.captureSession.capture(session4.requestBuilder.build(), session4.focusCallback, session4.callbackHandler);
                                session4.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, 0);
                                session4.captureSession.setRepeatingRequest(session4.requestBuilder.build(), session4.focusCallback, session4.callbackHandler);
                            } catch (CameraAccessException | IllegalStateException e) {
                            }
                        }
                    }
                }
                break;
            }
            case 4: {
                CameraSession session5 = this.camera;
                // Toggles only on a session reporting flash support; FLASH_MODE 2 is torch and 0
                // is off.
                if (session5 != null && session5.flashSupported) {
                    CaptureRequest.Builder builder = session5.requestBuilder;
                    if (builder != null) {
                        try {
                            // flashOn flips before the request is sent, and any exception from
                            // sending is ignored.
                            if (session5.flashOn) {
                                session5.flashOn = false;
                                builder.set(CaptureRequest.FLASH_MODE, 0);
                            } else {
                                session5.flashOn = true;
                                builder.set(CaptureRequest.FLASH_MODE, 2);
                            }
                            session5.captureSession.setRepeatingRequest(session5.requestBuilder.build(), null, session5.callbackHandler);
                        } catch (Exception ignored) {
                        }
                    }
                }
                break;
            }
            case 5: {
                CameraSession session6 = this.camera;
                // Code 5 runs the session's triggerAutoFocus, then repeats requests carrying
                // trigger 2, CONTROL_AF_TRIGGER_CANCEL, until a later request changes the builder.
                if (session6 != null && session6.autoFocusEnabled && session6.requestBuilder != null && session6.captureSession != null) {
                    session6.triggerAutoFocus();
                    session6.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, 2);
                    try {
                        session6.captureSession.setRepeatingRequest(session6.requestBuilder.build(), null, session6.callbackHandler);
                    } catch (CameraAccessException | IllegalStateException ignored) {
                    }
                }
                break;
            }
            case 6: {
                CameraSession session = this.camera;
                if (session != null) {
                    // Code 6 only asks the session to restart its preview.
                    session.restartPreview();
                }
            }
            break;
            case 7: {
                CameraSession session = this.camera;
                // Code 7 closes the camera like code 2 but leaves released unset, keeps the
                // callbacks, surface texture and preview surface reference, and keeps the looper
                // running.
                if (session != null) {
                    session.flashOn = false;
                    session.resetFocus();
                    if (session.imageReader != null) {
                        session.imageReader.close();
                        session.imageReader = null;
                    }
                    session.releaseResources();
                    CameraCaptureSession cameraCaptureSession = session.captureSession;
                    if (cameraCaptureSession != null) {
                        try {
                            cameraCaptureSession.stopRepeating();
                            session.captureSession.abortCaptures();
                            session.captureSession.close();
                        } catch (Exception ignored) {
                        }
                        session.captureSession = null;
                    }
                    if (session.cameraDevice != null) {
                        try {
                            session.cameraDevice.close();
                            session.cameraDevice = null;
                        } catch (Exception ignored) {
                        }
                    }
                    Surface surface = session.previewSurface;
                    if (surface != null) {
                        surface.release();
                    }
                }
            }
            break;
            case 8: {
                CameraSession session = this.camera;
                // Code 8 performs the same close as code 7, then wakes waiters and passes
                // message.obj to the session as code 1 does.
                if (session != null) {
                    session.flashOn = false;
                    session.resetFocus();
                    if (session.imageReader != null) {
                        session.imageReader.close();
                        session.imageReader = null;
                    }
                    session.releaseResources();
                    CameraCaptureSession cameraCaptureSession = session.captureSession;
                    if (cameraCaptureSession != null) {
                        try {
                            cameraCaptureSession.stopRepeating();
                            session.captureSession.abortCaptures();
                            session.captureSession.close();
                        } catch (Exception ignored) {
                        }
                        session.captureSession = null;
                    }
                    if (session.cameraDevice != null) {
                        try {
                            session.cameraDevice.close();
                            session.cameraDevice = null;
                        } catch (Exception ignored) {
                        }
                    }
                    Surface surface = session.previewSurface;
                    if (surface != null) {
                        surface.release();
                    }
                }
                synchronized (this) {
                    notifyAll();
                }
                // camera is not cleared by code 8, so with a session present the result is
                // dispatched; without one the case ends at the outer break.
                CameraSession session7 = this.camera;
                if (session7 != null) {
                    session7.dispatchResult(message.obj);
                    break;
                }
            }
            break;
            case 9: {
                CameraSession session8 = this.camera;
                if (session8 != null && session8.requestBuilder != null && session8.captureSession != null && session8.cameraDevice != null && session8.autoFocusEnabled) {
                    CameraCharacteristics characteristics = session8.characteristics;
                    // Acts only when the open camera faces the direction stored in CameraSettings;
                    // missing characteristics also end the case.
                    if (characteristics == null || characteristics.get(CameraCharacteristics.LENS_FACING).intValue() != ArrayHelper.toCameraFacing(CameraSettings.getInstance().lensFacing)) {
                        break;
                    }
                    // Resets the exposure compensation when the compensation range is usable
                    Range<Integer> range = session8.characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
                    int lower = range.getLower();
                    int upper = range.getUpper();
                    // A range with upper not above lower, such as 0 to 0, has no steps to adjust.
                    // Example: range -12 to 12 passes, and lower times 0.0 casts to 0, so
                    // compensation returns to the neutral value 0.
                    if (lower == 0 && upper == 0 || upper - lower <= 0) {
                        break;
                    }
                    float compensation = lower * 0.0f;
                    CaptureRequest.Builder builder = session8.requestBuilder;
                    if (builder != null) {
                        builder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, (int) compensation);
                        try {
                            session8.captureSession.setRepeatingRequest(session8.requestBuilder.build(), null, session8.callbackHandler);
                        } catch (CameraAccessException | IllegalStateException ignored) {
                        }
                    }
                }
                break;
            }
            case 10: {
                CameraSession session9 = this.camera;
                if (session9 != null) {
                    float delta = this.zoomDelta;
                    if (session9.requestBuilder != null && session9.captureSession != null && session9.cameraDevice != null && session9.autoFocusEnabled && session9.characteristics != null) {
                        // The zoom is read from and written back to the CameraSettings singleton
                        // and never goes below 1.0. Example: stored 1.2 and delta -0.5 give 0.7,
                        // raised to 1.0.
                        float zoom = CameraSettings.getInstance().zoom + delta;
                        if (zoom < 1.0f) {
                            zoom = 1.0f;
                        }
                        if (session9.characteristics.get(CameraCharacteristics.LENS_FACING) == ArrayHelper.toCameraFacing(CameraSettings.getInstance().lensFacing)) {
                            Float maxDigitalZoom = session9.characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
                            if (maxDigitalZoom == null) {
                                maxDigitalZoom = 1.0f;
                            }
                            // A missing maximum or one of 1.0 means no crop. Example: stored 1.5,
                            // delta 0.5 and max 4.0 store 2.0 and apply its crop. Reaching the max
                            // stores the max and applies its crop.
                            if (maxDigitalZoom > 1.0f) {
                                zoom = Math.min(zoom, maxDigitalZoom);
                                if (zoom <= maxDigitalZoom) {
                                    CameraSettings.getInstance().zoom = zoom;
                                    // The session builds the crop region from the clamped zoom and
                                    // the maximum; it is sent as SCALER_CROP_REGION in the
                                    // repeating request.
                                    Rect cropRegion = session9.computeCropRegion(zoom, maxDigitalZoom);
                                    if (session9.requestBuilder != null) {
                                        session9.requestBuilder.set(CaptureRequest.SCALER_CROP_REGION, cropRegion);
                                        try {
                                            session9.captureSession.setRepeatingRequest(session9.requestBuilder.build(), null, session9.callbackHandler);
                                        } catch (CameraAccessException | IllegalStateException ignored) {
                                        }
                                    }
                                } else {
                                    CameraSettings.getInstance().zoom = maxDigitalZoom;
                                }
                            }
                        }
                    }
                }
                break;
            }
            default:
                // Any what outside 1 to 10 throws, naming the code.
                throw new RuntimeException("unknown message:what=" + type);
        }
    }
}
