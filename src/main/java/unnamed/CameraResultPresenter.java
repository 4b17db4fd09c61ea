/*
 * Sets up the camera result screen after a capture. onPresenterCreated reads the captured file
 * path and the photo-or-video flag from the saved-state bundle. For a photo it shows the file with
 * Glide and stops the camera preview; for a video it builds a looping ExoPlayer once and plays the
 * file. The attached view must be a CameraResultFragment, since every branch casts to it. It also
 * records a name for the grid item being edited, which trackCancel reads later, and destroy
 * disposes the two subscriptions held in the fields.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.databinding.FragmentCameraResultBinding;
import com.bravonex.pridavio.ui.activity.CameraActivity;

import java.io.File;
import java.util.ArrayList;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Preconditions;

public final class CameraResultPresenter
extends ActivityHolder {
    /**
     * Set by onPresenterCreated: empty when no grid item is being edited, the item's tag when it
     * has one, or "orginal" when that tag is empty.
     */
    public String itemName;
    public String photoPath;
    /**
     * File path of the capture; a null or empty value makes onPresenterCreated report a failed
     * save instead of showing anything.
     */
    public String cameraPath;
    /**
     * True for a photo and false for a video; it defaults to true when the bundle lacks the key.
     */
    public boolean recordTypePhoto;
    public String title;
    /**
     * Each subscription is disposed in destroy, and only if it is present and still live.
     */
    public Disposable firstDisposable;
    public CallbackPairObserver secondDisposable;

    public CameraResultPresenter(BaseView view) {
        super(view);
    }

    @Override
    public final void onPresenterCreated(Intent intent, Bundle bundle, Bundle bundle2) {
        BaseView view = this.view;
        // With no bundle the fields keep their previous values; on a fresh presenter cameraPath is
        // then null, so the empty check below reports failure.
        if (bundle != null) {
            this.cameraPath = bundle.getString("CameraPath");
            this.recordTypePhoto = bundle.getBoolean("RecordTypePhoto", true);
        }
        // Reports a failed save (false, with code 1) to the fragment and skips all display setup.
        if (TextUtils.isEmpty((CharSequence)this.cameraPath)) {
            ((CameraResultFragment)view).onSaveFinished(this.cameraPath, false, this.recordTypePhoto, 1);
            return;
        }
        if (this.recordTypePhoto) {
            CameraResultFragment fragment = (CameraResultFragment)view;
            String string = this.cameraPath;
            fragment.binding.videoView.setVisibility(View.GONE);
            fragment.binding.layoutEdit.setVisibility(View.VISIBLE);
            Context context = fragment.getContext();
            // Throws with this message when the fragment has no context, which happens when it is
            // not attached, before Glide is asked to load.
            Preconditions.checkNotNull(context,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            Glide.with(fragment).load(string).into(fragment.binding.ivPhoto);
            fragment.cameraActivity.stopPreview();
        } else {
            CameraResultFragment cameraResultFragment = (CameraResultFragment)view;
            String string = this.cameraPath;
            // The player is built once per fragment and reused on later calls, so its listeners
            // are not added twice.
            if (cameraResultFragment.videoController == null) {
                ContextWrapper localeContext = cameraResultFragment.localeContext;
                // getClass works as a null check here: a null localeContext throws at this point.
                localeContext.getClass();
                DefaultRenderersFactory rendererFactory = new DefaultRenderersFactory(localeContext);
                // Decoder fallback lets playback try another decoder when the first one fails to
                // initialise.
                rendererFactory.setEnableDecoderFallback(true);
                ExoPlayer.Builder builder = new ExoPlayer.Builder(localeContext, rendererFactory);
                Looper mainLooper = Looper.getMainLooper();
                mainLooper.getClass();
                builder.setLooper(mainLooper);
                Player controller = builder.build();
                // REPEAT_MODE_ALL loops the recorded clip continuously.
                controller.setRepeatMode(Player.REPEAT_MODE_ALL);
                controller.addListener(new PlayerEventListener2());
                cameraResultFragment.videoController = controller;
                controller.addListener(new VideoPlayerListener(cameraResultFragment));
                cameraResultFragment.binding.videoView.setPlayer(cameraResultFragment.videoController);
            }
            cameraResultFragment.pendingPlay = true;
            cameraResultFragment.binding.layoutEdit.setVisibility(View.GONE);
            CameraActivity cameraActivity = cameraResultFragment.cameraActivity;
            int recordMode = CameraActivity.RECORD_MODE;
            cameraActivity.recordState = 1;
            // The path is wrapped as a file Uri. prepare followed by setPlayWhenReady(true) starts
            // playback as soon as the media is ready.
            cameraResultFragment.videoController.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(string))));
            cameraResultFragment.videoController.prepare();
            cameraResultFragment.videoController.setPlayWhenReady(true);
        }
        GridImageItem item = ((ContainerItem)ServiceState.getInstance(this.context).primary).getEditingGridItem();
        this.itemName = item == null ? "" : (TextUtils.isEmpty((CharSequence)item.tag) ? "orginal" : item.tag);
    }

    @Override
    public final void destroy() {
        super.destroy();
        Disposable disposable = this.firstDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            this.firstDisposable.getClass();
            this.firstDisposable.dispose();
        }
        CallbackPairObserver observer = this.secondDisposable;
        if (observer != null && !observer.isDisposed()) {
            this.secondDisposable.getClass();
            DisposableHelper.dispose(this.secondDisposable);
        }
    }

    @Override
    public final String getTag() {
        return this.title;
    }

    public final void trackCancel() {
        String event;
        // itemName is assigned in onPresenterCreated, so before that call it is still null.
        String name = this.itemName;
        if (this.recordTypePhoto) {
            event = HashUtils.concat("Cancel_", name);
            ArrayList listeners = AnalyticsEvents.listeners;
            TextUtils.isEmpty((CharSequence)event);
            return;
        }
        event = HashUtils.concat("Cancel_", name);
        ArrayList listeners = AnalyticsEvents.listeners;
        TextUtils.isEmpty((CharSequence)event);
    }
}
