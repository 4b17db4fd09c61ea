/*
 * Runnable that dispatches on kind to one of many deferred calls, passing the three stored
 * arguments cast to the types that case expects. Cases forward to media event listeners, surface
 * attachment, metric dispatch, an image-selection launch flow and static helpers of several ad
 * SDKs. Any kind other than 0 to 28 falls to the default branch. The casts are checked only when
 * run executes, so a kind paired with the wrong arguments fails with ClassCastException at that
 * point.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.applovin.sdk.AppLovinPostbackListener;
import com.google.firebase.perf.session.SessionManager;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.Ej;
import com.inmobi.media.Jq;
import com.inmobi.media.Oj;
import com.inmobi.media.Pm;
import com.inmobi.media.Z3;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.ui.activity.MainActivity;
import com.bravonex.pridavio.ui.fragment.common.SelectImageFragment;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class SwitchRunnable2 implements Runnable {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public SwitchRunnable2(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int approachIndex = this.kind;
        Object guideline3 = this.arg3;
        Object insightsEvent = this.arg2;
        Object loadMediaCache = this.arg1;
        // In every case arg1, arg2 and arg3 arrive as loadMediaCache, insightsEvent and
        // guideline3.
        switch (approachIndex) {
            // The dispatcher in arg1 supplies the event type and media source, the listener in
            // arg2 receives them, and arg3 is the event data.
            case 0:
                ((MediaEventListener) insightsEvent).dispatchEvent(((ListenerDispatcher2) loadMediaCache).eventType, ((ListenerDispatcher2) loadMediaCache).mediaSource, (MediaEventData) guideline3);
                return;
            case 1:
                // The Pair in arg2 supplies the first two event arguments, an Integer and a
                // MediaPeriodId. arg3 is the load info for the owner's listener.
                ForwardingEventListener forwardingListener = (ForwardingEventListener) loadMediaCache;
                Pair pair = (Pair) insightsEvent;
                ((EventCollector) forwardingListener.owner.eventListener).onMediaEvent((Integer) pair.first, (MediaPeriodId) pair.second, (MediaLoadInfo) guideline3);
                return;
            case 2:
                SurfaceSyncHelper.attach((SurfaceSyncHelper) loadMediaCache, (SurfaceView) insightsEvent, (PostLayoutRunnable) guideline3);
                return;
            case 3:
                Pm.a((Pm) loadMediaCache, (Oj) insightsEvent, (Map) guideline3);
                return;
            case 4:
                Pm.a((com.inmobi.media.n1) loadMediaCache, (Pm) insightsEvent, (InMobiAdRequestStatus) guideline3);
                return;
            case 5:
                SelectImageFragment selectImageFragment = (SelectImageFragment) loadMediaCache;
                Intent intent = (Intent) insightsEvent;
                ArrayList arrayList = (ArrayList) guideline3;
                // The same "EditPage" label is logged as both a user action and a flow event
                // before the intent is built.
                Analytics.logUserAction(selectImageFragment.context, "EditPage");
                Analytics.logFlowEvent(selectImageFragment.context, "EditPage");
                // The path list from arg3 and the fragment's jump and face-detection settings
                // travel as intent extras.
                intent.putExtra("Key.Edit.File.Paths", arrayList);
                intent.putExtra("Key.Image.Auto.Jump", selectImageFragment.autoJumpType);
                intent.putExtra("Key.Image.Auto.Jump.GroupId", selectImageFragment.autoJumpGroupId);
                intent.putExtra("Key.Image.Detect.Face", selectImageFragment.detectFace);
                // Auto-jump type 46 with no group id also selects sub-tab 1. A non-empty group id
                // leaves the sub-tab extra unset.
                if (selectImageFragment.autoJumpType == 46 && TextUtils.isEmpty(selectImageFragment.autoJumpGroupId)) {
                    intent.putExtra("Key.Image.Auto.Jump.SubTab", 1);
                }
                intent.putExtra("Key.IsSample", selectImageFragment.isSample);
                // A new ContainerItem becomes the service state's current item before the activity
                // launches.
                ContainerItem containerItem = new ContainerItem(selectImageFragment.context);
                ServiceState.getInstance(selectImageFragment.context).currentItem = containerItem;
                selectImageFragment.launchActivity(intent);
                Activity activity = selectImageFragment.activity;
                // Outside MainActivity, the host activity is finished using the default animation
                // in both directions. Inside MainActivity it stays open.
                if (!(activity instanceof MainActivity)) {
                    activity.finish();
                    selectImageFragment.activity.overridePendingTransition(R.anim.anim_default, R.anim.anim_default);
                    return;
                }
                return;
            case 6:
                // Hands the context and arg3 to SessionManager's static c.
                SessionManager.c((SessionManager) loadMediaCache, (Context) insightsEvent, (MatrixInfo) guideline3);
                return;
            case 7:
                // Cases 7 to 9 each wrap one metric kind in a new MetricRecord. copyOnWrite
                // precedes the setter so the builder's instance can be written to.
                MetricDispatcher dispatcher = (MetricDispatcher) loadMediaCache;
                TraceMetricData traceData = (TraceMetricData) insightsEvent;
                AppProcessState appState = (AppProcessState) guideline3;
                MetricRecordBuilder builder = MetricRecord.newBuilder();
                builder.copyOnWrite();
                MetricRecord.setTraceMetric((MetricRecord) builder.instance, traceData);
                dispatcher.dispatch(builder, appState);
                return;
            case 8:
                MetricDispatcher dispatcher2 = (MetricDispatcher) loadMediaCache;
                RequestMetricData requestData = (RequestMetricData) insightsEvent;
                AppProcessState appState2 = (AppProcessState) guideline3;
                MetricRecordBuilder builder2 = MetricRecord.newBuilder();
                builder2.copyOnWrite();
                MetricRecord.setRequestMetric((MetricRecord) builder2.instance, requestData);
                dispatcher2.dispatch(builder2, appState2);
                return;
            case 9:
                MetricDispatcher dispatcher3 = (MetricDispatcher) loadMediaCache;
                GaugeMetricData gaugeData = (GaugeMetricData) insightsEvent;
                AppProcessState appState3 = (AppProcessState) guideline3;
                // getClass() raises a NullPointerException here if dispatcher3 is null, before any
                // record is built.
                dispatcher3.getClass();
                MetricRecordBuilder builder3 = MetricRecord.newBuilder();
                builder3.copyOnWrite();
                MetricRecord.setGaugeMetric((MetricRecord) builder3.instance, gaugeData);
                dispatcher3.dispatch(builder3, appState3);
                return;
            // From here on each case only forwards the cast arguments to a static helper. The case
            // number alone chooses the helper and the argument types.
            case 10:
                Z3.a((Z3) loadMediaCache, (ViewGroup) insightsEvent, (Jq) guideline3);
                return;
            case 11:
                com.applovin.impl.adview.a_2.n((com.applovin.impl.adview.a_2) loadMediaCache, (String) insightsEvent, (String) guideline3);
                return;
            case 12:
                com.applovin.impl.a1.b((com.applovin.impl.a1) loadMediaCache, (com.applovin.impl.w0) insightsEvent, (Activity) guideline3);
                return;
            case 13:
                // arg3 is cast to Error, so it may carry a failure alongside the JSON object.
                com.inmobi.media.an.b((InMobiUnifiedIdInterface) loadMediaCache, (JSONObject) insightsEvent, (Error) guideline3);
                return;
            case 14:
                com.applovin.impl.sdk.network.b.e((com.applovin.impl.sdk.network.b) loadMediaCache, (com.applovin.impl.sdk.network.d) insightsEvent, (AppLovinPostbackListener) guideline3);
                return;
            case 15:
                com.applovin.impl.sdk.d.a((com.applovin.impl.sdk.d) loadMediaCache, (com.applovin.impl.sdk.ad.b) insightsEvent, (com.applovin.impl.sdk.d.b) guideline3);
                return;
            case 16:
                com.inmobi.media.el.a((com.inmobi.media.hl) loadMediaCache, (ImageView) insightsEvent, (CohortCategory) guideline3);
                return;
            case 17:
                // Cases 17 and 18 both target g1 with a CompletionCallback. 17 passes an h1 to b,
                // and 18 passes a List to a.
                com.applovin.impl.g1.b((com.applovin.impl.g1) loadMediaCache, (com.applovin.impl.h1) insightsEvent, (CompletionCallback) guideline3);
                return;
            case 18:
                com.applovin.impl.g1.a((com.applovin.impl.g1) loadMediaCache, (List) insightsEvent, (CompletionCallback) guideline3);
                return;
            case 19:
                // Cases 19 and 20 call two helpers on the same mediation object with a Runnable.
                // 19 passes a String and 20 a c3.
                com.applovin.impl.mediation.h.q((com.applovin.impl.mediation.h) loadMediaCache, (String) insightsEvent, (Runnable) guideline3);
                return;
            case 20:
                com.applovin.impl.mediation.h.p((com.applovin.impl.mediation.h) loadMediaCache, (com.applovin.impl.c3) insightsEvent, (Runnable) guideline3);
                return;
            case 21:
                com.vungle.ads.internal.downloader.i.a((com.vungle.ads.internal.downloader.i) loadMediaCache, (com.vungle.ads.internal.downloader.l) insightsEvent, (com.vungle.ads.internal.downloader.e) guideline3);
                return;
            case 22:
                com.applovin.impl.i2.b((com.applovin.impl.i2) loadMediaCache, (com.applovin.impl.h2) insightsEvent, (List) guideline3);
                return;
            case 23:
                // Cases 23 and 24 call overloads of ib.a, chosen by whether arg2 is an i1 or an
                // Ej.
                com.inmobi.media.ib.a((com.inmobi.media.ib) loadMediaCache, (com.inmobi.media.i1) insightsEvent, (Context) guideline3);
                return;
            case 24:
                com.inmobi.media.ib.a((com.inmobi.media.ib) loadMediaCache, (Ej) insightsEvent, (Context) guideline3);
                return;
            case 25:
                com.vungle.ads.internal.load.k.a((com.vungle.ads.internal.load.l) loadMediaCache, (com.vungle.ads.internal.model.j3) insightsEvent, (com.vungle.ads.internal.network.o) guideline3);
                return;
            case 26:
                // Cases 26 and 27 act on k4: 26 passes a View with a List, and 27 passes a String
                // with a Runnable.
                com.applovin.impl.k4.f((com.applovin.impl.k4) loadMediaCache, (View) insightsEvent, (List) guideline3);
                return;
            case 27:
                com.applovin.impl.k4.a((com.applovin.impl.k4) loadMediaCache, (String) insightsEvent, (Runnable) guideline3);
                return;
            case 28:
                // Case 28 and the default both call n1.a overloads. The default expects an Ej and
                // a String, so an unknown kind with other arguments fails at the cast.
                com.inmobi.media.n1.a((com.inmobi.media.n1) loadMediaCache, (CounterListener) insightsEvent, (Function1) guideline3);
                return;
            default:
                com.inmobi.media.n1.a((com.inmobi.media.n1) loadMediaCache, (Ej) insightsEvent, (String) guideline3);
                return;
        }
    }
}
