package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.databinding.LayoutImageEditControlBinding;
import com.bravonex.pridavio.ui.activity.tools.ToolsEditActivity;

import java.util.function.Function;

public abstract class ToolsBaseFragment<T extends HasRootView, V extends OutlineHost, P extends BasePresenter>
        extends PresenterView2<T, V, P> {

    public ToolsEditActivity toolsActivity;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException unless the host is a ToolsEditActivity; every other
        // method reads this field, so calling them before onAttach hits null.
        toolsActivity = (ToolsEditActivity) activity;
    }

    // View model scoped to the hosting tools activity
    @Override
    public final ViewModel createViewModel() {
        // ViewModelProvider's default key, so any caller asking this activity's store for the
        // same class gets this same instance.
        return new ViewModelProvider(this.toolsActivity).get(ToolsEditViewModel.class);
    }

    @Override
    public final ImageTextureRender getImageRender() {
        return toolsActivity.mRenderer;
    }

    @Override
    public final void applyImageFunction(Function action) {
        toolsActivity.runOnGlThread(action);
    }

    @Override
    public final boolean isUiBusy() {
        return toolsActivity.hasUiFlags();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ToolsEditActivity toolsActivity = this.toolsActivity;
        LayoutImageEditControlBinding layout = ((ActivityEditBinding) toolsActivity.binding).layoutControl;
        controlRootView = layout.controlRoot;
        touchControlView = layout.touchControlView;
        toolsActivity.setContainerBtnVisible(false);
        // The control views are assigned before the superclass callback runs, so they are already
        // set when it executes.
        super.onViewCreated(view, savedInstanceState);
        // The page is added once the picture is drawn, after the render result went out: the
        // host's view model keeps it (mSetRendererFinishEvent), and the page's presenter gets it.
        ((ToolsEditViewModel) createViewModel()).mSetRendererFinishEvent.observe(getViewLifecycleOwner(), done -> {
            if (Boolean.TRUE.equals(done) && presenter instanceof EditStateListener) {
                ((EditStateListener) presenter).onRenderResult(true);
            }
        });
    }

    @Override
    public final void setCallback(ToolCapability imagePresenter) {
        // Stored on the activity, so it outlives this fragment and is shared with it.
        toolsActivity.imagePresenter = imagePresenter;
    }

    @Override
    public final ToolCapability getCallback() {
        return toolsActivity.imagePresenter;
    }

    @Override
    public final void refreshSurface() {
        toolsActivity.refreshRenderSurface();
    }

    @Override
    public final void postToRenderer(Runnable runnable) {
        toolsActivity.runOnRenderThread(runnable);
    }

    @Override
    public final void setItemVisible(int id, boolean enabled) {
        toolsActivity.setUiFlag(id, enabled);
    }

    /**
     * Height of the tool's bottom panel (tools with a taller or shorter panel override it); the
     * laid-out root's height, 0 before layout.
     */
    public int getContentHeight() {
        View root = getView();
        return root == null ? 0 : root.getHeight();
    }

    /** Whether the tool page lets a swipe switch the picture (off unless a tool says so). */
    public boolean isSwipeEnabled() {
        return false;
    }

    /** The view that takes focus when the page opens; none by default. */
    public View getInitialFocusView() {
        return null;
    }
}
