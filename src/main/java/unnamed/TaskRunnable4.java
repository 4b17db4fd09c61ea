/*
 * Runs one of several background jobs, picked by the taskId fixed at construction. The jobs are GL
 * cache cleanup, a remote-config sync into Preferences, release of the AutoAdjustHolder singleton,
 * an EGL extension query cached in DensityUtils, and a WebView availability log. The sync job
 * reads each key through RemoteConfigFetcher and writes the results to Preferences. It also
 * collects the names of home data that changed, so that one RefreshFirebaseDataEvent tells
 * subscribers what to reload. Versioned entries are replaced only when the remote version is
 * higher than the stored one.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.pm.PackageManager;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.text.TextUtils;
import android.webkit.WebView;

import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.data.event.RefreshFirebaseDataEvent;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.compat.utils.GlResourceCleaner;

public final class TaskRunnable4 implements Runnable {
    private final void prepare() {}
    /**
     * Set once by a constructor: the AppApplication constructor sets 10, and the
     * RemoteConfigManager2 constructor sets 3.
     */
    public final int taskId;

    /**
     * Fixes the job to the WebView check (id 10). The application argument is not stored.
     */
    public TaskRunnable4(AppApplication appApplication) {
        this.taskId = 10;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 2:
                // Drops cached frame buffers first, then asks the GL resource cleaner to clear
                // what it holds on thread exit.
                FrameBufferCache.evictAll();
                GlResourceCleaner.INSTANCE.clearOnGlThreadExit();
                return;
            case 3:
                // Any Throwable thrown while fetching or storing ends the job silently. Keys
                // written before the failure stay written, and no event is posted.
                try {
                    String w10 = RemoteConfigFetcher.getInstance().fetch("Effect_Expand");
                    String w11 = RemoteConfigFetcher.getInstance().fetch("FB_Share_Url_Setting");
                    String w12 = RemoteConfigFetcher.getInstance().fetch("FB_Share_Url_Save");
                    String w13 = RemoteConfigFetcher.getInstance().fetch("FB_HomeProItemPosition");
                    boolean parseBoolean = Boolean.parseBoolean(RemoteConfigFetcher.getInstance().fetch("ShowLifeTimePro"));
                    float f10 = 0.0f;
                    try {
                        // The remote value is in thousandths, so "2500" becomes 2.5f. An
                        // unparsable value leaves 0, which the later positive check skips.
                        f10 = ((float) Long.parseLong(RemoteConfigFetcher.getInstance().fetch("RemoteAdUpdateValue"))) / 1000.0f;
                    } catch (NumberFormatException unused) {
                    }
                    boolean parseBoolean2 = Boolean.parseBoolean(RemoteConfigFetcher.getInstance().fetch("ProItemAutoSelectFreeTry"));
                    String w14 = RemoteConfigFetcher.getInstance().fetch("RemoteTextCarouselNewDiscountJson");
                    String w15 = RemoteConfigFetcher.getInstance().fetch("RemoteHomeMenuDataV3");
                    String w16 = RemoteConfigFetcher.getInstance().fetch("RemoteHomeMagicData");
                    String w17 = RemoteConfigFetcher.getInstance().fetch("RemoteHomeRecommendData");
                    String w18 = RemoteConfigFetcher.getInstance().fetch("RemotePromotionConfig");
                    // parseVersion returns Integer.MIN_VALUE when it cannot read a version, and a
                    // negative version removes the stored config. Example: with 3 stored, a remote
                    // 5 stores the new text, a remote 3 or 2 keeps the old text, and a remote -1
                    // removes it.
                    int a = RemoteConfigManager2.parseVersion(w18);
                    if (a == Integer.MIN_VALUE) {
                        Logger2.debug("AppRemoteConfig", "homeRecommend version parse failed, keep local cache");
                    } else if (a < 0) {
                        Preferences.remove("RemotePromotionConfig");
                    } else if (a > RemoteConfigManager2.parseVersion(Preferences.getString("RemotePromotionConfig", ""))) {
                        Preferences.putString("RemotePromotionConfig", w18);
                    }
                    // An empty value is stored as "None" rather than left unset, so this key is
                    // overwritten on every successful sync.
                    if (TextUtils.isEmpty(w10)) {
                        w10 = "None";
                    }
                    Preferences.putString("Effect_Expand", w10);
                    // Share URLs are overwritten only with non-empty values, so an empty remote
                    // value keeps the last stored URL.
                    if (!TextUtils.isEmpty(w11)) {
                        Preferences.putString("FB_Share_Url_Setting", w11);
                    }
                    if (!TextUtils.isEmpty(w12)) {
                        Preferences.putString("FB_Share_Url_Save", w12);
                    }
                    // Only a positive ad update value is written. Zero or a negative value keeps
                    // the previous setting.
                    if (f10 > 0.0d) {
                        Preferences.getEditor().putFloat("AdUpdateValue", f10);
                    }
                    // Collects the names of home data that subscribers must reload. Whether this
                    // list is empty decides whether an event is posted.
                    ArrayList arrayList = new ArrayList();
                    Preferences.putBoolean("RemoteIsShowLifeTimePro", parseBoolean);
                    Preferences.putBoolean("ProItemAutoSelectFreeTry", parseBoolean2);
                    Preferences.putString("HomeProItemPosition", w13);
                    Preferences.putString("NewDiscountJson", w14);
                    // The old menu value is read before it is overwritten. The key is reported
                    // only when nothing was stored before, not when the content changes.
                    String F = Preferences.getStringOrNull("RemoteHomeMenuData");
                    Preferences.putString("RemoteHomeMenuData", w15);
                    if (TextUtils.isEmpty(F)) {
                        arrayList.add("RemoteHomeMenuData");
                    }
                    // Uses the same version rule as the promotion config. Storing a newer
                    // recommend list, or removing it, also drops HomeRecommendShowIndex, so no
                    // saved index carries over to different data.
                    int a10 = RemoteConfigManager2.parseVersion(w17);
                    if (a10 == Integer.MIN_VALUE) {
                        Logger2.debug("AppRemoteConfig", "homeRecommend version parse failed, keep local cache");
                    } else if (a10 < 0) {
                        Preferences.remove("RemoteHomeRecommendData");
                        Preferences.remove("HomeRecommendShowIndex");
                    } else if (a10 > RemoteConfigManager2.parseVersion(Preferences.getString("RemoteHomeRecommendData", ""))) {
                        Preferences.putString("RemoteHomeRecommendData", w17);
                        Preferences.remove("HomeRecommendShowIndex");
                    }
                    String F2 = Preferences.getStringOrNull("RemoteHomeMagicData");
                    Preferences.putString("RemoteHomeMagicData", w16);
                    // TextUtils.equals treats two nulls as equal, so magic data is reported
                    // whenever the stored text changes, including the first fill.
                    if (!TextUtils.equals(F2, w16)) {
                        arrayList.add("RemoteHomeMagicData");
                    }
                    // Stamps the sync time in milliseconds after all keys are written.
                    Preferences.putLong("AbTestTime", System.currentTimeMillis());
                    arrayList.toString();
                    boolean z10 = Logger2.enabled;
                    // No event is posted when nothing changed, so subscribers reload only on new
                    // data.
                    if (!arrayList.isEmpty()) {
                        EventBus.getDefault().getClass();
                        EventBus.getDefault().post(new RefreshFirebaseDataEvent(arrayList));
                    }
                    return;
                } catch (Throwable unused2) {
                    return;
                }
            case 5:
                AutoAdjustManager autoAdjustManager5 = AutoAdjustHolder.instance;
                AutoAdjustHolder.instance.release();
                return;
            case 6:
                // The query runs only while the cached string is empty. A failed eglInitialize
                // stores an empty string, so a later run tries again.
                if (TextUtils.isEmpty(DensityUtils.glExtensions)) {
                    EGLDisplay eglGetDisplay = EGL14.eglGetDisplay(0);
                    // eglInitialize writes the major and minor version into slots 0 and 1 of this
                    // array. They are not read afterwards.
                    int[] iArr = new int[2];
                    String extensions;
                    if (!EGL14.eglInitialize(eglGetDisplay, iArr, 0, iArr, 1)) {
                        extensions = "";
                    } else {
                        extensions = EGL14.eglQueryString(eglGetDisplay, 12373);
                        // The display is terminated only after a successful initialize, once the
                        // string has been read.
                        EGL14.eglTerminate(eglGetDisplay);
                    }
                    DensityUtils.glExtensions = extensions;
                    return;
                }
                return;
            case 7:
                AutoAdjustManager autoAdjustManager4 = AutoAdjustHolder.instance;
                AutoAdjustHolder.instance.release();
                return;
            case 9:
                return;
            case 10:
                Animator2 animator2 = Animator2.getInstance();
                try {
                    // lets the checked catch below compile
                    if (false) {
                        throw (PackageManager.NameNotFoundException) null;
                    }
                    // The analytics event is logged before the WebView package lookup, so it is
                    // recorded even if the lookup throws.
                    Analytics.logEvent("isWebViewAvailable");
                    WebView.getCurrentWebViewPackage();
                    Logger2.debug("isWebViewAvailable", "isWebViewAvailable:  > 26  " + true);
                } catch (PackageManager.NameNotFoundException unused3) {
                    Analytics.logEvent("isWebViewAvailable  " + false);
                    Logger2.debug("isWebViewAvailable", "isWebViewAvailable:   " + false);
                }
                animator2.getClass();
                return;
            default:
                return;
        }
    }

    /**
     * Any id is accepted. Ids without a case do nothing.
     */
    public TaskRunnable4(int i10) {
        this.taskId = i10;
    }

    /**
     * Fixes the job to the remote-config sync. Both arguments are ignored.
     */
    public TaskRunnable4(RemoteConfigManager2 remoteConfigManager2, AppApplication appApplication) {
        this.taskId = 3;
    }
}
