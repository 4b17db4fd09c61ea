/*
 * Shows a finished camera capture and lets the user edit, save or share it. Each button passes
 * code 2, 1 or 3 to the host CameraActivity's captureWithPermission. startSaveTask runs the
 * presenter's CameraSaveTask on an RxJava io thread and delivers its outcome to consumers on the
 * main thread, tagged with the same code. onSaveFinished then routes by that code: back to the
 * live camera, to the editor or a result for the caller, or to a share chooser. fromType,
 * resultPath and savedMessage stay in fields, so onResume can finish the routing when a save ends
 * while the screen is detached.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.FileProvider;
import com.bravonex.pridavio.data.ResourceUtils;
import com.bravonex.pridavio.data.itembean.toolsconfig.ToolsConfig;
import com.bravonex.pridavio.databinding.ActivityCameraBinding;
import com.bravonex.pridavio.databinding.FragmentCameraResultBinding;
import com.bravonex.pridavio.ui.activity.CameraActivity;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.ui.activity.tools.ToolsEditActivity;

import lornenor.pictureeditor.photoeditor.R;

import java.io.File;
import java.util.ArrayList;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.google.android.exoplayer2.Player;

public class CameraResultFragment extends BaseMvpFragment<FragmentCameraResultBinding, CameraResultFragment, CameraResultPresenter>
    implements View.OnClickListener {

    /**
     * Action code of the last finished save: 1 returns to the camera, 2 edits and 3 shares. It
     * stays 0 until onSaveFinished runs, and onResume branches on it.
     */
    public int fromType;
    public final String fragmentName;
    /**
     * The caller's selection type from the arguments, -1 when absent. Values 1 to 9 make
     * isEditEventType true, which sends an edit result back to the caller instead of opening the
     * editor.
     */
    public int eventType;

    public CameraActivity cameraActivity;
    /**
     * May be null. When set, it is paused in onPause, resumed in onResume only if pendingPlay is
     * true, and released in onDestroyView.
     */
    public Player videoController;
    public String resultPath;
    /**
     * Toast text for a successful save. It is set to empty on failure, so onResume shows nothing.
     */
    public String savedMessage;
    public boolean pendingPlay;
    /**
     * True from startSaveTask until onSaveFinished clears it on each of its exit paths.
     */
    public boolean saving;

    public CameraResultFragment() {
        fromType = 0;
        eventType = -1;
        this.fragmentName = "CameraResultFragment";
    }

    /**
     * Clears iconCache and puts a default entry back at key 0, so that key is present after a
     * reset, then clears the label and thumb caches. Runs before leaving for the editor or the
     * caller, and after a save that returns to the camera.
     */
    public static void resetCaches() {
        SparseArray sparseArray = AppUtils4.iconCache;
        sparseArray.clear();
        sparseArray.put(0, ViewUtils.createDefaultEntry());
        AppUtils4.labelCache.clear();
        AppUtils4.thumbCache.clear();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException unless the host is a CameraActivity. The click, reset and
        // editor paths all use this field.
        this.cameraActivity = (CameraActivity) activity;
    }

    @Override
    public final PresenterView createPresenter(BaseMvpFragment fragment) {
        CameraResultPresenter cameraPresenter = new CameraResultPresenter(this);
        cameraPresenter.title = "CameraResultPresenter";
        return cameraPresenter;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Player controller = this.videoController;
        if (controller != null) {
            controller.release();
        }
    }

    /**
     * Puts the host back into live-camera mode: pops the back stack for this fragment class, shows
     * the flash, ratio and timer icons and sets isCaptureInProgress. With no activity presenter it
     * stops there, skipping the touch view, the loading views, the session message and the
     * exposure reset.
     */
    public final void resetCameraUi() {
        AppUtils3.popBackStackToFragment(this.host, getClass());
        CameraActivity activity = this.cameraActivity;
        ViewUtils.setVisible(((ActivityCameraBinding) activity.binding).ivFlash, true);
        ViewUtils.setVisible(((ActivityCameraBinding) activity.binding).ivRatio, true);
        ViewUtils.setVisible(((ActivityCameraBinding) activity.binding).ivTimer, true);
        activity.isCaptureInProgress = true;
        if (activity.presenter == null) {
            return;
        }
        CameraTouchView touchView = activity.cameraView;
        if (touchView != null) {
            touchView.setHandleAble(true);
        }
        ViewUtils.setVisible(((ActivityCameraBinding) activity.binding).blacBgview, true);
        ViewUtils.setVisible(((ActivityCameraBinding) activity.binding).pbLoading, true);
        // When a recording session exists, message 1 carrying the session goes to its handler. Any
        // Throwable is swallowed, so the remaining reset steps still run.
        RecordingState camera2RecordingSession = activity.presenter.session;
        if (camera2RecordingSession != null) {
            try {
                if (camera2RecordingSession.handler != null) {
                    Handler handler = camera2RecordingSession.handler;
                    handler.sendMessage(handler.obtainMessage(1, camera2RecordingSession));
                }
            } catch (Throwable ignored) {
            }
        }
        ((ActivityCameraBinding) activity.binding).lightChangeBar.setDelta(0.0f);
        // The presenter adjustment is set to 0, matching the exposure bar's delta just above.
        activity.presenter.setAdjustment(0.0f);
        activity.presenter.setOrientationEnabled(true);
        activity.updateControlVisibility(false);
    }

    /**
     * True only for eventType 1 through 9, while the default -1, 0 and anything above 9 give
     * false. For example, with eventType 5 a fromType 2 save calls finishWithResult, but with -1
     * it opens the editor.
     */
    public final boolean isEditEventType() {
        int type = this.eventType;
        return type == 5 || type == 8 || type == 9 || type == 4 || type == 2 || type == 3 || type == 1 || type == 6 || type == 7;
    }

    /**
     * str is the saved path, success says whether the save worked, isImage picks the folder and
     * the share MIME type, and fromType is the action code. Every exit hides the progress bar and
     * clears saving.
     */
    public final void onSaveFinished(String str, boolean success, boolean isImage, int fromType) {
        String directory;
        // fromType and the path (only on success) are stored before the attach check, so onResume
        // can complete the flow if the fragment is detached now.
        this.fromType = fromType;
        // Null on failure, so onResume's isEmpty check skips the result or editor routing.
        this.resultPath = success ? str : null;
        if (success) {
            if (isImage) {
                directory = Environment.DIRECTORY_PICTURES;
            } else {
                directory = Environment.DIRECTORY_MOVIES;
            }
            String string = ResourceUtils.getString(R.string.saved_in_path);
            // The message is built only on success. The directory is the public Pictures folder
            // for images or Movies otherwise, joined with "/Pridavio".
            this.savedMessage = String.format(string, new Object[]{ModelPathUtils.joinPath(directory, "/Pridavio")});
        }
        // While detached only the progress state is cleared. The toast and navigation are left for
        // onResume, which reads the stored fields.
        if (isDetachedFromHost()) {
            setProgressVisible(false);
            this.saving = false;
            return;
        } else if (!success) {
            CommonUtils.showCenterToast(0, ResourceUtils.getString(R.string.failed));
            resetCameraUi();
            setProgressVisible(false);
            this.saving = false;
            // Drops any message kept from an earlier save, so onResume shows no stale toast.
            this.savedMessage = "";
            return;
        } else {
            CommonUtils.showCenterToast(0, this.savedMessage);
            setProgressVisible(false);
            this.saving = false;
            if (isDetachedFromHost()) {
                return;
            }
            // fromType 1 returns to the camera. fromType 2 hands the path to the caller or the
            // editor. fromType 3 shares the saved file. Other values stop after the toast.
            if (fromType == 1) {
                resetCaches();
                resetCameraUi();
                AppUtils4.logAdShownDuration(System.currentTimeMillis());
                // The prompt appears only for users who are not pro and only while still attached.
                // The method returns either way.
                if (!BillingHelper.getInstance(this.localeContext).isPro() && isAttachedToHost()) {
                    PostSavePrompt.INSTANCE.show(this.cameraActivity);
                    return;
                }
                return;
            } else if (fromType == 2) {
                if (isEditEventType()) {
                    finishWithResult(str);
                    return;
                } else {
                    openEditor(str);
                    return;
                }
            } else if (fromType == 3) {
                // The file is sent as a content URI with a read grant, so the chosen app can open
                // it. The MIME type follows isImage.
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType(isImage ? "image/*" : "video/*");
                send.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this.localeContext, new File(str)));
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                launchActivity(Intent.createChooser(send, getString(R.string.export_share_title)));
                return;
            } else {
                return;
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        Player controller = this.videoController;
        if (controller != null && controller.isPlaying()) {
            this.videoController.setPlayWhenReady(false);
        }
    }

    /**
     * Shows the progress bar, sets saving and subscribes to the presenter's save task. i is the
     * action code (1 save, 2 edit, 3 share) and is passed to both result consumers.
     */
    public final void startSaveTask(int i) {
        setProgressVisible(true);
        this.saving = true;
        PresenterView basePresenter = this.presenter;
        if (i == 2) {
            CameraResultPresenter editPresenter = (CameraResultPresenter) basePresenter;
            if (editPresenter.recordTypePhoto) {
                StringBuilder sb = new StringBuilder();
                sb.append("Edit_");
                sb.append(editPresenter.itemName);
                String sb2 = sb.toString();
                ArrayList list = Analytics.resumedPages;
                TextUtils.isEmpty(sb2);
            }
        } else {
            CameraResultPresenter savePresenter = (CameraResultPresenter) basePresenter;
            boolean recordTypePhoto = savePresenter.recordTypePhoto;
            String itemName = savePresenter.itemName;
            if (recordTypePhoto) {
                String event = TextHelper.concat("Save_", itemName);
                ArrayList list2 = Analytics.resumedPages;
                TextUtils.isEmpty(event);
            } else {
                String event = TextHelper.concat("Save_", itemName);
                ArrayList list3 = Analytics.resumedPages;
                TextUtils.isEmpty(event);
            }
        }
        CameraResultPresenter saver = (CameraResultPresenter) this.presenter;
        saver.getClass();
        CameraSaveTask callback = new CameraSaveTask(saver);
        // The save work runs on the io scheduler, and its outcome arrives on the main thread,
        // where views may be touched.
        io.reactivex.Observable source = io.reactivex.Observable.fromCallable(callback).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // LambdaObserver calls the first consumer with the emitted value and the second with any
        // error. Both carry the action code, with 0 and 1 as their third argument.
        ResultConsumer3 onSuccess = new ResultConsumer3(saver, i, 0);
        ResultConsumer3 onError = new ResultConsumer3(saver, i, 1);
        MultiDispatcher completeAction = ImageLoadUtils.sLibraryLoader;
        io.reactivex.internal.observers.LambdaObserver observer = new io.reactivex.internal.observers.LambdaObserver(onSuccess, onError, completeAction, io.reactivex.internal.functions.Functions.emptyConsumer());
        source.subscribe(observer);
        // The observer is kept as the presenter's firstDisposable, so the subscription can be
        // disposed from there.
        saver.firstDisposable = observer;
    }

    /**
     * Returns the path and eventType to the caller with RESULT_OK, then finishes the host.
     */
    public final void finishWithResult(String str) {
        resetCaches();
        Intent intent = new Intent();
        intent.putExtra("Key.Camera.Result.Path", str);
        intent.putExtra("Key.Camera.Select.Event.Type", this.eventType);
        this.host.setResult(Activity.RESULT_OK, intent);
        this.host.finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With fromType 2 and a kept path, this sends the result or opens the editor, then shows
        // the saved message if one was built.
        if (this.fromType == 2 && !TextUtils.isEmpty(this.resultPath)) {
            if (isEditEventType()) {
                finishWithResult(this.resultPath);
            } else {
                openEditor(this.resultPath);
            }
            if (!TextUtils.isEmpty(this.savedMessage)) {
                CommonUtils.showCenterToast(0, this.savedMessage);
                return;
            }
            return;
        } else if (this.fromType == 1) {
            if (!TextUtils.isEmpty(this.savedMessage)) {
                CommonUtils.showCenterToast(0, this.savedMessage);
            }
            resetCameraUi();
            return;
        } else {
            // In other cases it only restarts a player whose pendingPlay flag is set.
            Player controller = this.videoController;
            if (controller != null && this.pendingPlay) {
                controller.setPlayWhenReady(true);
            }
        }
    }

    /**
     * Opens the editor for one file and finishes the host. The launching intent's auto-jump type
     * picks the screen: -1, a type with no config, or a hair page opens ImageEditActivity, and any
     * other config opens ToolsEditActivity.
     */
    public final void openEditor(String str) {
        resetCaches();
        BackForwardManager.getOrCreateInstance(this.localeContext, "default").clear();
        Intent intent = new Intent();
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(str);
        Activity activity = this.cameraActivity;
        // Without an activity or an intent, jumpType stays -1.
        Intent intent2 = activity != null ? activity.getIntent() : null;
        int jumpType = -1;
        if (intent2 != null) {
            jumpType = intent2.getIntExtra("Key.Image.Auto.Jump", -1);
        }
        ToolsConfig findConfigBytType = ToolsConfig.findConfigBytType(jumpType);
        if (findConfigBytType == null || ToolsConfig.isHairPage(findConfigBytType)) {
            intent.setClass(this.localeContext, ImageEditActivity.class);
        } else {
            intent.setClass(this.localeContext, ToolsEditActivity.class);
        }
        intent.putExtra("Key.Edit.File.Paths", arrayList);
        // jumpType differs from -1 only if intent2 was read, so intent2 is non-null here. The
        // group id is copied when present, and the face flag defaults to false. For example,
        // jumpType 46 with no group id adds SubTab 1.
        if (jumpType != -1) {
            intent.putExtra("Key.Image.Auto.Jump", jumpType);
            String stringExtra = intent2.getStringExtra("Key.Image.Auto.Jump.GroupId");
            if (stringExtra != null) {
                intent.putExtra("Key.Image.Auto.Jump.GroupId", stringExtra);
            }
            intent.putExtra("Key.Image.Detect.Face", intent2.getBooleanExtra("Key.Image.Detect.Face", false));
            if (jumpType == 46 && TextUtils.isEmpty(stringExtra)) {
                intent.putExtra("Key.Image.Auto.Jump.SubTab", 1);
            }
        }
        ContainerItem containerItem = new ContainerItem(this.localeContext);
        ServiceState.getInstance(this.localeContext).primary = containerItem;
        launchActivity(intent);
        // The host finishes right after the launch, so the camera screen does not stay under the
        // editor.
        this.host.overridePendingTransition(R.anim.anim_default, R.anim.anim_default);
        this.host.finish();
    }

    /** The page has left its camera screen (not added, or the screen is finishing). */
    public final boolean isDetachedFromHost() {
        return !isAdded() || this.host == null || this.host.isFinishing();
    }

    public final boolean isAttachedToHost() {
        return !isDetachedFromHost();
    }

    /** Opens the editor (or another screen) from the camera result. */
    public final void launchActivity(Intent intent) {
        startActivity(intent);
    }

    public final void setProgressVisible(boolean visible) {
        ViewUtils.setVisible(((FragmentCameraResultBinding) this.binding).progressBar, visible);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Without arguments or the key, eventType keeps -1.
        if (getArguments() != null) {
            this.eventType = getArguments().getInt("Key.Camera.Select.Event.Type", -1);
        }
        ((FragmentCameraResultBinding) this.binding).layoutEdit.setOnClickListener(this);
        ((FragmentCameraResultBinding) this.binding).layoutSave.setOnClickListener(this);
        ((FragmentCameraResultBinding) this.binding).layoutShare.setOnClickListener(this);
        ((FragmentCameraResultBinding) this.binding).ivBack.setOnClickListener(this);
    }

    @Override
    public final void onResult(NotchInfo notchInfo) {
        super.onResult(notchInfo);
        ViewUtils.fitText(((FragmentCameraResultBinding) this.binding).tvSave);
        ViewUtils.fitText(((FragmentCameraResultBinding) this.binding).tvShare);
    }

    @Override
    public final View getTopView() {
        HasRootView baseBinding = this.binding;
        // Before the binding exists there is no top view, so null is returned.
        if (baseBinding == null) {
            return null;
        }
        return ((FragmentCameraResultBinding) baseBinding).ivBack;
    }

    @Override
    public final void onClick(View view) {
        // A click is ignored while isFastClick reports true.
        if (!Animator2.getInstance().isFastClick()) {
            int id = view.getId();
            if (id == R.id.layout_edit) {
                Analytics.logUserAction(this.localeContext, "EditHome");
                // These codes, 2 edit, 1 save and 3 share, are the same values that onSaveFinished
                // switches on.
                this.cameraActivity.captureWithPermission(2);
            } else if (id == R.id.layout_save) {
                Analytics.logUserAction(this.localeContext, "SaveClick");
                this.cameraActivity.captureWithPermission(1);
            } else if (id == R.id.layout_share) {
                this.cameraActivity.captureWithPermission(3);
            } else if (id == R.id.iv_back) {
                onBackPressed();
            }
        }
    }

    @Override
    public final String getFragmentTag() {
        return this.fragmentName;
    }

    @Override
    public final HasRootView createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentCameraResultBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public final boolean onBackPressed() {
        CameraResultPresenter cameraPresenter = (CameraResultPresenter) this.presenter;
        // For a video record, leaving is confirmed through the activity's exit dialog, and the
        // back event is consumed.
        if (!cameraPresenter.recordTypePhoto) {
            this.cameraActivity.showExitConfirm(new DelegatingCallback(7, this));
            return true;
        }
        // For a photo, a non-empty cameraPath is posted as message 1 to MultiRoleHolder's second
        // handler. The cancel is then tracked and the live camera restored, and true is always
        // returned.
        if (!TextUtils.isEmpty(cameraPresenter.cameraPath)) {
            MultiRoleHolder instance = MultiRoleHolder.getInstance(cameraPresenter.context);
            String str = cameraPresenter.cameraPath;
            instance.getClass();
            Message message = new Message();
            message.what = 1;
            message.obj = str;
            ((Handler) instance.second).sendMessage(message);
        }
        cameraPresenter.trackCancel();
        resetCameraUi();
        return true;
    }
}
