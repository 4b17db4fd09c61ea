package unnamed;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.util.Log;

import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.bravonex.pridavio.databinding.ActivityEditBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.google.android.exoplayer2.Player;

/**
 * kind selects the action, and first, second, third and flag are cast differently for each kind.
 * Any kind beyond 10 runs the default branch.
 */
public final class DispatchRunnable11 implements Runnable {
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;

    /**
     * The kind is 3. The list goes in second and the item in third, so run casts them back in that
     * order.
     */
    public DispatchRunnable11(ImageBaseEditActivity presenter, com.bramerel.process.photographics.data.graphics_item.ContainerItem item, ArrayList graphicsItem, boolean i) {
        this.kind = 3;
        this.first = presenter;
        this.second = graphicsItem;
        this.flag = i;
        this.third = item;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AiBeautyPresenter presenter = (AiBeautyPresenter) this.first;
                FaceLandmarks landmarks = (FaceLandmarks) this.second;
                FaceLandmarkInfo info = (FaceLandmarkInfo) this.third;
                boolean flag = this.flag;
                // Processing happens only when the landmarks object is the very same info
                // instance.
                if (landmarks instanceof FaceLandmarkInfo && info == landmarks) {
                    presenter.processFace(info, flag);
                }
                return;
            }
            case 1:
                EventServiceImpl.a(
                        (EventServiceImpl) this.first,
                        (String) this.second,
                        (Map) this.third,
                        this.flag);
                return;
            case 2: {
                Context context = (Context) this.first;
                boolean flag = this.flag;
                Player playback = (Player) this.second;
                PlayerSessionState holder = (PlayerSessionState) this.third;
                MetricsListener listener = MetricsListener.create(context);
                // With no metrics listener, only a log line is written and no session id is set.
                if (listener == null) {
                    AppUtils6.logInfo("MediaMetricsService unavailable.");
                } else {
                    if (flag) {
                        AnalyticsCollector collector = playback.analyticsCollector;
                        collector.getClass();
                        collector.listenerSet.add(listener);
                    }
                    LogSessionId id = listener.getLogSessionId();
                    // The session id is written while holding the holder's monitor.
                    synchronized (holder) {
                        SessionIdHolder sessionIdHolder = holder.sessionIdHolder;
                        sessionIdHolder.getClass();
                        sessionIdHolder.setLogSessionId(id);
                    }
                }
                return;
            }
            case 3: {
                ImageBaseEditActivity presenter = (ImageBaseEditActivity) this.first;
                List list = (ArrayList) this.second;
                boolean flag = this.flag;
                com.bramerel.process.photographics.data.graphics_item.ContainerItem item = (com.bramerel.process.photographics.data.graphics_item.ContainerItem) this.third;
                // The tag marks that the renderer was already attached, so setRenderer runs only
                // once per surface.
                if (((ActivityEditBinding) presenter.binding).surfaceview.getTag() == null) {
                    ((ActivityEditBinding) presenter.binding).surfaceview.setTag(Boolean.TRUE);
                    ((ActivityEditBinding) presenter.binding).surfaceview.setRenderer(presenter.pipeline);
                }
                ((ActivityEditBinding) presenter.binding).surfaceview.setVisibility(0);
                ((ActivityEditBinding) presenter.binding).surfaceview.setRenderMode(0);
                presenter.hashCode();
                BaseEditComponent component = (BaseEditComponent) presenter.editComponent;
                component.getClass();
                // A null list leaves the path untouched. With flag set, the item is reset and the
                // path cleared; otherwise the first path is used, or null when the list is empty.
                if (list != null) {
                    String fallback = null;
                    if (flag) {
                        ((com.bramerel.process.photographics.data.graphics_item.ContainerItem) component.itemHolder.item).resetState();
                        component.applyPath(null);
                    } else {
                        component.applyPath(list.size() > 0 ? (String) list.get(0) : fallback);
                    }
                }
                presenter.onBottomPanelChanged(flag);
                presenter.runOnRenderThread(new TaskRunnable4(6));
                // A group item updates the editor state only when it has an active item.
                if (item.isGroup()) {
                    if (item.getActiveItem() != null) {
                        presenter.updateEditorState();
                    }
                } else {
                    presenter.updateEditorState();
                }
                return;
            }
            case 4: {
                FileStore store = (FileStore) this.first;
                CrashEvent event = (CrashEvent) this.second;
                EventMetadata metadata = (EventMetadata) this.third;
                boolean flag = this.flag;
                Log.isLoggable("FirebaseCrashlytics", 3);
                ((CrashReportWriter) store.delegate).writeSession(event, metadata.sessionId, flag);
                return;
            }
            case 5:
                com.vungle.ads.internal.network.r.a(
                        (com.vungle.ads.internal.network.r) this.first,
                        (com.vungle.ads.internal.network.q) this.second,
                        (String) this.third,
                        this.flag);
                return;
            case 6:
                com.applovin.impl.x2.H(
                        this.flag,
                        (MaxAdExpirationListener) this.first,
                        (MaxAd) this.second,
                        (MaxAd) this.third);
                return;
            case 7:
                com.applovin.impl.x2.d(
                        this.flag,
                        (MaxRewardedAdListener) this.first,
                        (MaxAd) this.second,
                        (MaxReward) this.third);
                return;
            case 8:
                com.applovin.impl.x2.J(
                        this.flag,
                        (MaxNativeAdListener) this.first,
                        (String) this.second,
                        (MaxError) this.third);
                return;
            case 9:
                com.applovin.impl.x2.G(
                        this.flag,
                        (MaxAdListener) this.first,
                        (MaxAd) this.second,
                        (MaxError) this.third);
                return;
            case 10:
                com.applovin.impl.x2.K(
                        this.flag,
                        (MaxNativeAdListener) this.first,
                        (MaxNativeAdView) this.second,
                        (MaxAd) this.third);
                return;
            default:
                com.applovin.impl.x2.p(
                        this.flag,
                        (MaxAdListener) this.first,
                        (String) this.second,
                        (MaxError) this.third);
                return;
        }
    }

    public DispatchRunnable11(Context first, boolean flag, Player second, PlayerSessionState third) {
        this.kind = 2;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    /**
     * This constructor and the next differ only in where flag sits in the parameter list.
     */
    public DispatchRunnable11(Object first, Object second, Object third, boolean flag, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    public DispatchRunnable11(boolean flag, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
