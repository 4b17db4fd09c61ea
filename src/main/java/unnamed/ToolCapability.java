package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

/**
 * Base of the editor's presenters: the image editor's own presenter (BaseEditComponent) and each
 * tool panel's presenter (AbstractEditPresenter). Both work on the picture being edited, the
 * ContainerItem that ServiceState holds as primary. The host activity keeps the current one as its
 * imagePresenter (a tool panel sets it through OutlineHost.setCallback).
 *
 * The lifecycle calls of PresenterView arrive here under the editor's names: onPresenterCreated
 * runs initGraphicItem, then restoreInstanceState with the intent, the arguments and the saved
 * state; destroy runs onDestroy.
 */
public abstract class ToolCapability extends ActivityHolder {
    /**
     * The screen this presenter was built with: a tool panel (an OutlineHost) or the edit activity.
     */
    public final ViewRef host;
    public final ServiceState serviceState;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ToolCapability(ViewRef host) {
        super(host);
        this.host = host;
        this.serviceState = ServiceState.getInstance(this.context);
    }

    public abstract String getPresenterName();

    public abstract boolean isLocked();

    public abstract boolean isAllLocked();

    @Override
    public String getTag() {
        return getPresenterName();
    }

    @Override
    public void onPresenterCreated(Intent intent, Bundle arguments, Bundle savedInstanceState) {
        super.onPresenterCreated(intent, arguments, savedInstanceState);
        initGraphicItem();
        restoreInstanceState(intent, arguments, savedInstanceState);
    }

    public void initGraphicItem() {
    }

    public void restoreInstanceState(Intent intent, Bundle arguments, Bundle savedInstanceState) {
    }

    @Override
    public void destroy() {
        onDestroy();
        super.destroy();
    }

    public void onDestroy() {
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns true when the presenter took the back press.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void onConfirm() {
    }

    public void onCancel(int tool) {
    }

    public final void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            this.handler.post(runnable);
        }
    }

    /**
     * Width over height of the picture being edited, which the host lays its render area out by.
     */
    public float getRenderRatio() {
        ContainerItem containerItem = (ContainerItem) this.serviceState.primary;
        if (containerItem == null) {
            return 0.0f;
        }
        return containerItem.getContentRatio();
    }
}
