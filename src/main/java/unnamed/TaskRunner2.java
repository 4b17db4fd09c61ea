/*
 * Runs one of many small, unrelated jobs chosen by an integer id, so a single Runnable type can be
 * posted to handlers, executors or the GL thread for each of them. The constructor stores the id
 * and the object the job acts on, and run() switches on the id, casts the target to the type that
 * branch expects and works on it directly. Jobs range from UI steps such as help reveals, removing
 * fragments and paging to teardown of recording, textures and stickers, set-up of an offscreen GL
 * context for the editor, and upload of a tone-curve lookup texture.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

import androidx.customview.widget.ViewDragHelper;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.ListenableFuture;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.databinding.FragmentAdjustBinding;
import com.bravonex.pridavio.databinding.FragmentEffectBinding;
import com.bravonex.pridavio.databinding.FragmentFaceAdjustBinding;
import com.bravonex.pridavio.databinding.FragmentFunctionHelpBinding;
import com.bravonex.pridavio.databinding.LayoutApplycancelBinding;

import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.WeakHashMap;

import javax.microedition.khronos.egl.EGLContext;

public final class TaskRunner2 implements Runnable {
    public final int taskId;
    public final Object target;

    /**
     * The id picks the branch in run(), and obj must be the type that branch casts to, or run()
     * throws ClassCastException; ids without their own case fall to the default branch, which
     * treats obj as a GlCurveTexture.
     */
    public TaskRunner2(int i, Object obj) {
        this.taskId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int task = this.taskId;
        boolean z = true;
        int i = 0;
        Object obj = this.target;
        switch (task) {
            case 0:
                AppUtils3.removeFragmentByClass(((TextFragment) obj).host, TextFragment.class);
                return;
            case 2:
                AdjustFragment adjustFragment = (AdjustFragment) obj;
                // Reveals the adjust help from the end icon of the apply/cancel bar, then stores a
                // flag recording that this help was shown.
                adjustFragment.revealFromView(adjustFragment.binding.applyCancelCantainer.groundContral.getEndIcon(), 2, false);
                Preferences.putBoolean("HasShowedAdjustHelp", true);
                return;
            case 5:
                int defaultValue = KeyIndexer.DEFAULT_VALUE;
                Logger2.log("BillingManager", "Setup successful. Querying inventory.");
                BillingManager2 billingManager2 = (BillingManager2) obj;
                // The flag becomes true only when the subscriptions feature check returns response
                // code 0, which the billing client uses for OK.
                billingManager2.connecting = billingManager2.billingClient.isFeatureSupported("subscriptions").getResponseCode() != 0 ? false : z;
                int responseCode = billingManager2.billingClient.isFeatureSupported("fff").getResponseCode();
                Logger2.log("BillingManager", "areSubscriptionsSupported: " + billingManager2.connecting);
                return;
            case 6:
                ((OutlineHost) ((BasePresenter) ((ImageEditorHolder) obj).target).view).setItemVisible(4, false);
                return;
            case 7:
                ((OutlineHost) ((BitmapLoadCallback) obj).owner.view).setItemVisible(4, false);
                return;
            case 8:
                ((OutlineHost) ((BitmapLoadCallback) obj).owner.view).setItemVisible(4, false);
                return;
            case 10:
                // Teardown order is encoders and muxer first, then the GL renderer, then the
                // camera handler; listener and surface are cleared last.
                RecordingState recordingState = ((CameraPreviewController) obj).session;
                recordingState.getClass();
                try {
                    MediaMuxerCaptureWrapper mediaMuxerCaptureWrapper = recordingState.muxerWrapper;
                    if (mediaMuxerCaptureWrapper != null) {
                        // One timestamp is taken and passed to both encoders so video and audio
                        // stop at the same presentation time.
                        long nanoTime = System.nanoTime();
                        MediaEncoder videoEncoder = recordingState.muxerWrapper.mVideoEncoder;
                        if (videoEncoder != null) {
                            videoEncoder.stopRecording(nanoTime);
                        }
                        // Each encoder field is nulled after stopping, and the wrapper itself is
                        // nulled at the end, so a second run of this job finds nothing left to
                        // stop.
                        recordingState.muxerWrapper.mVideoEncoder = null;
                        MediaEncoder audioEncoder = recordingState.muxerWrapper.mAudioEncoder;
                        if (audioEncoder != null) {
                            audioEncoder.stopRecording(nanoTime);
                        }
                        recordingState.muxerWrapper.mAudioEncoder = null;
                        MediaMuxerCaptureWrapper wrapper = recordingState.muxerWrapper;
                        wrapper.mRecordingDelegate = null;
                        wrapper.outputFile = null;
                        recordingState.muxerWrapper = null;
                    }
                } catch (Exception ignored) {
                }
                GlPreviewRenderer glPreviewRenderer = recordingState.renderer;
                if (glPreviewRenderer != null) {
                    // The player source is cleared before release(), and the renderer field is
                    // nulled afterwards so it is released only once.
                    glPreviewRenderer.playerSource = null;
                    glPreviewRenderer.release();
                    recordingState.renderer = null;
                }
                CameraHandler cameraHandler = recordingState.handler;
                if (cameraHandler != null) {
                    synchronized (cameraHandler) {
                        cameraHandler.sendEmptyMessage(2);
                        if (cameraHandler.camera == null) {
                        }
                    }
                    recordingState.handler = null;
                }
                recordingState.listener = null;
                recordingState.surface = null;
                return;
            case 13:
                CutoutProgressDialog cutoutProgressDialog = (CutoutProgressDialog) obj;
                // Advances the fake progress by one and caps it at maxProgress, e.g. 99 of 100
                // becomes 100, and a further tick at 100 stays at 100, before scheduling the next
                // tick.
                int next = cutoutProgressDialog.progress + 1;
                cutoutProgressDialog.progress = next;
                cutoutProgressDialog.progress = Math.min(cutoutProgressDialog.maxProgress, next);
                cutoutProgressDialog.scheduleProgressUpdate();
                return;
            case 17:
                ((OutlineHost) ((AbstractEditPresenter) obj).view).setItemVisible(4, false);
                Logger2.log("EditFragmentPresenter", "onCaptureBitmap error");
                return;
            case 18:
                EffectFragment effectFragment = (EffectFragment) obj;
                if (effectFragment.binding != null) {
                    LayoutApplycancelBinding applyCancelCantainer = ((FragmentEffectBinding) effectFragment.binding).applyCancelCantainer;
                    if (applyCancelCantainer != null) {
                        effectFragment.revealFromView(applyCancelCantainer.groundContral.getEndIcon(), 3, false);
                        Preferences.putBoolean("HasShowedEffectHelp", true);
                        return;
                    }
                }
                Logger2.log("EffectFragment", "autoShowHelpIfNeed error ");
                return;
            case 19:
                FaceAdjustFragment faceAdjustFragment = (FaceAdjustFragment) obj;
                // Help shows only when the view exists and is ready and neither the face help nor
                // the gallery help flag is set; otherwise the job does nothing.
                if (faceAdjustFragment.binding != null && faceAdjustFragment.isViewReady() && !Preferences.getBoolean("HasShowedFaceHelp", false) && !Preferences.getBoolean("HasShowedGalleryHelp_33", false)) {
                    faceAdjustFragment.revealFromView(faceAdjustFragment.binding.applyCancelCantainer.groundContral.getEndIcon(), 33, false);
                    Preferences.putBoolean("HasShowedFaceHelp", true);
                    return;
                }
                return;
            case 23:
                FunctionHelpFragment functionHelpFragment = (FunctionHelpFragment) obj;
                // Auto-scroll runs only with more than one page; with zero or one page there is
                // nothing to advance to.
                if (functionHelpFragment.binding != null && functionHelpFragment.adapter != null && functionHelpFragment.adapter.items.size() > 1) {
                    // A non-zero ViewPager2 scroll state means the user or an animation is still
                    // scrolling, so the advance is retried after 1000 instead of interrupting it.
                    if (((FragmentFunctionHelpBinding) functionHelpFragment.binding).rvFunctionHelp.getScrollState() != 0) {
                        functionHelpFragment.startAutoScroll(1000);
                        return;
                    }
                    ViewPager2 viewPager2 = ((FragmentFunctionHelpBinding) functionHelpFragment.binding).rvFunctionHelp;
                    // Moves to the next page with a smooth scroll.
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1, true);
                    return;
                }
                return;
            case 24:
                try {
                    ((GraphicsContextManager) obj).renderer = new PBufferSurface(0);
                    Logger2.log("GLGraphicsContext", "new PBufferSurfaceEGL10  " + ((GraphicsContextManager) obj).renderer);
                    ((GraphicsContextManager) obj).released = false;
                } catch (Exception ex) {
                    ex.getMessage();
                    ((GraphicsContextManager) obj).released = true;
                    return;
                }
                PBufferSurface pBufferSurface = ((GraphicsContextManager) obj).renderer;
                if (pBufferSurface != null) {
                    SaveImageListener loadRequest = ((GraphicsContextManager) obj).listener;
                    if (loadRequest != null) {
                        EGLContext eglContext = pBufferSurface.owner;
                        // The factory is given the pbuffer's EGL context so the surface view's
                        // context is built with reference to it.
                        GLContextFactory contextFactory = new GLContextFactory();
                        contextFactory.owner = eglContext;
                        ImageBaseEditActivity imageBaseEditActivity = (ImageBaseEditActivity) loadRequest.host;
                        boolean flag = loadRequest.flag;
                        ContainerItem containerItem = (ContainerItem) loadRequest.item;
                        ArrayList arrayList = (ArrayList) loadRequest.paths;
                        // Set-up is skipped when the activity is finishing or the surface view is
                        // already tagged TRUE.
                        if (imageBaseEditActivity.isFinishing() || Boolean.TRUE.equals(((ActivityEditBinding) imageBaseEditActivity.binding).surfaceview.getTag())) {
                            return;
                        }
                        ((ActivityEditBinding) imageBaseEditActivity.binding).surfaceview.setEGLContextClientVersion(2);
                        ((ActivityEditBinding) imageBaseEditActivity.binding).surfaceview.setEGLContextFactory(contextFactory);
                        ((ActivityEditBinding) imageBaseEditActivity.binding).surfaceview.setEGLConfigChooser(8, 8, 8, 8, 0, 0);
                        ((ActivityEditBinding) imageBaseEditActivity.binding).surfaceview.setDebugFlags(3);
                        imageBaseEditActivity.mRenderer = new ImageTextureRender(imageBaseEditActivity);
                        if (flag) {
                            // When the flag is set, the container's items are recycled before the
                            // UI is rebuilt.
                            containerItem.recycleAll();
                        }
                        // Without permissions the shared GL context is released and the main
                        // screen is opened, so no texture load or UI update happens.
                        if (!imageBaseEditActivity.isPermissionsOK) {
                            GraphicsContextManager.getInstance(imageBaseEditActivity).release();
                            imageBaseEditActivity.openMainActivity(0, false);
                            return;
                        }
                        imageBaseEditActivity.runOnUiThread(new DispatchRunnable11(imageBaseEditActivity, containerItem, arrayList, flag));
                        // A texture is loaded only when none is ready or loading, which avoids a
                        // duplicate load. A fresh collage has no paths yet (its photos come from its
                        // own gallery), so it loads none.
                        if (!arrayList.isEmpty() && !((BaseEditComponent) imageBaseEditActivity.presenter).isTextureReady() && !((BaseEditComponent) imageBaseEditActivity.presenter).isTextureLoading()) {
                            ImageTextureRender pipeline = imageBaseEditActivity.mRenderer;
                            TextureInfo textureInfo = ((BaseEditComponent) imageBaseEditActivity.presenter).loadTexture((String) arrayList.get(0));
                            pipeline.textureState.texture = textureInfo;
                        }
                        // Posts the final UI step only after any texture load above has been
                        // started.
                        imageBaseEditActivity.runOnUiThread(new ActivityAction(imageBaseEditActivity, flag, 3));
                        return;
                    }
                    return;
                }
                return;
            case 25:
                TextureInfo[] textures = (TextureInfo[]) obj;
                int length = textures.length;
                // Recycles each texture in the array; an empty array does nothing.
                while (i < length) {
                    ModelUtils.recycleIfReady(textures[i]);
                    i++;
                }
                return;
            case 26:
                ((EditableSticker) obj).recycle();
                return;
            case 27:
                ((ViewReleaser) obj).release();
                return;
            case 28:
                GlRenderer textureHolder = (GlRenderer) obj;
                // Deletes the GL texture, then stores -1 so the holder records that it has no
                // texture.
                DensityUtils.deleteTexture(textureHolder.textureId);
                textureHolder.textureId = -1;
                return;
            default:
                // Binds the curve texture on texture unit 4; these GL calls act on whatever
                // context is current on the running thread.
                GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
                GlCurveTexture glCurveTexture = (GlCurveTexture) obj;
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, glCurveTexture.textures[0]);
                // Uploads only when all four curves hold at least 256 entries; if any is shorter,
                // nothing is uploaded.
                if (glCurveTexture.redCurve.size() >= 256 && glCurveTexture.greenCurve.size() >= 256 && glCurveTexture.blueCurve.size() >= 256 && glCurveTexture.rgbCurve.size() >= 256) {
                    // Two rows of 256 RGBA texels: combined curve first, per-channel curves second
                    byte[] bytes = new byte[2048];
                    // Each curve entry is an offset added to its index i and clamped to 0..255;
                    // e.g. at i = 100 an rgb value of 30.5 gives 130.5, truncated to 130, and at i
                    // = 5 a value of -20 gives -15, clamped to 0.
                    while (i < 256) {
                        // Row one copies the combined curve into red, green and blue of texel i,
                        // with alpha -1, which is 0xFF as an unsigned byte.
                        bytes[(i * 4) + 2] = (byte) ((int) Math.min(Math.max(((Float) glCurveTexture.rgbCurve.get(i)).floatValue() + i, 0.0f), 255.0f));
                        bytes[(i * 4) + 1] = (byte) ((int) Math.min(Math.max(((Float) glCurveTexture.rgbCurve.get(i)).floatValue() + i, 0.0f), 255.0f));
                        bytes[i * 4] = (byte) ((int) Math.min(Math.max(((Float) glCurveTexture.rgbCurve.get(i)).floatValue() + i, 0.0f), 255.0f));
                        bytes[(i * 4) + 3] = -1;
                        // Row two starts at byte 1024 (256 texels × 4 bytes) and holds the red,
                        // green and blue curves in their own channels.
                        bytes[(i * 4) + 1026] = (byte) ((int) Math.min(Math.max(((Float) glCurveTexture.blueCurve.get(i)).floatValue() + i, 0.0f), 255.0f));
                        bytes[(i * 4) + 1025] = (byte) ((int) Math.min(Math.max(((Float) glCurveTexture.greenCurve.get(i)).floatValue() + i, 0.0f), 255.0f));
                        bytes[(i * 4) + 1024] = (byte) ((int) Math.min(Math.max(((Float) glCurveTexture.redCurve.get(i)).floatValue() + i, 0.0f), 255.0f));
                        bytes[(i * 4) + 1027] = -1;
                        i++;
                    }
                    // The 2048 bytes are read as unsigned, so stored values above 127 that are
                    // negative as Java bytes still reach the shader as 128..255.
                    GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 256, 2, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(bytes));
                    return;
                }
                return;
        }
    }
}
