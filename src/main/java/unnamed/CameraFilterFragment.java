/*
 * Drives the camera screen's template picker and its shutter button, working with the hosting
 * CameraActivity captured in onAttach. Two horizontal lists, a template row and a child row, are
 * padded so any item can sit on the screen's centre line, and centerItemAndScroll snaps the
 * nearest item onto that line. Configuration changes rebuild the padding when the centre moves.
 * Template downloads report through handleLoadState, which applies a result only while it still
 * matches the current selection. onRecordClick dispatches on the activity's recordState to take a
 * photo or to start, pause or resume a recording, driving the presenter's recording session
 * directly.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.event.PurchasedEvent;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.camera.CameraRvGroup;
import com.bravonex.pridavio.data.itembean.camera.CameraTemplateRvItem;
import com.bravonex.pridavio.databinding.ActivityCameraBinding;
import com.bravonex.pridavio.databinding.FragmentCameraFilterBinding;
import com.bravonex.pridavio.ui.activity.CameraActivity;
import com.bravonex.pridavio.ui.adapter.camera.CameraTemplateAdapter;
import com.bravonex.pridavio.ui.adapter.camera.CameraTemplateChildAdapter;
import com.bravonex.pridavio.widget.normal.NoRecyclerView;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import lornenor.pictureeditor.photoeditor.R;

import java.io.File;
import org.greenrobot.eventbus.Subscribe;

public class CameraFilterFragment extends BaseMvpFragment<FragmentCameraFilterBinding, CameraTemplateView, CameraTemplatePresenter>
        implements CameraTemplateView, View.OnClickListener {
    public final String tag2 = "CameraFilterFragment";
    /**
     * Half the screen width in pixels, the line that list items are centred on;
     * onConfigurationChanged recomputes it.
     */
    public int centerX;
    /**
     * Width of one template item, used to pad the template row so its end items can reach centerX.
     */
    public int templateItemSize;
    public ItemSpaceDecoration childDecoration, templateDecoration;
    /**
     * Item widths for the selected and unselected states, read from dimension resources in
     * onViewCreated.
     */
    public int selectedWidth, unselectedWidth;
    public CameraActivity cameraActivity;
    public CameraTemplateAdapter templateAdapter;
    public CenterLayoutManager templateLayoutManager, childLayoutManager;
    public CameraTemplateChildAdapter childAdapter;
    public int selectedChildIndex;
    public boolean isVisibleToUser;
    /**
     * True when the view was created from a saved bundle.
     */
    public boolean hasSavedState;
    /**
     * The template list's scroll state as this page drives it: CameraTemplateScrollTask sets it to
     * scrollingState (a program scroll settling on the selected template) before it scrolls.
     */
    public int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    public final int scrollingState = RecyclerView.SCROLL_STATE_SETTLING;
    /**
     * Width of one child item; together with centerX it sets the child row's side padding.
     */
    public int childItemWidth;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast means this fragment can only be hosted by CameraActivity; any other host throws
        // ClassCastException here.
        cameraActivity = (CameraActivity) activity;
    }

    @Override
    public final CameraTemplatePresenter createPresenter(BaseMvpFragment mvpView) {
        return new CameraTemplatePresenter(this);
    }

    /**
     * Returns null when the adapters are not ready, the group has no items, the child index is out
     * of range or the url differs. A single-item group uses that item whatever the child selection
     * is; otherwise an unset child selection (-1) falls back to index 0. For example, with three
     * items, selectedPosition -1 and a url equal to item 0's url, item 0 is returned.
     */
    public final CameraTemplateRvItem findTemplateItem(String url) {
        if (templateAdapter == null || childAdapter == null) {
            return null;
        }
        CameraRvGroup group = templateAdapter.getData().get(templateAdapter.selectedPosition2);
        if (group.mItems == null) {
            return null;
        }
        CameraTemplateRvItem item;
        if (group.mItems.size() == 1) {
            item = group.mItems.get(0);
        } else {
            int index = childAdapter.selectedPosition == -1 ? 0 : childAdapter.selectedPosition;
            // An empty item list also ends here, because index 0 is not below size 0.
            if (index < 0 || index >= group.mItems.size()) {
                return null;
            }
            item = group.mItems.get(index);
        }
        // The url check lets callers drop load results for a template that is no longer selected.
        if (!TextUtils.equals(url, item.mUrl)) {
            return null;
        }
        return item;
    }


    @Override
    public final void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // Posted to the main handler rather than run inline, so the scroll happens on a later
            // main-loop pass instead of inside the visibility change.
            mainHandler.post(new CameraTemplateScrollTask(this, 1));
            Logger2.log(tag2, "onHiddenChanged ");
        }
    }

    // loadState: 0 = loaded, 1 = loading, 2 = failed
    public final void handleLoadState(int loadState, BaseItemElement element, String url) {
        // Preloaded elements never touch the loading indicator or the applied template; only loads
        // the user started do.
        if (!element.mPreLoad) {
            if (loadState == 1) {
                cameraActivity.setLoadingVisible(true);
            } else if (loadState == 0) {
                // A finished download is applied only if it is still the selected item, so a slow
                // download of a template the user has left neither hides the spinner nor replaces
                // the current template.
                CameraTemplateRvItem item = findTemplateItem(url);
                if (item != null && TextUtils.equals(item.mUrl, url)) {
                    cameraActivity.setLoadingVisible(false);
                    cameraActivity.applyTemplate(item);
                }
            } else if (loadState == 2) {
                // Failures follow the same rule: the error toast appears only for the template
                // that is still selected.
                BaseItemElement element1 = findTemplateItem(url);
                if (element1 != null && TextUtils.equals(element1.mUrl, url)) {
                    cameraActivity.setLoadingVisible(false);
                    CommonUtils.showCenterToast(0, getString(R.string.network_error));
                }
            }
        }
    }


    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        hasSavedState = (bundle != null);
        // Example: on a screen 1080 pixels wide, centerX is 540.
        centerX = DensityUtils.getScreenWidth(localeContext) / 2;
        templateItemSize = (int) getResources().getDimension(R.dimen.camera_template_rvitem_size);
        selectedWidth = (int) getResources().getDimension(R.dimen.camera_rvitem_selected_width);
        unselectedWidth = (int) getResources().getDimension(R.dimen.camera_rvitem_unselected_width);

        ((FragmentCameraFilterBinding) binding).viewBgVideoPause.setOnClickListener(this);

        ((FragmentCameraFilterBinding) binding).touchLayout.setTouchDownUpListener(new ImageEditorHolder(9, this));

        childItemWidth = (int) getResources().getDimension(R.dimen.camera_template_child_rvitem_width);
        childAdapter = new CameraTemplateChildAdapter(localeContext);
        // -1 means no child is selected; findTemplateItem reads it as index 0, and the delete
        // action in onClick sets it back to -1.
        childAdapter.selectedPosition = -1;
        ((FragmentCameraFilterBinding) binding).rvTemplateChild.setAdapter(childAdapter);
        // side padding that lets the first and last item reach the center
        int dimeId = centerX - childItemWidth / 2;
        // With centerX 540 and a child width of 120, each side gets 540 - 60 = 480 pixels, so item
        // 0's centre lands at 480 + 60 = 540.
        childDecoration = new ItemSpaceDecoration(
                localeContext, 0, 0, dimeId, 0);
        ((FragmentCameraFilterBinding) binding).rvTemplateChild.addItemDecoration(childDecoration);
        ((FragmentCameraFilterBinding) binding).rvTemplateChild.setItemAnimator(null);
        childLayoutManager = new CenterLayoutManager(localeContext, RecyclerView.HORIZONTAL, false);
        ((FragmentCameraFilterBinding) binding).rvTemplateChild.setLayoutManager(childLayoutManager);
        childAdapter.setOnItemClickListener(new ChildItemClickListener(this));
        ((FragmentCameraFilterBinding) binding).rvTemplateChild.
                addOnScrollListener(new ChildScrollListener(this, 0));
    }

    @Override
    public final View getTopView() {
        // Null until a binding exists.
        return (binding == null) ? null : ((FragmentCameraFilterBinding) binding).touchLayout;
    }

    @Override
    public final void onClick(View v) {
        // Taps are ignored while the activity has disabled scrolling or the Animator2 singleton
        // reports a running animation, so a selection or shutter press cannot interleave with
        // either.
        if (cameraActivity.isScrollDisabled || Animator2.getInstance().isRunning()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.iv_delete) {// delete
            if (templateAdapter != null) {
                // Delete returns the picker to the no-template state: the template list scrolls to
                // 0, the applied template is cleared and any loading indicator is hidden.
                templateLayoutManager.scrollToPosition(0);
                cameraActivity.applyTemplate(null);
                cameraActivity.setLoadingVisible(false);

                // The child row is hidden and both selections are reset; the old and new positions
                // are both notified so every affected item rebinds. Template position 0 is the
                // state that goes with applyTemplate(null).
                ViewUtils.setVisible(((FragmentCameraFilterBinding) binding).rvTemplateChild, false);
                int postion = childAdapter.selectedPosition;
                if (postion != -1) {
                    childAdapter.selectedPosition = -1;
                    childAdapter.notifyItemChanged(postion);
                    childAdapter.notifyItemChanged(childAdapter.selectedPosition);
                }
                postion = templateAdapter.selectedPosition2;
                if (postion != 0) {
                    templateAdapter.selectedPosition2 = 0;
                    templateAdapter.notifyItemChanged(postion);
                    templateAdapter.notifyItemChanged(templateAdapter.selectedPosition2);
                }
                postion = childAdapter.selectedPosition;
                if (postion != -1) {
                    childAdapter.selectedPosition = -1;
                    childAdapter.notifyItemChanged(postion);
                    childAdapter.notifyItemChanged(childAdapter.selectedPosition);
                }
            }
        } else if (i == R.id.view_bg_video_pause) {
            onRecordClick();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (binding == null) {
            return;
        }
        // Only a real change in the half-width rebuilds anything, so configuration changes that
        // keep the screen width leave the lists alone.
        int centerX = DensityUtils.getScreenWidth(localeContext) / 2;
        if (centerX != this.centerX) {
            this.centerX = centerX;
            // update template
            RecyclerView rvTemplate = ((FragmentCameraFilterBinding) binding).rvTemplate;
            if (rvTemplate != null) {
                if (templateDecoration != null) {
                    // The old decoration is removed first; adding a second one would stack both
                    // paddings.
                    rvTemplate.removeItemDecoration(templateDecoration);
                }
                // Template padding follows the same rule as the child row: centerX minus half of
                // templateItemSize.
                templateDecoration = new ItemSpaceDecoration(localeContext,
                        0, 0, centerX - templateItemSize / 2, 0);
                rvTemplate.addItemDecoration(templateDecoration);
            }

            RecyclerView rvTemplateChild = ((FragmentCameraFilterBinding) binding).rvTemplateChild;
            if (rvTemplateChild != null) {
                if (childDecoration != null) {
                    rvTemplateChild.removeItemDecoration(childDecoration);
                }
                childDecoration = new ItemSpaceDecoration(localeContext,
                        0, 0, centerX - childItemWidth / 2, 0);
                rvTemplateChild.addItemDecoration(childDecoration);
            }

            postWithLifecycle(((FragmentCameraFilterBinding) binding).rvTemplate,
                    new TaskDispatchRunnable(14, this));
        }
    }

    // Scrolls the visible child nearest to the center line into the center and returns its position,
    // or -1 when that child is missing.
    public static int centerItemAndScroll(CameraFilterFragment fragment, CenterLayoutManager layoutManager,
                                          NoRecyclerView recyclerView, int selectedWidth) {
        // The mapping from position i to child index i - first takes the children as laid out in
        // adapter order, starting at the first visible position.
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();

        int selectPos = 0;
        int center;
        for (int i = first; i <= last; i++) {
            View view = recyclerView.getChildAt(i - first);
            if (view == null) {
                break;
            }
            center = (view.getRight() + view.getLeft()) / 2;
            // An item counts as centred when its centre lies within selectedWidth + 1 pixels of
            // centerX, and the scan keeps the first such item. Example: centerX 540, selectedWidth
            // 60, a child spanning 500 to 620 has its centre at 560, 20 away, and is chosen.
            if (Math.abs(center - fragment.centerX) <= selectedWidth + 1) {
                //  Find the view center
                selectPos = i;
                break;
            }
        }
        // If no child qualified, selectPos stays 0 and the child index becomes -first. With first
        // 0 that is the first visible child; otherwise the index is negative, ViewGroup.getChildAt
        // returns null and the method returns -1.
        View child = recyclerView.getChildAt(selectPos - first);
        if (child == null) {
            Logger2.log(fragment.tag2, "getChildAt  ");
            return -1;
        }
        int selectedLeft = child.getLeft();
        int selectedRight = child.getRight();
        // A positive scrollWidth moves the content left. For the child spanning 500 to 620,
        // scrollWidth is 560 - 540 = 20, which puts its centre exactly on centerX.
        int scrollWidth = (selectedRight + selectedLeft) / 2 - fragment.centerX;
        recyclerView.scrollBy(scrollWidth, 0);
        return selectPos;
    }


    // recordState: 0 = photo, 1 = ready to record, 2 = recording, 3 = paused
    public final void onRecordClick() {
        CameraActivity activity = cameraActivity;
        // Taps are dropped until the camera is ready.
        if (!activity.isCameraReady) {
            Logger2.log("PhotoCameraActivity", "camera isNo ready");
            return;
        }

        // While the SavedCount preference is positive, SavedCountHelper is notified on every
        // shutter tap, before the mode dispatch.
        int savedCount = Preferences.getIntValue("SavedCount");
        if (savedCount > 0) {
            SavedCountHelper.instance.onSavedCount(activity);
        }

        // recordState 0 is photo mode, and a photo is taken only while no result has been saved
        // yet.
        if (activity.recordState == 0) {
            if (activity.isCameraReady) {
                if (!activity.isResultSaved) {
                    CameraSettings settings = activity.presenter.settings;
                    // timerIndex picks the duration from settings.timerDurations. A positive value
                    // delays the shot through a countdown with scrolling locked, and zero saves at
                    // once.
                    long timer = settings.timerDurations[settings.timerIndex];
                    if (timer > 0) {
                        activity.setScrollLocked(true);
                        // The countdown object is reused while the duration is unchanged. When the
                        // duration differs it is rebuilt, and the old one is cancelled first so
                        // that two countdowns never run together.
                        if (activity.countDownTimer == null ||
                                activity.startTime != timer) {
                            if (activity.countDownTimer != null) {
                                activity.countDownTimer.cancel();
                            }
                            activity.startTime = timer;
                            activity.countDownTimer = new CountdownTask(activity, timer, 0);
                        }
                        // The cancel before start resets any countdown already in progress before
                        // it starts again.
                        activity.countDownTimer.cancel();
                        activity.countDownTimer.start();

                    } else {
                        activity.saveCameraResult();
                    }
                }
            }
        } else {
            // In the video states the tap is ignored while the activity's loading bar shows, and a
            // visible unlock view is shaken instead of recording.
            if (ViewUtils.isVisible(((ActivityCameraBinding) activity.binding).pbLoading)) {
                Logger2.log("PhotoCameraActivity", "onCickRecord  loading ");
                return;
            }
            if (activity.isUnlockViewShowing()) {
                activity.shakeUnlockContainer();
                return;
            }

            // recordState 2 is recording. Pausing is allowed only once recordElapsedTime reaches
            // 1000, so a second tap right after starting is ignored.
            if (activity.recordState == 2) {
                if (activity.recordElapsedTime >= 1000L) {
                    activity.pauseRecording();
                }
            } else {
                String filterName = "orginal";
                // recordState 1 starts a new recording. Without audio permission, the request goes
                // out with code 2 and the tap ends there; recording begins only on a later tap.
                if (activity.recordState == 1) {
                    String[] recordAudioPermissions = PermissionUtils.recordAudioPermissions;
                    if (!PermissionUtils.hasPermissions(activity, recordAudioPermissions)) {
                        PermissionUtils.requestPermissions(activity, 2,
                                recordAudioPermissions);
                        return;
                    }

                    // The storage check must pass before any state changes; on failure only a
                    // toast is shown.
                    if (!AppUtils5.hasEnoughSpace(100L, AppFileUtils.getStoreDir(activity))) {
                        CommonUtils.showCenterToast(0, activity.getString(R.string.camera_space_toast));
                        return;
                    }

                    // The state becomes recording and the controls are hidden before the encoders
                    // start.
                    activity.recordState = 2;
                    activity.updateControlVisibility(false);

                    String name;
                    CameraPreviewController controller = activity.presenter;
                    if (!TextUtils.isEmpty(controller.effectParams.name)) {
                        name = controller.effectParams.name;
                    } else {
                        name = filterName;
                    }
                    TextUtils.isEmpty(name);
                    // Elapsed time restarts at 0 and message 0 goes to the activity's handler; of
                    // the two recording paths, only this start path resets the counter.
                    activity.recordElapsedTime = 0L;
                    activity.handler.sendMessage(activity.handler.obtainMessage(0));
                    controller = activity.presenter;
                    int width = activity.ratioSize[0];
                    int height = activity.ratioSize[1];
                    controller.settings.cameraMode = 2;
                    // Output file: the record directory, a separator, "camera_", a timestamp added
                    // by FileNameUtils, then ".mp4".
                    controller.path = FileNameUtils.appendTimestamp(
                            StringBuilderUtils.create(AppFileUtils.getRecordDir(controller.context))
                                    .append(File.separator).append("camera_").toString(), ".mp4");
                    controller.setOrientationEnabled(true);
                    RecordingState recorder = controller.session;
                    String path = controller.path;
                    int rotation = controller.orientation;
                    // A session starts only when none is running, and both stop flags are cleared
                    // for the new streams.
                    if (!recorder.isRecording) {
                        recorder.videoStopped = false;
                        recorder.audioStopped = false;
                        File parentFile = new File(path).getParentFile();
                        // A missing parent directory is created; if that fails, the error goes to
                        // recorder.onError and no encoder is built.
                        if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
                            recorder.onError(new Exception("Can't write"));
                        } else {
                            Logger2.log(3, "lg0",
                                    LogTextUtils.concat(rotation, "startRecord pScreenRotate=", width, ",width=", ",height=")
                                            .append(height).toString());
                            try {
                                recorder.muxerWrapper = new MediaMuxerCaptureWrapper(path, recorder.context, recorder.encoderListener);
                                // the encoder registers itself with the muxer
                                new VideoEncoder(recorder.muxerWrapper, recorder.encoderListener, width, height, recorder.context);
                                // Audio is added unless disabled. When canRecordAudio is false,
                                // config.noAudio is set to true, so this start and later starts
                                // with the same config record video only.
                                if (!recorder.config.noAudio) {
                                    if (recorder.canRecordAudio()) {
                                        AudioEncoder audioEncoder = new AudioEncoder(recorder.muxerWrapper, recorder.encoderListener);
                                        audioEncoder.sourceCallback = null;
                                        audioEncoder.context = recorder.context;
                                    } else {
                                        recorder.config.noAudio = true;
                                    }
                                }
                                // Both encoders are prepared before either starts, and both start
                                // with the same nanoTime so their timestamps share one origin.
                                MediaMuxerCaptureWrapper muxer = recorder.muxerWrapper;
                                if (muxer.mVideoEncoder != null) {
                                    muxer.mVideoEncoder.prepare();
                                }
                                if (muxer.mAudioEncoder != null) {
                                    muxer.mAudioEncoder.prepare();
                                }
                                long nanoTime = System.nanoTime();
                                if (muxer.mVideoEncoder != null) {
                                    muxer.mVideoEncoder.startRecording(nanoTime);
                                    // The video encoder is marked standalone exactly when there is
                                    // no audio encoder.
                                    muxer.mVideoEncoder.standalone = muxer.mAudioEncoder == null;
                                }
                                if (muxer.mAudioEncoder != null) {
                                    muxer.mAudioEncoder.startRecording(nanoTime);
                                }
                                // Marked only once every encoder started; a failed start leaves it false.
                                recorder.isRecording = true;
                            } catch (Throwable e) {
                                // A failure while building, preparing or starting the encoders is
                                // wrapped and passed to recorder.onError.
                                recorder.onError(new RuntimeException("startRecord error", e));
                            }
                        }
                    }
                    // The render side gets the file path and the current speed after the start
                    // attempt, whether or not a session was already running.
                    controller.settings.cameraRender.setRecorderFilePath(controller.path);
                    CameraSettings settings = controller.settings;
                    settings.cameraRender.setSpeed(settings.speed);

                } else if (activity.recordState == 3) {
                    // recordState 3 is paused. Resuming needs the same permission check and a
                    // storage check with a smaller figure.
                    String[] recordAudioPermissions = PermissionUtils.recordAudioPermissions;
                    if (!PermissionUtils.hasPermissions(activity, recordAudioPermissions)) {
                        PermissionUtils.requestPermissions(activity, 2,
                                recordAudioPermissions);
                        return;
                    }

                    if (!AppUtils5.hasEnoughSpace(50L, AppFileUtils.getStoreDir(activity))) {
                        CommonUtils.showCenterToast(0, activity.getString(R.string.camera_space_toast));
                        return;
                    }

                    activity.recordState = 2;
                    activity.updateControlVisibility(false);

                    String name;
                    CameraPreviewController controller = activity.presenter;
                    if (!TextUtils.isEmpty(controller.effectParams.name)) {
                        name = controller.effectParams.name;
                    } else {
                        name = filterName;
                    }
                    TextUtils.isEmpty(name);

                    controller = activity.presenter;
                    // Resuming reuses the existing session: both encoders resume with one shared
                    // nanoTime, and the renderer's output is no longer suppressed, so frames reach
                    // the encoders again.
                    if (controller.session != null) {
                        controller.setOrientationEnabled(true);
                        RecordingState recorder = controller.session;
                        try {
                            MediaMuxerCaptureWrapper muxer = recorder.muxerWrapper;
                            if (muxer != null) {
                                long nanoTime = System.nanoTime();
                                if (muxer.mVideoEncoder != null) {
                                    muxer.mVideoEncoder.resumeCapture(nanoTime);
                                }
                                if (muxer.mAudioEncoder != null) {
                                    muxer.mAudioEncoder.resumeCapture(nanoTime);
                                }
                            }
                            if (recorder.renderer != null) {
                                recorder.renderer.outputSuppressed = false;
                            }
                        } catch (Throwable e) {
                            recorder.onError(new RuntimeException("resumeRecord error", e));
                        }
                    }

                    // Message 0 is sent again, but recordElapsedTime is not reset here, so elapsed
                    // time carries across the pause.
                    activity.handler.sendMessage(activity.handler.obtainMessage(0));
                }
            }
        }
    }

    @Subscribe
    public void onEvent(PurchasedEvent event) {
        // After a purchase both lists rebind every item. The guard skips the refresh when the
        // fragment is detached or the adapters don't exist yet.
        if (isAdded() && templateAdapter != null && childAdapter != null) {
            templateAdapter.notifyDataSetChanged();
            childAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final String getFragmentTag() {
        return tag2;
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the fragment framework attaches the returned root itself.
        return FragmentCameraFilterBinding.inflate(inflater, container, false);
    }
}
