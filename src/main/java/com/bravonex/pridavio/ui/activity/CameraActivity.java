package com.bravonex.pridavio.ui.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.data.event.OpenCameraFailEvent;
import com.bravonex.pridavio.data.event.PurchasedEvent;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.camera.CameraRatioItem;
import com.bravonex.pridavio.data.itembean.camera.CameraRvGroup;
import com.bravonex.pridavio.data.itembean.camera.CameraTemplateRvItem;
import com.bravonex.pridavio.data.itembean.camera.TemplateAdjust;
import com.bravonex.pridavio.data.itembean.camera.TemplateHSL;
import com.bravonex.pridavio.data.itembean.effect.CameraEffectRvItem;
import com.bravonex.pridavio.data.itembean.effect.VideoEffectRvItem;
import com.bravonex.pridavio.data.itembean.filter.FilterRvItem;
import com.bravonex.pridavio.databinding.ActivityCameraBinding;
import com.bravonex.pridavio.databinding.FragmentCameraFilterBinding;
import com.bravonex.pridavio.ui.adapter.camera.CameraRatioAdapter;
import com.bravonex.pridavio.widget.normal.NoRecyclerView;
import com.bravonex.pridavio.widget.unlock.AdUnlockView;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;

import lornenor.pictureeditor.photoeditor.R;
import unnamed.ActionConsumer;
import unnamed.AdjustResult;
import unnamed.Animator2;
import unnamed.AnimationEndListener;
import unnamed.CaptureBitmapCallback;
import unnamed.CountTextAnimationListener;
import unnamed.AppHelpers;
import unnamed.AppUtils3;
import unnamed.AudioUtils;
import unnamed.BackPressCallback;
import unnamed.BaseFragment;
import unnamed.BaseMvpActivity;
import unnamed.BaseUnlockView;
import unnamed.BillingHelper;
import unnamed.BitmapCallback;
import io.reactivex.Single;
import unnamed.CallbackPairObserver;
import unnamed.CameraClickListener;
import unnamed.CameraSettings;
import unnamed.CameraFilterFragment;
import unnamed.CameraTemplatePresenter;
import unnamed.CameraPreviewController;
import unnamed.CameraRatioClickListener;
import unnamed.CameraResultFragment;
import unnamed.CameraResultPresenter;
import unnamed.CameraTouchView;
import unnamed.CameraUiTask;
import unnamed.CommonDialogBuilder;
import unnamed.CommonUtils;
import unnamed.ConfirmExitFragment;
import androidx.constraintlayout.widget.ConstraintLayout;
import unnamed.CountdownTask;
import unnamed.DelegatingCallback;
import unnamed.DensityUtils;
import unnamed.DialogThemes;
import androidx.fragment.app.FragmentTransaction;
import io.reactivex.internal.disposables.DisposableHelper;
import unnamed.EditorCallback;
import unnamed.EffectParams;
import unnamed.FaceCheckErrorConsumer;
import unnamed.Analytics;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FilterProperty;
import unnamed.FinishingContext;
import unnamed.Preferences;
import unnamed.FontProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import unnamed.GlPreviewRenderer;
import unnamed.GridImageItem;
import unnamed.HslProperty;
import unnamed.ImageLoadUtils;
import unnamed.ImageSize;
import io.reactivex.schedulers.Schedulers;
import unnamed.ItemSpaceDecoration;
import unnamed.LayoutReadyListener;
import unnamed.StringUtils;
import unnamed.Logger2;
import unnamed.MediaEncoder;
import unnamed.MediaMuxerCaptureWrapper;
import com.google.android.exoplayer2.ExoPlayer;
import unnamed.MessageDispatcher;
import unnamed.NavigationClickListener;
import unnamed.ObjectsUtil;
import unnamed.ParameterSnapshot;
import unnamed.PermissionUtils;
import unnamed.RecordingState;
import unnamed.RenderState;
import unnamed.ResourceLoaderTask;
import unnamed.ResultDispatcher2;
import unnamed.RewardAdsHelper;
import unnamed.RewardedAdManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ServiceState;
import io.reactivex.SingleSource;
import unnamed.StringUtils;
import unnamed.ViewRef;
import unnamed.ViewUtils;

/**
 * The screen is its own click listener: onCreate points every top and bottom control at onClick,
 * which dispatches on the view id.
 */
public class CameraActivity extends BaseMvpActivity<ActivityCameraBinding, CameraPreviewController>
        implements FinishingContext, View.OnClickListener, EditorCallback {

    public static final int INITIAL_STATE = 0;
    /** recordState of the video mode (0 photo, 1 video, 2 recording, 3 paused). */
    public static final int RECORD_MODE = 1;
    /** Constants the camera's callbacks read before they act (as INITIAL_STATE); they hold no state. */
    public static final int staticFlag = 0;
    /**
     * Equals the storage request code that captureWithPermission passes literally (0), which
     * onPermissionsGranted and onPermissionsDenied also test against.
     */
    public static final int REQUEST_CODE = 0;

    /**
     * The same binding BaseActivity keeps, under its own type; inflateBinding sets both.
     */
    public ActivityCameraBinding binding;

    /**
     * Width and height of the frame for the chosen aspect ratio, filled by applyRatio; it starts
     * at the screen size, which onCreate copies in.
     */
    public final int[] ratioSize = {720, 1280};
    /**
     * Screen width and height, written only in onCreate and never changed afterwards.
     */
    public final int[] screenSize = {720, 1280};
    /**
     * Follows the button only when the session reports flash support; without support onClick
     * forces it false, and the flash icon is chosen from it.
     */
    public boolean isFlashOn;
    /**
     * A null value means the preview view does not exist yet, so onStart installs a layout
     * listener instead of reshowing the container.
     */
    public CameraTouchView cameraView;
    public CameraRatioAdapter ratioAdapter;
    /**
     * Crop rectangle of the preview inside the screen for the current ratio, set by applyRatio;
     * the full ratio uses the whole screen.
     */
    public Rect previewRect;
    /**
     * Built by showUnlockAd only when the unlock type changes, and added as the single child of
     * binding.unlockContainer.
     */
    public AdUnlockView unlockView;
    /**
     * Created lazily by showUnlockAd or by the restore path in onCreate, and set back to null by
     * releaseUnlockAd.
     */
    public RewardAdsHelper rewardAdHelper;
    /**
     * Created on the first shake and reused after that, so repeated taps restart the same 200 ms
     * animation.
     */
    public ObjectAnimator unlockShakeAnimator;
    /**
     * 220 dp converted to pixels in onCreate, and used as the unlock container's bottom margin
     * each time showUnlockAd runs.
     */
    public int unlockBottomMargin;
    /**
     * Unlock type of the panel now on screen, with 0 after removeUnlockView; showUnlockAd rebuilds
     * the panel only when a model's type differs from this value.
     */
    public int currentUnlockType;
    /**
     * The capture action waiting for storage permission; onPermissionsGranted replays it once
     * request 0 is granted, and -1 means none has been asked yet.
     */
    public int pendingAction = -1;
    /**
     * Makes releaseUnlockAd run its release steps at most once.
     */
    public boolean isReleased;
    /**
     * While false, onClick ignores every button including back; a lens flip sets it false.
     */
    public boolean isCameraReady;
    public boolean isStopped;
    public boolean isScrollDisabled;
    /**
     * Reused from the fragment manager after recreation, or added in onCreate;
     * updateControlVisibility and setScrollLocked reach into its binding.
     */
    public CameraFilterFragment filterFragment;
    /**
     * Non-null once a result is showing; startCapture ignores every action while it is null.
     */
    public CameraResultFragment previewFragment;
    /**
     * Set on the first call to saveCameraResult, so a second call does nothing.
     */
    public boolean isResultSaved;
    /**
     * A running countdown; a back press, or onStop, cancels it.
     */
    public CountdownTask countDownTimer;
    public boolean isBusy;
    public boolean isCaptureInProgress;
    /**
     * Indexed by CameraSettings.timerIndex, which cycles modulo timerDurations.length, so
     * timerDurations may hold at most three entries or the icon lookup goes out of range.
     */
    public final int[] timerIcons = {
            R.drawable.icon_camera_timer,
            R.drawable.icon_camera_timer3,
            R.drawable.icon_camera_timer10
    };
    public int screenWidth;
    public int screenHeight;
    public Animation focusInAnimation;
    /**
     * Removed from focusLightView's queue in releaseUnlockAd, so it cannot fire after the screen
     * is released.
     */
    public final CameraUiTask hideFocusRunnable = new CameraUiTask(this, 4);
    public ScaleAnimation countTextAnimation;
    /**
     * updateControlVisibility branches on this value, and handleBackPressed treats 2 and 3 as a
     * recording still in progress.
     */
    public int recordState = 0; //0，拍照。1，录像。2，录像中  3，录像暂停
    public long startTime;
    /**
     * A back press during recording (state 2) is ignored while this is under 1000 ms.
     */
    public long recordElapsedTime;
    /**
     * 30 × 60 × 1000 = 1,800,000 ms, that is thirty minutes.
     */
    public final long maxRecordDuration = 30 * 60 * 1000L;
    /**
     * Read from the launch intent with -1 as the default, and passed on to the result fragment in
     * its arguments.
     */
    public int selectEventType = -1;
    /**
     * Chooses the extras returnToMain hands to MainActivity; when true, the auto-jump type and
     * group id below go along with it.
     */
    public boolean returnToGallery = false;
    public int autoJumpType = -1;
    public String autoJumpGroupId;

    // Back press: stops a running countdown, asks for confirmation while recording, otherwise leaves the camera
    public static void handleBackPressed(CameraActivity activity) {
        // The countdown check comes first: while the countdown holds the scroll lock, back only
        // cancels it and unlocks, and neither fragments nor recording are affected.
        if (activity.isScrollDisabled) {
            if (activity.countDownTimer != null) {
                activity.countDownTimer.cancel();
            }
            activity.setScrollLocked(false);
        } else if (!StringUtils.handleBackPress(activity.getSupportFragmentManager())) {
            // Photo mode or an idle video mode leaves the camera at once; only an active or paused
            // recording asks for confirmation.
            if (activity.recordState != 2 && activity.recordState != 3) {
                activity.returnToMain();
            } else {
                if (activity.recordState == 2) {
                    // During the first second of a recording back is ignored; for example, at 600
                    // ms elapsed the method returns without pausing or asking.
                    if (activity.recordElapsedTime < 1000L) {
                        return;
                    }
                    // The recording is paused before the dialog opens, so the clip does not keep
                    // growing while the user decides.
                    activity.pauseRecording();
                }
                // A null callback makes showExitConfirm use DelegatingCallback kind 6.
                activity.showExitConfirm(null);
            }
        }
    }

    @Override
    public final Handler createHandler() {
        // pauseRecording and stopRecording both remove what0 messages from this handler.
        return new MessageDispatcher(3, this);
    }

    @Override
    public final CameraPreviewController createPresenter(ViewRef view) {
        // The GridImageItem made here is the same object applyTemplate later edits through
        // controller.effectParams. Wrapping it in a ContainerItem set as ServiceState.primary lets
        // the shared state see every template change.
        CameraPreviewController controller = new CameraPreviewController(this);
        controller.title = "PhotoCameraPresenter";
        controller.status = 0;
        new ArrayList<>();
        new LinkedBlockingDeque<>();
        ServiceState serviceState = ServiceState.getInstance(controller.context);
        controller.effectParams = new GridImageItem(controller.context);
        ContainerItem containerItem = new ContainerItem(controller.context);
        containerItem.mItems.add(controller.effectParams);
        serviceState.primary = containerItem;
        return controller;
    }

    public final boolean isUnlockViewShowing() {
        // True whenever the unlock container holds any child; it is false when the container is
        // missing.
        return binding.unlockContainer != null && binding.unlockContainer.getChildCount() > 0;
    }

    @Override
    public final void onPermissionsDenied(int requestCode, ArrayList perms) {
        super.onPermissionsDenied(requestCode, perms);
        if (requestCode == 0) {
            // Nothing is shown if at least one storage permission was still granted.
            if (!PermissionUtils.hasAnyStoragePermission(this)) {
                // AudioUtils.allPermissionsGranted on the same permission set decides which dialog
                // appears: true gives this activity's own non-cancelable dialog, false the
                // AppHelpers one.
                if (AudioUtils.allPermissionsGranted(this, PermissionUtils.storagePermissions)) {
                    showPermissionRationale(0);
                } else AppHelpers.showPermissionRationale(this, 0);
            }
        } else if (requestCode == 1) returnToMain();
        else if (requestCode == 2) {
            if (AudioUtils.allPermissionsGranted(this, PermissionUtils.recordAudioPermissions)) {
                showPermissionRationale(2);
            } else AppHelpers.showPermissionRationale(this, 2);
        }
    }

    /**
     * Ratio types match the items built in onCreate: 3 is 9:16, 2 is 3:4, 1 is 1:1, and any other
     * value, 0 included, is full screen. The width is always the screen width, and the height is
     * derived from it. For example, on a 1080-pixel-wide screen type 2 gives 1440, type 3 gives
     * 1920 and type 1 gives 1080; the int cast drops any fraction.
     */
    public final void applyRatio(int ratioType) {
        int i = ratioType;

        ImageSize bitmapViewSize = new ImageSize(screenWidth, screenHeight);
        if (i == 2) {
            ratioSize[0] = screenWidth;
            ratioSize[1] = (int) (screenWidth * 4.0f / 3.0f);
            // 0.75 is width over height for 3:4, and AudioUtils.centerCropRect centres a rectangle
            // of that shape inside the screen size.
            previewRect = AudioUtils.centerCropRect(bitmapViewSize, 0.75f);
        } else if (i == 3) {
            ratioSize[0] = screenWidth;
            ratioSize[1] = (int) (screenWidth * 16.0f / 9.0f);
            previewRect = AudioUtils.centerCropRect(bitmapViewSize, 0.5625f);
        } else if (i == 1) {
            ratioSize[0] = screenWidth;
            ratioSize[1] = screenWidth;
            previewRect = AudioUtils.centerCropRect(bitmapViewSize, 1f);
        } else {
            ratioSize[0] = screenWidth;
            ratioSize[1] = screenHeight;
            previewRect = new Rect(0, 0, screenWidth, screenHeight);
        }
    }

    public final void applyTemplate(CameraTemplateRvItem rvItem) {
        // The unlock offer is updated only while no result fragment is attached. A null template
        // passes an empty item, because showUnlockAd returns at once on null and would leave the
        // previous template's offer in place.
        if (previewFragment == null || !previewFragment.isAdded() || previewFragment.isRemoving()) {
            if (rvItem == null) {
                CameraTemplateRvItem emptyItem = new CameraTemplateRvItem();
                showUnlockAd(25, emptyItem);
            } else showUnlockAd(25, rvItem);
        }
        // Each template change, null included, resets the manual light delta on the bar and in the
        // controller.
        binding.lightChangeBar.setDelta(0);
        presenter.setAdjustment(0.0F);

        CameraPreviewController controller = presenter;
        GridImageItem imageItem = controller.effectParams;
        ExoPlayer player = null;
        // With no template the preview returns to plain camera: the id and name are emptied, the
        // filter chain and mosaic effect are reset, the video overlay is cleared and its player is
        // paused.
        if (rvItem == null) {
            imageItem.tag = "";
            imageItem.name = "";
            imageItem.filterChain.reset();

            controller.effectParams.mosaicSettings.reset();
            EffectParams videoEffect = controller.effectParams.rotationState;
            videoEffect.effectName = "";
            videoEffect.effectPath = "";
            RecordingState session = controller.session;
            if (session != null) {
                GlPreviewRenderer renderer = session.renderer;
                if (renderer != null) player = renderer.player;
            }
            // The player is reached only when both the session and its renderer exist; otherwise
            // there is no overlay to pause.
            if (player != null) {
                player.setPlayWhenReady(false);
            }
        } else {
            ParameterSnapshot snapshot = imageItem.textSettings;
            snapshot.index = rvItem.mDuration;
            snapshot.flag = rvItem.mReverse;
            snapshot.values = rvItem.mTimeWeight;
            imageItem.tag = rvItem.mItemId;

            ContextWrapper context = controller.context;
            FilterRvItem filterItem = rvItem.mFilterRvItem;
            FilterProperty filter = imageItem.filterChain;
            // Without a filter only the basic filter fields are reset. A present filter has its
            // lookup source resolved against the controller's context before it is stored.
            if (filterItem == null) {
                filter.resetBasics();
            } else {
                filter.localType = filterItem.mLocalType;
                filter.lookupName = filterItem.getSourcePath(context, filterItem.mSourcePath);
                filter.filterId = filterItem.mItemId;
                filter.lookupProgress = filterItem.mLookUpProgress;
                filter.enabled = filterItem.mEncry;
            }

            TemplateAdjust templateAdjust = rvItem.mTemplateAdjust;
            AdjustResult adjust = controller.effectParams.filterChain.groundProperty;
            // reset runs in both branches, so any adjust field not copied below falls back to its
            // default instead of keeping the previous template's value. The float-to-int casts
            // truncate, for example 12.7 becomes 12; skinTone is copied without a cast.
            if (templateAdjust == null) {
                adjust.reset();
            } else {
                adjust.reset();
                adjust.exposure = (int) templateAdjust.mBrightness;
                adjust.contrast = (int) templateAdjust.mContrast;
                adjust.fade = (int) templateAdjust.mFade;
                adjust.shadows = (int) templateAdjust.mShadows;
                adjust.highlights = (int) templateAdjust.mHighlights;
                adjust.grain = (int) templateAdjust.mGrain;
                adjust.convex = (int) templateAdjust.mConvex;
                adjust.vignette = (int) templateAdjust.mVignette;
                adjust.sharpen = (int) templateAdjust.mSharpen;
                adjust.temperature = (int) templateAdjust.mWarmth;
                adjust.tint = (int) templateAdjust.mGreen;
                adjust.vibrance = (int) templateAdjust.mVibrance;
                adjust.saturation = (int) templateAdjust.mSaturation;
                adjust.skinTone = templateAdjust.mSkinTone;
                adjust.ambiance = (int) templateAdjust.mAmbiance;
            }

            TemplateHSL templateHSL = rvItem.mTemplateHSL;
            HslProperty hsl = controller.effectParams.filterChain.groundProperty.hsl;
            // After the reset, each colour the template leaves null is set to its own just-reset
            // value, so only the colours the template names change.
            if (templateHSL == null) {
                hsl.reset();
            } else {
                hsl.reset();
                TemplateHSL.HSL red = templateHSL.mRed;
                hsl.setRed(red != null ? red.toArray() : hsl.getRed());
                TemplateHSL.HSL orange = templateHSL.mOrange;
                hsl.setOrange(orange != null ? orange.toArray() : hsl.getOrange());
                TemplateHSL.HSL yellow = templateHSL.mYellow;
                hsl.setYellow(yellow != null ? yellow.toArray() : hsl.getYellow());
                TemplateHSL.HSL green = templateHSL.mGreen;
                hsl.setGreen(green != null ? green.toArray() : hsl.getGreen());
                TemplateHSL.HSL cyan = templateHSL.mCyan;
                hsl.setCyan(cyan != null ? cyan.toArray() : hsl.getCyan());
                TemplateHSL.HSL blue = templateHSL.mBlue;
                hsl.setBlue(blue != null ? blue.toArray() : hsl.getBlue());
                TemplateHSL.HSL purple = templateHSL.mPurple;
                hsl.setPurple(purple != null ? purple.toArray() : hsl.getPurple());
                TemplateHSL.HSL magenta = templateHSL.mMagenta;
                hsl.setMagenta(magenta != null ? magenta.toArray() : hsl.getMagenta());
            }

            // A template without a camera effect resets the effect, so the previous template's
            // overlay does not carry over.
            CameraEffectRvItem effectItem = rvItem.mCameraEffectRvItem;
            RenderState effect = controller.effectParams.mosaicSettings;
            if (effectItem == null) {
                effect.reset();
            } else {
                effect.effectFilterName = effectItem.mEffectFilterName;
                effect.effectType = effectItem.mEffectType;
                effect.itemId = effectItem.mEffectId;
                effect.localType = effectItem.mLocalType;
                effect.sourcePath = effectItem.getSourcePath(context, effectItem.mSourcePath);
                effect.backSourcePath = effectItem.getSourcePath(context, effectItem.mBackSourcePath);
                effect.blendColor = effectItem.mBlendColor;
                effect.limitCount = effectItem.mLimitCount;
                effect.alphaPercent = effectItem.mAlphaPercent;
                // The camera's effect has no slider: it runs at its opacity.
                effect.progress = Math.round(effectItem.mAlphaPercent * 100);
                effect.effectModeIndex = effectItem.mEffectModeIndex;
                effect.translateX = effectItem.mTranslateX;
                effect.translateY = effectItem.mTranslateY;
                effect.scale = effectItem.mCurrentScale;
                effect.alignMode = effectItem.mAlignMode;
                effect.fullMode = effectItem.mIsFullMode;
                effect.blendType = effectItem.mBlendType;
                effect.changeAccordTime = effectItem.mChangeAccordTime;
                // a single source (not a comma separated list) is loaded right away
                String sourcePath = effect.sourcePath;
                if (sourcePath != null && !sourcePath.contains(",")) {
                    // A comma-separated list is left unloaded here, and loadedSource keeps
                    // whatever it held before.
                    effect.loadedSource = ImageLoadUtils.loadSource(effect.localType, context, effect.sourcePath, false);
                }
            }

            VideoEffectRvItem videoItem = rvItem.mVideoEffectRvItem;
            EffectParams videoEffect = controller.effectParams.rotationState;
            // When prepareMedia succeeds the method returns at once, skipping the clearing below.
            // When it throws, the error is logged and execution falls through, so a failed overlay
            // leaves none active.
            if (videoItem != null) {
                videoEffect.effectName = videoItem.mEffectId;
                videoEffect.effectPath = videoItem.getSourcePath(context, videoItem.mSourcePath);
                videoEffect.startFrame = videoItem.mWidth;
                videoEffect.endFrame = videoItem.height;
                videoEffect.startTime = videoItem.mBlendType;
                videoEffect.endTime = videoItem.mAlignMode;
                try {
                    controller.prepareMedia(videoEffect);
                    return;
                } catch (Exception e) {
                    Logger2.log(controller.title, "setVideoEffectProperty error " + e.toString());
                }
            }
            // Reached when the template has no video effect or preparing it failed: the overlay is
            // cleared and its player paused.
            videoEffect.effectName = "";
            videoEffect.effectPath = "";
            RecordingState session = controller.session;
            if (session != null) {
                GlPreviewRenderer renderer = session.renderer;
                if (renderer != null) player = renderer.player;
            }
            if (player != null) {
                player.setPlayWhenReady(false);
            }
        }
    }

    public final void pauseRecording() {
        // State 3 is set before updateControlVisibility so that the apply and delete buttons
        // appear at once.
        recordState = 3;

        updateControlVisibility(false);

        CameraPreviewController controller = presenter;
        if (controller.session != null) {
            // Orientation tracking is turned off for the whole pause.
            controller.setOrientationEnabled(false);
            RecordingState session = controller.session;
            try {
                MediaMuxerCaptureWrapper muxerWrapper = session.muxerWrapper;
                if (muxerWrapper != null) {
                    // A single timestamp is passed to both encoders, so audio and video pause at
                    // the same instant.
                    long nanoTime = System.nanoTime();
                    MediaEncoder videoEncoder = muxerWrapper.mVideoEncoder;
                    if (videoEncoder != null) {
                        videoEncoder.pauseCapture(nanoTime);
                    }
                    MediaEncoder audioEncoder = muxerWrapper.mAudioEncoder;
                    if (audioEncoder != null) {
                        audioEncoder.pauseCapture(nanoTime);
                    }
                }
                GlPreviewRenderer renderer = session.renderer;
                if (renderer != null) {
                    // Frames are kept from the output while the session is paused.
                    renderer.outputSuppressed = true;
                }
            } catch (Throwable e) {
                // Any failure in the pause steps is handed to the session as one RuntimeException,
                // and the method still removes the handler message after it.
                session.onError(new RuntimeException("pauseRecord error", e));
            }
        }

        handler.removeMessages(0);
    }

    public final void shakeUnlockContainer() {
        if (unlockShakeAnimator == null) {
            // Bounces the unlock container up 20 pixels, down 20, then back to rest over 200 ms.
            unlockShakeAnimator = ObjectAnimator.ofFloat(binding.unlockContainer, "translationY", 0, -20, 20, 0);
            unlockShakeAnimator.setInterpolator(new BounceInterpolator());
            unlockShakeAnimator.setDuration(200);
        }
        unlockShakeAnimator.start();
    }

    public final void stopRecording() {
        try {
            CameraPreviewController controller = presenter;
            if (controller.session != null) {
                controller.setOrientationEnabled(false);
                RecordingState session = controller.session;
                // Encoder shutdown runs only while the session is recording, so a second stop does
                // nothing to the encoders.
                if (session.isRecording) {
                    try {
                        MediaMuxerCaptureWrapper muxerWrapper = session.muxerWrapper;
                        if (muxerWrapper != null) {
                            // Both encoders stop on one timestamp, and each is set to null
                            // afterwards so later pause or stop calls find nothing to act on.
                            long nanoTime = System.nanoTime();
                            MediaEncoder videoEncoder = muxerWrapper.mVideoEncoder;
                            if (videoEncoder != null) {
                                videoEncoder.stopRecording(nanoTime);
                            }
                            muxerWrapper.mVideoEncoder = null;
                            MediaEncoder audioEncoder = muxerWrapper.mAudioEncoder;
                            if (audioEncoder != null) {
                                audioEncoder.stopRecording(nanoTime);
                            }
                            muxerWrapper.mAudioEncoder = null;
                            session.muxerWrapper = null;
                        }
                    } catch (Throwable e) {
                        session.onError(new RuntimeException("stopRecord", e));
                    }
                    // isRecording is cleared even when stopping threw, because that error is only
                    // reported through onError.
                    session.isRecording = false;
                }
            }
        } catch (Exception e) {
            Logger2.log("PhotoCameraActivity", e.toString());
        }

        // recordState is left unchanged here; callers such as the delete button set it themselves.
        handler.removeMessages(0);
    }

    @Override
    public final ActivityCameraBinding inflateBinding(LayoutInflater inflater) {
        // The binding is kept in this class's own field as well as being returned to the base
        // class.
        binding = ActivityCameraBinding.inflate(inflater);
        return binding;
    }

    @Override
    public void onClick(View view) {
        // Every click, back included, is dropped until the camera reports ready.
        if (!isCameraReady) {
            Logger2.log("PhotoCameraActivity", "camera isNo ready");
            return;
        }
        // Taps that Animator2 reports as too fast are dropped before the id is read.
        if (Animator2.getInstance().isFastClick()) return;
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
            return;
        }
        // Back is handled above this guard, so it still works during a countdown, while every
        // other control waits for the countdown to end.
        if (isScrollDisabled || !isCameraReady) return;
        if (id == R.id.iv_flash) {
            hideRatioList();
            RecordingState session = presenter.session;
            // Without a session, flash counts as unsupported, so the button is disabled and the
            // flash-off icon shown.
            boolean flashSupported = session != null ? session.flashSupported : false;

            if (flashSupported) {
                isFlashOn = !isFlashOn;
                CommonUtils.showCenterToast(0, getString(isFlashOn ? R.string.camera_flash_on : R.string.camera_flash_off));
                RecordingState currentSession = presenter.session;
                if (currentSession.flashSupported) {
                    Handler sessionHandler = currentSession.handler;
                    if (sessionHandler != null) {
                        // The session handler's message 4 switches the torch; it is sent only when
                        // the session still reports support.
                        sessionHandler.sendMessage(sessionHandler.obtainMessage(4));
                    }
                }
            } else {
                isFlashOn = false;
            }

            binding.ivFlash.setEnabled(flashSupported);
            binding.ivFlash.setImageResource(isFlashOn ? R.drawable.icon_camera_flashlighton : R.drawable.icon_camerae_flashlightoff);
        } else if (id == R.id.iv_ratio) {
            if (binding.containerRatiorv.getVisibility() == View.VISIBLE) {
                binding.containerRatiorv.setVisibility(View.GONE);
            } else {
                binding.containerRatiorv.setVisibility(View.VISIBLE);
            }

        } else if (id == R.id.iv_timer) {
            hideRatioList();
            CameraSettings config = presenter.settings;
            // With three durations the index cycles 0, 1, 2, 0.
            config.timerIndex = (config.timerIndex + 1) % config.timerDurations.length;
            // The icon index is read from CameraSettings.getInstance() while the increment went
            // through presenter.settings. Both must be the same config for icon and timer to
            // match.
            int timerIndex = CameraSettings.getInstance().timerIndex;
            binding.ivTimer.setImageResource(timerIcons[timerIndex]);
            CameraSettings currentConfig = presenter.settings;
            // The duration is in milliseconds; the toast shows seconds, for example 3000 shows 3,
            // and zero shows no toast.
            long duration = currentConfig.timerDurations[currentConfig.timerIndex];
            if (duration > 0) {
                CommonUtils.showCenterToast(0, getString(R.string.camera_timer_tips, duration / 1000));
            }

        } else if (id == R.id.iv_flip) {
            // A lens switch first clears any manual light delta on the controller, the bar and the
            // settings.
            presenter.setAdjustment(0F);
            binding.lightChangeBar.setDelta(0);
            CameraPreviewController controller = presenter;
            CameraSettings config = controller.settings;
            if (config != null) {
                config.lightDelta = 0;
            }
            // Toggles between lens values 1 and 2; any other stored value becomes 2.
            config.lensFacing = config.lensFacing == 2 ? 1 : 2;
            // Clicks are ignored from here until isCameraReady is set true again.
            isCameraReady = false;
            RecordingState session = controller.session;
            if (session != null) {
                GlPreviewRenderer renderer = session.renderer;
                if (renderer != null) {
                    renderer.clearRequested = true;
                }

                Handler sessionHandler = session.handler;
                if (sessionHandler != null) {
                    // Message 8 carries the session's camera parameters; the renderer's
                    // clearRequested flag is set before it is sent.
                    sessionHandler.sendMessage(sessionHandler.obtainMessage(8, session.cameraParams));
                }
            }
        } else if (id == R.id.tv_btn_camera) {
            recordState = 0;
            // The chosen mode is persisted as cameraType, which onCreate reads to choose the next
            // start mode.
            Preferences.putInt("cameraType", 0);
            updateControlVisibility(false);
        } else if (id == R.id.tv_btn_video) {
            recordState = 1;
            Preferences.putInt("cameraType", 1);
            updateControlVisibility(false);
        } else if (id == R.id.iv_apply_video) {
            // Only ends the recording; recordState and the controls stay as they are.
            stopRecording();
        } else if (id == R.id.iv_delete_video) {
            // Discarding returns to idle video mode before the recording is stopped, then
            // presenter.loadPath runs.
            recordState = 1;
            updateControlVisibility(false);
            stopRecording();
            presenter.loadPath();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Two BackPressCallbacks are registered; the second is bound to this activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(new BackPressCallback(this, 0));
        getOnBackPressedDispatcher().addCallback(
                this,
                new BackPressCallback(this, 1)
        );

        if (getIntent() != null) {
            // Any missing extra keeps its default: -1 for the ints, false for the gallery flag and
            // null for the group id.
            selectEventType = getIntent().getIntExtra("Key.Camera.Select.Event.Type", -1);
            returnToGallery = getIntent().getBooleanExtra("Key.Return.To.Gallery", false);
            autoJumpType = getIntent().getIntExtra("Key.Image.Auto.Jump", -1);
            autoJumpGroupId = getIntent().getStringExtra("Key.Image.Auto.Jump.GroupId");
        }

        // Recreated while a rewarded ad was on screen: a helper is rebuilt with the saved ids and
        // registered again as RewardedAdManager's callback and preloader.
        if (savedInstanceState != null && savedInstanceState.getBoolean("mRewardedAdShowing", false)) {
            String unlockId = savedInstanceState.getString("mUnlockId");
            String itemId = savedInstanceState.getString("mItemId");
            String groupId = savedInstanceState.getString("mGroupId");

            if (rewardAdHelper == null) rewardAdHelper = new RewardAdsHelper(this);
            RewardAdsHelper adHelper = rewardAdHelper;
            adHelper.setAdParams("", unlockId, itemId, groupId);
            RewardedAdManager.callback = adHelper;
            RewardedAdManager.adPreloader = adHelper;

            try {
                // If the ad is already prepared, its action is replayed; any exception from it is
                // swallowed.
                if (RewardedAdManager.isPrepared)
                    adHelper.onAction();
            } catch (Exception e) {
            }

            // Registering this activity lets onRewardAdsCompleted remove the panel when the
            // restored ad finishes.
            rewardAdHelper.onFinishListeners.add(this);
        }
        // Passing true skips the filter-page part of updateControlVisibility, which is needed
        // because filterFragment is not assigned until further down.
        updateControlVisibility(true);
        this.unlockBottomMargin = DensityUtils.dpToPx(this, 220.0F);
        focusInAnimation = AnimationUtils.loadAnimation(this, R.anim.camera_focus_in);

        int[] screen = ObjectsUtil.getScreenSize(this);
        screenWidth = screen[0];
        screenHeight = screen[1];
        ratioSize[0] = screen[0];
        ratioSize[1] = screen[1];
        screenSize[0] = screen[0];
        screenSize[1] = screen[1];

        ratioAdapter = new CameraRatioAdapter(this);

        ArrayList<CameraRatioItem> ratioItems = new ArrayList<>();

        // Each item's first argument is the ratio type that applyRatio switches on.
        ratioItems.add(new CameraRatioItem(3, R.drawable.icon_camera_9x16));
        ratioItems.add(new CameraRatioItem(2, R.drawable.icon_camera_3x4));
        ratioItems.add(new CameraRatioItem(1, R.drawable.icon_camera_1x1));
        ratioItems.add(new CameraRatioItem(0, R.drawable.icon_camera_full));
        ratioAdapter.setNewData(ratioItems);
        binding.rvRatio.setAdapter(ratioAdapter);
        binding.rvRatio.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // With no item animator, selection changes redraw without the default change animation.
        binding.rvRatio.setItemAnimator(null);
        binding.rvRatio.addItemDecoration(new ItemSpaceDecoration(this, 0, 0, 20, 0));
        ratioAdapter.setOnItemClickListener(new CameraRatioClickListener(this));
        countTextAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(this, R.anim.camera_count_text_scale);
        countTextAnimation.setAnimationListener(new CountTextAnimationListener(this));

        binding.ivBack.setOnClickListener(this);
        binding.ivFlash.setOnClickListener(this);
        binding.ivRatio.setOnClickListener(this);
        binding.ivTimer.setOnClickListener(this);
        binding.ivFlip.setOnClickListener(this);
        binding.tvBtnVideo.setOnClickListener(this);
        binding.tvBtnCamera.setOnClickListener(this);
        binding.ivApplyVideo.setOnClickListener(this);
        binding.ivDeleteVideo.setOnClickListener(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager already holds the filter page under its class-name
        // tag, so it is reused rather than added a second time.
        filterFragment = (CameraFilterFragment) fragmentManager.findFragmentByTag(CameraFilterFragment.class.getName());
        if (filterFragment == null) {
            filterFragment = (CameraFilterFragment) AppUtils3.addFragment(this, CameraFilterFragment.class,
                    R.id.full_fragment_container, null, false, true);
        }

        previewFragment = (CameraResultFragment) fragmentManager.findFragmentByTag(CameraResultFragment.class.getName());
        // A result fragment restored with isShowingUnlock set gets its panel back, built from an
        // empty item with unlock type 2.
        if (previewFragment != null && savedInstanceState.getBoolean("isShowingUnlock", false)) {
            CameraTemplateRvItem item = new CameraTemplateRvItem();
            item.mUnlockType = 2;
            showUnlockAd(25, item);
        }

        // recordState is still 0 here, so any stored cameraType other than 0 starts the screen in
        // video mode and stores 1; for example, a stored 1 opens video mode.
        if (recordState != Preferences.getInt("cameraType", 0)) {
            recordState = 1;
            Preferences.putInt("cameraType", 1);
            updateControlVisibility(false);
        }
    }

    @Subscribe
    public void onEvent(OpenCameraFailEvent event) {
        // A finishing activity ignores the event, so a camera failure during exit shows no toast.
        if (!isFinishing()) {
            CommonUtils.showCenterToast(0, getString(R.string.failed));
            returnToMain();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        isStopped = false;
        // Losing the camera permission while away sends the user back at once.
        if (!AudioUtils.hasPermissions(this, PermissionUtils.cameraPermissions)) {
            returnToMain();
        } else {
            try {
                // A confirm dialog left over from before is brought back to the top of the back
                // stack; any failure there is ignored.
                ConfirmExitFragment confirmFragment = (ConfirmExitFragment) getSupportFragmentManager()
                        .findFragmentByTag(ConfirmExitFragment.class.getName());
                if (confirmFragment != null) {
                    AppUtils3.popBackStackToFragment(this, ConfirmExitFragment.class);
                }
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public final void onRewardAdsCompleted(String adId, String itemId, String unlockId) {
        // Nothing happens if no panel was ever built on this screen.
        if (unlockView == null) return;
        removeUnlockView();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (rewardAdHelper != null) {
            // Together with the flag below, this restores the ad and the panel in onCreate.
            rewardAdHelper.saveState(outState);
        }
        if (isUnlockViewShowing()) {
            outState.putBoolean("isShowingUnlock", true);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // A screen already showing a result keeps its preview hidden when restarted.
        if (cameraView != null) {
            if (AppUtils3.findActiveFragment(this, CameraResultFragment.class) != null) return;
        }

        if (cameraView == null) {
            // On the first start the preview is created only after the root view has been laid
            // out.
            binding.root.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(2, this));
        } else if (binding.cameraViewContainer.getVisibility() != View.VISIBLE) {
            binding.cameraViewContainer.setVisibility(View.VISIBLE);

            RecordingState session = presenter.session;
            if (session != null) {
                try {
                    // Message 1 with the camera parameters is sent only if the camera was already
                    // opened; any error is swallowed.
                    if (session.cameraState.opened) {
                        Handler sessionHandler = session.handler;
                        sessionHandler.sendMessage(sessionHandler.obtainMessage(1, session.cameraParams));
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The countdown is cancelled and the scroll lock released, so a stopped screen never
        // resumes into a half-finished countdown.
        isStopped = true;
        if (this.countDownTimer != null) this.countDownTimer.cancel();
        binding.tvCutdown.clearAnimation();
        setScrollLocked(false);

        CameraSettings config = presenter.settings;
        if (rewardAdHelper != null) rewardAdHelper.cancelAd();
        // An active recording is paused rather than stopped, so it can still be applied or deleted
        // after the user returns.
        if (recordState == 2) pauseRecording();
        stopPreview();

        if (isFinishing()) {
            CameraPreviewController controller = presenter;
            // The controller's released flag makes this release run once per controller.
            // releaseUnlockAd runs before controller.release.
            if (!controller.released) {
                controller.released = true;
                ((CameraActivity) controller.view).releaseUnlockAd();
                controller.release();
            }
        }
    }

    public final void removeUnlockView() {
        // Resetting the type to 0 makes the next showUnlockAd build a fresh panel.
        currentUnlockType = 0;
        binding.unlockContainer.removeAllViews();
        // 8192 is the value of WindowManager.LayoutParams.FLAG_SECURE, which showUnlockAd sets
        // while a panel is shown.
        if (ObjectsUtil.secureFlagEnabled) getWindow().clearFlags(8192);
    }

    public final void captureWithPermission(int actionType) {
        // The action is saved first, so a grant that arrives later can replay it.
        this.pendingAction = actionType;
        if (PermissionUtils.hasAnyStoragePermission(this)) {
            startCapture(actionType);
        } else {
            AudioUtils.requestPermissionsIfNeeded(this, 0, PermissionUtils.storagePermissions);
        }
    }

    /**
     * States 0 and 1 set every control. States 2 and 3 set only some views, and the rest keep what
     * the previous state gave them. Passing true stops after the activity's own views.
     */
    public final void updateControlVisibility(boolean forceHideAll) {
        if (recordState == 0) {
            binding.linePhoto.setVisibility(View.VISIBLE);
            binding.lineVideo.setVisibility(View.INVISIBLE);
            binding.tvBtnCamera.setVisibility(View.VISIBLE);
            binding.tvBtnVideo.setVisibility(View.VISIBLE);
            binding.tvBtnCamera.setSelected(true);
            binding.tvBtnVideo.setSelected(false);
            binding.ivTimer.setVisibility(View.VISIBLE);
            binding.tvRecordtime.setVisibility(View.INVISIBLE);
            binding.ivDeleteVideo.setVisibility(View.INVISIBLE);
            binding.ivApplyVideo.setVisibility(View.INVISIBLE);
            binding.ivFlip.setVisibility(View.VISIBLE);
            binding.ivRatio.setVisibility(View.VISIBLE);

        } else if (recordState == 1) {
            binding.linePhoto.setVisibility(View.INVISIBLE);
            binding.lineVideo.setVisibility(View.VISIBLE);
            binding.tvBtnCamera.setVisibility(View.VISIBLE);
            binding.tvBtnVideo.setVisibility(View.VISIBLE);
            binding.tvBtnVideo.setSelected(true);
            binding.tvBtnCamera.setSelected(false);
            binding.ivTimer.setVisibility(View.INVISIBLE);
            binding.tvRecordtime.setVisibility(View.INVISIBLE);
            binding.tvRecordtime.setText("00:00");
            binding.ivDeleteVideo.setVisibility(View.INVISIBLE);
            binding.ivApplyVideo.setVisibility(View.INVISIBLE);
            binding.ivFlip.setVisibility(View.VISIBLE);
            binding.ivRatio.setVisibility(View.VISIBLE);

        } else if (recordState == 3) {
            binding.linePhoto.setVisibility(View.INVISIBLE);
            binding.lineVideo.setVisibility(View.INVISIBLE);
            binding.ivApplyVideo.setVisibility(View.VISIBLE);
            binding.ivDeleteVideo.setVisibility(View.VISIBLE);
            binding.ivFlip.setVisibility(View.INVISIBLE);
            binding.ivRatio.setVisibility(View.INVISIBLE);

        } else if (recordState == 2) {
            binding.linePhoto.setVisibility(View.INVISIBLE);
            binding.lineVideo.setVisibility(View.INVISIBLE);
            binding.tvBtnCamera.setVisibility(View.INVISIBLE);
            binding.tvBtnVideo.setVisibility(View.INVISIBLE);
            binding.tvRecordtime.setVisibility(View.VISIBLE);

            binding.ivDeleteVideo.setVisibility(View.INVISIBLE);
            binding.ivFlip.setVisibility(View.INVISIBLE);
            binding.ivRatio.setVisibility(View.INVISIBLE);
        }

        // State 0 leaves the filter page as it is; states 1, 2 and 3 drive its template rows and
        // pause views.
        if (!forceHideAll) {
            CameraFilterFragment fragment = filterFragment;
            int currentState = this.recordState;

            BaseQuickAdapter adapter = fragment.templateAdapter;
            if (adapter != null) {
                if (currentState == 1) {
                    // The child row appears only for a type-0 group holding more than one item;
                    // for example, a group with a single item hides it.
                    CameraRvGroup rvGroup = (CameraRvGroup) adapter.getData().get(fragment.templateAdapter.selectedPosition2);
                    if (rvGroup.getItemType() == 0) {
                        ((FragmentCameraFilterBinding) fragment.binding).rvTemplateChild
                                .setVisibility(rvGroup.mItems.size() > 1 ? View.VISIBLE :
                                        View.INVISIBLE);
                    } else {
                        ((FragmentCameraFilterBinding) fragment.binding).rvTemplateChild.setVisibility(View.INVISIBLE);
                    }
                    ((FragmentCameraFilterBinding) fragment.binding).viewBgVideoPause.setHandeleTouchEvent(false);
                    ((FragmentCameraFilterBinding) fragment.binding).ivVideoPause.setVisibility(View.INVISIBLE);
                    ((FragmentCameraFilterBinding) fragment.binding).rvTemplate.setVisibility(View.VISIBLE);

                    ((FragmentCameraFilterBinding) fragment.binding).ivVideoPause.setVisibility(View.INVISIBLE);
                    ((FragmentCameraFilterBinding) fragment.binding).viewVideoRecoding.setVisibility(View.INVISIBLE);

                } else if (currentState == 3) {

                    ((FragmentCameraFilterBinding) fragment.binding).rvTemplate.setVisibility(View.VISIBLE);
                    CameraRvGroup rvGroup = fragment.templateAdapter.getData().get(fragment.templateAdapter.selectedPosition2);
                    if (rvGroup.getItemType() == 0) {
                        ((FragmentCameraFilterBinding) fragment.binding).rvTemplateChild
                                .setVisibility(rvGroup.mItems.size() > 1 ? View.VISIBLE :
                                        View.INVISIBLE);
                    } else {
                        ((FragmentCameraFilterBinding) fragment.binding).rvTemplateChild.setVisibility(View.INVISIBLE);
                    }
                    ((FragmentCameraFilterBinding) fragment.binding).ivVideoPause.setVisibility(View.INVISIBLE);
                    ((FragmentCameraFilterBinding) fragment.binding).ivVideoPause.setVisibility(View.VISIBLE);

                    ((FragmentCameraFilterBinding) fragment.binding).viewVideoRecoding.setVisibility(View.INVISIBLE);

                    ((FragmentCameraFilterBinding) fragment.binding).viewBgVideoPause.setHandeleTouchEvent(false);

                } else if (currentState == 2) {

                    ((FragmentCameraFilterBinding) fragment.binding).rvTemplate.setVisibility(View.INVISIBLE);
                    ((FragmentCameraFilterBinding) fragment.binding).rvTemplateChild.setVisibility(View.INVISIBLE);

                    ((FragmentCameraFilterBinding) fragment.binding).viewVideoRecoding.setVisibility(View.VISIBLE);
                    ((FragmentCameraFilterBinding) fragment.binding).ivVideoPause.setVisibility(View.INVISIBLE);
                    ((FragmentCameraFilterBinding) fragment.binding).viewBgVideoPause.setHandeleTouchEvent(true);
                }
            }
        }
    }

    @Override
    public final void onPermissionsGranted(int requestCode, ArrayList perms) {
        // Only the storage request (code 0) resumes the pending capture; other grants only log.
        super.onPermissionsGranted(requestCode, perms);
        Logger2.log("PhotoCameraActivity", "onPermissionsGranted");
        if (requestCode == 0)
            startCapture(pendingAction);
    }

    public final void showPermissionRationale(int i) {
        CommonDialogBuilder dialog = new CommonDialogBuilder(this, DialogThemes.STANDARD);
        // Code 0 gets the storage hint, and any other code gets the audio hint.
        int msg = i == 0 ? R.string.allow_storage_access_hint :
                R.string.allow_audio_access_hint;
        dialog.cancelable = false;
        dialog.showPositive = true;
        dialog.showNegative = false;
        dialog.setMessage(msg);
        dialog.positiveText = StringUtils.toTitleCase(getString(R.string.allow));
        // The dialog cannot be cancelled and has only the "allow" button, whose listener gets the
        // same request code.
        dialog.positiveListener = new NavigationClickListener(this, i, 0);

        dialog.build().show();
    }

    public final void showPreviewResult(String filePath) {
        Bundle bundle = new Bundle();
        bundle.putString("CameraPath", filePath);
        // The result screen is told it holds a photo only when recordState is 0, that is photo
        // mode.
        bundle.putBoolean("RecordTypePhoto", recordState == 0);
        bundle.putInt("Key.Camera.Select.Event.Type", selectEventType);
        // The filter page is removed and the top controls are hidden, so only the result page's
        // actions stay active.
        AppUtils3.removeFragmentIfAdded(this, CameraFilterFragment.class);
        ViewUtils.setVisible(binding.ivFlash, false);
        ViewUtils.setVisible(binding.ivRatio, false);
        ViewUtils.setVisible(binding.ivTimer, false);

        if (cameraView != null) {
            // Preview touches and orientation tracking are turned off while the result is shown.
            cameraView.setHandleAble(false);
        }

        presenter.setOrientationEnabled(false);
        previewFragment = (CameraResultFragment) AppUtils3.addFragment(this, CameraResultFragment.class,
                R.id.full_fragment_container, bundle, true, true);
    }

    /**
     * What the template page reports to the screen (action 25): the template its list now shows (an
     * empty item for none). The page's presenter fetches what it lacks or applies it to the preview
     * (applyTemplate, which also brings the unlock offer in line).
     */
    public final void onFragmentEvent(int actionType, BaseItemElement model) {
        filterFragment.presenter.loadTemplate((CameraTemplateRvItem) model);
    }

    public final void showUnlockAd(int actionType, BaseItemElement model) {
        // A null model changes nothing, so the current panel stays.
        if (model == null) {
            return;
        }
        int mUnlockType = model.mUnlockType;

        // An item BillingHelper already reports unlocked removes any panel and stops here; the
        // argument 7 is passed along unchanged.
        if (BillingHelper.getInstance(this).isUnlocked(mUnlockType, 7, model.mUnlockId)) {
            removeUnlockView();
            return;
        }
        if (rewardAdHelper == null) {
            rewardAdHelper = new RewardAdsHelper(this);
        }
        // The ad parameters are refreshed on every locked item, even when the existing panel is
        // kept.
        rewardAdHelper.setAdParams("", model.mUnlockId, model.mItemId, model.mGroupId);
        // A new panel is built only when the unlock type changes, so moving between items of the
        // same type keeps the same view and listeners.
        if (mUnlockType != currentUnlockType) {
            removeUnlockView();
            currentUnlockType = mUnlockType;
            unlockView = new AdUnlockView(AppApplication.getAppContext(), null);
            binding.unlockContainer.addView(unlockView);
            BaseUnlockView baseUnlockView = unlockView;
            // Listener kind 0 serves the reward-ad button, and kind 1 the pro button.
            CameraClickListener adClickListener = new CameraClickListener(this,
                    0);
            View adButton = baseUnlockView.unlockButton;
            if (adButton != null) {
                adButton.setOnClickListener(adClickListener);
            }

            CameraClickListener proClickListener = new CameraClickListener(this,
                    1);
            View proButton = baseUnlockView.proButton;
            if (proButton != null) {
                proButton.setOnClickListener(proClickListener);
            }
            baseUnlockView.setUnlockType(currentUnlockType);
        }

        // On each call the secure window flag is set (when enabled), the bottom margin applied and
        // the panel's action set to 25.
        if (unlockView != null) {
            if (ObjectsUtil.secureFlagEnabled) getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.unlockContainer.getLayoutParams();
            lp.bottomMargin = unlockBottomMargin;
            binding.unlockContainer.setLayoutParams(lp);
            unlockView.setActionType(25);
        }
    }

    public final void startCapture(int actionType) {
        // In photo mode an open unlock panel blocks capture, and the panel is shaken instead.
        if (isUnlockViewShowing() && recordState == 0) {
            shakeUnlockContainer();
            return;
        }
        if (previewFragment != null) {
            if (actionType == 2) {
                // Each action is skipped while the fragment is already saving or has no binding,
                // so a double tap cannot start two saves.
                if (!previewFragment.saving && previewFragment.binding != null) {
                    previewFragment.fromType = 2;
                    Activity hostActivity = previewFragment.cameraActivity;
                    Intent intent = hostActivity != null ? hostActivity.getIntent() : null;
                    // The face check runs only when the launch intent asked for it and the result
                    // is a photo; otherwise action 2 goes straight to startSaveTask(2).
                    if (intent != null && intent.getBooleanExtra("Key.Image.Detect.Face", false) &&
                            ((CameraResultPresenter) previewFragment.presenter).recordTypePhoto) {
                        previewFragment.setProgressVisible(true);
                        previewFragment.saving = true;
                        CameraResultPresenter resultPresenter = (CameraResultPresenter) previewFragment.presenter;
                        ActionConsumer onResult = new ActionConsumer(0, previewFragment);
                        CallbackPairObserver previous = resultPresenter.secondDisposable;
                        // A still-running earlier check is disposed first, so at most one face
                        // check is in flight.
                        if (previous != null && !previous.isDisposed()) {
                            DisposableHelper.dispose(resultPresenter.secondDisposable);
                        }
                        ResourceLoaderTask loaderTask = new ResourceLoaderTask(4, resultPresenter);
                        // The loader runs on an io thread, and its result or error comes back on
                        // the main thread.
                        SingleSource single = Single.fromCallable(loaderTask)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                        DelegatingCallback successCallback = new DelegatingCallback(9, onResult);
                        FaceCheckErrorConsumer errorConsumer = new FaceCheckErrorConsumer(resultPresenter, onResult);
                        CallbackPairObserver observer = new CallbackPairObserver(successCallback, errorConsumer);
                        single.subscribe(observer);

                        // The observer is kept so the next request can cancel it.
                        resultPresenter.secondDisposable = observer;

                    } else
                        previewFragment.startSaveTask(2);
                }
            } else if (actionType == 1) {
                if (!previewFragment.saving && previewFragment.binding != null) {
                    previewFragment.fromType = 1;
                    previewFragment.startSaveTask(1);
                }
            } else if (actionType == 3) {
                if (!previewFragment.saving && previewFragment.binding != null) {
                    previewFragment.fromType = 3;
                    previewFragment.startSaveTask(3);
                }
            }
        }
    }

    public final void setScrollLocked(boolean locked) {
        // Locking disables preview touch handling and scrolling of both template rows, and
        // unlocking restores all three.
        isScrollDisabled = locked;
        if (cameraView != null) {
            cameraView.setHandleAble(!locked);
        }
        BaseFragment fragment = filterFragment;
        if (fragment != null) {
            NoRecyclerView rvTemplate = ((FragmentCameraFilterBinding) fragment.binding).rvTemplate;
            if (rvTemplate != null) {
                rvTemplate.setEnableScroll(!locked);
            }
            NoRecyclerView rvTemplateChild = ((FragmentCameraFilterBinding) fragment.binding).rvTemplateChild;
            if (rvTemplateChild != null) {
                rvTemplateChild.setEnableScroll(!locked);
            }
        }
    }

    // A touch on the preview (CameraConstraintLayout, down or up) closes the ratio list.
    public final void onPreviewTouch() {
        hideRatioList();
    }

    public final void hideRatioList() {
        // Hidden only when visible, so calling it repeatedly does nothing extra.
        if (ViewUtils.isVisible(binding.containerRatiorv)) {
            ViewUtils.setVisible(binding.containerRatiorv, false);
        }
    }

    public final void releaseUnlockAd() {
        // The focus runnable is removed even when no ad helper exists or release already ran.
        binding.focusLightView.removeCallbacks(hideFocusRunnable);
        RewardAdsHelper adHelper = rewardAdHelper;
        if (adHelper == null || isReleased) {
            return;
        }
        isReleased = true;
        // This activity is removed from the finish listeners before they are cleared, then the
        // helper's reward fragment view is destroyed.
        adHelper.onFinishListeners.remove(this);

        BaseFragment rewardFragment = adHelper.rewardFragment;
        if (rewardFragment != null) {
            rewardFragment.onDestroyView();
        }
        adHelper.onFinishListeners.clear();
        // The static RewardedAdManager references are cleared so they no longer point at this
        // helper.
        RewardedAdManager.callback = null;
        RewardedAdManager.adPreloader = null;
        rewardAdHelper = null;
    }

    public final void saveCameraResult() {
        if (!isResultSaved) {
            isResultSaved = true;
            // The loading indicator is hidden as soon as saving starts.
            setLoadingVisible(false);

            CameraPreviewController controller = presenter;
            GridImageItem imageItem = controller.effectParams;
            if (imageItem != null) {
                String templateId = TextUtils.isEmpty(imageItem.tag) ? "orginal" : controller.effectParams.tag;
                ArrayList entries = Analytics.resumedPages;
                TextUtils.isEmpty(templateId);
            }
            RecordingState session = controller.session;
            if (session != null) {
                // The renderer gets a CaptureBitmapCallback wrapping ResultDispatcher2 kind 1,
                // assigned while holding the renderer's monitor.
                ResultDispatcher2 dispatcher = new ResultDispatcher2(1, controller);
                GlPreviewRenderer renderer = session.renderer;
                synchronized (renderer) {
                    renderer.captureCallback = new CaptureBitmapCallback(dispatcher);
                }
            }
        }
    }

    public final void setLoadingVisible(boolean visible) {
        ViewUtils.setVisible(binding.pbLoading, visible);
    }

    public final void returnToMain() {
        // presenter.loadPath runs before either way out.
        presenter.loadPath();
        // A screen started for a result finishes with RESULT_CANCELED; otherwise MainActivity is
        // started with CLEAR_TOP and the gallery extras.
        if (getCallingActivity() != null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            overridePendingTransition(-1, -1);
            return;
        }
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (returnToGallery) {
            intent.putExtra("Key.Auto.Show.Gallery", true);
            intent.putExtra("Key.Image.Auto.Jump", autoJumpType);
            intent.putExtra("Key.Image.Auto.Jump.GroupId", autoJumpGroupId);
        } else {
            intent.putExtra("Key.Auto.Show.Gallery", false);
        }
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();

        overridePendingTransition(-1, -1);
    }

    public final void stopPreview() {
        // CameraUiTask kind 2 is posted to the UI thread, and message 7 is sent to the session
        // handler when one exists.
        runOnUiThread(new CameraUiTask(this, 2));

        RecordingState session = presenter.session;
        if (session != null) {
            Handler sessionHandler = session.handler;
            if (sessionHandler != null) {
                sessionHandler.sendMessage(sessionHandler.obtainMessage(7));
            }
        }
    }

    public final void showExitConfirm(DelegatingCallback callback) {
        // Only one confirm dialog at a time: a second request while one is active does nothing.
        if (AppUtils3.findActiveFragment(this, ConfirmExitFragment.class) != null) return;
        try {
            Bundle args = new Bundle();
            args.putString("Key.ConfirmExit.Video", getString(R.string.comfirm_exit_video));
            ConfirmExitFragment confirmFragment = (ConfirmExitFragment) Fragment.instantiate(this,
                    ConfirmExitFragment.class.getName(), args);
            if (callback == null)
                callback = new DelegatingCallback(6, this);

            // A callback the fragment already holds is kept, and the given or default one is used
            // only when it has none.
            if (confirmFragment.confirmCallback == null) confirmFragment.confirmCallback = callback;

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.add(R.id.full_fragment_container, confirmFragment, ConfirmExitFragment.class.getName());
            transaction.addToBackStack(ConfirmExitFragment.class.getName());
            // commitAllowingStateLoss lets the dialog be added even after state has been saved;
            // any exception is swallowed.
            transaction.commitAllowingStateLoss();

        } catch (Exception ignored) {
        }
    }

    @Subscribe
    public void onEvent(PurchasedEvent event) {
        // After a purchase the panel is removed whatever its unlock type.
        removeUnlockView();
    }

    /**
     * The template page's name for the loading state around a template change
     * (CameraTemplatePresenter.loadTemplate: false, then applyTemplate, as CameraFilterFragment does
     * with setLoadingVisible).
     */
    public final void showTemplatePanel(boolean visible) {
        setLoadingVisible(visible);
    }

    /** The exit confirm's "confirm" (ConfirmExitFragment through DelegatingCallback kind 6): leave the camera. */
    public final void onCameraReady() {
        returnToMain();
    }
}
