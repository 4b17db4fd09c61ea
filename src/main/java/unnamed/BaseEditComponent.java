package unnamed;

import android.os.Bundle;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;

/**
 * Base of the edit activities' own presenters (the image editor's and the single tools'), built
 * with their ImageBaseEditActivity. It reads the edited picture from ServiceState like the tool
 * presenters do, and is released once (release, from the activity's onDestroy or its exit path).
 */
public abstract class BaseEditComponent extends ToolCapability implements AiTaskCallback {
    /**
     * True when the presenter was created again from saved state.
     */
    public boolean hasSavedState;
    /**
     * Set by onRelease; the release steps run only while it is false.
     */
    public boolean finished;

    /**
     * The texture loadTexture made from the edited picture; ready once it holds a valid id.
     */
    public TextureInfo texture;
    /**
     * True while loadTexture decodes and uploads a picture.
     */
    public volatile boolean textureLoading;

    public boolean isTextureReady() {
        return texture != null && texture.isValid();
    }

    public boolean isTextureLoading() {
        return textureLoading;
    }

    /**
     * Decodes the picture at path and uploads it to a new texture, kept as this presenter's
     * texture. Runs on the GL thread (the editor's load task); an unreadable file gives a texture
     * without an id.
     */
    public TextureInfo loadTexture(String path) {
        textureLoading = true;
        try {
            TextureInfo info = new TextureInfo();
            info.loadBitmap(android.graphics.BitmapFactory.decodeFile(path), true);
            texture = info;
            return info;
        } finally {
            textureLoading = false;
        }
    }

    public BaseEditComponent(ImageBaseEditActivity activity) {
        super(activity);
    }

    /**
     * The tag of this presenter's log lines.
     */
    public abstract String getLogTag();

    /**
     * The end of a shown history step: BackForwardBase.notifyFinished calls it, on the main
     * thread, for its listening presenter (the image editor's lays the editor out for the shown
     * picture, or leaves for home when no history is left).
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

    /**
     * Whether the edited picture is a collage (container mode 1).
     */
    public final boolean isCollageMode() {
        return ((com.bramerel.process.photographics.data.graphics_item.ContainerItem) this.serviceState.primary).isCollageMode();
    }

    /**
     * Whether the edited picture is a freestyle composition (container mode 2, its scene mode).
     */
    public final boolean isFreestyle() {
        return ((com.bramerel.process.photographics.data.graphics_item.ContainerItem) this.serviceState.primary).isSceneMode();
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

    /**
     * Billing's answer about the pro state (the activity asks on QueryPurchaseEvent): the editor's
     * pro-dependent views follow it.
     */
    @Override
    public void onProStateChanged(String productId, boolean fromUserAction, boolean isPro, boolean hasSubscription, boolean isCanceled) {
        runOnMainThread(() -> ((ImageBaseEditActivity) this.view).setupEditorViews());
    }

    /**
     * The offers are known: the editor's discount banner shows the best one.
     */
    @Override
    public void onProductsLoaded(String productId, ArrayList products) {
        runOnMainThread(() -> ((ImageBaseEditActivity) this.view).onProPurchased(
                ProManager.getInstance().purchaseManager.getBestPurchase()));
    }

    @Override
    public void onBillingResult(BillingResult billingResult, boolean skusReady) {
    }
}
