/*
 * Multi-role holder whose fields take a different meaning for each constructor. The CropConfig
 * constructor creates eight HandleState objects for crop handles. updateCorners places square hit
 * areas around four corner points, then updateLimits sets the drag limits, and the hasActive and
 * resetStates methods read or clear the handle flags. The callback constructor stores nine task
 * callbacks and links itself to a new TaskListenerHolder, which lets onTaskFinished find and
 * dispatch them. The no-arg form starts empty, and its slots are set before build() or A1() check
 * their required values and construct a result.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.gms.internal.ads.zzcwa;
import com.google.android.gms.internal.ads.zzcxh;
import com.google.android.gms.internal.ads.zzcyd;
import com.google.android.gms.internal.ads.zzdcw;
import com.google.android.gms.internal.ads.zzdcz;
import com.google.android.gms.internal.ads.zzdjp;
import com.google.android.gms.internal.ads.zzdov;
import com.google.android.gms.internal.ads.zzeay;
import com.google.android.gms.internal.ads.zzeqk;
import com.google.android.gms.internal.ads.zzesg;
import com.google.android.gms.internal.ads.zzfic;
import com.google.android.gms.internal.ads.zzfiy;
import com.google.android.gms.internal.ads.zzioe;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/**
 * Shared holder whose fields are reused as builder slots, crop handle states or
 * task callbacks, depending on the constructor that created it.
 */
public final class EventBuilder implements zzcxh {
    /**
     * In the crop form these eight slots hold HandleState objects, and in the callback form they
     * hold task callbacks; build() and A1() cast the same slots to event or component parts.
     */
    public Object centerState;
    public Object topState;
    public Object leftState;
    public Object topRightState;
    public Object stateList;
    public Object bottomRightState;
    public Object topLeftState;
    public Object bottomLeftState;
    /** The session-event builder slots (SessionEvent.toBuilder). */
    public long timestamp;
    public String type;
    public EventApp app;
    public EventDevice device;
    public EventLog log;
    public EventRollouts rollouts;
    public int setFlags;
    // The payload slot of the event form (TaggedCallback case 21).
    public Object rightState;
    // The ten cache slots ResourceCaches fills (its string cache).
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
    public Object eighth;
    public Object ninth;
    public Object tenth;
    /**
     * In the crop form this is the list of all eight HandleStates that hasActiveState and
     * resetStates iterate; in the callback form it is the progress callback; build() reads it as a
     * byte array.
     */
    public Object bottomState;
    /**
     * Context object whose type depends on the role: the CropConfig, the TaskListenerHolder, the
     * AdsComponentFactory parent in A1(), or the transport name String in build().
     */
    public Object owner;

    /**
     * Each HandleState is kept both in its own field and in the list, so per-handle checks and
     * whole-list loops see the same objects.
     */
    public EventBuilder(CropConfig config) {
        HandleState[] states = new HandleState[8];
        HandleState center = new HandleState();
        centerState = center;
        HandleState top = new HandleState();
        topState = top;
        HandleState left = new HandleState();
        leftState = left;
        HandleState topRight = new HandleState();
        topRightState = topRight;
        // List order differs from creation order: topRight comes first, then center, top and left,
        // then the four remaining states.
        states[0] = topRight;
        states[1] = center;
        states[2] = top;
        states[3] = left;
        HandleState edge = new HandleState();
        stateList = edge;
        states[4] = edge;
        HandleState bottomRight = new HandleState();
        bottomRightState = bottomRight;
        states[5] = bottomRight;
        HandleState topLeft = new HandleState();
        topLeftState = topLeft;
        states[6] = topLeft;
        HandleState bottomLeft = new HandleState();
        bottomLeftState = bottomLeft;
        states[7] = bottomLeft;
        bottomState = CollectionsKt.listOf(states);
        this.owner = config;
    }

    /**
     * a and c both store into topState, while b and d store into centerState; the pairs differ
     * only in declared return type, and each returns this so calls can be chained.
     */
    @Override
    public zzdcw a(zzfic value) {
        this.topState = value;
        return this;
    }

    @Override
    public zzdcw b(zzfiy value) {
        this.centerState = value;
        return this;
    }

    @Override
    public EventBuilder c(zzfic value) {
        this.topState = value;
        return this;
    }

    @Override
    public EventBuilder d(zzfiy value) {
        this.centerState = value;
        return this;
    }

    /**
     * Builder form only: topLeftState must already hold the metadata HashMap, or CoroutineErrors.illegalState
     * is called.
     */
    public void addMetadata(String key, String value) {
        HashMap metadata = (HashMap) this.topLeftState;
        if (metadata != null) {
            metadata.put(key, value);
            return;
        }
        CoroutineErrors.illegalState("Property \"autoMetadata\" has not been set");
    }

    /**
     * Builds a list of the missing required fields, each name with a leading space. For example,
     * with only eventMillis and autoMetadata unset, the message reads "Missing required
     * properties: eventMillis autoMetadata". topState, leftState, centerState, bottomLeftState and
     * bottomState are passed through unchecked and may be null.
     */
    public TransportEvent build() {
        String missing;
        if ((String) owner == null) {
            missing = " transportName";
        } else {
            missing = "";
        }
        if ((PayloadData) topRightState == null) {
            missing = missing.concat(" encodedPayload");
        }
        if ((Long) stateList == null) {
            missing = missing.concat(" eventMillis");
        }
        if ((Long) bottomRightState == null) {
            missing = missing.concat(" uptimeMillis");
        }
        if ((HashMap) topLeftState == null) {
            missing = missing.concat(" autoMetadata");
        }
        if (missing.isEmpty()) {
            return new TransportEvent((String) owner, (Integer) topState, (PayloadData) topRightState, (Long) stateList,
                    (Long) bottomRightState, (HashMap) topLeftState, (Integer) leftState, (String) centerState,
                    (byte[]) bottomLeftState, (byte[]) bottomState);
        }
        CoroutineErrors.illegalState("Missing required properties:".concat(missing));
        // Reached only if CoroutineErrors.illegalState returns.
        return null;
    }

    /**
     * Divides cornerRadius by scale to turn it into item space, then centres a square of side
     * 2*radius on each corner point, read as x,y pairs at indices 0 to 7 of mDstPosition. Example:
     * cornerRadius 40, scale 2 and a corner at (100,50) give radius 20 and bounds (80,30,120,70).
     */
    public void updateCorners(BaseItem item, float scale, Rect rect) {
        float radius = ((CropConfig) owner).cornerRadius / scale;
        RectF firstArea = new RectF();
        RectF secondArea = new RectF();
        RectF thirdArea = new RectF();
        RectF fourthArea = new RectF();
        float[] positions = item.mDstPosition;
        float x0 = positions[0];
        float y0 = positions[1];
        firstArea.set(x0 - radius, y0 - radius, x0 + radius, y0 + radius);
        float[] positions1 = item.mDstPosition;
        float x1 = positions1[2];
        float y1 = positions1[3];
        secondArea.set(x1 - radius, y1 - radius, x1 + radius, y1 + radius);
        float[] positions2 = item.mDstPosition;
        float x2 = positions2[4];
        float y2 = positions2[5];
        thirdArea.set(x2 - radius, y2 - radius, x2 + radius, y2 + radius);
        float[] positions3 = item.mDstPosition;
        float x3 = positions3[6];
        float y3 = positions3[7];
        // Corner points 0, 1, 2 and 3 go to centerState, topState, leftState and topRightState, in
        // that order.
        fourthArea.set(x3 - radius, y3 - radius, x3 + radius, y3 + radius);
        ((HandleState) centerState).bounds = new Bounds(firstArea.left, firstArea.top, firstArea.right, firstArea.bottom);
        ((HandleState) topState).bounds = new Bounds(secondArea.left, secondArea.top, secondArea.right, secondArea.bottom);
        ((HandleState) this.leftState).bounds = new Bounds(thirdArea.left, thirdArea.top, thirdArea.right, thirdArea.bottom);
        ((HandleState) topRightState).bounds = new Bounds(fourthArea.left, fourthArea.top, fourthArea.right, fourthArea.bottom);
        // Limits are refreshed with the same scale and rect straight after the hit areas change.
        updateLimits(scale, rect);
    }

    /**
     * Returns early when rect is null, leaving the previous limits in place. Otherwise it moves a
     * copy of rect to the origin and derives two inset areas from it, one for corner handles and
     * one for edge handles.
     */
    public void updateLimits(float scale, Rect rect) {
        CropConfig config = (CropConfig) this.owner;
        if (rect == null) {
            return;
        }
        RectF bounds = new RectF(rect);
        bounds.offsetTo(0.0F, 0.0F);
        // Corner inset is cornerRadius/scale minus 80% of half the line width, never below 0. For
        // example, cornerRadius 40, scale 2 and lineWidth 10 give 20 - 4 = 16.
        float cornerInset = Math.max(config.cornerRadius / scale - config.lineWidth / 2.0F * 0.8F, 0.0F);
        RectF cornerLimit = new RectF(bounds);
        // centerState, leftState and topState all receive this one RectF instance, so changing one
        // of those limits in place changes all three.
        cornerLimit.inset(cornerInset, cornerInset);
        ((HandleState) centerState).limit = cornerLimit;
        ((HandleState) leftState).limit = cornerLimit;
        ((HandleState) topState).limit = cornerLimit;
        // Edge inset is edgeRadius/scale minus edgeOffset, never below 0. It shrinks bounds
        // itself, which cornerLimit was copied from earlier, so the two areas stay separate
        // objects.
        float edgeInset = Math.max(config.edgeRadius / scale - config.edgeOffset, 0.0F);
        // After this inset, the four edge handles share the bounds RectF as their common limit.
        bounds.inset(edgeInset, edgeInset);
        ((HandleState) this.stateList).limit = bounds;
        ((HandleState) bottomRightState).limit = bounds;
        ((HandleState) topLeftState).limit = bounds;
        ((HandleState) bottomLeftState).limit = bounds;
    }

    /**
     * Scans all eight handles in list order and stops at the first active one; an empty list gives
     * false.
     */
    public boolean hasActiveState() {
        List states = (List) this.bottomState;
        if (!states.isEmpty()) {
            Iterator iterator = states.iterator();
            while (iterator.hasNext()) {
                if (((HandleState) iterator.next()).active) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks only leftState, topState and topRightState; centerState is not consulted.
     */
    public boolean hasActiveCorner() {
        return ((HandleState) leftState).active || ((HandleState) topState).active || ((HandleState) topRightState).active;
    }

    /**
     * Checks seven handles, every one except centerState.
     */
    public boolean hasActiveHandle() {
        return ((HandleState) leftState).active || ((HandleState) topState).active || ((HandleState) topRightState).active
                || ((HandleState) stateList).active || ((HandleState) bottomRightState).active
                || ((HandleState) topLeftState).active || ((HandleState) bottomLeftState).active;
    }

    /**
     * Checks topRightState, topState and centerState.
     */
    public boolean hasActiveTopCorner() {
        return ((HandleState) topRightState).active || ((HandleState) topState).active || ((HandleState) centerState).active;
    }

    /**
     * Sets each handle inactive, replaces its bounds with BoundsConstants.EMPTY, and empties its
     * limit in place. Because limits are shared RectFs, one setEmpty call reaches every handle
     * sharing that rect; updateLimits later assigns new RectFs.
     */
    public void resetStates() {
        for (HandleState state : (List<HandleState>) bottomState) {
            state.active = false;
            state.bounds = BoundsConstants.EMPTY;
            state.limit.setEmpty();
        }
    }

    /**
     * Callback form only: owner is the TaskListenerHolder, whose registry tracks tasks and whose
     * listener points back to a callback EventBuilder.
     */
    public void onTaskFinished(TransferTask task, int status, Exception error) {
        TaskListenerHolder holder = (TaskListenerHolder) this.owner;
        TaskRegistry registry = (TaskRegistry) holder.registry;
        TransferStats stats = task.getStats();
        int taskId = task.id;
        TaskEntry entry;
        // Under the registry lock, the entry is taken from current (which is then cleared) when
        // the ids match, otherwise removed from pending, so the lookup and removal happen
        // together.
        synchronized (registry) {
            if (registry.current != null && registry.current.id == taskId) {
                entry = registry.current;
                registry.current = null;
            } else {
                entry = registry.pending.get(taskId);
                registry.pending.remove(taskId);
            }
        }
        if (entry == null) {
            AtomicLong total = new AtomicLong();
            if (stats != null) {
                stats.entries.size();
                stats.refresh();
                total.set(stats.getTotal());
                total.get();
            }
        }
        // The callback constructor sets holder.listener to the object that owns the holder; when
        // it is null, nothing is dispatched.
        EventBuilder callbacks = (EventBuilder) holder.listener;
        if (callbacks != null) {
            FinishCallback onFinish = (FinishCallback) callbacks.topState;
            // The status goes through StatusIndex.of and TaskStatusMappings.ORDINALS to pick a
            // case. Case 1 calls completedCallback, case 2 pausedCallback, cases 3 and 4
            // errorCallback with the exception, and cases 5 and 6 cancelledCallback. Each of these
            // callbacks is optional, and onFinish from topState runs afterwards without a null
            // check.
            switch (TaskStatusMappings.ORDINALS[StatusIndex.of(status)]) {
                case 1:
                    {
                        Function1 callback = (Function1) callbacks.bottomRightState;
                        if (callback != null) {
                            callback.invoke(task);
                        }
                        onFinish.invoke();
                        break;
                    }
                case 2:
                    {
                        Function1 callback = (Function1) callbacks.topLeftState;
                        if (callback != null) {
                            callback.invoke(task);
                        }
                        onFinish.invoke();
                        return;
                    }
                case 3:
                case 4:
                    {
                        TaskExceptionCallback callback = (TaskExceptionCallback) callbacks.bottomLeftState;
                        if (callback != null) {
                            callback.invoke(task, error);
                        }
                        onFinish.invoke();
                        return;
                    }
                case 5:
                case 6:
                    {
                        Function1 callback = (Function1) callbacks.centerState;
                        if (callback != null) {
                            callback.invoke(task);
                        }
                        onFinish.invoke();
                        return;
                    }
                // For an unmapped ordinal, statuses 1 to 6 return without any callback, and any
                // other status throws a NullPointerException through throw null.
                default:
                    switch (status) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            return;
                        default:
                            throw null;
                    }
            }
        }
    }

    /**
     * Passes six slots through zzioe.b and substitutes a new zzeqk when topLeftState is null. It
     * then builds the component with owner as the parent; centerState and topState are passed
     * without that check.
     */
    @Override
    public AdsRequestComponent A1() {
        zzioe.b(zzdjp.class, (zzdjp) leftState);
        zzioe.b(zzdcz.class, (zzdcz) topRightState);
        zzioe.b(zzesg.class, (zzesg) stateList);
        zzioe.b(zzcyd.class, (zzcyd) bottomRightState);
        if ((zzeqk) topLeftState == null) {
            topLeftState = new zzeqk();
        }
        zzioe.b(zzcwa.class, (zzcwa) bottomLeftState);
        zzioe.b(zzdov.class, (zzdov) bottomState);
        AdsComponentFactory parent = (AdsComponentFactory) this.owner;
        return new AdsRequestComponent(parent, (zzcwa) bottomLeftState, (zzdov) bottomState, new zzeay(),
                (zzdjp) leftState, (zzdcz) topRightState, (zzeqk) topLeftState, (zzesg) stateList,
                (zzcyd) bottomRightState, (zzfiy) centerState, (zzfic) topState);
    }

    /**
     * Stores the nine callbacks in the state slots, then links a new TaskListenerHolder both ways,
     * owner to the holder and holder.listener back to this object.
     */
    public EventBuilder(DownloadStateCallback cancelledCallback, TaskStartCallback startCallback,
            TaskProgressCallback progressCallback, DownloadStateCallback queuedCallback, DownloadStateCallback completedCallback,
            DownloadStateCallback pausedCallback, TaskErrorCallback retryCallback, TaskErrorCallback errorCallback,
            FinishCallback finishCallback) {
        centerState = cancelledCallback;
        topState = finishCallback;
        leftState = retryCallback;
        topRightState = startCallback;
        stateList = queuedCallback;
        bottomRightState = completedCallback;
        topLeftState = pausedCallback;
        bottomLeftState = errorCallback;
        // progressCallback, retryCallback, startCallback and queuedCallback land in bottomState,
        // leftState, topRightState and stateList; onTaskFinished reads none of these four.
        bottomState = progressCallback;
        TaskListenerHolder holder = new TaskListenerHolder(22);
        owner = holder;
        holder.listener = this;
    }

    /**
     * Every field starts null or zero, so build() would report all five required properties
     * missing until they are set.
     */
    public EventBuilder() {
    }
}
