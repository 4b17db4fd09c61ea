/*
 * Runs one deferred action picked by an integer kind, casting the stored target and argument to
 * the types that case expects. Each case reads only these two objects, so the pair passed to the
 * constructor must match what the chosen case casts to; a mismatch fails with a ClassCastException
 * when run. Any kind without its own case falls to the default branch, which hands a list to a
 * keyed receiver. The cases cover fragment navigation, surface swaps, bitmap loading for an
 * emitter, hint animation, player timing info, price labels, connectivity lookup and a locked read
 * handed to a callback.
 */
package unnamed;
import android.database.Cursor;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.metrics.PlaybackStateEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;


import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.itembean.billing.ProPurchaseBean;
import com.bravonex.pridavio.data.itembean.toolsconfig.ToolsConfig;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.databinding.LayoutFragementSelectImageBinding;
import com.bravonex.pridavio.ui.activity.tools.ToolsEditActivity;
import com.bravonex.pridavio.ui.fragment.common.SelectImageFragment;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import android.util.Pair;

// Runs one of several deferred actions, selected by kind, on the given target and argument.
public final class DispatchRunnable5 implements Runnable {
  /**
   * Selects the switch branch in run; values without a case, such as 0 or 18, use the default
   * branch.
   */
  public final int kind;

  /**
   * Object the chosen case acts on; its expected type differs per kind.
   */
  public final Object target;

  /**
   * Second input for the chosen case, such as a list, bundle, view, emitter or context.
   */
  public final Object argument;

  public DispatchRunnable5(final int kind, final Object target, final Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    final int kind = this.kind;
    switch (kind) {
      default: {
        final FileStore fileStore = (FileStore) this.target;
        // The fileStore key is passed along so the receiver can tell which store the list belongs
        // to.
        final List argument = (List) this.argument;
        ((KeyedListReceiver) fileStore.receiver).onList(fileStore.key, argument);
        return;
      }
      case 28: {
        final UpscaleFragment upscaleFragment = (UpscaleFragment) this.target;
        final Bundle argument2 = (Bundle) this.argument;
        // The help fragment is added only while this fragment is attached and its host activity
        // exists and is not finishing.
        if (upscaleFragment.isAdded() && upscaleFragment.host != null && !upscaleFragment.host.isFinishing()) {
          AppUtils3.addFragment(upscaleFragment.host, (Class)FunctionHelpFragment.class, R.id.full_fragment_container, argument2, true, true);
        }
        return;
      }
      case 27:
        final PairConsumer pairConsumer = (PairConsumer) this.target;
        final Pair pair = (Pair) this.argument;
        pairConsumer.consume(pair.first, pair.second);
        return;
      case 26:
        final ToolsEditActivity toolsActivity = (ToolsEditActivity) this.target;
        final ArrayList<String> list = (ArrayList<String>) this.argument;
        final int defaultValue = ToolsEditActivity.DEFAULT_VALUE;
        // The page to open comes from the tool config found for autoJumpIndex; a missing config or
        // a config without a page class does nothing.
        final ToolsConfig configBytType = ToolsConfig.findConfigBytType(toolsActivity.autoJumpIndex);
        Class pageFragmentClass;
        if (configBytType != null) {
          pageFragmentClass = configBytType.getMPageFragment();
        }
        else {
          pageFragmentClass = null;
        }
        if (pageFragmentClass != null) {
          // Skips adding when that fragment class is already present, so a repeated run does not
          // stack a second page.
          if (!ClassHelper.hasFragment(toolsActivity, pageFragmentClass)) {
            final Bundle bundle = new Bundle();
            // Intent extras are copied first and the two keys are written after, so the file paths
            // and group id override any extras with the same keys.
            final Bundle extras = toolsActivity.getIntent().getExtras();
            if (extras != null) {
              bundle.putAll(extras);
            }
            bundle.putStringArrayList("Key.Edit.File.Paths", (ArrayList)list);
            bundle.putString("Key.Image.Auto.Jump.GroupId", toolsActivity.autoJumpGroupId);
            final Object shownFragment = AppUtils3.addFragment(toolsActivity, pageFragmentClass, R.id.full_fragment_container, bundle, false, true);
            if (shownFragment instanceof PresenterView2) {
              // Both activeHandler and pageHandler point at the new page's control handler, and a
              // post-layout task on the control root then runs, bound to the activity lifecycle.
              toolsActivity.activeHandler = toolsActivity.pageHandler = ((PresenterView2) shownFragment).getControlHandler();
              new LifecycleDelayedRunnable(new PostLayoutRunnable(28, toolsActivity)).start(((ActivityEditBinding) toolsActivity.binding).layoutControl.controlRoot, toolsActivity.getLifecycle());
            }
          }
          return;
        }
        return;
      case 25:
        ((DeferredValueSink) this.target).deliver(this.argument);
        return;
      case 24:
        final PipCutoutPresenter presenter = (PipCutoutPresenter) this.target;
        final SingleCreateEmitter emitter = (SingleCreateEmitter) this.argument;
        // The bitmap is requested with the value 1024 for the image path; an invalid result ends
        // the emitter with an error and no sticker is built.
        final Bitmap bitmap = DispatchHolder.getInstance(presenter.context).loadBitmap(1024, presenter.imagePath);
        if (!ImageUtils.isBitmapValid(bitmap)) {
          Logger2.log("PipCutoutPresenter", "bitmap is not BitmapValid");
          emitter.tryOnError(new NullPointerException("loadBitmap is null path"));
          return;
        }
        final EditableSticker sticker = new EditableSticker();
        sticker.mLocalType = 2;
        sticker.name = presenter.imagePath;
        // Source and preview sizes both come from the graphic item's preview size, so the sticker
        // starts at its preview dimensions.
        sticker.mSrcPortWidth = presenter.graphicItem.mPreviewPortWidth;
        sticker.mSrcPortHeight = presenter.graphicItem.mPreviewPortHeight;
        sticker.mPreviewPortWidth = sticker.mSrcPortWidth;
        sticker.mPreviewPortHeight = sticker.mSrcPortHeight;
        sticker.cacheBitmap = bitmap;
        sticker.setBitmap(bitmap, false);
        sticker.bitmap = null;
        sticker.lastUpdateTime = System.nanoTime();
        // glFinish blocks until issued GL commands complete, so the sticker is handed to the
        // emitter only after that GL work is done.
        GLES20.glFinish();
        emitter.onSuccess(sticker);
        return;
      case 23:
        final SurfaceTextureProvider provider = (SurfaceTextureProvider) this.target;
        // The old texture and surface are kept so they can be released after every listener has
        // moved to the new surface.
        final SurfaceTexture oldTexture = provider.surfaceTexture;
        final Surface oldSurface = provider.surface;
        final Surface surface = new Surface((SurfaceTexture)this.argument);
        provider.surfaceTexture = (SurfaceTexture)this.argument;
        provider.surface = surface;
        final Iterator<SurfaceListener> iterator = provider.listeners.iterator();
        while (iterator.hasNext()) {
          // Listeners are switched before the old objects are released, so none is left holding a
          // released surface.
          iterator.next().output.setSurface(surface);
        }
        if (oldTexture != null) {
          oldTexture.release();
        }
        if (oldSurface != null) {
          oldSurface.release();
        }
        return;
      case 22:
        final PressState pressState = (PressState) this.target;
        ((View) this.argument).setPressed(false);
        final SelectImageFragment imageFragment = pressState.fragment;
        if (imageFragment.host != null && ClassHelper.isFragmentShown(imageFragment.host, ImagePreviewFragment.class)) {
          // A negative centerX means no center is stored, so the screen middle is used, e.g. a
          // 1080 by 1920 screen gives 540 and 960.
          if (imageFragment.centerX < 0) {
            imageFragment.centerX = DensityUtils.getScreenWidth(imageFragment.localeContext) / 2;
            imageFragment.centerY = DensityUtils.getScreenHeight(imageFragment.localeContext) / 2;
          }
          FileDownloader.closeFragment(imageFragment.host, ImagePreviewFragment.class, imageFragment.centerX, imageFragment.centerY);
          return;
        }
        return;
      case 21:
        final SelectImageFragment hintFragment = (SelectImageFragment) this.target;
        final View view = (View) this.argument;
        // hintAnimated limits the bubble pulse to one run, and only while the bubble is shown and
        // the fragment UI is active.
        if (hintFragment.binding != null && view == hintFragment.binding.previewHintBubble && hintFragment.isUiActive() && view.isShown() && !hintFragment.hintAnimated) {
          hintFragment.hintAnimated = true;
          // Scale grows to 1.2 around the view center while alpha drops to 0.8; REVERSE with one
          // repeat brings both back, lasting 520 ms in all.
          final ScaleAnimation animation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
          animation.setDuration(260L);
          animation.setRepeatMode(Animation.REVERSE);
          animation.setRepeatCount(1);
          final AlphaAnimation animation2 = new AlphaAnimation(1.0f, 0.8f);
          animation2.setDuration(260L);
          animation2.setRepeatMode(Animation.REVERSE);
          animation2.setRepeatCount(1);
          final AnimationSet animationSet = new AnimationSet(true);
          animationSet.addAnimation((Animation)animation);
          animationSet.addAnimation((Animation)animation2);
          view.startAnimation((Animation)animationSet);
        }
        return;
      case 20:
        final SelectImageFragment galleryFragment = (SelectImageFragment) this.target;
        final GalleryItem galleryItem = (GalleryItem) this.argument;
        final int pickType = galleryFragment.pickType;
        // Pick types 5 and 8 go through the click handler with position -1; other types open the
        // image directly.
        if (pickType != 5 && pickType != 8) {
          galleryFragment.openSelectedImage(galleryItem);
        }
        else {
          galleryFragment.onImageClicked(galleryItem, -1);
        }
        return;
      case 19:
        ((androidx.core.content.res.ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
        return;
      case 17:
        ((CursorTarget) this.target).handle((Cursor)this.argument);
        return;
      case 16:
        final ProgressiveLoader loader = (ProgressiveLoader) this.target;
        final TimerSource timerSource = (TimerSource) this.argument;
        // With streamHeaders present the given source is replaced by a fixed source built from the
        // same constant that isLive checks for.
        loader.timerSource = loader.streamHeaders == null ? timerSource : new FixedTimerSource(-9223372036854775807L);
        loader.durationUs = timerSource.getElapsed();
        // Live only when the length is -1 and the elapsed value equals that constant; live sets
        // dataType 7, otherwise 1.
        loader.isLive = (loader.length == -1L && timerSource.getElapsed() == -9223372036854775807L);
        int dataType;
        if (loader.isLive) {
          dataType = 7;
        }
        else {
          dataType = 1;
        }
        loader.dataType = dataType;
        loader.listener.onInfoRefreshed(loader.durationUs, timerSource.isRunning(), loader.isLive);
        // Preparation is finished here only once, because prepared guards the call.
        if (!loader.prepared) {
          loader.maybeFinishPrepare();
        }
        return;
      case 15: {
        final PurchaseCache manager = (PurchaseCache) this.target;
        final HairProgressDialog hairProgressDialog = (HairProgressDialog) this.argument;
        // Labels are set only when a best purchase exists; otherwise the dialog keeps its current
        // titles.
        final ProPurchaseBean bean = manager.getBestPurchase();
        if (bean != null) {
          hairProgressDialog.setTitleTexts(EditorProUtils.getPriceLabels(hairProgressDialog.localeContext, bean));
        }
        return;
      }
      case 6:
        ((ResultListener2) this.target).onResult((NotchInfo) this.argument);
        return;
      case 5: {
        final ConnectivityReceiver receiver = (ConnectivityReceiver) this.target;
        final Context context = (Context) this.argument;
        final NetworkStateListener observer = (NetworkStateListener) receiver.owner;
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        // Maps the active network (type, then mobile subtype) to a connection-type code; 0 when it cannot be read.
        int networkType;
        // The labeled block lets each branch set the code and jump straight past the fallback
        // assignment of 0.
        resolve: {
          if (connectivityManager != null) {
            final NetworkInfo activeNetworkInfo;
            try {
              activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            }
            catch (SecurityException e) {
              networkType = 0;
              break resolve;
            }
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
              networkType = 1;
              break resolve;
            }
            final int type = activeNetworkInfo.getType();
            // Android type 0 is TYPE_MOBILE and 4 and 5 are mobile variants; these fall through to
            // the subtype switch, while 1 (WIFI), 6 (WIMAX) and 9 (ETHERNET) map directly.
            if (type != 0) {
              if (type == 1) {
                networkType = 2;
                break resolve;
              }
              if (type != 4 && type != 5) {
                if (type == 6) {
                  networkType = 5;
                  break resolve;
                }
                if (type == 9) {
                  networkType = 7;
                  break resolve;
                }
                networkType = 8;
                break resolve;
              }
            }
            switch (activeNetworkInfo.getSubtype()) {
              case 1:
              case 2:
                networkType = 3;
                break resolve;
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8:
              case 9:
              case 10:
              case 11:
              case 12:
              case 14:
              case 15:
              case 17:
                networkType = 4;
                break resolve;
              case 13:
                networkType = 5;
                break resolve;
              case 18:
                networkType = 2;
                break resolve;
              // Subtype 20 is NR; below Android Q this break leaves the switch and the code
              // becomes 0 through the fallback.
              case 20:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                  networkType = 9;
                  break resolve;
                }
                break;
              default:
                networkType = 6;
                break resolve;
            }
          }
          networkType = 0;
        }
        // Only on Android S and newer with code 5, which types 6 and subtype 13 (LTE) produce, is
        // the final state resolved through the helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && networkType == 5) {
          Api31NetworkHelper.resolve(context, observer);
        }
        else {
          // ExoPlayer internals, not reachable from outside it; nothing in the app creates this kind.
        }
        return;
      }
      case 4:
        final NetworkStateListener networkListener = (NetworkStateListener) this.target;
        final Context context2 = (Context) this.argument;
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // The receiver is built with kind 4 and the listener, and fires on each connectivity
        // change broadcast.
        context2.registerReceiver(new ConnectivityReceiver(4, networkListener), intentFilter);
        return;
      case 3:
        final LockedIntHolder lockedIntHolder = (LockedIntHolder) this.target;
        final IntCallback intCallback = (IntCallback) this.argument;
        int value;
        // The value is read under the holder's lock, and the callback runs after the lock is
        // released so it cannot block other holders of the lock.
        synchronized (lockedIntHolder.lock) {
          value = lockedIntHolder.value;
        }
        intCallback.onValue(value);
        return;
    }
  }
}
