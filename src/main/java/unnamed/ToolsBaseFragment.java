package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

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
        toolsActivity = (ToolsEditActivity) mActivity;
    }

    // View model scoped to the hosting tools activity
    @Override
    public final BaseViewModel createViewModel() {
        ToolsEditActivity toolsActivity = this.toolsActivity;
        gs2 factoryProducer = new ActivityProducer(toolsActivity, 7);
        jz3 modelClass = et5.a.b(ScopedHolder.class);
        gs2 storeProducer = new ActivityProducer(toolsActivity, 8);
        gs2 extrasProducer = new ActivityProducer(toolsActivity, 9);
        dh7 store = (dh7) storeProducer.invoke();
        bh7 factory = (bh7) factoryProducer.invoke();
        j51 extras = (j51) extrasProducer.invoke();
        ez4 provider = new ez4(store, factory, extras);
        String qualifiedName = modelClass.f();
        if (qualifiedName != null) {
            // The key follows ViewModelProvider's default-key format, so any caller asking this
            // activity's store for the same class gets this same instance.
            return (BaseViewModel) provider.j(modelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        }
        // Local and anonymous classes have no qualified name, so no key can be built for them.
        hq.q("Local and anonymous classes can not be ViewModels");
        return null;
    }

    @Override
    public final ImageTextureRender getRenderer() {
        return toolsActivity.renderer;
    }

    @Override
    public final void setResultCallback(Function action) {
        toolsActivity.runOnGlThread(action);
    }

    @Override
    public final boolean isToolsReady() {
        return toolsActivity.hasUiFlags();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ToolsEditActivity toolsActivity = this.toolsActivity;
        LayoutImageEditControlBinding layout = ((ActivityEditBinding) toolsActivity.binding).layoutControl;
        mControlRoot = layout.controlRoot;
        mTouchView = layout.touchControlView;
        toolsActivity.setContainerBtnVisible(false);
        // The control views are assigned before the superclass callback runs, so they are already
        // set when it executes.
        super.onViewCreated(view, savedInstanceState);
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
    public final void closeTools() {
        toolsActivity.finishTools();
    }

    @Override
    public final void runOnActivity(Runnable runnable) {
        toolsActivity.runOnRenderThread(runnable);
    }

    @Override
    public final void setItemVisible(int id, boolean enabled) {
        toolsActivity.setUiFlag(id, enabled);
    }
}
