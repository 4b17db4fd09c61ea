/*
 * Presenter for the tools edit screen. restoreInstanceState collects the image paths, either from
 * the shared container in serviceState.primary or from the launching intent. It may apply a tool
 * config's alpha mode to that container, then starts loading on the ToolsEditActivity view.
 * GraphicsContextManager then calls back into onPathSelected and onRenderResult. That works only
 * after restoreInstanceState has registered this presenter as a listener. The render result either
 * clears loading and signals the view model, or shows an error and returns to the main screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.toolsconfig.ToolsConfig;
import com.bravonex.pridavio.ui.activity.tools.ToolsEditActivity;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;

public final class ToolsEditPresenter extends BaseEditComponent implements EditStateListener {
    public String filePath;
    /** The picture shown behind the save page (ToolsEditActivity.openSaveView); null shows none. */
    public android.graphics.Bitmap previewBitmap;

    public ToolsEditPresenter(ImageBaseEditActivity imageBaseEditActivity) {
        super(imageBaseEditActivity);
    }

    @Override
    public final void onPathSelected(String share) {
        // The primary item is cast without a null check. Only a container in free mode loads a
        // texture for the chosen path, passing whether this run was restored.
        ContainerItem containerItem = (ContainerItem) ServiceState.getInstance(this.context).primary;
        if (containerItem.isFreeMode()) {
            GraphicsContextManager.getInstance(this.context).loadTexture(containerItem, share, this.hasSavedState);
        }
    }

    @Override
    public final void onLoadingChanged(boolean loading) {
        // Posted through the handler so the view change runs on the handler's looper rather than
        // the caller's thread.
        this.handler.post(() -> ((ToolsEditActivity) this.view).setLoadingState(true));
    }

    @Override
    public final void restoreInstanceState(Intent intent, Bundle bundle, Bundle savedState) {
        // A restore after the process lost the store has no container: the activity goes home.
        if (this.serviceState.primary == null) {
            return;
        }
        // Registered before any loading starts so that onPathSelected and onRenderResult reach
        // this presenter.
        GraphicsContextManager.getInstance(this.context).addListener(this);
        // A non-null saved bundle marks a restore. The flag is later handed to loadTexture and
        // startSaveTask.
        this.hasSavedState = savedState != null;
        ServiceState serviceState = this.serviceState;
        ArrayList itemNames = ((ContainerItem) serviceState.primary).getItemNames();
        Logger2.log(this.filePath, "restore file paths:" + itemNames);
        // When the container holds no names, the path list from the intent extra
        // "Key.Edit.File.Paths" is used instead.
        if (itemNames.size() <= 0) {
            itemNames = intent.getStringArrayListExtra("Key.Edit.File.Paths");
            Logger2.log(this.filePath, "from checkPaths=" + itemNames);
        }
        // A missing extra or an empty list leaves nothing to edit, so the activity saves and opens
        // the main gallery.
        if (itemNames == null || itemNames.isEmpty()) {
            ((ImageBaseEditActivity) this.view).saveAndOpenMainGallery(true);
            return;
        }
        ContainerItem currentContainer = (ContainerItem) serviceState.primary;
        if (currentContainer != null) {
            // An absent "Key.Image.Auto.Jump" extra gives -1. Only when a config is found does its
            // alpha mode replace the container's showAlpha.
            ToolsConfig findConfigBytType = ToolsConfig.findConfigBytType(intent.getIntExtra("Key.Image.Auto.Jump", -1));
            if (findConfigBytType != null) {
                currentContainer.showAlpha = findConfigBytType.getContainerAlphaMode();
            }
        }
        ToolsEditActivity toolsEditActivity = (ToolsEditActivity) this.view;
        // The loading state set here is cleared by onRenderResult, whether the render succeeds or
        // fails.
        toolsEditActivity.setLoadingState(true);
        toolsEditActivity.startSaveTask(itemNames, this.hasSavedState, currentContainer);
        ((ToolsEditViewModel) toolsEditActivity.viewModel.getValue()).observeReady(toolsEditActivity, new DispatchRunnable5(26, toolsEditActivity, itemNames));
    }

    @Override
    public final void destroy() {
        super.destroy();
        // release runs after the base destroy.
        release();
    }

    @Override
    public final void handleBack() {
        // Back presses do nothing here.
        return;
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onRenderResult(boolean success) {
        this.handler.post(() -> ((ToolsEditActivity) this.view).setLoadingState(false));
        if (success) {
            onRendered();
            ToolsEditActivity toolsEditActivity = (ToolsEditActivity) this.view;
            ToolsEditViewModel viewModel = (ToolsEditViewModel) toolsEditActivity.viewModel.getValue();
            // Post true to the view model's render-ready event.
            viewModel.mRenderReadyEvent.postValue(Boolean.TRUE);
            toolsEditActivity.updateEditorState();
            return;
        }
        // Failure path: shows the load-error toast and opens the main activity.
        ToolsEditActivity toolsEditActivity = (ToolsEditActivity) this.view;
        CommonUtils.showCenterToast(0, toolsEditActivity.getString(R.string.load_file_error));
        toolsEditActivity.openMainActivity(0, true);
    }

    @Override
    public final boolean isAdEnabled() {
        // Ads are turned off on this screen.
        return false;
    }

    @Override
    public final String getLogTag() {
        // filePath doubles as the log tag, matching the tag used in the restore logging.
        return this.filePath;
    }
}
