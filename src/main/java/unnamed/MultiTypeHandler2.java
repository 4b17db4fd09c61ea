/*
 * Bundles many unrelated callbacks into one class: each instance carries an int kind and an
 * untyped payload, and most callback methods cast the payload to the one type they expect, such as
 * a doodle or collage fragment, a menu delegate, a compare view, an HTTP future, a network cache
 * or a protobuf output stream. The constructor used sets the kind and usually stores or builds the
 * payload. onIndexChanged and onFinished2 branch on kind 15 versus any other value. The casts are
 * unchecked, so an instance must only be registered for callbacks that match its payload, or the
 * call throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.media3.exoplayer.drm.DrmSession$DrmSessionException;

import com.google.android.gms.internal.consent_sdk.zzqs;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.event.DoodleTextEvent;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.faceadjust.FaceAdjustRvItem;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.databinding.FragmentFaceAdjustBinding;
import com.bravonex.pridavio.ui.activity.CameraActivity;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.widget.editcontrol.EditTopView;
import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import lornenor.pictureeditor.photoeditor.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * One object serves whichever of these interfaces its payload fits; a method whose payload cast
 * does not match fails at the cast before doing any work.
 */
public class MultiTypeHandler2 implements MenuPresenterCallback, SeekBarUpDownListener, BundleCallback2, OnColorChangedListener,
        MenuItemHoverCallback, PreviewSizeCallback, InstanceConstructor, BundleCallback, PlaybackListener, UpActionListener2,
        HttpResultCallback, SeekBarChangeListener, InstanceProvider, ResultObserver, DrmSessionState, CanvasLayerRenderer, HistoryListener, ClickAndProgressListener {
    /**
     * Fallback factory for the int constructor's default branch, used when the reflective lookup
     * of the descriptor-based factory throws.
     */
    public static final MessageInfoFactoryHandler DEFAULT_FACTORY_A =
            new MessageInfoFactoryHandler(1);

    /**
     * Second entry of the factory pair that the int constructor wraps for kind 2.
     */
    public static final LiteInfoFactoryHandler DEFAULT_FACTORY_B =
            new LiteInfoFactoryHandler(1);

    /**
     * Chosen by the constructor: 17 for the EditText one, 0 for the cache one, 9 for the
     * output-stream one, 4 for the audio one, or the caller's value; only 15 changes behaviour in
     * the two kind switches.
     */
    public final int kind;
    /**
     * Not final: attachCallback overwrites it, and the int constructor leaves it null for kind 6.
     */
    public Object payload;

    public MultiTypeHandler2(int kind, Object payload){
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Wraps the bundle as {"name": str, "parameters": {key: value, ...}}; a bundle holding "a" = 1
     * with str "x" gives {"name":"x","parameters":{"a":1}}. A value that JSONObject.put rejects
     * raises JSONException, which onBundleReceived swallows.
     */
    public static String bundleToJson(Bundle bundle, String str)
            throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject2 = new JSONObject();
        Iterator<String> it = bundle.keySet().iterator();
        while (it.hasNext()) {
            String next = it.next();
            jsonObject2.put(next, bundle.get(next));
        }
        jsonObject.put("name", str);
        jsonObject.put("parameters", jsonObject2);
        return jsonObject.toString();
    }

    /**
     * Kind 15 pushes the presenter's chosen color into the doodle brush and text; any other kind
     * copies the collage presenter's selected index into its graphics item.
     */
    @Override
    public void onIndexChanged(int i) {
        switch (this.kind) {
            case 15: {
                DoodleFragment doodleFragment = (DoodleFragment) this.payload;
                DoodleImagePresenter imagePresenter = (DoodleImagePresenter) doodleFragment.presenter;
                ScopedProvider3 doodleView = (ScopedProvider3) imagePresenter.view;
                // The color to apply is whatever the presenter holds in loadState, not the index
                // argument.
                int color = imagePresenter.loadState;
                DoodleFragment viewFragment = (DoodleFragment) doodleView;
                BaseBrush drawer = viewFragment.doodleModel.view.brush;
                if (drawer != null) {
                    drawer.setColor(color);
                }
                // Only in paint type 100 does the pending text event, if any, take the new color
                // as well.
                if (viewFragment.paintType == 100) {
                    DoodleTextEvent e = viewFragment.currentTextEvent;
                    if (e != null) {
                        e.mTextColor = color;
                    }
                }
                // Writes the color back into the view fragment's presenter so later strokes start
                // from it.
                DoodleImagePresenter loadState = (DoodleImagePresenter) viewFragment.presenter;
                loadState.loadState = color;
                doodleFragment.setToolsVisible(true);
                return;
            }
            default: {
                // The slot index is copied only when a graphics item exists, but a render is
                // requested either way.
                FreeStyleFramePresenter collageFreeStyleFramePresenter = (FreeStyleFramePresenter) ((CollageFreeStyleFrameFragment) this.payload).presenter;
                ContainerItem z = collageFreeStyleFramePresenter.graphicsItem;
                if (z != null) {
                    z.mSlotIndex = collageFreeStyleFramePresenter.selectedIndex;
                }
                ((BaseFragment) collageFreeStyleFramePresenter.view).requestRender();
                return;
            }
        }
    }

    /**
     * Calls the stored no-argument constructor: a failed instantiation becomes a RuntimeException,
     * an exception thrown by the constructor is reported and null returned, and an access failure
     * goes to throwAssertion, after which null is returned only if that call returns normally.
     */
    @Override
    public Object newInstance() {
        Constructor constructor = (Constructor) this.payload;
        try {
            return constructor.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e) {
            ErrorLogger.reportError("Failed to invoke " + constructor + " with no args", e.getTargetException());
            return null;
        } catch (IllegalAccessException e) {
            MultiFunctionAdapter.throwAssertion(e);
            return null;
        }
    }

    /**
     * Kind 15 applies the color at the presenter's selected index and then clears the color
     * selection and its default flag; other kinds reset the collage color adapter to position -1
     * so no entry stays highlighted.
     */
    @Override
    public void onFinished2() {
        switch (this.kind) {
            case 15: {
                DoodleFragment doodleFragment = (DoodleFragment) this.payload;
                DoodleFragment.applyColor(doodleFragment, ((DoodleImagePresenter) doodleFragment.presenter).selectedIndex);
                doodleFragment.clearColorSelection();
                doodleFragment.setColorDefaultSelected(false);
                doodleFragment.setToolsVisible(true);
                return;
            }
            default:
                ((CollageFreeStyleFrameFragment) this.payload).colorAdapter.setSelectedPosition(-1);
                return;
        }
    }

    /**
     * A solid color is stored as a two-stop gradient with both stops equal, so 0xFFFF0000 becomes
     * colors {0xFFFF0000, 0xFFFF0000}; the bean's type, alpha and shape are reset before the
     * render request, and item 5 is then selected in the list.
     */
    @Override
    public void onColorChanged(int i) {
        CollageBgColorFragment2 collageBgColorFragment = (CollageBgColorFragment2) this.payload;
        ImageBgStylePresenter2 collageBgColorPresenter = (ImageBgStylePresenter2) collageBgColorFragment.presenter;
        SelfBackground colorBean = collageBgColorPresenter.itemState;
        int[] colors = new int[]{i, i};
        colorBean.gradientType = 1;
        colorBean.colors = colors;
        colorBean.alpha = 0;
        colorBean.shape = -1;
        ((BaseFragment) collageBgColorPresenter.view).requestRender();
        collageBgColorFragment.selectColorItem(5, new ColorRvItem("#ff000000"));
    }

    /**
     * The presenter's return value decides whether Android treats the touch as consumed.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return (((FaceAdjustFragment) this.payload).presenter).handleTouch(motionEvent, view);
    }

    /**
     * Reset clicks are accepted but change nothing.
     */
    @Override
    public void onResetClick() {
    }

    /**
     * A successful result completes the future with its value; any other result fails it with an
     * HttpException whose Response.error carries the call's code and body, and Retrofit rejects
     * codes below 400 there with IllegalArgumentException.
     */
    @Override
    public void completeRequest(HttpCall call, TypedValue2 httpCall) {
        boolean isSuccessful = httpCall.type.isSuccessful;
        if (isSuccessful) {
            ((CancellableFuture) payload).complete(httpCall.value);
        } else {
            ((CancellableFuture) payload).completeExceptionally(new HttpException(retrofit2.Response.error(httpCall.type.code, httpCall.type.body)));
        }
    }

    /**
     * Logs a breadcrumb as "$A$:" plus the bundle's JSON, stamped with milliseconds since the core
     * started, and hands the write to the background worker so the caller never waits on disk; a
     * null sink or a JSON failure drops the event.
     */
    @Override
    public void onBundleReceived(Bundle bundle, String str) {
        BreadcrumbSink crashManager = (BreadcrumbSink) this.payload;
        if (crashManager != null) {
            try {
                String message = "$A$:" + bundleToJson(bundle, str);
                CrashLogCore core = crashManager.core;
                long timestamp = System.currentTimeMillis() - core.startTime;
                ((WorkerQueue) core.workers.backgroundWorker).submit(new LogWriteTask(core, timestamp, message));
            } catch (JSONException ignored) {
            }
        }
    }

    // Registers the breadcrumb sink (Crashlytics BreadcrumbSource); no interface of this class declares it.
    public void attachCallback(BreadcrumbSink sink) {
        // From here on this instance acts as the breadcrumb holder that onBundleReceived reads.
        this.payload = sink;
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    /**
     * Collects the subscription in the headshot presenter's disposables so it can be disposed with
     * the presenter's other work.
     */
    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable handle) {
        ((HeadshotPresenter) payload).disposables.add(handle);
    }

    /**
     * The failure cause is passed to the future unchanged.
     */
    @Override
    public void failRequest(HttpCall call, Throwable t) {
        ((CancellableFuture)payload).completeExceptionally(t);
    }

    /**
     * Maps a submenu to its root, finds the panel showing that root, and closes it; a submenu
     * close first reports the root as closed and always closes the whole panel, while a root close
     * passes the caller's flag. No matching panel means nothing happens.
     */
    @Override
    public void updateSelection(MenuModel m, boolean selected) {
        ActivityDelegate delegate = (ActivityDelegate) this.payload;
        MenuModel rootMenu = m.getRootMenu();
        boolean isSubMenu = rootMenu != m;
        if (isSubMenu) {
            m = rootMenu;
        }
        PanelState[] panels = delegate.panels;
        int count = panels != null ? panels.length : 0;
        PanelState panel = null;
        for (int i = 0; i < count; i++) {
            PanelState candidate = panels[i];
            if (candidate != null && candidate.menu == m) {
                panel = candidate;
                break;
            }
        }
        if (panel != null) {
            if (isSubMenu) {
                delegate.notifyPanelClosed(panel.featureId, panel, rootMenu);
                delegate.closePanel(panel, true);
                return;
            }
            delegate.closePanel(panel, selected);
        }
    }

    /**
     * Drops only the hover runnables posted with this menu as token by scheduleUpdate, leaving
     * other menus' pending work in place.
     */
    @Override
    public void cancelPending(MenuModel m, MenuItem menuItem) {
        ((CascadingPopup) payload).handler.removeCallbacksAndMessages(m);
    }

    /**
     * Answers from the editing activity's history.
     */
    @Override
    public boolean handleKeyAction(int i) {
        return ImageEditActivity.hasHistoryAt((ImageEditActivity) payload, i);
    }

    /**
     * Attaching needs no action.
     */
    public void onAttach(EventDispatcher dispatcher) {
    }

    /**
     * Returns the cached instance after checkProvidesNotNull has checked it.
     */
    @Override
    public Object get() {
        ProvidedInstance instance = (ProvidedInstance) ((CacheIndexStore) payload).instance;
        AppUtils.checkProvidesNotNull(instance);
        return instance;
    }

    /**
     * Clears the canvas, then, only while the view is attached and VISIBLE (0), draws the split
     * line and handle clipped to the viewport frame; save is paired with a restore on each exit
     * after it.
     */
    @Override
    public void drawContent(Canvas canvas) {
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        // handleRadius lets the handle overhang the frame vertically by this many pixels in the
        // eventY clamp below.
        int i = ((EnhanceCompareView) payload).handleRadius;
        EnhanceCompareView view = ((EnhanceCompareView) payload);
        if (view.isAttachedToWindow() && view.getVisibility() == 0) {
            view = ((EnhanceCompareView) payload);
            canvas.save();
            if (view.viewportFrame != null) {
                view = ((EnhanceCompareView)payload);
                RectF rect = view.viewportFrame;
                canvas.clipRect(rect.left, rect.top, rect.right, rect.bottom);
            }
            view = ((EnhanceCompareView)payload);
            // An eventX below about -1 marks an unset position and recentres the line; a view 1080
            // wide puts it at 540.
            if (view.eventX + 1.0f < 0.005f) {
                view = ((EnhanceCompareView)payload);
                view.eventX = (float) view.getMeasuredWidth() / 2.0f;
            }
            view = (EnhanceCompareView)payload;
            // Without a fresh viewport the labels are drawn as they are, without clipLabels.
            if (!view.viewportReady) {
                View binding = view.labelContainer;
                if (binding != null) {
                    if (view.showCompareLine) {
                        binding.draw(canvas);
                    }
                }
            }
            view = (EnhanceCompareView)payload;
            // With no frame there is nothing to clamp against, so only the labels are drawn.
            if (view.viewportFrame == null) {
                canvas.restore();
                return;
            }

            int width = view.handleBitmap.getWidth() / 2;
            int height = view.handleBitmap.getHeight() / 2;
            EnhanceCompareView view1 = (EnhanceCompareView)payload;
            // eventX is kept within the frame's left and right edges.
            view1.eventX = Math.max(view1.eventX, view1.viewportFrame.left);
            view = (EnhanceCompareView)payload;
            view.eventX = Math.min(view.eventX, view.viewportFrame.right);
            view = (EnhanceCompareView)payload;
            // eventY stays between max(top, 0) + half handle height - radius and min(bottom, view
            // height) - half height + radius; with an 80 pixel handle, radius 10, top 100, bottom
            // 1900 and height 2000 that is 130 to 1870.
            view.eventY = Math.max(view.eventY, Math.max(view.viewportFrame.top, 0.0f) + ((float) height) - ((float) i));
            EnhanceCompareView view2 = (EnhanceCompareView)payload;
            view2.eventY = Math.min(view2.eventY, (Math.min(view2.viewportFrame.bottom, view2.height) - ((float) height)) + ((float) i));
            view = (EnhanceCompareView)payload;
            float f = view.eventY;
            // i2 and i3 are the handle bitmap's top-left corner, centred on the touch point.
            int i2 = (int) (f - ((float) height));
            float f2 = view.eventX;
            int i3 = (int) (f2 - ((float) width));
            // Only on a draw where the viewport was just marked ready are the labels clipped at
            // the line and the intensity reported.
            if (view.viewportReady) {
                view.clipLabels((int) f2);
                view = (EnhanceCompareView)payload;
                View binding2 = view.labelContainer;
                if (binding2 != null && view.showCompareLine) {
                    binding2.draw(canvas);
                }
                view = (EnhanceCompareView)payload;
                PercentChangeListener percentListener = view.percentListener;
                if (percentListener != null && view.showCompareLine) {
                    float f3;
                    EnhanceCompareView view3 = (EnhanceCompareView)payload;
                    float f4 = view3.eventX;
                    RectF rect2 = view3.viewportFrame;
                    if (rect2 != null) {
                        // Intensity is the line's fraction across the frame: left 0, width 1080
                        // and eventX 540 give 0.5 to setIntensity.
                        f3 = (f4 - rect2.left) / rect2.width();
                    } else {
                        f3 = f4 - ((float) view3.width);
                    }
                    ViewEventAdapter adapter = (ViewEventAdapter)percentListener;
                    ((EnhancePresenter) adapter.fragment.presenter).setIntensity(f3);

                }
            }
            view = (EnhanceCompareView)payload;
            view1 = (EnhanceCompareView)payload;
            if (view.showCompareLine) {
                view = (EnhanceCompareView)payload;
                // The line is strokeWidth wide, centred on eventX, and runs from the frame top to
                // the lower of frame bottom and view height.
                canvas.drawLine(view.eventX - (view.strokeWidth / 2.0f), view1.viewportFrame.top, view.eventX + (view.strokeWidth / 2.0f), Math.min(view.viewportFrame.bottom, view.height), view.paint);
                view = (EnhanceCompareView)payload;
                canvas.drawBitmap(view.handleBitmap, (float) i3, (float) i2, view.paint);
            }
            view = (EnhanceCompareView)payload;
            // Clearing the flag makes later draws take the unclipped label path until the view
            // sets it ready again.
            view.viewportReady = false;
            canvas.restore();
            return;
        }
    }

    /**
     * Picks a parser from the content type, or from the cache key's extension with any query part
     * cut off: zip types or ".lottie" go to the zip parser, gzip types or ".tgs" to gzip-wrapped
     * JSON, anything else to plain JSON. A key "anim.tgs?v=2" checks "anim.tgs" and so takes the
     * gzip path.
     */
    public CompositionResult parseAnimation(Context context, String cacheKey, InputStream inputStream, String contentType, String str4) throws IOException {
        MultiTypeHolder2 networkCache = (MultiTypeHolder2) payload;
        if (contentType == null) {
            // A missing content type is handled as plain JSON.
            contentType = "application/json";
        }
        CacheFileExtension fileType;
        CompositionResult gzip;
        if (!contentType.contains("application/zip") && !contentType.contains("application/x-zip") && !contentType.contains("application/x-zip-compressed") && !cacheKey.split("\\?")[0].endsWith(".lottie")) {
            if (!contentType.contains("application/gzip") && !contentType.contains("application/x-gzip") && !cacheKey.split("\\?")[0].endsWith(".tgs")) {
                EventLogDedup.reset();
                fileType = CacheFileExtension.JSON;
                // With a non-null str4 the stream is first written to a cache file and parsed from
                // that file under the cache key; otherwise it is parsed straight from the network
                // stream with a null key.
                if (str4 != null) {
                    File cached = networkCache.writeToCache(cacheKey, inputStream, fileType);
                    gzip = PendingRequests.parseJsonStream(new FileInputStream(cached.getAbsolutePath()), cacheKey);
                } else {
                    gzip = PendingRequests.parseJsonStream(inputStream, null);
                }
            } else {
                EventLogDedup.reset();
                fileType = CacheFileExtension.GZIP;
                if (str4 != null) {
                    File cached = networkCache.writeToCache(cacheKey, inputStream, fileType);
                    gzip = PendingRequests.parseJsonStream(new GZIPInputStream(new FileInputStream(cached)), cacheKey);
                } else {
                    gzip = PendingRequests.parseJsonStream(new GZIPInputStream(inputStream), null);
                }
            }
        } else {
            EventLogDedup.reset();
            fileType = CacheFileExtension.ZIP;
            if (str4 != null) {
                File cached = networkCache.writeToCache(cacheKey, inputStream, fileType);
                gzip = PendingRequests.parseZipStream(context, new ZipInputStream(new FileInputStream(cached)), cacheKey);
            } else {
                gzip = PendingRequests.parseZipStream(context, new ZipInputStream(inputStream), null);
            }
        }
        // After a successful cached parse, the temp cache file is renamed to the same path with
        // ".temp" removed; a failed rename is only logged and the parsed result is still returned.
        if (str4 != null && gzip.value != null) {
            String buildCacheFileName = MultiTypeHolder2.buildCacheFileName(cacheKey, fileType, true);
            File file = new File(networkCache.getNetworkCacheDir(), buildCacheFileName);
            String replace = file.getAbsolutePath().replace(".temp", "");
            File file3 = new File(replace);
            boolean renameTo = file.renameTo(file3);
            file3.toString();
            EventLogDedup.reset();
            if (!renameTo) {
                EventLogDedup.recordFirstTime(
                        "Unable to rename cache file " + file.getAbsolutePath() + " to " + file3.getAbsolutePath() + "."
                );
            }
        }
        return gzip;
    }

    /**
     * Cancels every pending hover on the handler, then, if the menu is in the popup's list, posts
     * a HoverRunnable 200 ms ahead, tokened by the menu so cancelPending can drop it; the runnable
     * also gets the next menu in the list, or null if this is the last.
     */
    @Override
    public void scheduleUpdate(MenuModel menu, MenuItemModel item) {
        CascadingPopup popup = (CascadingPopup) this.payload;
        Handler handler = popup.handler;
        // A null token removes all pending callbacks, even when the menu turns out not to be
        // listed.
        handler.removeCallbacksAndMessages(null);
        ArrayList menus = popup.menus;
        int size = menus.size();
        int indexOf = -1;
        for (int k = 0; k < size; k++) {
            if (menu == ((PopupMenuInfo) menus.get(k)).menu) {
                indexOf = k;
                break;
            }
        }
        if (indexOf == -1) {
            return;
        }
        int i = indexOf + 1;
        PopupMenuInfo nextMenuPresenter = i < menus.size() ? (PopupMenuInfo) menus.get(i) : null;
        handler.postAtTime(new HoverRunnable(this, nextMenuPresenter, item, menu, 1), menu, SystemClock.uptimeMillis() + 200);
    }

    /**
     * This session reports no crypto configuration.
     */
    public SessionCryptoConfig getSource() {
        return null;
    }

    /**
     * The payload is the error this session stands for.
     */
    public DrmSession$DrmSessionException getDrmException() {
        return (DrmSession$DrmSessionException) this.payload;
    }

    /** A session that only reports its error holds nothing, so releasing it does nothing. */
    public void release(Object dispatcher) {
    }

    /**
     * Always reports the shared default UUID.
     */
    public UUID getUuid() {
        return DrmUuids.DEFAULT_UUID;
    }

    /**
     * When the seek bar is released, forwards to the registered listener, which must itself be a
     * handler holding a BodyAdjustFragment; an empty group key does nothing and "Body_Figure" only
     * updates the unlock state.
     */
    @Override
    public void onUpAction() {
        SeekBarUpDownListener sbUpDownListener = ((EditTopView)payload).seekBarUpDownListener;
        if (sbUpDownListener != null) {
            EditTopView view = ((EditTopView)payload);
            CustomSeekBar seekBar = view.binding.sbFirst;
            MultiTypeHandler2 handler = (MultiTypeHandler2)sbUpDownListener;
            BodyAdjustFragment fragment = (BodyAdjustFragment)handler.payload;
            BodyAdjustPresenter presenter = (BodyAdjustPresenter)fragment.presenter;
            String groupKey = fragment.currentGroupKey;
            BaseView ref = presenter.view;
            if (!TextUtils.isEmpty(groupKey)) {
                if (TextUtils.equals(groupKey, "Body_Figure")) {
                    presenter.updateUnlockState();
                } else {
                    // A change under 0.005 counts as no change. The handle tool is shown again and
                    // the view redrawn.
                    if (Math.abs(presenter.adjustState.offset - presenter.getAdjustValue()) < 0.005f) {
                        ToolManager toolManager = presenter.toolManager;
                        if (toolManager != null) {
                            HandleTool handleTool = toolManager.handleTool;
                            if (handleTool != null) {
                                handleTool.hidden = false;
                            }
                        }
                        ((BaseFragment) ref).requestRender();
                    } else {
                        // For a real change with an item selected, the handle tool is shown again;
                        // for "Body_Height" with a renderer, the tool is restored and the touch
                        // control view takes the preview rect before the redraw.
                        BodyAdjustView baseView = (BodyAdjustView) ref;
                        BodyAdjustFragment baseView2 = (BodyAdjustFragment) baseView;
                        BaseItemElement selected = baseView2.getSelectedItem();
                        if (selected != null) {
                            ToolManager toolManager = presenter.toolManager;
                            if (toolManager != null) {
                                HandleTool handleTool = toolManager.handleTool;
                                if (handleTool != null) {
                                    handleTool.hidden = false;
                                }
                                if (TextUtils.equals(selected.mGroupId, "Body_Height") && presenter.renderer != null) {
                                    ToolManager currentManager = presenter.toolManager;
                                    Rect rect = (Rect) currentManager.previewRect;
                                    HandleTool forward = currentManager.handleTool;
                                    if (forward != null) {
                                        forward.restore();
                                    }
                                    baseView2.touchControlView.setPreViewRect(rect);
                                }
                            }
                            ((BaseFragment) baseView).requestRender();
                        }
                    }
                }
            }
        }
    }

    /**
     * Always version 1.
     */
    public int getVersion() {
        return 1;
    }

    /**
     * A non-null error is recorded for analytics; either way a failure toast is shown and touch on
     * the preview container is turned back on.
     */
    @Override
    public void onError(Throwable th) {
        if (th == null) {
            ArrayList pending = Analytics.resumedPages;
        } else {
            Analytics.recordException(th, null, "");
        }
        BasePresenter presenter = (HeadshotPresenter) payload;
        CommonUtils.showCenterToast(0, presenter.context.getString(R.string.failed));
        HeadshotFragment fragment = (HeadshotFragment) presenter.view;
        fragment.previewContainer.setTouchEnable(true);
    }

    /**
     * Takes the service's primary item as the graphic, reads draw parameters from its editing grid
     * item, runs the pending callback with the negated functionStarted flag and refreshes the
     * preview; a missing grid item goes to onError with a NullPointerException.
     */
    @Override
    public void onSuccess(Object obj) {
        Long l = (Long) obj;
        HeadshotPresenter presenter = (HeadshotPresenter) payload;
        presenter.graphicItem = (ContainerItem) presenter.serviceState.primary;
        GridImageItem gridImageItem = presenter.graphicItem.getEditingGridItem();
        if (gridImageItem != null) {
            presenter.toolsProperty = gridImageItem.drawParams;
            presenter.runPendingCallback(presenter.functionStarted ^ true);
            presenter.refreshPreview();
        } else {
            onError(new NullPointerException("onFinishCreateTexture: editingGridItem is null"));
        }
    }

    @Override
    public void onResult(Bundle bundle) {
        // Firebase Crashlytics internals, not reachable from outside it; nothing in the app creates this kind.
    }

    /**
     * Rolls the editing activity back to history entry i and returns its answer.
     */
    @Override
    public boolean handleAction(int i) {
        return ImageEditActivity.restoreHistoryTo((ImageEditActivity) payload, i);
    }

    /** No kind of this class is registered as a seek-bar change listener: a change is not taken. */
    @Override
    public void onProgressChanged(CustomSeekBar seekBar, int progress, boolean fromUser) {
    }

    /**
     * Handles only user drags: progress/100 is clamped to [0, 1] for non-negative features and to
     * [-1, 1] otherwise, so 150 gives 1.0 and -30 gives 0 or -0.3. Side 1 or 2 sets one side (true
     * or false), any other side sets both, and symmetry needs a valid head pose.
     */
    @Override
    public void onAdjustValueChanged(int progress, boolean fromUser, int sliderType) {
        FaceAdjustFragment fragment = (FaceAdjustFragment) payload;
        if (fromUser) {
            int selectedIndex = fragment.faceAdapter.getSelectedPosition();
            FaceAdjustRvItem item = (FaceAdjustRvItem) fragment.faceAdapter.getItem(selectedIndex);
            if (item != null) {
                // Determine current side state
                int currentSide = ((FragmentFaceAdjustBinding) fragment.binding).layoutSideTab.root.getVisibility() == View.VISIBLE ? fragment.selectedSide : 0;

                FaceAdjustPresenter presenter = (FaceAdjustPresenter) fragment.presenter;
                BaseView presenterView = presenter.view;

                if (presenter.currentFace != null && presenter.currentAttribute != null) {
                    FaceFeature feature = (FaceFeature) FaceFeatures.featuresByKey.get(presenter.currentAttribute);
                    if (feature != null && (!"Face_Symmetry".equals(presenter.currentAttribute) || presenter.currentFace.isHeadPoseValid())) {
                        float minValue = feature.nonNegative ? 0.0f : -1.0f;
                        float clamped = Math.max(minValue, Math.min(1.0f, progress / 100.0f));

                        if (currentSide == 1) {
                            presenter.currentFace.setFeatureValue(presenter.currentAttribute, clamped, true);
                        } else if (currentSide == 2) {
                            presenter.currentFace.setFeatureValue(presenter.currentAttribute, clamped, false);
                        } else {
                            presenter.currentFace.setFeature(presenter.currentAttribute, clamped);
                        }

                        // Each applied change bumps the face model's change counter.
                        presenter.faceModel.changeCount++;
                        FaceAdjustView viewRef = (FaceAdjustView) presenterView;
                        boolean flag = !presenter.isValueDefault(presenter.currentAttribute);

                        FaceAdjustFragment updatedFragment = (FaceAdjustFragment) viewRef;
                        FaceAdjustRvItem updatedItem = (FaceAdjustRvItem) updatedFragment.faceAdapter.getItem(selectedIndex);
                        // The item is redrawn and the unlock dialog shown only when its changed
                        // flag flips, not on every step.
                        if (updatedItem.mChanged != flag) {
                            updatedItem.mChanged = flag;
                            ((FaceAdjustPresenter) updatedFragment.presenter).showUnlockDialog();
                            updatedFragment.faceAdapter.notifyItemChanged(selectedIndex);
                        }

                        ((BaseEditFragment) viewRef).refreshSurface();
                    }
                }

                // The "FaceClick" event is logged once per newly selected item id, even when no
                // feature value changed.
                String tagId = item.mItemId;
                if (tagId != null && !tagId.equals(fragment.currentTag)) {
                    Analytics.logEvent(fragment.localeContext, "FaceClick", item.mItemId);
                    fragment.currentTag = item.mItemId;
                }
            }
        }
    }

    /**
     * Applies a new camera preview size: the renderer takes the dimensions, the mirror flag is
     * stored, the camera activity gets mirror and reversed flags on the UI thread, the surface
     * view is resized by a posted runnable, and the surface texture buffer is resized last.
     */
    public void updatePreviewSize(Size previewSize, boolean isMirrored) {
        Logger2.log("lg0", "previewSize : width " + previewSize.getWidth() + " height = " + previewSize.getHeight());
        RecordingState recordingState = (RecordingState) payload;
        GlPreviewRenderer preview = recordingState.renderer;
        if (preview != null) {
            preview.previewWidth = previewSize.getWidth(); preview.previewHeight = previewSize.getHeight();
        }

        recordingState.mirrored = isMirrored;

        CameraPreviewController callbackRef = recordingState.listener;
        if (callbackRef != null) {
            // reversed stays false when no camera handler or session exists yet.
            boolean flagReversed = false;
            CameraHandler cameraHandler = recordingState.handler;
            if (cameraHandler != null) {
                CameraSession session = cameraHandler.camera;
                if (session != null) {
                    flagReversed = session.reversed;
                }
            }

            CameraPreviewController cameraPref = callbackRef;
            CameraActivity activity = (CameraActivity) cameraPref.activity;
            activity.runOnUiThread(new ViewUpdateRunnable(0, activity, isMirrored, flagReversed));
        }

        float width = (float) previewSize.getWidth();
        float height = (float) previewSize.getHeight();
        View previewView = recordingState.surface;
        if (previewView != null) {
            previewView.post(new PreviewResizeRunnable(this, width, height));
        }

        GlPreviewRenderer preview2 = recordingState.renderer;
        if (preview2 != null) {
            preview2.surfaceHolder.surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
        }
    }

    public void onDetach(EventDispatcher dispatcher) {
    }

    /**
     * Removes the first weak reference whose target is this activity, compared by identity, and
     * stops right away, since continuing the iterator after a list remove would throw
     * ConcurrentModificationException; the frame-metrics listener is removed even when no
     * reference matched.
     */
    public void unregisterActivity(Activity activity) {
        BillingCallbackHandler handler = (BillingCallbackHandler) payload;
        ArrayList arrayList = (ArrayList) handler.callback;
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Reference reference = (WeakReference) it.next();
            if (reference.get() == activity) {
                arrayList.remove(reference);
                break;
            }
        }
        activity.getWindow().removeOnFrameMetricsAvailableListener((FrameMetricsCollector) handler.client);
    }

    /**
     * Only the root menu, while the action bar is shown, is reported to the window callback as
     * opened, and not after the delegate is destroyed; the menu is always allowed to open.
     */
    @Override
    public boolean onMenuPrepared(MenuModel menu) {
        ActivityDelegate delegate = (ActivityDelegate) payload;
        if (menu == menu.getRootMenu() && delegate.actionBarShown) {
            Window.Callback callback = delegate.window.getCallback();
            if (!(callback == null || delegate.destroyed)) {
                callback.onMenuOpened(108, menu);
            }
        }
        return true;
    }

    /**
     * Writes obj as a protobuf group: wire type 3 opens field i, the schema serializes the message
     * through this writer, and wire type 4 closes it.
     */
    public void writeMessage(int i, Object obj, MessageWriterSchema schema) throws IOException {
        com.google.protobuf.CodedOutputStream output = (com.google.protobuf.CodedOutputStream) payload;
        SerializableMessage serializableMessage = (SerializableMessage) obj;
        output.writeTag(i, 3);
        schema.serialize(serializableMessage, this);
        output.writeTag(i, 4);
    }

    /**
     * Wraps the field in a DispatchHolder; callback methods that cast the payload to other types
     * fail on such an instance.
     */
    public MultiTypeHandler2(EditText editText) {
        this.kind = 17;
        this.payload = new DispatchHolder(editText, 14);
    }

    /**
     * Holds the network cache that parseAnimation reads and writes.
     */
    public MultiTypeHandler2(MultiTypeHolder2 multiTypeHolder2, CacheKey obj) {
        int i = 0;
        this.kind = i;
        this.payload = multiTypeHolder2;
    }


    /**
     * The stream is checked before it is stored, so writeMessage never sees a null output.
     */
    public MultiTypeHandler2(com.google.protobuf.CodedOutputStream output) {
        this.kind = 9;
        ObjectsUtil.checkNotNull(output, "output");
        this.payload = output;
        // protobuf internals (CodedOutputStream.wrapper link), not reachable from outside it; nothing reads it (writeMessage hands this on).
    }


    /**
     * Builds fixed audio attributes once; capture by any app is allowed from Android Q, and
     * spatialization settings are added from S_V2.
     */
    public MultiTypeHandler2(SharedHolder sharedHolder) {
        this.kind = 4;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AudioAttributesHelper.setCapturePolicy(builder, AudioAttributes.ALLOW_CAPTURE_BY_ALL);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            AudioAttributesHelper.applySpatializationBehavior(builder);
            AudioAttributesHelper.applyContentSpatialized(builder);
        }
        this.payload = builder.build();
    }

    /**
     * Builds the payload from the kind: kind 2 wraps two message factories, 14 an empty
     * ArrayDeque, 22 and 26 fresh holders, 6 leaves it null.
     */
    public MultiTypeHandler2(int i) {
        MessageInfoFactory factory;
        this.kind = i;
        switch (i) {
            case 2: {
                int flag = ProtoRuntimeFlags.flag;
                CompositeHolder holder = new CompositeHolder(16, new LiteMessageInfoFactory[]{ChannelHolder.defaultFactory, DEFAULT_FACTORY_B});
                Charset charset = zzqs.a;
                this.payload = holder;
                return;
            }
            case 6:
                return;
            case 14:
                this.payload = new ArrayDeque();
                return;
            case 22:
                this.payload = new BillingCallbackHandler(2);
                return;
            case 26:
                this.payload = new Callback(10);
                return;
            default: {
                try {
                    // Looks up the descriptor-based factory reflectively; any exception, such as
                    // the class being absent, falls back to DEFAULT_FACTORY_A.
                    factory = (MessageInfoFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
                } catch (Exception unused) {
                    factory = DEFAULT_FACTORY_A;
                }
                MessageInfoFactory[] factories = new MessageInfoFactory[]{MessageInfoFactoryHandler.generatedFactory, factory};
                // protobuf internals, not reachable from outside it; nothing in the app creates this kind.
                Charset charset = ProtoInternal.UTF_8;
                return;
            }
        }
    }
}
