package unnamed;

import android.os.Bundle;

/**
 * Base of the edit activities' own presenters (the image editor's and the single tools'), built
 * with their ImageBaseEditActivity. It reads the edited picture from ServiceState like the tool
 * presenters do, and is released once (release, from the activity's onDestroy or its exit path).
 */
public abstract class BaseEditComponent extends ToolCapability {
    /**
     * True when the presenter was created again from saved state.
     */
    public boolean hasSavedState;
    /**
     * Set by onRelease; the release steps run only while it is false.
     */
    public boolean finished;

    public BaseEditComponent(ImageBaseEditActivity activity) {
        super(activity);
    }

    /**
     * The tag of this presenter's log lines.
     */
    public abstract String getLogTag();

    /**
     * The back key or button on the edit screen, once no panel took it.
     */
    public abstract void handleBack();

    @Override
    public final String getPresenterName() {
        return getLogTag();
    }

    @Override
    public void onPresenterCreated(android.content.Intent intent, Bundle arguments, Bundle savedInstanceState) {
        super.onPresenterCreated(intent, arguments, savedInstanceState);
        subscribeEvents();
    }

    /**
     * Starts the work that reports back to this presenter while the screen lives.
     */
    public void subscribeEvents() {
    }

    /**
     * Whether the screen shows ads.
     */
    public boolean isAdEnabled() {
        return true;
    }

    public void onReset() {
    }

    /**
     * Called once the picture has been rendered for the first time.
     */
    public void onRendered() {
        ((ImageBaseEditActivity) this.view).refreshEditorLayout();
    }

    @Override
    public boolean isLocked() {
        return ((com.bramerel.process.photographics.data.graphics_item.ContainerItem) this.serviceState.primary).isSceneMode();
    }

    @Override
    public boolean isAllLocked() {
        return false;
    }

    public final void release() {
        onRelease();
    }

    public void onRelease() {
        this.finished = true;
    }
}
