package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

import java.util.function.Function;

/**
 * Base of the editor's tool panels (BaseEditFragment in the image editor, ToolsBaseFragment in the
 * single tools): an MVP fragment that works on its host's picture. The host side (render thread,
 * GL calls, surface refresh, busy flags, the tool callback) is reached through the methods each
 * host kind implements; onViewCreated of the host kind fills touchControlView and controlRootView
 * from the host's edit-control layout.
 */
public abstract class PresenterView2<T extends HasRootView, V extends ViewRef, P extends PresenterView> extends BaseMvpFragment<T, V, P> implements OutlineHost {
    /**
     * The UI-busy flag a running task holds while it loads.
     */
    public static final int FLAG_LOADING = 4;

    public TouchControlView touchControlView;
    public View controlRootView;

    public abstract boolean isUiBusy();

    public abstract void postToRenderer(Runnable runnable);

    public abstract void applyImageFunction(Function function);

    public abstract void refreshSurface();

    public abstract ImageTextureRender getImageRender();

    public abstract ViewModel createViewModel();

    /**
     * Marks the panel busy while a task loads, so the host takes no other edit meanwhile.
     */
    public void showLoading(boolean show) {
        setItemVisible(FLAG_LOADING, show);
    }

    /**
     * The cutout presenters' name for showLoading.
     */
    public void showProgressView(boolean show) {
        showLoading(show);
    }
}
