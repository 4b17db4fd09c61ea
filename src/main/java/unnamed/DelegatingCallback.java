/*
 * Packs many unrelated callbacks into one class: each instance pairs a kind number with a target
 * object, and the interface methods cast target to the type their branch expects and forward work
 * to it. accept, apply, invoke, onStart and onItemClick switch on kind, with each default branch
 * covering every unlisted value; the other methods ignore kind and assume a single target type.
 * apply chains two instances: kind 15 turns a JSON string into a request Observable and maps each
 * reply through a kind 16 instance, which falls into apply's default branch and decodes the reply
 * into a BaseResponse. Other branches update list, tab, camera, billing and save-progress UI, fold
 * playback frame and error counts into stats, draw mesh edge handles, hit-test touches on cutout
 * bitmaps, post a gzip JSON upload over HttpURLConnection and copy a video into a save folder.
 */
package unnamed;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.android.billingclient.api.Purchase;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.renderscript.Matrix4f;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.PlaybackException;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.encoders.EncodingException;
import com.google.android.material.tabs.TabLayout;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.GraphicsItem;
import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.data.itembean.cutout.CutoutBgGroup;
import com.bravonex.pridavio.data.itembean.tools.CartonItem;
import com.bravonex.pridavio.data.itembean.tools.ResultBean;
import com.bravonex.pridavio.databinding.FragmentToolsCartonBinding;
import com.bravonex.pridavio.net.service.data.BaseResponse;
import com.bravonex.pridavio.net.service.data.CloudAiTaskData;
import com.bravonex.pridavio.ui.activity.CameraActivity;
import com.bravonex.pridavio.ui.activity.tools.ToolsEditActivity;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

import lornenor.pictureeditor.photoeditor.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.ResourceUtils;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import androidx.core.util.Pair;
import kotlin.collections.CollectionsKt;
import com.google.android.gms.tasks.SuccessContinuation;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Callback shared by several call sites; {@link #kind} selects which body runs
 * in the methods that more than one call site uses.
 */
public final class DelegatingCallback implements StateVisitor, SuccessContinuation,
        StartListener, OnItemClickListener, Function,
        ProgressStateListener, TabConfigurator, Consumer, CheckTouchListener {

    /**
     * Selects the branch in accept, apply, invoke, onStart and onItemClick; a value that matches
     * no case runs that method's default branch. The remaining methods never read it.
     */
    public final int kind;
    /**
     * Each branch casts this to its own expected type, so pairing a kind with a target of another
     * type only fails, with ClassCastException, when that branch runs, not when the instance is
     * built.
     */
    public final Object target;

    /**
     * Fixes kind at 27 and keeps only the collector; the player argument is not stored.
     * onCompleted reads its target as this PlaybackAnalyticsCollector.
     */
    public DelegatingCallback(PlaybackAnalyticsCollector collector, PlayerHandle player) {
        kind = 27;
        this.target = collector;
    }

    /**
     * owner is not stored, so this behaves exactly like the (kind, target) constructor with the
     * arguments swapped.
     */
    public DelegatingCallback(Object owner, Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * apply's kind 15 branch uses this form to build the kind 16 response mapper around its
     * request Pair.
     */
    public DelegatingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * RxJava Consumer entry: kinds 1 and 2 pass the emitted value unchanged to a ResultCallback, 4
     * passes it as a font list, 9 unboxes it as a Boolean, 17 logs it as a Throwable under the
     * presenter's tag, and every other kind treats it as a freshly loaded item list.
     */
    @Override
    public void accept(Object object) {
        switch (kind) {
            case 1:
                ((ResultCallback) target).invoke(object);
                return;
            case 2:
                ((ResultCallback) target).invoke(object);
                return;
            case 4:
                ((ImageEditorHolder) target).onFontListLoaded((List) object);
                return;
            // The emitted value is ignored here; the presenter held as the holder's own target
            // receives a bitmap result made of three nulls.
            case 5: {
                ImageEditorHolder uk = (ImageEditorHolder) this.target;
                BodyAdjustPresenter.applyBitmapResult((BodyAdjustPresenter) uk.target, null, null, null);
                return;
            }
            case 9:
                ((ActionConsumer) target).accept((Boolean) object);
                return;
            case 17: {
                CollageLayoutFragment2 presenter = (CollageLayoutFragment2) target;
                Logger2.error(presenter.tag, " initData ", (Throwable) object);
                return;
            }
            default: {
                ListLoader fragment = (ListLoader) target;
                // Stores the list on the loader before handing it to the adapter, so later reads
                // of items return the same list the adapter shows.
                List list = fragment.items = (List) object;
                ItemListFragment mainContain = (ItemListFragment) fragment.view;
                mainContain.adapter.setNewData(list);
                // A non-empty selectedId makes the fragment select position 0 after the data swap;
                // an empty or null id leaves the selection alone. onDataLoaded runs in both cases,
                // after the adapter already holds the new list.
                if (!TextUtils.isEmpty(mainContain.selectedId)) {
                    mainContain.selectItem(0);
                }
                mainContain.onDataLoaded();
                return;
            }
        }
    }

    /**
     * Two-stage RxJava Function. Kind 15 receives a Pair of (JSON request string, Long) and
     * returns the request Observable; the default branch, reached by the kind 16 instance built
     * below with that Pair as target, turns each ResponseBody into a BaseResponse.
     */
    @Override
    public Object apply(Object obj) throws Exception {
        switch (kind) {
            case 15: {
                Function mapper = (Function) target;
                Pair pair = (Pair) obj;
                // Wraps pair.first as a UTF-8 JSON request body; the target function must return
                // an Observable for it, otherwise the cast fails.
                Observable result = (Observable) mapper.apply(RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), (String) pair.first));
                Scheduler io = Schedulers.io();
                // Subscribing on the io scheduler runs both the request and the mapping below on
                // io threads, and observeOn keeps downstream work there as well.
                Observable observer = result.subscribeOn(io);
                // The mapper keeps the whole Pair because its second item is the Long passed to
                // decodeData, so callers must place a Long there.
                DelegatingCallback function = new DelegatingCallback(16, pair);
                return observer.map(function).observeOn(io);
            }
            default: {
                Pair pair = (Pair) target;
                ResponseBody resp = (ResponseBody) obj;
                // stays true only when the body is not valid JSON
                boolean parseFailed = true;
                // pair.second must be a non-null Long; unboxing null throws NullPointerException
                // before the body is read.
                long lastTime = (Long) pair.second;
                AiTaskHelper helper = AiTaskDecoder.instance;
                String str = "";
                BaseResponse response = new BaseResponse<>();
                ArrayList<String> imgList = new ArrayList<>();
                // A null body is counted as parsed with no images, so it ends as -100 rather than
                // -10007.
                if (resp != null) {
                    try {
                        String body = resp.string();
                        JSONObject rspJson = new JSONObject(body);
                        int code = rspJson.optInt("code");
                        String error = rspJson.optString("error");
                        String message = rspJson.optString("message");
                        str = rspJson.optString("status");
                        // The data field goes through decodeData with the time from the Pair
                        // before any field is read; a null result skips image extraction, while
                        // the status read above still decides the outcome.
                        JSONObject dataJson = AiTaskDecoder.decodeData(rspJson.opt("data"), lastTime);
                        if (dataJson != null) {
                            String taskId = dataJson.optString("task_id");
                            String jsonUrl = dataJson.optString("json_url");
                            Object imgUrlObj = dataJson.opt("image_url");
                            // image_url may be a single string or an array; an empty single string
                            // is dropped, but array entries are added as optString returns them
                            // without that emptiness check.
                            if (imgUrlObj instanceof String) {
                                String imgUrl = (String) imgUrlObj;
                                if (!TextUtils.isEmpty(imgUrl)) {
                                    imgList.add(imgUrl);
                                }
                            } else if (imgUrlObj instanceof JSONArray) {
                                JSONArray array = (JSONArray) imgUrlObj;
                                int length = array.length();
                                if (length > 0) {
                                    for (int index = 0; index < length; index++) {
                                        String url = array.optString(index);
                                        imgList.add(url);
                                    }
                                }
                            }
                        }
                        parseFailed = false;
                    } catch (JSONException ignored) {
                    } catch (Exception ignored) {
                        parseFailed = false;
                    }
                } else {
                    parseFailed = false;
                }
                // Worked cases: status "200" with image_url "a.jpg" gives code 0 and data listing
                // that one URL; status "200" with no URLs gives -100; a body that is not JSON
                // leaves parseFailed true and gives -10007.
                if ("200".equals(str) && !imgList.isEmpty()) {
                    response.setCode(0);
                    CloudAiTaskData data = new CloudAiTaskData();
                    data.setImageList(imgList);
                    response.setData(data);
                } else if (parseFailed) {
                    response.setCode(-10007);
                } else {
                    response.setCode(-100);
                }
                // Status "114" drops the cached integrity token and its saved time in memory,
                // removes both stored preference entries and clears the pending integrity request;
                // status "200" logs a pass event even when no images came back.
                if ("114".equals(str)) {
                    TokenLock token = IntegrityTokenStore.monitor;
                    IntegrityTokenStore.token = null;
                    IntegrityTokenStore.savedAt = 0L;
                    Preferences.remove("IntegrityToken");
                    Preferences.remove("IntegrityTokenSavedAt");
                    IntegrityChecker checker = IntegrityChecker.instance;
                    IntegrityChecker.pendingRequest = null;
                } else if ("200".equals(str)) {
                    Analytics.logEvent(AppApplication.getAppContext(), "Intergrity", "Pass");
                }
                return response;
            }
        }
    }

    /** Kind 18 (CloudAiTaskCallback2, the remote-config fetch): hands the fetch result on. */
    @Override
    public Task then(Object result) {
        // Ignores the incoming result and returns an already completed Task that holds target
        // itself.
        return Tasks.forResult(target);
    }

    /**
     * Ignores the given task; target must be a Callable whose call returns a Task, and any
     * exception it throws goes straight to the caller.
     */
    public Object then(Task task) throws Exception {
        return (Task) ((Callable) target).call();
    }

    /**
     * Reads the flag set and the collector's event times; object must be null, since any other
     * value makes this throw ClassCastException at once.
     */
    public void onCompleted(Object object, EventFlags lruCache) {
        SparseBooleanArray selectedPositions = lruCache.flags;
        PlaybackAnalyticsCollector collector = (PlaybackAnalyticsCollector) target;
        if (object != null) {
            throw new ClassCastException();
        }

        SparseArray eventTimes = collector.eventTimes;
        // Sized to the number of flags so each flagged key can be appended in index order.
        SparseArray newSelectedItems = new SparseArray<>(selectedPositions.size());

        for (int i = 0; i < selectedPositions.size(); ++i) {
            // Keys come from the EventFlags by index; a key with no stored event time makes the
            // getClass call below throw NullPointerException.
            int key = lruCache.get(i);
            PlaybackEventTime item = (PlaybackEventTime) eventTimes.get(key);
            item.getClass();
            newSelectedItems.append(key, item);
        }
        throw null;
    }

    /**
     * Posts request.second as gzip-compressed JSON to the URL in request.first and maps the
     * outcome to an UploadResponse of (status, redirect URL, nextRequestMillis). request.third,
     * when non-null, is sent as the API key header.
     */
    public UploadResponse sendRequest(BatchUploadRequest request) throws IOException {
        final UploadBackend backend = (UploadBackend) target;
        final URL url = (URL) request.first;
        if (Log.isLoggable("TRuntime.".concat("CctTransportBackend"), Log.INFO)) {
            String.format("Making request to: %s", url);
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Connect timeout is fixed at 30 s while the read timeout comes from the backend;
        // redirects are not followed, so 3xx codes reach the check below together with their
        // Location.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty(
            "User-Agent", String.format("datatransport/%s android/", "3.3.0"));
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");

        String apiKey = (String) request.third;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        // The nested blocks close the gzip stream before the connection stream and keep close
        // failures as suppressed exceptions, the order try-with-resources uses; closing the gzip
        // stream also writes the gzip trailer, which must happen before the status is read.
        try {
            OutputStream outputStream = connection.getOutputStream();
            try {
                GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                try {
                    PayloadEncoder encoder = backend.dataEncoder;
                    BatchRequest body = (BatchRequest) request.second;
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
                    JsonEncoderSettings config = (JsonEncoderSettings) encoder.config;
                    // Builds a JSON encoder context from the settings' object encoders, value
                    // encoders, fallback encoder and null handling; add, finish and flush push the
                    // whole body through the writer into the gzip stream.
                    JsonEncoderContext encoderContext = new JsonEncoderContext(writer, config.objectEncoders,
                            config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
                    encoderContext.add(body);
                    encoderContext.finish();
                    encoderContext.jsonWriter.flush();
                } catch (Throwable throwable) {
                    try {
                        gzipOutputStream.close();
                    } catch (Throwable throwable2) {
                        throwable.addSuppressed(throwable2);
                    }
                    throw throwable;
                }
                gzipOutputStream.close();
            } catch (Throwable throwable) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable throwable2) {
                        throwable.addSuppressed(throwable2);
                    }
                }
                throw throwable;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            Log.isLoggable("TRuntime.".concat("CctTransportBackend"), Log.ERROR);
            // An unreachable or unresolvable host is reported as 500, with no redirect and a delay
            // of 0; these exceptions are caught before the IOException case below because they are
            // subclasses of it.
            return new UploadResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Log.isLoggable("TRuntime.".concat("CctTransportBackend"), Log.ERROR);
            // Encoding failures and other write errors are reported as 400; only failures while
            // writing are mapped like this, while errors while reading the reply propagate to the
            // caller.
            return new UploadResponse(400, null, 0L);
        }

        // Fetch response status code
        int responseCode = connection.getResponseCode();
        if (Log.isLoggable("TRuntime.".concat("CctTransportBackend"), Log.INFO)) {
            String.format("Status Code: %d", responseCode);
        }

        MiscUtils.logDebug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        MiscUtils.logDebug(
            "CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));

        // Only 301, 302 and 307 return the Location header as the redirect URL; other 3xx codes
        // such as 308 fall to the non-200 branch with no URL. A missing Location header makes the
        // URL constructor throw.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String location = connection.getHeaderField("Location");
            URL redirectedUrl = new URL(location);
            return new UploadResponse(responseCode, redirectedUrl, 0L);
        }

        // Consider anything other than OK a failure
        if (responseCode != 200) {
            return new UploadResponse(responseCode, null, 0L);
        }

        // Do the IO: read server response
        InputStream inputStream = connection.getInputStream();
        UploadResponse uploadResponse;
        try {
            // The reply is decompressed only when the server labels it gzip; otherwise the raw
            // stream is parsed as is.
            InputStream stream =
                "gzip".equals(connection.getHeaderField("Content-Encoding"))
                    ? new GZIPInputStream(inputStream)
                    : inputStream;
            try {
                // Only nextRequestMillis is kept from the parsed reply, and it becomes the delay
                // of the 200 result.
                long nextCallMs =
                    LogResponseParser.parse(new BufferedReader(new InputStreamReader(stream))).nextRequestMillis;
                uploadResponse = new UploadResponse(responseCode, null, nextCallMs);
            } catch (Throwable throwable) {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Throwable throwable2) {
                        throwable.addSuppressed(throwable2);
                    }
                }
                throw throwable;
            }
            if (stream != null) {
                stream.close();
            }
        } catch (Throwable throwable) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable throwable2) {
                    throwable.addSuppressed(throwable2);
                }
            }
            throw throwable;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        return uploadResponse;
    }


    /**
     * Stats visitor: kind 28 records target as the accumulator's last playback error; every other
     * kind adds the target's buffer counters to the running totals, so droppedFrames 3 plus
     * droppedBuffers 2 becomes 5.
     */
    public void invoke(Object obj) {
        switch (kind) {
            case 28: {
                PlaybackException cause = (PlaybackException) target;
                ((StatsAccumulator) (StatsTarget) obj).lastError = cause;
                return;
            }
            default: {
                FrameCounters rect = (FrameCounters) target;
                StatsAccumulator size = (StatsAccumulator) (StatsTarget) obj;
                size.droppedFrames += rect.droppedBuffers;
                size.renderedFrames += rect.renderedBuffers;
                return;
            }
        }
    }

    /**
     * Configures the tab at position: inflates the default tab layout against the tab's own view
     * without attaching it, sets it as the custom view, shows the title and toggles the red dot.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab, int position) {
        CutoutBgGroupFragment fragment = (CutoutBgGroupFragment) target;
        LayoutInflater _inflater = LayoutInflater.from(fragment.localeContext);
        TabLayout.TabView tabView = tab.view;
        View view = _inflater.inflate(R.layout.fragment_tab_default, tabView, false);
        tab.setCustomView(view);
        // tabTitles must hold an entry for every position; a shorter list makes get throw here.
        String title = fragment.tabTitles.get(position);
        String upperCase;
        if (TextUtils.isEmpty(title)) {
            upperCase = "";
        } else {
            // Locale.ROOT keeps the upper-casing independent of the device language, so letters
            // such as i do not turn into locale-specific forms.
            upperCase = title.toUpperCase(Locale.ROOT);
        }
        ((TextView) view.findViewById(R.id.tv_tag)).setText(upperCase);
        // Clears the tooltip the tab view would otherwise show.
        tab.view.setTooltipText(null);
        View view1 = view.findViewById(R.id.view_redpoint);
        // getSafely returns null for a position past the group list, which hides the dot instead
        // of throwing.
        CutoutBgGroup item = (CutoutBgGroup) Lists.getSafely(position, fragment.presenter.groups);
        boolean z1;
        if (item == null) {
            z1 = false;
        } else {
            // The gradient group is checked under the "Background" component and every other group
            // under "CutoutBG"; the dot shows when RedPointManager reports one for the group id
            // and its red-point version.
            String componentIdentifier = Objects.equals(item.mGroupId, "gradient") ? "Background" : "CutoutBG";
            RedPointManager instance = RedPointManager.instance;
            z1 = instance.isShowRedPoint(item.mGroupId, item.mRedpointVersion, componentIdentifier);
        }
        view1.setVisibility(!z1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Kind 6 tells the camera activity it is ready; every other kind treats target as the camera
     * result fragment.
     */
    @Override
    public void onStart() {
        switch (kind) {
            case 6: {
                CameraActivity activity = (CameraActivity) target;
                int i = CameraActivity.REQUEST_CODE;
                activity.onCameraReady();
                return;
            }
            default: {
                CameraResultFragment fragment = (CameraResultFragment) target;
                CameraResultPresenter parent = fragment.presenter;
                // With a captured path, a message with what 1 carrying the path goes to the
                // Handler stored as the holder's second item; an empty path skips it, but cancel
                // tracking and the camera UI reset run either way.
                if (!TextUtils.isEmpty(parent.cameraPath)) {
                    MultiRoleHolder taskHandler = MultiRoleHolder.getInstance(parent.context);
                    String path = parent.cameraPath;
                    Message message = new Message();
                    message.what = 1;
                    message.obj = path;
                    ((Handler) taskHandler.second).sendMessage(message);
                }
                fragment.presenter.trackCancel();
                fragment.resetCameraUi();
                return;
            }
        }
    }

    /**
     * Adapter item tap: kind 11 toggles a result in the carton dialog, kind 19 consumes a
     * purchase, and every other kind forwards the position to the list fragment's selectItem.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (kind) {
            case 11: {
                CartonResultDialogFragment dialog = (CartonResultDialogFragment) target;
                // Rapid repeated taps are dropped by the fast-click check before the item is even
                // looked up.
                if (!Animator2.getInstance().isFastClick()) {
                    ResultBean item = dialog.adapter.getItem(position);
                    if (item == null) {
                        Logger2.log("CartonResultSelectDialog", "item == null ");
                    } else if (!item.isIllegal()) {
                        if (item.isLcked()) {
                            AppCompatActivity activity = dialog.host;
                            if (activity instanceof ToolsEditActivity) {
                                ((ToolsEditActivity) activity).showProPage("AIGC_Selecte_Pro_Item");
                            }
                        } else {
                            item.setChecked(!item.isChecked());
                            dialog.adapter.notifyItemChanged(position);
                            dialog.updateSaveButton();
                        }
                    }
                }
                return;
            }
            case 19: {
                ConsumePurchasesPresenter billingManager = (ConsumePurchasesPresenter) ((ConsumePurchasesFragment) target).presenter;
                List productDetailsList = billingManager.purchases;
                // position is checked against the purchase list, so a stale, negative or
                // out-of-range position is ignored rather than throwing.
                if (productDetailsList != null && position >= 0 && position < productDetailsList.size()) {
                    Purchase productDetails = (Purchase) billingManager.purchases.get(position);
                    if (productDetails != null) {
                        ConsumePurchasesFragment payDialog = (ConsumePurchasesFragment) target;
                        // The progress dialog is optional; consumption starts even when none
                        // exists.
                        ProgressDialog progressDialog = payDialog.progressDialog;
                        if (progressDialog != null) {
                            progressDialog.setMessage("Consume your purchases...");
                            payDialog.progressDialog.show();
                        }
                        BillingManager2 billingClient = billingManager.billingManager;
                        // Only the first product id of the purchase is consumed; a ConsumeTask
                        // holding the client, that id and the presenter is handed to
                        // executeWhenReady.
                        String sku = productDetails.getProducts().get(0);
                        billingClient.executeWhenReady(new ConsumeTask(0, billingClient, sku, billingManager));
                    }
                }
                return;
            }
            default:
                ((ItemListFragment) target).selectItem(position);
                return;
        }
    }

    /**
     * While work runs the save button is dimmed to alpha 0.2 and disabled; when it ends the button
     * returns to alpha 1.0 and enabled. Starting work also hides the compare button and the top
     * view, which are not shown again here when it ends.
     */
    @Override
    public void onProgressChanged(boolean isProgressing) {
        CartonFragment parent = (CartonFragment) target;
        (parent.binding)
                .fragmentTopPro.imgSave.setAlpha((isProgressing) ? 0.2F : 1.0F);
        (parent.binding)
                .fragmentTopPro.imgSave.setEnabled(!isProgressing);
        if (isProgressing) {
            parent.showCompareButton(false);
            parent.binding.topView.setVisibility(View.GONE);
        }

        if (isProgressing) {
            XBaseAdapter adapter = parent.cartonAdapter;
            if (adapter != null) {
                // Re-sends the adapter's current selection to onItemSelected so the selected item
                // is applied again; a null adapter skips this step.
                int lastSelectedPosition = adapter.getSelectedPosition();
                CartonItem item = parent.cartonAdapter.getItem(lastSelectedPosition);
                parent.onItemSelected(item, lastSelectedPosition);
            }
        }
    }

    /**
     * Draws a handle at the middle of each crop edge of the selected image, mapped through the
     * mesh, and records where each one landed for touch tests. Nothing is drawn unless the handler
     * is enabled, both handle bitmaps exist, the image item is valid with mesh on, its tag is
     * outside MeshTags.UNSUPPORTED and the mesh adjust holds exactly four points.
     */
    public void drawEdgeHandles(Canvas canvas) {
        EdgeHandleState imageObjectItem = ((TouchControlView) target).sizeHandler;
        Bitmap _lImgV = imageObjectItem.verticalHandle;
        Bitmap _rImgV = imageObjectItem.horizontalHandle;
        Matrix _m = imageObjectItem.matrix;
        GraphicsItem drawItem = imageObjectItem.graphicsItem;
        boolean _withCollage = imageObjectItem.enabled;
        if (_withCollage && _rImgV != null && _lImgV != null) {
            if (drawItem != null) {
                ContainerItem imageItem = drawItem.getImageItem();
                if (ImageChecks.isValidItem(imageItem) && imageItem.meshEnabled) {
                    String tagName = imageObjectItem.graphicsItem.tag;
                    if (!MeshTags.UNSUPPORTED.contains(tagName)) {
                        MeshParam mshParam = imageItem.meshParam;
                        if (mshParam == null) {
                            return;
                        }

                        MeshAdjust am = mshParam.adjust;
                        List cornerPoints = am == null ? null : am.points;
                        if (cornerPoints == null) {
                            return;
                        }
                        int bnum = cornerPoints.size();
                        // Exactly four corner points are required; any other count, including
                        // zero, draws nothing.
                        if (bnum != 4) {
                            return;
                        }

                        GraphicsItem current = imageObjectItem.graphicsItem;
                        float imgScale = current.scale;
                        ContainerItem edgeItem = current.getImageItem();

                        // show left middle
                        RectF bound = MeshGeometry.getEdgeRatios(edgeItem);
                        // An edge shows only when its rounded ratio lies strictly between 0 and
                        // 100: 37.6 rounds to 38 and shows, while 0.4 rounds to 0 and 99.6 rounds
                        // to 100, both hidden.
                        boolean leftVisible = false;
                        if (bound != null) {
                            float a2l = Math.round(bound.left);
                            if (a2l > 0 && a2l < 100) {
                                leftVisible = true;
                            }
                        }
                        // The flag is written even when false, but the hit rect is only updated
                        // when a handle is drawn, so the flag, not the rect, tells whether that
                        // handle is current.
                        imageObjectItem.leftVisible = leftVisible;
                        if (leftVisible) {
                            RectF mCropRect = MeshGeometry.getCropRect(edgeItem);
                            MappedPoint l0;
                            if (mCropRect == null) {
                                l0 = null;
                            } else {
                                // Left and right handles sit at the vertical centre of the crop
                                // rect, top and bottom at its horizontal centre; a null crop rect
                                // or mapped point skips the handle.
                                l0 = MeshGeometry.mapPoint(edgeItem, mCropRect.left, mCropRect.centerY());
                            }
                            if (l0 != null) {
                                l0.getPoint();
                                PointF p = l0.getPoint();
                                // Left and right use horizontalHandle, top and bottom use
                                // verticalHandle; the bitmap is centred on the mapped point, and
                                // width / 2 is integer division, so a 41 px handle is offset by
                                // 20.
                                float pl = p.x - _rImgV.getWidth() / 2;
                                float pt = p.y - _rImgV.getHeight() / 2;
                                canvas.save();
                                // The canvas is scaled by the item scale about its centre, then
                                // the matrix scales the bitmap by 1 / scale about the point, so
                                // the handle keeps its size: at scale 2 the canvas doubles and the
                                // bitmap halves. The bitmap is also turned by the edge angle.
                                canvas.scale(imgScale, imgScale, canvas.getWidth() / 2f, canvas.getHeight() / 2f);
                                _m.reset();
                                _m.postTranslate(pl, pt);
                                _m.postRotate(l0.getAngle(), p.x, p.y);
                                float ds = 1.0f / imgScale;
                                float ls = ds;
                                _m.postScale(ds, ls, p.x, p.y);
                                canvas.drawBitmap(_rImgV, _m, null);
                                canvas.restore();
                                // Records the unrotated bitmap box around the point, in
                                // coordinates before the canvas scale.
                                imageObjectItem.leftRect.set(pl, pt, pl + _rImgV.getWidth(), pt + _rImgV.getHeight());
                            }
                        }

                        // show top middle
                        bound = MeshGeometry.getEdgeRatios(edgeItem);
                        boolean topVisible = false;
                        if (bound != null) {
                            float a2t = Math.round(bound.top);
                            if (a2t > 0 && a2t < 100) {
                                topVisible = true;
                            }
                        }
                        imageObjectItem.topVisible = topVisible;
                        if (topVisible) {
                            RectF mCropRect = MeshGeometry.getCropRect(edgeItem);
                            MappedPoint t0;
                            if (mCropRect == null) {
                                t0 = null;
                            } else {
                                t0 = MeshGeometry.mapPoint(edgeItem, mCropRect.centerX(), mCropRect.top);
                            }
                            if (t0 != null) {
                                t0.getPoint();
                                PointF p = t0.getPoint();
                                float pl = p.x - _lImgV.getWidth() / 2;
                                float pt = p.y - _lImgV.getHeight() / 2;
                                canvas.save();
                                canvas.scale(imgScale, imgScale, canvas.getWidth() / 2f, canvas.getHeight() / 2f);
                                _m.reset();
                                _m.postTranslate(pl, pt);
                                _m.postRotate(t0.getAngle(), p.x, p.y);
                                float ds = 1.0f / imgScale;
                                float ls = ds;

                                _m.postScale(ds, ls, p.x, p.y);
                                canvas.drawBitmap(_lImgV, _m, null);
                                canvas.restore();
                                imageObjectItem.topRect.set(pl, pt, pl + _lImgV.getWidth(), pt + _lImgV.getHeight());
                            }
                        }

                        // show right middle
                        bound = MeshGeometry.getEdgeRatios(edgeItem);
                        boolean rightVisible = false;
                        if (bound != null) {
                            float a2r = Math.round(bound.right);
                            if (a2r > 0 && a2r < 100) {
                                rightVisible = true;
                            }
                        }
                        imageObjectItem.rightVisible = rightVisible;
                        if (rightVisible) {
                            RectF mCropRect = MeshGeometry.getCropRect(edgeItem);
                            MappedPoint r0;
                            if (mCropRect == null) {
                                r0 = null;
                            } else {
                                r0 = MeshGeometry.mapPoint(edgeItem, mCropRect.right, mCropRect.centerY());
                            }
                            if (r0 != null) {
                                r0.getPoint();
                                PointF p = r0.getPoint();
                                float pl = p.x - _rImgV.getWidth() / 2;
                                float pt = p.y - _rImgV.getHeight() / 2;
                                canvas.save();
                                canvas.scale(imgScale, imgScale, canvas.getWidth() / 2f, canvas.getHeight() / 2f);
                                _m.reset();
                                _m.postTranslate(pl, pt);
                                _m.postRotate(r0.getAngle(), p.x, p.y);
                                float ds = 1.0f / imgScale;
                                float ls = ds;

                                _m.postScale(ds, ls, p.x, p.y);
                                canvas.drawBitmap(_rImgV, _m, null);
                                canvas.restore();
                                imageObjectItem.rightRect.set(pl, pt, pl + _rImgV.getWidth(), pt + _rImgV.getHeight());
                            }
                        }

                        // show bottom middle
                        bound = MeshGeometry.getEdgeRatios(edgeItem);
                        boolean bottomVisible = false;
                        if (bound != null) {
                            float a2b = Math.round(bound.bottom);
                            if (a2b > 0 && a2b < 100) {
                                bottomVisible = true;
                            }
                        }
                        imageObjectItem.bottomVisible = bottomVisible;
                        if (bottomVisible) {
                            RectF mCropRect = MeshGeometry.getCropRect(edgeItem);
                            MappedPoint b0;
                            if (mCropRect == null) {
                                b0 = null;
                            } else {
                                // Same steps as the top edge, placed at the bottom centre of the
                                // crop rect.
                                b0 = MeshGeometry.mapPoint(edgeItem, mCropRect.centerX(), mCropRect.bottom);
                            }
                            if (b0 != null) {
                                b0.getPoint();
                                PointF p = b0.getPoint();
                                float pl = p.x - _lImgV.getWidth() / 2;
                                float pt = p.y - _lImgV.getHeight() / 2;
                                canvas.save();
                                canvas.scale(imgScale, imgScale, canvas.getWidth() / 2f, canvas.getHeight() / 2f);
                                _m.reset();
                                _m.postTranslate(pl, pt);
                                _m.postRotate(b0.getAngle(), p.x, p.y);
                                float ds = 1.0f / imgScale;
                                float ls = ds;

                                _m.postScale(ds, ls, p.x, p.y);
                                canvas.drawBitmap(_lImgV, _m, null);
                                canvas.restore();
                                imageObjectItem.bottomRect.set(pl, pt, pl + _lImgV.getWidth(), pt + _lImgV.getHeight());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns whether a touch, in pixels of a view the size of initRect, lands on a visible part
     * of the cutout. An invalid source bitmap or a touch outside the rect gives false; with shape
     * type 0 any touch inside counts as a hit.
     */
    public boolean isOpaqueHit(Rect initRect, float touchX, float touchY) {
        CutoutEditTool shapeCutout = ((CutoutEditFragment) target).presenter;
        GridImageItem imageObjectItem = shapeCutout.dataHolder;
        if (!ImageUtils.isBitmapValid(imageObjectItem.sourceBitmap)) {
            return false;
        }
        // The rect starts at 0,0, so touch coordinates must be relative to the view, not the
        // screen.
        final RectF rect = new RectF(0, 0, initRect.width(), initRect.height());
        if (GeometryUtils.isOutside(rect, touchX, touchY)) {
            return false;
        }

        if (shapeCutout.settings.getShapeType() != 0) {
            // Rebuilds the render transform from the scale matrix, aspect fit and pan, inverts it
            // and maps the touch, normalised to 0..1 by the rect size, back into normalised image
            // coordinates; a touch at (540, 960) in a 1080x1920 rect enters as (0.5, 0.5).
            TransformState2 glRenderer = shapeCutout.settings.getTransform();
            float temp1[] = new float[16];
            // Works on a copy, so fitAspect and translate leave the array from getScaleMatrix
            // untouched.
            System.arraycopy(glRenderer.getScaleMatrix(), 0, temp1, 0, 16);
            MatrixUtils.fitAspect(glRenderer.getWidth(), glRenderer.getHeight(), temp1, true);
            MatrixUtils.translate(glRenderer.getPanX(), glRenderer.getPanY(), temp1);
            Matrix4f invertB = new Matrix4f(temp1);
            invertB.inverse();
            float invertC[] = invertB.getArray();
            float temp2[] = new float[2];
            MatrixUtils.mapPoint(invertC, new float[]{touchX / initRect.width(), touchY / initRect.height()}, temp2);
            // Outside edit mode 4 the source bitmap is tested directly and replaces any cached
            // one; in mode 4 a composite is drawn once, stored in shapeCutout.bitmap and reused
            // while it stays non-null.
            if (shapeCutout.settings.getEditMode() != 4) {
                shapeCutout.bitmap = imageObjectItem.sourceBitmap;
            } else {
                if (shapeCutout.bitmap == null) {
                    Bitmap foregroundBitmap = imageObjectItem.sourceBitmap;
                    float ratio = imageObjectItem.getRatio();
                    float transX = shapeCutout.state.getTranslateX();
                    float transY = shapeCutout.state.getTranslateY();
                    float scale = shapeCutout.state.getZoom();
                    float rotation = shapeCutout.state.getForegroundRotation();
                    int width = foregroundBitmap.getWidth();
                    int height = foregroundBitmap.getHeight();
                    float foregroundRatio = width * 1.0f / height;
                    //bg bitmap
                    int bgWidth = 0;
                    int bgHeight = 0;
                    //scale
                    int scaleW;
                    int scaleH;
                    float fScale;
                    // Example: a 2000x1000 foreground (ratio 2) against ratio 1 takes this branch,
                    // giving a 1000x1000 background, fScale 0.5, a 1000x500 drawn size and tY =
                    // 250, which centres it vertically.
                    if (foregroundRatio > ratio) {
                        scaleH = height;
                        bgHeight = scaleH;
                        bgWidth = (int) (scaleH * ratio);
                        fScale = bgWidth * 1.0f / width;
                    } else {
                        scaleW = width;
                        bgWidth = scaleW;
                        bgHeight = (int) (scaleW / ratio);
                        fScale = bgHeight * 1.0f / height;
                    }

                    //create bitmap
                    Bitmap bgBp = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);

                    //size of fgRealImage
                    scaleW = (int) (width * fScale);
                    scaleH = (int) (height * fScale);

                    if (bgWidth % 2 != 0) {
                        bgWidth += 1;
                    }
                    //transX transY, left and top
                    int tX = 0;
                    int tY = 0;
                    if (foregroundRatio > ratio) {
                        tY = (bgHeight - scaleH) / 2;
                    } else {
                        tX = (bgWidth - scaleW) / 2;
                    }

                    Matrix matrix = new Matrix();

                    //move to screen middle
                    matrix.preTranslate(tX, tY);
                    //scale ratio
                    matrix.preScale(fScale, fScale);
                    //scale render
                    matrix.preScale(scale, scale, width / 2, height / 2);

                    // Pre-operations act on each point in reverse order, so the foreground is
                    // first rotated by -rotation and zoomed about its own centre, then scaled by
                    // fScale and moved by (tX, tY); the post-translate finally shifts it by the
                    // translate fractions times the background size.
                    matrix.preRotate(-rotation, width / 2, height / 2);
                    //move position
                    matrix.postTranslate(transX * bgWidth, transY * bgHeight);

                    Canvas hCanvas = new Canvas(bgBp);
                    hCanvas.drawBitmap(foregroundBitmap, matrix, null);
                    shapeCutout.bitmap = bgBp;
                }
            }
            // Turns the normalised point into pixels of whichever bitmap is tested, then rejects
            // points outside it before getPixel can throw.
            temp2[0] = temp2[0] * shapeCutout.bitmap.getWidth();
            temp2[1] = temp2[1] * shapeCutout.bitmap.getHeight();

            RectF orgRect = new RectF(0, 0, shapeCutout.bitmap.getWidth(), shapeCutout.bitmap.getHeight());
            if (GeometryUtils.isOutside(orgRect, temp2[0], temp2[1])) {
                return false;
            }
            int pixel = shapeCutout.bitmap.getPixel((int) temp2[0], (int) temp2[1]);
            // Mode 7 tests the red channel, every other mode the alpha channel; the value must
            // exceed 200 of 255 to count as a hit.
            if (shapeCutout.settings.getMode() != 7) {
                return Color.alpha(pixel) > 200;
            } else {
                return Color.red(pixel) > 200;
            }
        }
        return true;
    }

    /**
     * Chooses a destination, copies the video at filePath there and reports the outcome to the
     * emitter. useDefaultFolder takes the default save path; otherwise the folder comes from the
     * SaveVideoPath preference when it is a valid path, or else a subfolder of the public Movies
     * directory, which is then saved as the new preference.
     */
    @Override
    public void visit(ResultEmitter emitter) {
        SharePresenter shareActivity = (SharePresenter) target;
        String str;
        if (shareActivity.useDefaultFolder) {
            str = MiscUtils.getDefaultSavePath();
        } else {
            String tempPath = "";
            boolean folderReady = false;
            try {
                tempPath = Preferences.getString("SaveVideoPath", "");
                if (CommonUtilsKt.isValidFilePath(tempPath)) {
                    CommonUtilsKt.recreateDirectory(tempPath);
                    folderReady = true;
                }
            } catch (Exception e) {
            }
            if (!folderReady) {
                File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                if (folder != null) {
                    tempPath = new File(StringBuilderUtils.appendAndBuild(new StringBuilder().append(folder.getAbsolutePath()),
                            File.separator, "Pridavio")).getAbsolutePath();
                    CommonUtilsKt.recreateDirectory(tempPath);
                    Preferences.putString("SaveVideoPath", tempPath);
                } else {
                    CommonUtilsKt.recreateDirectory(tempPath);
                }
            }
            String videoNameSuffix = "Pridavio";
            // buildUniquePath receives the chosen folder plus the name prefix and "_" together
            // with the ".mp4" extension.
            str = CommonUtilsKt.buildUniquePath(tempPath + "/" + TextUtils.concat(videoNameSuffix, "_").toString(), ".mp4");
        }
        // savedPath is set before copying, so it holds the destination even when the copy later
        // fails.
        shareActivity.savedPath = str;
        boolean success = false;
        String path = shareActivity.filePath;
        // An empty source or destination path skips the copy, and false is reported.
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(str)) {
            try {
                // lets the IOException handler below compile even if copy() declares no checked exception
                if (false) {
                    throw (IOException) null;
                }
                File srcFile = new File(path);
                File destFile = new File(str);
                boolean copied = CommonUtilsKt.copyFile(srcFile, destFile);
                // The media scan is requested whatever copyFile returned; only the copy result
                // sets success, and an IOException leaves it false.
                MediaStoreUtils.notifyScan(shareActivity.context, str);
                success = copied;
            } catch (IOException ex) {
            }
        }
        emitter.onResult(success);
    }
}
