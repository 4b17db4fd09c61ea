/*
 * One class serves many unrelated jobs. The final kind field, set by each constructor, picks the
 * job, and four untyped slots (primary, secondary, tertiary, quaternary) hold values whose meaning
 * depends on that kind. Methods cast the slots back to the types their constructor stored, so a
 * method works only on an instance built by the matching constructor. The constructors cover a
 * platform notification builder, request de-duplication over a shared map and queue, view-model
 * lookup, action-mode callback wrapping, class-entry lookup, and decoding of two bitmap subtitle
 * formats. The single-letter interface methods handle ad message results; in kind 25 they open
 * URLs, intents, apps or custom tabs according to the action string and feature flags.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.graphics.drawable.IconCompat;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.ads.internal.client.hsdp.IHsdpDeepLinkServiceWrapper;
import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.overlay.zzaa;
import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzv;
import com.google.android.gms.ads.internal.util.zzbp;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzaaq;
import com.google.android.gms.internal.ads.zzaat;
import com.google.android.gms.internal.ads.zzate;
import com.google.android.gms.internal.ads.zzatj;
import com.google.android.gms.internal.ads.zzats;
import com.google.android.gms.internal.ads.zzaue;
import com.google.android.gms.internal.ads.zzbg;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzbkh;
import com.google.android.gms.internal.ads.zzbqg;
import com.google.android.gms.internal.ads.zzbqv;
import com.google.android.gms.internal.ads.zzbte;
import com.google.android.gms.internal.ads.zzbtq;
import com.google.android.gms.internal.ads.zzbug;
import com.google.android.gms.internal.ads.zzbun;
import com.google.android.gms.internal.ads.zzbve;
import com.google.android.gms.internal.ads.zzcaq;
import com.google.android.gms.internal.ads.zzcgo;
import com.google.android.gms.internal.ads.zzcgs;
import com.google.android.gms.internal.ads.zzclm;
import com.google.android.gms.internal.ads.zzclx;
import com.google.android.gms.internal.ads.zzcnc;
import com.google.android.gms.internal.ads.zzcub;
import com.google.android.gms.internal.ads.zzdcg;
import com.google.android.gms.internal.ads.zzdcq;
import com.google.android.gms.internal.ads.zzfji;
import com.google.android.gms.internal.ads.zzfld;
import com.google.android.gms.internal.ads.zzflg;
import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zzfsd;
import com.google.android.gms.internal.ads.zzfte;
import com.google.android.gms.internal.ads.zzgxj;
import com.google.android.gms.internal.ads.zzgxm;
import com.google.android.gms.internal.ads.zzhcv;
import com.google.android.gms.internal.ads.zzifg;
import com.google.android.gms.internal.ads.zzioe;
import com.google.android.play.core.hsdp.service.HsdpShimActivity;
import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.data.itembean.billing.ProPurchaseBean;
import com.bravonex.pridavio.data.itembean.pro.ProDiscountBean;
import com.bravonex.pridavio.data.itembean.promotion.PromotionConfig;

import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.zip.Inflater;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;
import androidx.lifecycle.ViewModelStore;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.util.Util;

public final class ProPurchaseManager implements FrameDecoder, EntryFinder, ActionModeCallback, HsdpListener, zzaat, ResultListener, zzhcv, zzcgs, zzfji {
    /**
     * Fixed per instance; decodeFrames, p and h switch on it, so the kind passed to the generic
     * constructors decides which branch those methods take.
     */
    public final int kind;
    /**
     * Primary, secondary, tertiary and quaternary are untyped holders; each constructor comment
     * lists what it stores in them, and a wrong cast in a method surfaces as ClassCastException.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    /**
     * Kind 1: primary keeps the context, secondary the Notification.Builder, tertiary the config
     * and quaternary a fresh Bundle that gathers extras. Values are first copied from
     * config.notification and then set or overridden from the config's own fields.
     */
    public ProPurchaseManager(NotificationConfig config) {
        this.kind = 1;
        boolean fullScreen = true;
        new ArrayList<>();
        this.quaternary = new Bundle();
        this.tertiary = config;
        Context context = config.context;
        ArrayList people = config.people;
        ArrayList personList = config.personList;
        ArrayList invisibleActions = config.invisibleActions;
        this.primary = context;
        String channelId = config.channelId;
        Notification.Builder builder = new Notification.Builder(context, channelId);
        this.secondary = builder;
        Notification notification = config.notification;
        // Flag bits of the legacy Notification map to builder setters: 2 is FLAG_ONGOING_EVENT, 8
        // FLAG_ONLY_ALERT_ONCE, 0x10 FLAG_AUTO_CANCEL and 0x80 FLAG_HIGH_PRIORITY, which only
        // feeds the high-priority argument of setFullScreenIntent with a null intent. For example,
        // flags 0x12 give an ongoing, auto-cancelling notification that may alert more than once.
        builder.setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel)
                .setContent(notification.contentView).setTicker(notification.tickerText, null)
                .setVibrate(notification.vibrate)
                .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                .setOngoing((notification.flags & 2) != 0).setOnlyAlertOnce((notification.flags & 8) != 0)
                .setAutoCancel((notification.flags & 0x10) != 0).setDefaults(notification.defaults)
                .setContentTitle(config.contentTitle).setContentText(config.contentText)
                .setContentInfo(null).setContentIntent(config.contentIntent).setDeleteIntent(notification.deleteIntent)
                .setFullScreenIntent(null, (notification.flags & 0x80) == 0 ? false : fullScreen).setNumber(0)
                .setProgress(0, 0, false);
        IconCompat largeIcon = config.largeIcon;
        // A null largeIcon leaves the builder without a large icon; otherwise it is converted with
        // the context so resource icons can resolve.
        builder.setLargeIcon(largeIcon == null ? null : largeIcon.toIcon(context));
        builder.setSubText(null).setUsesChronometer(false).setPriority(config.priority);
        // Each visible action becomes a Notification.Action whose extras carry the support keys
        // written below.
        for (NotificationAction action : (ArrayList<NotificationAction>) config.actions) {
            // The icon is filled in from iconRes only when no icon is set and iconRes is non-zero;
            // the result is written back into the action, so later passes reuse it.
            if (action.icon == null) {
                int iconRes = action.iconRes;
                if (iconRes != 0) {
                    action.icon = IconCompat.a(iconRes);
                }
            }
            IconCompat actionIcon = action.icon;
            boolean allowGeneratedReplies = action.allowGeneratedReplies;
            Bundle actionExtras = action.extras;
            Icon icon = actionIcon != null ? actionIcon.toIcon(null) : null;
            CharSequence title = action.title;
            PendingIntent actionIntent = action.actionIntent;
            Notification.Action.Builder actionBuilder = new Notification.Action.Builder(icon, title, actionIntent);
            Bundle bundle;
            // The action's extras are copied into a new Bundle, so the support keys added next do
            // not touch the action's own bundle.
            if (actionExtras != null) {
                bundle = new Bundle(actionExtras);
            } else {
                bundle = new Bundle();
            }
            bundle.putBoolean("android.support.allowGeneratedReplies", allowGeneratedReplies);
            actionBuilder.setAllowGeneratedReplies(allowGeneratedReplies);
            // The semantic action is always recorded as 0 here, whatever the action holds.
            bundle.putInt("android.support.action.semanticAction", 0);
            // Each helper only runs on the API level where the platform added the matching
            // Action.Builder method: 28 for semantic actions, 29 for contextual actions and 31 for
            // requiring authentication.
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 28) {
                ActionApi28.applySemanticAction(actionBuilder);
            }
            if (sdk >= 29) {
                NotificationApi29.applyContextual(actionBuilder);
            }
            if (sdk >= 31) {
                ActionApi31.applyAuthenticationRequired(actionBuilder);
            }
            bundle.putBoolean("android.support.action.showsUserInterface", action.showsUserInterface);
            actionBuilder.addExtras(bundle);
            ((Notification.Builder) this.secondary).addAction(actionBuilder.build());
        }
        // Config extras are merged into quaternary so it holds the same keys the builder gets,
        // plus the car-extension copy added further down.
        Bundle extras = config.extras;
        if (extras != null) {
            ((Bundle) this.quaternary).putAll(extras);
        }
        ((Notification.Builder) this.secondary).setShowWhen(config.showWhen);
        ((Notification.Builder) this.secondary).setLocalOnly(config.localOnly);
        ((Notification.Builder) this.secondary).setGroup(null);
        ((Notification.Builder) this.secondary).setSortKey(null);
        ((Notification.Builder) this.secondary).setGroupSummary(false);
        ((Notification.Builder) this.secondary).setCategory(null);
        ((Notification.Builder) this.secondary).setColor(0);
        ((Notification.Builder) this.secondary).setVisibility(0);
        ((Notification.Builder) this.secondary).setPublicVersion(null);
        ((Notification.Builder) this.secondary).setSound(notification.sound, notification.audioAttributes);
        if (Build.VERSION.SDK_INT < 28) {
            ArrayList list;
            if (personList == null) {
                list = null;
            } else {
                int size = personList.size();
                list = new ArrayList<>(size);
                Iterator iterator = personList.iterator();
                if (iterator.hasNext()) {
                    iterator.next().getClass();
                    PersonSupport.fail();
                    throw null;
                }
            }
            // A converted person list is placed ahead of the plain people strings in an IndexedSet
            // sized for both, then copied back into a list; with no people the converted list is
            // used on its own.
            if (list != null) {
                if (people == null) {
                    people = list;
                } else {
                    int size = list.size();
                    int capacity = people.size() + size;
                    IndexedSet merged = new IndexedSet(capacity);
                    merged.addAll(list);
                    merged.addAll(people);
                    people = new ArrayList<>(merged);
                }
            }
        }
        // Each remaining person string is added in list order; an empty or null list adds nothing.
        if (people != null && !people.isEmpty()) {
            for (String person : (ArrayList<String>) people) {
                ((Notification.Builder) this.secondary).addPerson(person);
            }
        }
        // Invisible actions are not added to the builder. Instead they are serialized into a
        // bundle stored under android.car.EXTENSIONS, with invisible_actions keyed by position as
        // a string, so the third action sits under "2".
        if (invisibleActions.size() > 0) {
            if (config.extras == null) {
                config.extras = new Bundle();
            }
            Bundle carExtensions = config.extras.getBundle("android.car.EXTENSIONS");
            if (carExtensions == null) {
                carExtensions = new Bundle();
            }
            // The copy is taken before invisible_actions is added, and then both bundles receive
            // the same actionsBundle. When carExtensions came from config.extras it is the same
            // object stored there, so that edit also shows through config.extras.
            Bundle carExtensionsCopy = new Bundle(carExtensions);
            Bundle actionsBundle = new Bundle();
            for (int index = 0; index < invisibleActions.size(); index++) {
                String key = Integer.toString(index);
                NotificationAction action = (NotificationAction) invisibleActions.get(index);
                Bundle actionBundle = new Bundle();
                if (action.icon == null) {
                    int iconRes = action.iconRes;
                    if (iconRes != 0) {
                        action.icon = IconCompat.a(iconRes);
                    }
                }
                IconCompat actionIcon = action.icon;
                Bundle actionExtras = action.extras;
                // The icon is stored as the int from actionIcon.b(), or 0 when the action has no
                // icon.
                actionBundle.putInt("icon", actionIcon != null ? actionIcon.b() : 0);
                actionBundle.putCharSequence("title", action.title);
                actionBundle.putParcelable("actionIntent", action.actionIntent);
                Bundle extrasCopy;
                if (actionExtras != null) {
                    extrasCopy = new Bundle(actionExtras);
                } else {
                    extrasCopy = new Bundle();
                }
                extrasCopy.putBoolean("android.support.allowGeneratedReplies", action.allowGeneratedReplies);
                actionBundle.putBundle("extras", extrasCopy);
                // Remote inputs are always null and the semantic action always 0 in this
                // serialized form.
                actionBundle.putParcelableArray("remoteInputs", null);
                actionBundle.putBoolean("showsUserInterface", action.showsUserInterface);
                actionBundle.putInt("semanticAction", 0);
                actionsBundle.putBundle(key, actionBundle);
            }
            carExtensions.putBundle("invisible_actions", actionsBundle);
            carExtensionsCopy.putBundle("invisible_actions", actionsBundle);
            if (config.extras == null) {
                config.extras = new Bundle();
            }
            // config.extras receives the edited original and quaternary the copy, so both hold the
            // invisible actions under the same key.
            config.extras.putBundle("android.car.EXTENSIONS", carExtensions);
            ((Bundle) this.quaternary).putBundle("android.car.EXTENSIONS", carExtensionsCopy);
        }
        ((Notification.Builder) this.secondary).setExtras(config.extras);
        ((Notification.Builder) this.secondary).setRemoteInputHistory((CharSequence[]) null);
        ((Notification.Builder) this.secondary).setBadgeIconType(0);
        ((Notification.Builder) this.secondary).setSettingsText(null);
        ((Notification.Builder) this.secondary).setShortcutId(null);
        ((Notification.Builder) this.secondary).setTimeoutAfter(0L);
        ((Notification.Builder) this.secondary).setGroupAlertBehavior(0);
        // With a channel id, sound, defaults, lights and vibration are cleared on the builder; on
        // Android 8 and later the channel's own settings govern these alerts.
        if (!TextUtils.isEmpty(config.channelId)) {
            ((Notification.Builder) this.secondary).setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
        }
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 28) {
            Iterator iterator = personList.iterator();
            if (iterator.hasNext()) {
                iterator.next().getClass();
                PersonSupport.fail();
                throw null;
            }
        }
        // Both calls are only available from API 29, so older devices skip them.
        if (sdk >= 29) {
            NotificationApi29.setAllowSystemGeneratedContextualActions((Notification.Builder) this.secondary,
                    config.allowSystemGeneratedContextualActions);
            NotificationApi29.applyBubbleMetadata((Notification.Builder) this.secondary);
        }
    }

    /**
     * Generic constructor: stores the four values in slot order under the given kind; get() uses
     * it with kind 18.
     */
    public ProPurchaseManager(final Object o, final Object o2, final Object o3, final Object o4, final int kind) {
        this.kind = kind;
        this.primary = o;
        this.secondary = o2;
        this.tertiary = o3;
        this.quaternary = o4;
    }

    /**
     * Same as the five-argument form but rotated: the first value goes to quaternary and the next
     * three to primary, secondary and tertiary. The boolean only selects this overload.
     */
    public ProPurchaseManager(final Object o, final Object o2, final Object o3, final Object o4, final int kind, final boolean b) {
        this.kind = kind;
        this.quaternary = o;
        this.primary = o2;
        this.secondary = o3;
        this.tertiary = o4;
    }

    /**
     * Kind 28 sets only primary; withTag fills tertiary, and buildComponent reads all four slots.
     */
    public ProPurchaseManager(ComponentRoot componentRoot) {
        this.kind = 28;
        this.primary = componentRoot;
    }

    /**
     * Kind 23: primary maps each request key to the requests waiting behind it, secondary is the
     * worker thread, tertiary the queue that resendWaitingRequest feeds and quaternary the zzatj
     * passed in.
     */
    public ProPurchaseManager(final zzate zzate, final BlockingQueue blockingQueue, final zzatj quaternary) {
        this.kind = 23;
        this.primary = new HashMap();
        this.quaternary = quaternary;
        this.secondary = zzate;
        this.tertiary = blockingQueue;
    }

    /**
     * Kind 29: the zzcub in quaternary must be non-null because p and h post their tasks through
     * it.
     */
    public ProPurchaseManager(final zzcub quaternary, final zzfte zzfte, final String s, final zzv zzv) {
        this.kind = 29;
        this.primary = zzfte;
        this.secondary = s;
        this.tertiary = zzv;
        Objects.requireNonNull(quaternary);
        this.quaternary = quaternary;
    }

    /**
     * Kind 0: settingsStore is null-checked through getClass(), and two ListenerAdapters, indexed
     * 0 and 1, are registered with the descriptor; whatever each register call returns is kept in
     * tertiary and quaternary.
     */
    public ProPurchaseManager(final ClassifierDescriptor classifierDescriptor, final SettingsStore settingsStore) {
        this.kind = 0;
        settingsStore.getClass();
        this.primary = classifierDescriptor;
        this.secondary = settingsStore;
        this.tertiary = classifierDescriptor.register(new ListenerAdapter(this, 0));
        this.quaternary = classifierDescriptor.register(new ListenerAdapter(this, 1));
    }

    /**
     * Kind 6: indexes the message's class entries by name for findEntry; primary is the string
     * table used to turn name indexes into keys.
     */
    public ProPurchaseManager(final ParsedMessage parsedMessage, final StringTableReader primary, final VersionVector secondary, final Lookup tertiary) {
        this.kind = 6;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        final Iterable classEntryList = parsedMessage.classes;
        classEntryList.getClass();
        // The map starts at a capacity of at least 16, derived from the class count (10 when the
        // iterable has no size), so small lists do not trigger rehashing.
        final int capacity = MapUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(classEntryList, 10));
        final int size = capacity < 16 ? 16 : capacity;
        final Map list2Map = new LinkedHashMap<>(size);
        for (final Object next : classEntryList) {
            final ClassEntry entry = (ClassEntry) next;
            // Each key comes from the entry's nameIndex through the string table, so findEntry
            // only finds an entry when it is given an equal key. Insertion order follows the
            // message.
            list2Map.put(RuntimeClassUtils.getRange((StringTableReader) this.primary, entry.nameIndex), next);
        }
        this.quaternary = list2Map;
    }

    /**
     * Kind 9: tertiary is a channel created with capacity Integer.MAX_VALUE and quaternary a
     * ViewCallbackDispatcher.
     */
    public ProPurchaseManager(final ScopedContext scopedContext, final EventSink eventSink, final DispatchingFunction dispatchingFunction, final CoroutineStateMachine2 coroutineStateMachine) {
        this.kind = 9;
        this.primary = scopedContext;
        this.secondary = coroutineStateMachine;
        this.tertiary = ChannelFactory.create(Integer.MAX_VALUE, 6, null);
        this.quaternary = new ViewCallbackDispatcher(5);
        // Only when the scope's context holds a job is a cancelling handler registered; it
        // captures the event sink, this instance and the dispatching function. Without a job
        // nothing is registered.
        final Job2 job2 = (Job2) scopedContext.getContext().get(StringConstants.JOB);
        if (job2 != null) {
            job2.invokeOnCancelling(new CapturedFunction(2, eventSink, this, dispatchingFunction));
        }
    }

    /**
     * Kind 20: the database is shared by one entity inserter and two SQL statements, which are
     * distinguished by their int codes.
     */
    public ProPurchaseManager(final WorkDatabase_Impl workDatabase_Impl) {
        this.kind = 20;
        this.primary = workDatabase_Impl;
        this.secondary = new EntityInserter(workDatabase_Impl, 4);
        this.tertiary = new SqlStatement(workDatabase_Impl, 1);
        this.quaternary = new SqlStatement(workDatabase_Impl, 2);
    }

    /**
     * Kind 15: every argument is null-checked via getClass(), and quaternary is a private lock
     * object that serializes lookupStore.
     */
    public ProPurchaseManager(final ViewModelStore entryRegistry, final ViewModelFactory secondary, final ExtrasBundle tertiary) {
        this.kind = 15;
        entryRegistry.getClass();
        secondary.getClass();
        tertiary.getClass();
        this.primary = entryRegistry;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = new Object();
    }

    /**
     * With 12 the slots hold keyed containers. Any other value builds the buffers and
     * SubtitleState that decodeFrames' kind 2 branch reads; quaternary stays null until
     * decodeFrames creates the Inflater.
     */
    public ProPurchaseManager(final int n) {
        this.kind = n;
        switch (n) {
            case 12: {
                this.primary = new KeyedArray(0);
                this.secondary = new SparseArray<>();
                this.tertiary = new LongKeyedArray();
                this.quaternary = new KeyedArray(0);
                return;
            }
            default: {
                this.primary = new Callback();
                this.secondary = new Callback();
                this.tertiary = new SubtitleState(1);
                return;
            }
        }
    }

    /**
     * Kind 17 reads its text header from the first list element only, as UTF-8. The split accepts
     * both \n and \r\n line ends, and the -1 limit keeps empty trailing parts.
     */
    public ProPurchaseManager(final List list) {
        this.kind = 17;
        this.primary = new Callback();
        this.secondary = new Callback();
        final RleBitmapDecoder tertiary = new RleBitmapDecoder();
        this.tertiary = tertiary;
        final String str = new String((byte[]) list.get(0), StandardCharsets.UTF_8).trim();
        final String debugInfo = Util.DEVICE_DEBUG_INFO;
        for (final String str2 : str.split("\\r?\\n", -1)) {
            if (str2.startsWith("palette: ")) {
                // "palette: " is 9 characters, so substring(9) leaves the comma-separated hex
                // values; for example "palette: 000000, ffffff" gives palette {0x000000,
                // 0xFFFFFF}.
                final String[] split2 = str2.substring(9).split(",", -1);
                tertiary.palette = new int[split2.length];
                for (int j = 0; j < split2.length; ++j) {
                    final int[] palette = tertiary.palette;
                    final String s2 = split2[j].trim();
                    int int1 = 0;
                    try {
                        int1 = Integer.parseInt(s2, 16);
                    }
                    catch (RuntimeException ex) {}
                    palette[j] = int1;
                }
            }
            else if (str2.startsWith("size: ")) {
                // "size: " is 6 characters; "size: 720x480" yields planeWidth 720 and planeHeight
                // 480. Any value that does not split into exactly two parts is ignored.
                final String[] split3 = str2.substring(6).trim().split("x", -1);
                if (split3.length == 2) {
                    try {
                        tertiary.planeWidth = Integer.parseInt(split3[0]);
                        tertiary.planeHeight = Integer.parseInt(split3[1]);
                        tertiary.hasPlane = true;
                    }
                    catch (RuntimeException ex2) {
                        // hasPlane stays false when parsing fails, although planeWidth may already
                        // hold the first number; decodeFrames checks hasPlane and not the sizes.
                        SettingsBridge.logWarningWithThrowable("Parsing IDX failed", ex2);
                    }
                }
            }
        }
    }

    /**
     * Sets only kind; all four slots stay null.
     */
    public ProPurchaseManager(final int kind, final boolean b) {
        this.kind = kind;
    }

    /**
     * Kind 10: primary is the framework ActionMode.Callback that receives the wrapped calls,
     * tertiary the list of created ActionModeWrappers and quaternary the cache of wrapped menus.
     */
    public ProPurchaseManager(final Context secondary, final ActionMode.Callback primary) {
        this.kind = 10;
        this.secondary = secondary;
        this.primary = primary;
        this.tertiary = new ArrayList();
        this.quaternary = new MenuWrapperCache(0);
    }

    /**
     * Kind 16: two SparseIntArrays start with capacity 1; tertiary holds the passed e0 and
     * quaternary the holder.
     */
    public ProPurchaseManager(final MultiTypeHolder multiTypeHolder, final androidx.recyclerview.widget.e0 e0) {
        this.kind = 16;
        this.quaternary = multiTypeHolder;
        this.primary = new SparseIntArray(1);
        this.secondary = new SparseIntArray(1);
        this.tertiary = e0;
    }

    /**
     * Kind 4: secondary is the caller's array, and the two fresh arrays have one slot per product
     * entry, all starting false.
     */
    public ProPurchaseManager(final ProductLookup productLookup, final boolean[] array) {
        this.kind = 4;
        this.primary = productLookup;
        this.secondary = array;
        final int count = productLookup.count;
        this.tertiary = new boolean[count];
        this.quaternary = new boolean[count];
    }

    /**
     * Kind 5: same layout as kind 4, sized by the track group count.
     */
    public ProPurchaseManager(final TrackGroupSet trackGroupSet, final boolean[] array) {
        this.kind = 5;
        this.primary = trackGroupSet;
        this.secondary = array;
        final int count = trackGroupSet.count;
        this.tertiary = new boolean[count];
        this.quaternary = new boolean[count];
    }

    /**
     * Finds a wrapper by identity (==) against its delegate, so each ActionModeCompat maps to one
     * ActionModeWrapper for the callback. The scan is linear; on a miss a new wrapper is appended
     * and returned, and later calls reuse it.
     */
    public ActionModeWrapper findActionModeWrapper(final ActionModeCompat obj) {
        final ArrayList list = (ArrayList) this.tertiary;
        for (int size = list.size(), i = 0; i < size; ++i) {
            final ActionModeWrapper actionModeWrapper = (ActionModeWrapper) list.get(i);
            if (actionModeWrapper != null && actionModeWrapper.delegate == obj) {
                return actionModeWrapper;
            }
        }
        final ActionModeWrapper actionModeWrapper2 = new ActionModeWrapper((Context) this.secondary, obj);
        list.add(actionModeWrapper2);
        return actionModeWrapper2;
    }

    /**
     * Returns null for an unknown key; otherwise it pairs the stored entry with the string table,
     * the version vector and whatever tertiary's lookup returns for the same key.
     */
    @Override
    public ClassDataEntry findEntry(final ClassKey key) {
        key.getClass();
        final ClassEntry entry = (ClassEntry) ((LinkedHashMap) this.quaternary).get(key);
        if (entry == null) {
            return null;
        }
        return new ClassDataEntry((StringTableReader) this.primary, entry, (VersionVector) this.secondary,
                (SourceHandle) ((Lookup) this.tertiary).invoke(key));
    }

    /**
     * The CachedFunction in quaternary receives the key and type arguments wrapped in one
     * ClassRequest; key must be non-null.
     */
    public ResolvedClass resolveClass(final ClassKey key, final List typeArguments) {
        key.getClass();
        return (ResolvedClass) ((CachedFunction) this.quaternary).invoke(new ClassRequest(key, typeArguments));
    }

    /**
     * Decodes one subtitle packet from bytes[limit, limit + n) and passes the resulting cues to
     * eventConsumer. Kind 2 reads a sectioned palette and run-length format. Every other kind uses
     * the command-driven decoder built by the List constructor.
     */
    @Override
    public void decodeFrames(byte[] bytes, int limit, int n, OutputOptions options, EventConsumer eventConsumer) {
        switch (this.kind) {
            case 2: {
                SubtitleState state = (SubtitleState) this.tertiary;
                Callback inflated = (Callback) this.secondary;
                Callback buffer = (Callback) this.primary;
                // The reader's end is set to limit + n and its position to limit, so only that
                // window of the array is decoded.
                buffer.resetData(limit + n, bytes);
                buffer.setPosition(limit);
                // The Inflater is created on first use and then reused for every later packet on
                // this instance.
                if ((Inflater) this.quaternary == null) {
                    this.quaternary = new Inflater();
                }
                Inflater inflater = (Inflater) this.quaternary;
                String debugInfo = Util.DEVICE_DEBUG_INFO;
                // Inflation is tried only when the first unread byte is 120 and Util.inflate
                // succeeds; the reader then switches to the inflated bytes. Otherwise the raw
                // bytes are decoded as they are.
                if (buffer.bytesLeft() > 0 && (buffer.data[buffer.position] & 0xff) == 120
                        && Util.inflate(buffer, inflated, inflater)) {
                    byte[] inflatedData = inflated.data;
                    buffer.resetData(inflated.limit, inflatedData);
                }
                // All composition state is cleared at the start of each packet, so nothing from an
                // earlier packet can complete a bitmap here.
                state.planeWidth = 0;
                int[] palette = state.palette;
                Callback bitmapData = (Callback) state.bitmapData;
                state.planeHeight = 0;
                state.bitmapX = 0;
                state.bitmapY = 0;
                state.bitmapWidth = 0;
                state.bitmapHeight = 0;
                bitmapData.resetLimit(0);
                state.paletteReady = false;
                ArrayList list = new ArrayList<>();
                // Every section starts with a 1-byte type and a 2-byte length, so fewer than 3
                // bytes left ends the loop.
                while (buffer.bytesLeft() >= 3) {
                    int bufferLimit = buffer.limit;
                    int sectionType = buffer.readUnsignedByte();
                    int sectionLength = buffer.readUnsignedShort();
                    int nextSection = buffer.position + sectionLength;
                    Cue cue;
                    // A section claiming more bytes than remain moves the reader to the end; this
                    // drops the rest of the packet and ends the loop.
                    if (nextSection > bufferLimit) {
                        buffer.setPosition(bufferLimit);
                        cue = null;
                    } else {
                        if (sectionType != 128) {
                            switch (sectionType) {
                                case 20: {
                                    // A palette section is 2 header bytes plus 5 bytes per entry.
                                    // For length 12, 12 % 5 == 2, the 2 bytes are skipped and 12 /
                                    // 5 = 2 entries of index, Y, Cr, Cb and alpha are read; any
                                    // other remainder skips the section.
                                    if (sectionLength % 5 != 2) {
                                        break;
                                    }
                                    buffer.skipBytes(2);
                                    // Colors from an earlier palette never mix into this one;
                                    // unset indexes become 0, which is fully transparent.
                                    Arrays.fill(palette, 0);
                                    int entryCount = sectionLength / 5;
                                    for (int k = 0; k < entryCount; k++) {
                                        int index = buffer.readUnsignedByte();
                                        int luma = buffer.readUnsignedByte();
                                        int chromaRed = buffer.readUnsignedByte();
                                        int chromaBlue = buffer.readUnsignedByte();
                                        int alpha = buffer.readUnsignedByte();
                                        // Uses the usual full-range YCbCr-to-RGB coefficients,
                                        // with each channel clamped to 0..255. For example Y 128,
                                        // Cr 128, Cb 128 and alpha 255 give cr = cb = 0 and the
                                        // color 0xFF808080.
                                        double y = luma;
                                        double cr = chromaRed - 128;
                                        double cb = chromaBlue - 128;
                                        int alphaRed = alpha << 24 | Util.constrainValue((int) (1.402 * cr + y), 0, 255) << 16;
                                        palette[index] = Util.constrainValue((int) (y - 0.34414 * cb - cr * 0.71414), 0, 255) << 8
                                                | alphaRed | Util.constrainValue((int) (cb * 1.772 + y), 0, 255);
                                    }
                                    // A cue is built at the end section only after at least one
                                    // valid palette section has set this flag.
                                    state.paletteReady = true;
                                    break;
                                }
                                case 21: {
                                    // An object section needs at least 4 bytes: 3 skipped bytes
                                    // and a flags byte whose 0x80 bit marks the first fragment.
                                    if (sectionLength < 4) {
                                        break;
                                    }
                                    buffer.skipBytes(3);
                                    int firstFragment = (0x80 & buffer.readUnsignedByte()) != 0 ? 1 : 0;
                                    int remaining = sectionLength - 4;
                                    if (firstFragment != 0) {
                                        if (remaining < 7) {
                                            break;
                                        }
                                        // The 24-bit total length also counts the 4 bytes of width
                                        // and height, so 4 is taken off before sizing the pixel
                                        // buffer. For example 500 gives a 496-byte buffer.
                                        int totalLength = buffer.readUnsignedInt24();
                                        if (totalLength < 4) {
                                            break;
                                        }
                                        state.bitmapWidth = buffer.readUnsignedShort();
                                        state.bitmapHeight = buffer.readUnsignedShort();
                                        totalLength -= 4;
                                        bitmapData.resetLimit(totalLength);
                                        // A first fragment spends 11 of its bytes on headers: 4 +
                                        // 3 + 2 + 2. A section of length 100 then leaves 89 bytes
                                        // of pixel data.
                                        remaining = sectionLength - 11;
                                    }
                                    int position = bitmapData.position;
                                    int dataLimit = bitmapData.limit;
                                    // Copies no more than the section provides or the buffer still
                                    // needs. Later fragments continue at bitmapData.position until
                                    // it reaches the limit.
                                    if (position < dataLimit && remaining > 0) {
                                        int min = Math.min(remaining, dataLimit - position);
                                        buffer.readBytes(position, min, bitmapData.data);
                                        bitmapData.setPosition(position + min);
                                    }
                                    break;
                                }
                                case 22:
                                    // A composition section needs 19 bytes: plane width and
                                    // height, 11 skipped bytes, then the bitmap's x and y.
                                    if (sectionLength < 19) {
                                        break;
                                    }
                                    state.planeWidth = buffer.readUnsignedShort();
                                    state.planeHeight = buffer.readUnsignedShort();
                                    buffer.skipBytes(11);
                                    state.bitmapX = buffer.readUnsignedShort();
                                    state.bitmapY = buffer.readUnsignedShort();
                                    break;
                                default:
                                    break;
                            }
                            cue = null;
                        } else {
                            int dataLimit;
                            // The end section yields a cue only when plane, bitmap size and pixel
                            // data are all present, the data has been fully received (position ==
                            // limit) and the palette is ready; otherwise it yields nothing.
                            if (state.planeWidth != 0 && state.planeHeight != 0 && state.bitmapWidth != 0
                                    && state.bitmapHeight != 0 && (dataLimit = bitmapData.limit) != 0
                                    && bitmapData.position == dataLimit && state.paletteReady) {
                                bitmapData.setPosition(0);
                                int pixelCount = state.bitmapWidth * state.bitmapHeight;
                                int[] pixels = new int[pixelCount];
                                int pixel = 0;
                                // Run-length decoding. A non-zero byte is one pixel of that
                                // palette index. A 0 byte is followed by a switch byte: 0 there
                                // consumes no pixels, and otherwise it encodes a run.
                                while (pixel < pixelCount) {
                                    int colorIndex = bitmapData.readUnsignedByte();
                                    int next;
                                    if (colorIndex != 0) {
                                        next = pixel + 1;
                                        pixels[pixel] = palette[colorIndex];
                                    } else {
                                        int switchBits = bitmapData.readUnsignedByte();
                                        if (switchBits == 0) {
                                            continue;
                                        }
                                        // The run length is the low 6 bits, or a 14-bit value when
                                        // 0x40 is set. Its color is palette[0] unless 0x80 is set,
                                        // in which case the next byte gives the index. For example
                                        // 0x00 0xC1 0x05 0x07 fills (1 << 8 | 5) = 261 pixels with
                                        // palette[7].
                                        int runLength = (switchBits & 0x40) == 0 ? switchBits & 0x3f
                                                : (switchBits & 0x3f) << 8 | bitmapData.readUnsignedByte();
                                        int color = (switchBits & 0x80) == 0 ? palette[0] : palette[bitmapData.readUnsignedByte()];
                                        next = runLength + pixel;
                                        Arrays.fill(pixels, pixel, next, color);
                                    }
                                    pixel = next;
                                }
                                Bitmap bitmap = Bitmap.createBitmap(pixels, state.bitmapWidth, state.bitmapHeight,
                                        Bitmap.Config.ARGB_8888);
                                float bitmapX = state.bitmapX;
                                float planeWidth = state.planeWidth;
                                float bitmapY = state.bitmapY;
                                float planeHeight = state.planeHeight;
                                float widthRatio = state.bitmapWidth / planeWidth;
                                float heightRatio = state.bitmapHeight / planeHeight;
                                // Line type and both anchors are 0 and text-only fields stay unset
                                // (Integer.MIN_VALUE, -Float.MAX_VALUE), so the bitmap is placed
                                // by its top-left corner at the fractions above.
                                cue = new Cue(null, null, null, bitmap, bitmapY / planeHeight, 0, 0, bitmapX / planeWidth, 0,
                                        Integer.MIN_VALUE, -3.4028235E38F, widthRatio, heightRatio, false, -16777216,
                                        Integer.MIN_VALUE, 0.0F, 0);
                            } else {
                                cue = null;
                            }
                            // State is cleared after every end section, whether or not a cue was
                            // built, so each display set starts empty.
                            state.planeWidth = 0;
                            state.planeHeight = 0;
                            state.bitmapX = 0;
                            state.bitmapY = 0;
                            state.bitmapWidth = 0;
                            state.bitmapHeight = 0;
                            bitmapData.resetLimit(0);
                            state.paletteReady = false;
                        }
                        // The reader always jumps to the declared end of the section, whatever a
                        // handler read, so short or skipped sections never shift the next header.
                        buffer.setPosition(nextSection);
                    }
                    if (cue != null) {
                        list.add(cue);
                    }
                }
                // All cues from this packet go out together; both times are -9223372036854775807,
                // which is Long.MIN_VALUE + 1.
                eventConsumer.accept(new CueEvent(-9223372036854775807L, -9223372036854775807L, list));
                return;
            }
            default: {
                Callback buffer = (Callback) this.primary;
                buffer.resetData(limit + n, bytes);
                buffer.setPosition(limit);
                Callback inflated = (Callback) this.secondary;
                // This branch relies on the List constructor: tertiary must be the
                // RleBitmapDecoder whose palette and plane size came from the text header.
                RleBitmapDecoder decoder = (RleBitmapDecoder) this.tertiary;
                if ((Inflater) this.quaternary == null) {
                    this.quaternary = new Inflater();
                }
                Inflater inflater = (Inflater) this.quaternary;
                String debugInfo = Util.DEVICE_DEBUG_INFO;
                if (buffer.bytesLeft() > 0 && (0xff & buffer.data[buffer.position]) == 120
                        && Util.inflate(buffer, inflated, inflater)) {
                    byte[] inflatedData = inflated.data;
                    buffer.resetData(inflated.limit, inflatedData);
                }
                // Per-packet fields are reset here, while palette and plane size persist from
                // construction across packets.
                decoder.hasColors = false;
                decoder.boundingBox = null;
                decoder.dataOffset0 = -1;
                decoder.dataOffset1 = -1;
                int size = buffer.bytesLeft();
                Cue cue;
                // The packet's first 16-bit value must equal the bytes left, counted before it was
                // read; for a 300-byte window it must read 300, or no cue is produced.
                if (size >= 2 && buffer.readUnsignedShort() == size) {
                    int[] palette = decoder.palette;
                    if (palette != null && decoder.hasPlane) {
                        // The second 16-bit value minus 2 is skipped to reach the command area,
                        // and the value read next bounds the command loop as an end position.
                        buffer.skipBytes(buffer.readUnsignedShort() - 2);
                        int end = buffer.readUnsignedShort();
                        int[] colors = decoder.colors;
                        // Stops at that end position, when data runs out, at an unknown command,
                        // or when a command lacks its operand bytes.
                        while (buffer.position < end && buffer.bytesLeft() > 0) {
                            switch (buffer.readUnsignedByte()) {
                                // Commands 0 to 2 have no operands and are passed over.
                                case 0:
                                case 1:
                                case 2:
                                    continue;
                                // Each nibble is a palette index: the high nibble of the first
                                // byte sets colors[3] and the low nibble of the second byte sets
                                // colors[0].
                                case 3: {
                                    if (buffer.bytesLeft() < 2) {
                                        break;
                                    }
                                    int first = buffer.readUnsignedByte();
                                    int second = buffer.readUnsignedByte();
                                    colors[3] = RleBitmapDecoder.getColor(first >> 4, palette);
                                    colors[2] = RleBitmapDecoder.getColor(first & 0xf, palette);
                                    colors[1] = RleBitmapDecoder.getColor(second >> 4, palette);
                                    colors[0] = RleBitmapDecoder.getColor(second & 0xf, palette);
                                    decoder.hasColors = true;
                                    continue;
                                }
                                // Alpha nibbles apply only after command 3 has set colors in this
                                // packet; otherwise the loop stops.
                                case 4:
                                    if (buffer.bytesLeft() >= 2 && decoder.hasColors) {
                                        int first = buffer.readUnsignedByte();
                                        int second = buffer.readUnsignedByte();
                                        colors[3] = RleBitmapDecoder.setAlpha(colors[3], first >> 4);
                                        colors[2] = RleBitmapDecoder.setAlpha(colors[2], first & 0xf);
                                        colors[1] = RleBitmapDecoder.setAlpha(colors[1], second >> 4);
                                        colors[0] = RleBitmapDecoder.setAlpha(colors[0], second & 0xf);
                                        continue;
                                    }
                                    break;
                                // Six bytes hold four 12-bit values: left, right - 1, top, bottom
                                // - 1. For example 01 00 4F 02 00 2F gives left 16, right 80, top
                                // 32, bottom 48, a 64x16 box.
                                case 5: {
                                    if (buffer.bytesLeft() < 6) {
                                        break;
                                    }
                                    int b0 = buffer.readUnsignedByte();
                                    int b1 = buffer.readUnsignedByte();
                                    int b2 = buffer.readUnsignedByte();
                                    int b3 = buffer.readUnsignedByte();
                                    int b4 = buffer.readUnsignedByte();
                                    int b5 = buffer.readUnsignedByte();
                                    decoder.boundingBox = new Rect(b0 << 4 | b1 >> 4, b3 << 4 | b4 >> 4,
                                            ((b1 & 0xf) << 8 | b2) + 1, ((b4 & 0xf) << 8 | b5) + 1);
                                    continue;
                                }
                                // The two offsets are where the two run-length passes start in the
                                // buffer.
                                case 6:
                                    if (buffer.bytesLeft() < 4) {
                                        break;
                                    }
                                    decoder.dataOffset0 = buffer.readUnsignedShort();
                                    decoder.dataOffset1 = buffer.readUnsignedShort();
                                    continue;
                                default:
                                    break;
                            }
                            // Reached after any break inside the switch, so an unknown command or
                            // missing operands end command parsing.
                            break;
                        }
                    }
                    // A cue needs the header palette and plane size, colors from this packet, a
                    // box at least 2 pixels each way and both data offsets.
                    if (decoder.palette != null && decoder.hasPlane && decoder.hasColors) {
                        Rect rect = decoder.boundingBox;
                        if (rect != null && decoder.dataOffset0 != -1 && decoder.dataOffset1 != -1 && rect.width() >= 2
                                && decoder.boundingBox.height() >= 2) {
                            Rect box = decoder.boundingBox;
                            int width = box.width();
                            int[] pixels = new int[box.height() * width];
                            // Both passes write into the same pixel array; the boolean passed to
                            // parseRleData is true for the first offset and false for the second.
                            BitReader reader = new BitReader(2);
                            buffer.setPosition(decoder.dataOffset0);
                            reader.reset(buffer);
                            decoder.parseRleData(reader, true, box, pixels);
                            buffer.setPosition(decoder.dataOffset1);
                            reader.reset(buffer);
                            decoder.parseRleData(reader, false, box, pixels);
                            Bitmap bitmap = Bitmap.createBitmap(pixels, box.width(), box.height(),
                                    Bitmap.Config.ARGB_8888);
                            // Fractions of the plane from the IDX size line; a box at left 16 on a
                            // 720-wide plane gives 16/720 ≈ 0.022.
                            float left = (float) box.left / decoder.planeWidth;
                            float top = (float) box.top / decoder.planeHeight;
                            float widthRatio = (float) box.width() / decoder.planeWidth;
                            float heightRatio = (float) box.height() / decoder.planeHeight;
                            cue = new Cue(null, null, null, bitmap, top, 0, 0, left, 0, Integer.MIN_VALUE, -3.4028235E38F,
                                    widthRatio, heightRatio, false, -16777216, Integer.MIN_VALUE, 0.0F, 0);
                        } else {
                            cue = null;
                        }
                    } else {
                        cue = null;
                    }
                } else {
                    cue = null;
                }
                // The consumer receives either a one-cue list or the shared empty list.
                ListEntry2 cues;
                if (cue != null) {
                    cues = LutPathList.of(cue);
                } else {
                    ListSentinel sentinel = LutPathList.sentinel;
                    cues = ListEntry2.EMPTY;
                }
                // The second long is fixed at 5000000 here, unlike the sectioned branch.
                eventConsumer.accept(new CueEvent(-9223372036854775807L, 5000000L, cues));
                return;
            }
        }
    }

    /**
     * Runs when the engine promise resolves. A fresh UUID is registered with an EngineCallback
     * built from quaternary, primary and tertiary, and the same id goes into the JSON sent through
     * the engine together with the arguments built from secondary.
     */
    @Override
    public void b(final Object o) {
        final zzbtq zzbtq = (zzbun) o;
        zze.i("callJs > getEngine: Promise fulfilled");
        final Object secondary = this.secondary;
        final zzcgo zzcgo = (zzcgo) this.tertiary;
        final zzbve zzbve = (zzbve) this.quaternary;
        final zzbug b = (zzbug) this.primary;
        zzbve.getClass();
        try {
            final zzs util = zzt.C.c;
            final String string = UUID.randomUUID().toString();
            // Registration happens before the message is sent, so the id in the JSON is already
            // known when the message goes out.
            zzbqg.j.b(string, new EngineCallback(zzbve, b, zzcgo));
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", string);
            jsonObject.put("args", zzbve.b.h(secondary));
            zzbtq.e(zzbve.d, jsonObject);
            return;
        }
        catch (Exception t) {
            try {
                zzcgo.c(t);
                final int b2 = zze.b;
                zzo.c();
            }
            finally {
                b.d();
            }
            return;
        }
    }

    @Override
    public void onDestroyActionMode(final ActionModeCompat o) {
        ((ActionMode.Callback) this.primary).onDestroyActionMode(this.findActionModeWrapper(o));
    }

    /**
     * Kind 25 reports the failure under the OpenGmsgHandler.attributionReportingManager tag, and
     * kind 27 logs the Uri in tertiary. Every other kind posts an InitTask with primary, secondary
     * and tertiary through quaternary's executor-like e.
     */
    @Override
    public void p(final Throwable t) {
        switch (this.kind) {
            case 25:
                zzt.C.h.d("OpenGmsgHandler.attributionReportingManager", t);
                return;
            case 27: {
                final String valueOf = String.valueOf((Uri) this.tertiary);
                final int b = zze.b;
                zzo.e("Failed to parse gmsg params for: ".concat(valueOf));
                return;
            }
            default: {
                final InitTask initTask = new InitTask(this, t, (zzfte) this.primary, (String) this.secondary, (zzv) this.tertiary);
                ((zzcub) this.quaternary).e.P_2(initTask);
                return;
            }
        }
    }

    /**
     * The shim finishes only when markReady has set its b flag or the bundle carries dldpRedirect
     * true; otherwise the call does nothing.
     */
    @Override
    public void onFinishRequested(final Bundle bundle) {
        final HsdpShimActivity hsdpShimActivity = (HsdpShimActivity) this.quaternary;
        if (Log.isLoggable("HsdpShimActivity", 4)) {
            final boolean b = hsdpShimActivity.b;
        }
        final boolean getBoolean = bundle.getBoolean("dldpRedirect", false);
        if (!hsdpShimActivity.b && !getBoolean) {
            return;
        }
        hsdpShimActivity.a = null;
        hsdpShimActivity.finish();
    }

    /**
     * Launches the intent built from primary, secondary and the tertiary map, and then closes the
     * shim at once, clearing its a reference and b flag.
     */
    @Override
    public void onHsdpRequested(final Bundle o) {
        String.valueOf(o);
        final String s = (String) this.primary;
        final String s2 = (String) this.secondary;
        final Map map = (Map) this.tertiary;
        final HsdpShimActivity hsdpShimActivity = (HsdpShimActivity) this.quaternary;
        hsdpShimActivity.startActivityForResult(NameResolver.createIntent(s, s2, map), 0);
        hsdpShimActivity.a = null;
        hsdpShimActivity.b = false;
        hsdpShimActivity.finish();
    }

    /**
     * A new MenuItemWrapperHolder is made on every click; only the action-mode wrapper is reused.
     */
    @Override
    public boolean onActionItemClicked(final ActionModeCompat o, final MenuItem o2) {
        return ((ActionMode.Callback) this.primary).onActionItemClicked(this.findActionModeWrapper(o),
                new MenuItemWrapperHolder((Context) this.secondary, (InternalMenuItem) o2));
    }

    /**
     * Menus are wrapped once and cached in quaternary, so onCreateActionMode and
     * onPrepareActionMode hand the framework callback the same wrapper for the same menu.
     */
    @Override
    public boolean onPrepareActionMode(final ActionModeCompat o, final Menu menu) {
        final ActionMode.Callback endpoint = (ActionMode.Callback) this.primary;
        final ActionModeWrapper actionModeWrapper = findActionModeWrapper(o);
        final MenuWrapperCache cache = (MenuWrapperCache) this.quaternary;
        Menu wrappedMenu = (Menu) cache.get(menu);
        if (wrappedMenu == null) {
            wrappedMenu = new MenuWrapperCompat((Context) this.secondary, (InternalMenu) menu);
            cache.put(menu, wrappedMenu);
        }
        return endpoint.onPrepareActionMode(actionModeWrapper, wrappedMenu);
    }

    /**
     * Walks a chain in which secondary is this node's key and primary its parent. It returns true
     * at the first node whose key equals the argument and false after a node with no parent; for
     * keys A → B → C from the start node, asking for C makes two recursive calls.
     */
    public boolean containsInChain(final ScopeKey key) {
        if (!((ScopeKey) this.secondary).equals(key)) {
            final ProPurchaseManager parent = (ProPurchaseManager) this.primary;
            if (parent != null ? !parent.containsInChain(key) : true) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false when the request should go to the network: its key was new and is now recorded
     * with a null list. Returns true when a request with the same key is already in flight; this
     * one is then parked in that key's list. The monitor is the same as resendWaitingRequest's.
     */
    public boolean putRequestInFlight(final zzats zzats) {
        synchronized (this) {
            final HashMap hashMap = (HashMap) this.primary;
            final String d = zzats.d();
            if (!hashMap.containsKey(d)) {
                hashMap.put(d, null);
                synchronized (zzats.e) {
                    // The request gets a back reference to this instance in its k field, set under
                    // the request's own e lock.
                    zzats.k = this;
                }
                if (zzaue.a) {
                    zzaue.b("new request, sending to network %s", d);
                }
                return false;
            }
            // The first waiter turns the null placeholder into a list, and later ones append in
            // arrival order; for requests A, B and C, A is sent and the list becomes [B, C].
            List value = (List) hashMap.get(d);
            if (value == null) {
                value = new ArrayList<>();
            }
            zzats.a("waiting-for-response");
            value.add(zzats);
            hashMap.put(d, value);
            if (zzaue.a) {
                zzaue.b("Request for cacheKey=%s is in flight, putting on hold.", d);
            }
        }
        return true;
    }

    /**
     * Removes the key's waiting list. When it is non-empty, the first waiter is sent and the rest
     * are stored again, so the key stays in flight: [B, C] sends B and keeps [C]. A missing or
     * empty list simply drops the key, so the next request with it goes out fresh.
     */
    public synchronized void resendWaitingRequest(final zzats zzats) {
        final HashMap hashMap = (HashMap) this.primary;
        final String d = zzats.d();
        final List remove = (List) hashMap.remove(d);
        if (remove != null && !remove.isEmpty()) {
            if (zzaue.a) {
                zzaue.a("%d waiting requests for cacheKey=%s; resend to network", remove.size(), d);
            }
            final zzats zzats2 = (zzats) remove.remove(0);
            hashMap.put(d, remove);
            synchronized (zzats2.e) {
                zzats2.k = this;
            }
            try {
                ((BlockingQueue) this.tertiary).put(zzats2);
                return;
            } catch (InterruptedException iex) {
                // An interrupt while queueing restores this thread's interrupt status, sets the
                // worker's d flag and interrupts the worker; the removed request is not put back.
                zzaue.b("Couldn't add request to queue. %s", iex.toString());
                Thread.currentThread().interrupt();
                final zzate thread = (zzate) this.secondary;
                thread.d = true;
                thread.interrupt();
                return;
            }
        }
    }

    /**
     * Sets the flag that lets onFinishRequested close the shim.
     */
    @Override
    public void markReady(final Bundle bundle) {
        ((HsdpShimActivity) this.quaternary).b = true;
    }

    /**
     * Kind 25 handles an open action: o is the URL (may be null), primary the parameter map,
     * secondary the ad view, tertiary the action name and quaternary the handler. Kind 27 forwards
     * a map to quaternary, and other kinds post a ResultTask.
     */
    @Override
    public void h(final Object o) {
        switch (this.kind) {
            case 25: {
                String url = (String) o;
                FlagKey userFlag = zzbjg.yb;
                zzba adsConfig = zzba.e;
                // The URL is copied into the parameters under "u" only while the yb flag reads
                // true.
                if ((Boolean) adsConfig.c.a(userFlag)) {
                    ((Map) this.primary).put("u", url);
                }
                zzbqv handler = (zzbqv) this.quaternary;
                zza adClient = (zza) this.secondary;
                Map params = (Map) this.primary;
                String action = (String) this.tertiary;
                handler.getClass();
                zzclm adView = (zzclm) adClient;
                zzfld identity = adView.T1();
                zzflg flow = adView.l();
                boolean enabled = false;
                boolean trackingEnabled;
                String trackingId;
                // Tracking is treated as off, with an empty id, unless the view returns both
                // objects.
                if (identity != null && flow != null) {
                    trackingId = flow.b;
                    trackingEnabled = identity.b();
                } else {
                    trackingId = "";
                    trackingEnabled = false;
                }
                FlagKey closeFlag = zzbjg.gc;
                boolean showClose;
                // showClose is true by default and false only when the gc flag is on and "sc" is
                // exactly "0".
                if ((Boolean) adsConfig.c.a(closeFlag) && params.containsKey("sc") && ((String) params.get("sc")).equals("0")) {
                    showClose = false;
                } else {
                    showClose = true;
                }
                FlagKey ignoreClickFlag = zzbjg.le;
                boolean ignoreClick;
                // ignoreClick is true only when the le flag is on and "ig_cl" is exactly "true".
                if ((Boolean) adsConfig.c.a(ignoreClickFlag) && params.containsKey("ig_cl")
                        && ((String) params.get("ig_cl")).equals("true")) {
                    ignoreClick = true;
                } else {
                    ignoreClick = false;
                }
                // Action names compare case-insensitively, and the first matching branch wins; any
                // unlisted action, including intent_async, falls to the final intent branch.
                if ("expand".equalsIgnoreCase(action)) {
                    // Expanding an already expanded view only logs; otherwise the view is expanded
                    // with the custom_close choice.
                    if (adView.W()) {
                        int logLevel = zze.b;
                        zzo.e("Cannot expand WebView that is already expanded.");
                    } else {
                        handler.i(false);
                        zzcnc webView = (zzcnc) adClient;
                        boolean customClose = "1".equals(params.get("custom_close"));
                        webView.K(zzbqv.b(params), customClose, showClose);
                    }
                } else if ("webapp".equalsIgnoreCase(action)) {
                    handler.i(false);
                    FlagKey lockScreenFlag = zzbjg.td;
                    // Lock-screen use is allowed only when the td flag is on and the parameter
                    // equals "1"; without a URL the view loads the html and baseurl parameters.
                    if ((Boolean) adsConfig.c.a(lockScreenFlag) && Objects.equals(params.get("is_allowed_for_lock_screen"), "1")) {
                        enabled = true;
                    }
                    if (url != null) {
                        ((zzcnc) adClient).Z("1".equals(params.get("custom_close")), zzbqv.b(params), url, showClose, enabled);
                    } else {
                        ((zzcnc) adClient)
                                .b0("1".equals(params.get("custom_close")), zzbqv.b(params), (String) params.get("html"),
                                        showClose, (String) params.get("baseurl"));
                    }
                } else if ("chrome_custom_tab".equalsIgnoreCase(action)) {
                    Context context = adView.getContext();
                    FlagKey optOutFlag = zzbjg.G5;
                    // The G5 opt-out and an unavailable custom tab both report a code (10 or 4)
                    // and then fall through to the generic open below with use_first_package and
                    // use_running_process set.
                    if ((Boolean) adsConfig.c.a(optOutFlag)) {
                        zze.i("User opt out chrome custom tab.");
                        handler.j(10);
                    } else {
                        FlagKey packageCheckFlag = zzbjg.z5;
                        // With z5 on, a custom tab counts as available only when a provider
                        // package resolves and it is not this app itself; otherwise zzbkh.a
                        // decides.
                        if ((Boolean) adsConfig.c.a(packageCheckFlag)) {
                            String customTabsPackage = CustomTabsClientHelper.resolveCustomTabsPackage(context, null, false);
                            if (customTabsPackage != null && !context.getPackageName().equals(customTabsPackage)) {
                                enabled = true;
                            }
                        } else {
                            enabled = zzbkh.a(context);
                        }
                        if (enabled) {
                            handler.i(true);
                            // An empty URL reports code 7 and stops without any fallback.
                            if (TextUtils.isEmpty(url)) {
                                int logLevel = zze.b;
                                zzo.e("Cannot open browser with null or empty url");
                                handler.j(7);
                                return;
                            }
                            Uri parsed = Uri.parse(url);
                            Uri resolved = zzbqv.d(zzbqv.c(adView.getContext(), adView.f(), parsed, adView.U1(),
                                    adView.E1(), adView.V1()));
                            // When tracking is on, handler.e is present and handler.f accepts the
                            // link, the link counts as handled and nothing else opens.
                            if (trackingEnabled && handler.e != null
                                    && handler.f(adClient, adView.getContext(), resolved.toString(), trackingId)) {
                                return;
                            }
                            handler.i = new OverlayCloseListener(handler);
                            zzcnc webView = (zzcnc) adClient;
                            String resolvedUrl = resolved.toString();
                            zzaa closeListener = handler.i;
                            Bundle bundle = new Bundle();
                            FlagKey configFlag = zzbjg.F5;
                            // The optional height and cbp values come from parameters only with F5
                            // on; for example cct_init_h "600" stores 600 under "h". A non-numeric
                            // value is logged and left out.
                            if ((Boolean) adsConfig.c.a(configFlag)) {
                                if (params.containsKey("cct_init_h")) {
                                    try {
                                        bundle.putInt("h", Integer.parseInt((String) params.get("cct_init_h")));
                                    } catch (NumberFormatException ex) {
                                        zze.j();
                                        zzt.C.h.d("OpenGmsgHandler.getChromeCustomTabConfigBundle", ex);
                                    }
                                }
                                if (params.containsKey("cct_bp")) {
                                    try {
                                        bundle.putInt("cbp", Integer.parseInt((String) params.get("cct_bp")));
                                    } catch (NumberFormatException ex) {
                                        zze.j();
                                        zzt.C.h.d("OpenGmsgHandler.getChromeCustomTabConfigBundle", ex);
                                    }
                                }
                            }
                            ObjectWrapper wrapper = new ObjectWrapper<>(closeListener);
                            webView.T(new zzc(null, resolvedUrl, null, null, null, null, null, null, wrapper, true, bundle),
                                    showClose, ignoreClick, trackingId);
                            return;
                        }
                        handler.j(4);
                    }
                    params.put("use_first_package", "true");
                    params.put("use_running_process", "true");
                    handler.h(adClient, params, trackingEnabled, trackingId, showClose, ignoreClick);
                } else if ("app".equalsIgnoreCase(action) && "true".equalsIgnoreCase((String) params.get("system_browser"))) {
                    handler.h(adClient, params, trackingEnabled, trackingId, showClose, ignoreClick);
                } else if ("open_app".equalsIgnoreCase(action)) {
                    FlagKey openAppFlag = zzbjg.v9;
                    // Opening another app needs the v9 flag and a "p" package name. A package
                    // without a launch intent opens nothing, and no error is reported.
                    if ((Boolean) adsConfig.c.a(openAppFlag)) {
                        handler.i(true);
                        String packageName = (String) params.get("p");
                        if (packageName == null) {
                            int logLevel = zze.b;
                            zzo.e("Package name missing from open app action.");
                        } else if (!trackingEnabled || handler.e == null
                                || !handler.f(adClient, adView.getContext(), packageName, trackingId)) {
                            PackageManager packageManager = adView.getContext().getPackageManager();
                            if (packageManager == null) {
                                int logLevel = zze.b;
                                zzo.e("Cannot get package manager from open app action.");
                            } else {
                                Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName);
                                if (launchIntentForPackage != null) {
                                    zzcnc webView = (zzcnc) adClient;
                                    zzaa closeListener = handler.i;
                                    webView.T(new zzc(launchIntentForPackage, closeListener), showClose, ignoreClick, trackingId);
                                }
                            }
                        }
                    }
                } else {
                    handler.i(true);
                    String intentUrl = (String) params.get("intent_url");
                    Intent intent;
                    // intent_url is parsed with flags 0; a malformed URI leaves the intent null,
                    // and the code then builds from the plain URL further down.
                    if (!TextUtils.isEmpty(intentUrl)) {
                        try {
                            intent = Intent.parseUri(intentUrl, 0);
                        } catch (URISyntaxException ex) {
                            String quoted = String.valueOf(intentUrl);
                            int logLevel = zze.b;
                            "Error parsing the url: ".concat(quoted);
                            zzo.c();
                            intent = null;
                        }
                    } else {
                        intent = null;
                    }
                    if (intent != null && intent.getData() != null) {
                        Uri data = intent.getData();
                        // The data Uri is rewritten through the ad view before launch, unless it
                        // is Uri.EMPTY.
                        if (!Uri.EMPTY.equals(data)) {
                            Uri resolved = zzbqv.d(zzbqv.c(adView.getContext(), adView.f(), data, adView.U1(),
                                    adView.E1(), adView.V1()));
                            // Intent.setData clears any MIME type, so with the w9 flag on
                            // setDataAndType keeps the declared type.
                            if (!TextUtils.isEmpty(intent.getType())) {
                                FlagKey typeFlag = zzbjg.w9;
                                if ((Boolean) zzba.e.c.a(typeFlag)) {
                                    intent.setDataAndType(resolved, intent.getType());
                                } else {
                                    intent.setData(resolved);
                                }
                            } else {
                                intent.setData(resolved);
                            }
                        }
                    }
                    FlagKey asyncFlag = zzbjg.R9;
                    zzba flags = zzba.e;
                    int async;
                    // async is 1 only when the R9 flag is on, the action is intent_async and
                    // event_id is present.
                    if ((Boolean) flags.c.a(asyncFlag) && "intent_async".equalsIgnoreCase(action)
                            && params.containsKey("event_id")) {
                        async = 1;
                    } else {
                        async = 0;
                    }
                    FlagKey pingFlag = zzbjg.qe;
                    // Under the ping object's lock the delay is read; nothing is recorded when it
                    // is 0 or less or the h flag is already set. Otherwise the time is recorded
                    // and h set, so later calls skip, and the runnable is scheduled outside the
                    // lock after that many milliseconds.
                    recordClick: {
                        if ((Boolean) flags.c.a(pingFlag)) {
                            zzdcq clickPing = handler.g;
                            if (clickPing != null) {
                                Object lock = clickPing.a;
                                int delay;
                                synchronized (lock) {
                                    delay = clickPing.c.E0;
                                    if (delay <= 0 || clickPing.h) {
                                        break recordClick;
                                    }
                                    zzifg timing = clickPing.g;
                                    long now = clickPing.d.a();
                                    timing.k();
                                    ((zzfsd) timing.b).H(now);
                                    clickPing.h = true;
                                }
                                clickPing.f.schedule(new IndexedRunnable(14, clickPing), delay, TimeUnit.MILLISECONDS);
                            }
                        }
                    }
                    FlagKey hsdpFlag = zzbjg.se;
                    // This path needs the se flag, a handler service, hf equal to "2" and hstp.
                    // With hsr and hseqp present it returns even when no service wrapper is
                    // obtained; missing parameters or an exception fall through to the normal
                    // intent open.
                    if ((Boolean) flags.c.a(hsdpFlag) && handler.h != null && params.get("hf") != null
                            && ((String) params.get("hf")).equals("2") && params.get("hstp") != null) {
                        try {
                            String hstp = (String) params.get("hstp");
                            String hsr = (String) params.get("hsr");
                            String hseqp = (String) params.get("hseqp");
                            boolean hsat = ((String) params.getOrDefault("hsat", "false")).equals("true");
                            if (hsr != null && hseqp != null) {
                                Bundle extraParams;
                                // A non-empty hseqp is parsed as a JSON object into the extra
                                // bundle; invalid JSON is logged and null is sent instead.
                                if (!TextUtils.isEmpty(hseqp)) {
                                    try {
                                        extraParams = zzbp.h(new JSONObject(hseqp));
                                    } catch (JSONException ex) {
                                        int logLevel = zze.b;
                                        zzo.h(4);
                                        zzt.C.h.d("OpenGmsgHandler.parseHsdpExtraQueryParams", ex);
                                        extraParams = null;
                                    }
                                } else {
                                    extraParams = null;
                                }
                                zzdcg hsdpService = handler.h;
                                Context context = ((zzclm) adClient).getContext();
                                HsdpOpenListener listener = new HsdpOpenListener(handler, trackingId);
                                IHsdpDeepLinkServiceWrapper wrapper = hsdpService.a(context);
                                if (wrapper != null) {
                                    wrapper.open(new ObjectWrapper<>(context), hstp, hsr, extraParams, hsat, listener);
                                }
                                return;
                            }
                            zze.i("HSDP service parameters missing.");
                        } catch (Throwable ex) {
                            // The ve flag chooses which of two reporters records the failure.
                            FlagKey unsampledFlag = zzbjg.ve;
                            if ((Boolean) zzba.e.c.a(unsampledFlag)) {
                                zzcaq.e(adView.getContext()).a("HsdpServiceUnsampled.invokeOpen", ex);
                            } else {
                                zzcaq.c(adView.getContext()).a("HsdpService.invokeOpen", ex);
                            }
                        }
                    }
                    HashMap map = new HashMap<>();
                    // In async mode the close listener reports through AsyncIntentListener, and
                    // the close button is forced off.
                    if (async != 0) {
                        handler.i = new AsyncIntentListener(handler, showClose, adClient, map, params);
                        showClose = false;
                    }
                    if (intent != null) {
                        if (trackingEnabled && handler.e != null
                                && handler.f(adClient, adView.getContext(), intent.getData().toString(), trackingId)) {
                            // After a tracked open in async mode, the event id is reported back as
                            // true under openIntentAsync.
                            if (async != 0) {
                                map.put((String) params.get("event_id"), Boolean.TRUE);
                                ((zzbte) adClient).h("openIntentAsync", map);
                            }
                        } else {
                            zzcnc webView = (zzcnc) adClient;
                            zzaa closeListener = handler.i;
                            webView.T(new zzc(intent, closeListener), showClose, ignoreClick, trackingId);
                        }
                    } else {
                        // Without a parsed intent, a non-empty URL is first rewritten through the
                        // ad view, just like intent data above.
                        if (!TextUtils.isEmpty(url)) {
                            Uri parsed = Uri.parse(url);
                            url = zzbqv.d(zzbqv.c(adView.getContext(), adView.f(), parsed, adView.U1(), adView.E1(),
                                    adView.V1())).toString();
                        }
                        if (trackingEnabled && handler.e != null && handler.f(adClient, adView.getContext(), url, trackingId)) {
                            if (async != 0) {
                                map.put((String) params.get("event_id"), Boolean.TRUE);
                                ((zzbte) adClient).h("openIntentAsync", map);
                            }
                        } else {
                            // The intent is assembled from the parameters i, m, p, c, f and e
                            // together with the rewritten URL.
                            zzcnc webView = (zzcnc) adClient;
                            String intentAction = (String) params.get("i");
                            String mimeType = (String) params.get("m");
                            String packageName = (String) params.get("p");
                            String componentName = (String) params.get("c");
                            String flagsValue = (String) params.get("f");
                            String extras = (String) params.get("e");
                            zzaa closeListener = handler.i;
                            webView.T(new zzc(intentAction, url, mimeType, packageName, componentName, flagsValue, extras,
                                    closeListener), showClose, ignoreClick, trackingId);
                        }
                    }
                }
                return;
            }
            case 27: {
                final Map map4 = (Map) o;
                final List list = (List) this.primary;
                final String s5 = (String) this.secondary;
                ((zzclx) this.quaternary).I(map4, list, s5);
                return;
            }
            default: {
                final zzfte zzfte = (zzfte) this.primary;
                final String s = (String) o;
                final zzv zzv = (zzv) this.tertiary;
                // Posted through quaternary's e like p's tasks; 26 is the task's kind code.
                final ResultTask task = new ResultTask(zzfte, s, zzv, 26);
                ((zzcub) this.quaternary).e.P_2(task);
                return;
            }
        }
    }

    @Override
    public boolean onCreateActionMode(final ActionModeCompat o, final Menu menu) {
        final ActionMode.Callback endpoint = (ActionMode.Callback) this.primary;
        final ActionModeWrapper actionModeWrapper = findActionModeWrapper(o);
        final MenuWrapperCache cache = (MenuWrapperCache) this.quaternary;
        Menu wrappedMenu = (Menu) cache.get(menu);
        if (wrappedMenu == null) {
            wrappedMenu = new MenuWrapperCompat((Context) this.secondary, (InternalMenu) menu);
            cache.put(menu, wrappedMenu);
        }
        return endpoint.onCreateActionMode(actionModeWrapper, wrappedMenu);
    }

    /**
     * Reads the current value from each of the four holders and builds a new kind 18 instance from
     * them, so every call returns a fresh object.
     */
    @Override
    public Object get() {
        final Executor executor = (Executor) ((ValueHolder) this.primary).get();
        final ServiceHandle handle = (ServiceHandle) ((ValueHolder) this.secondary).get();
        final CropOverlayManager overlayManager = (CropOverlayManager) ((VariantHolder) this.tertiary).get();
        final ServiceHandle handle2 = (ServiceHandle) ((ValueHolder) this.quaternary).get();
        return new ProPurchaseManager(executor, handle, overlayManager, handle2, 18);
    }

    /**
     * Under the quaternary lock, returns the stored view model for key s when it is an instance of
     * runtimeClass; otherwise it creates one, stores it under s and clears whatever held that key
     * before. For example, when key "k" holds an A and B is requested, a new B is stored and the A
     * is cleared.
     */
    public ViewModel lookupStore(final KClass runtimeClass, final String s) {
        runtimeClass.getClass();
        ViewModel value;
        synchronized (this.quaternary) {
            final ViewModelStore entryRegistry = (ViewModelStore) this.primary;
            entryRegistry.getClass();
            value = (ViewModel) entryRegistry.entries.get(s);
            if (runtimeClass.isInstance(value)) {
                final ViewModelFactory viewModelFactory = (ViewModelFactory) this.secondary;
                // A reused model is attached to the saved-state registry only when the factory
                // restores state and has a lifecycle.
                if (viewModelFactory instanceof StateRestoringFactory) {
                    final StateRestoringFactory restoringFactory = (StateRestoringFactory) viewModelFactory;
                    value.getClass();
                    final Lifecycle lifecycle = restoringFactory.lifecycle;
                    if (lifecycle != null) {
                        final StateRegistry registry = restoringFactory.stateRegistry;
                        registry.getClass();
                        FileDownloader.attach(value, registry, lifecycle);
                    }
                }
                value.getClass();
            }
            else {
                // The creation extras are copied from tertiary with the key s added, so the
                // factory can see which key it creates for.
                final LinkedStringMap linkedStringMap = new LinkedStringMap((ExtrasBundle) this.tertiary);
                final ExtrasKey key = SettingsBridge.key;
                linkedStringMap.map.put(key, s);
                final ViewModelFactory viewModelFactory2 = (ViewModelFactory) this.secondary;
                viewModelFactory2.getClass();
                // Factories that lack the newer create methods throw AbstractMethodError, so the
                // code falls back to the class-and-extras form and then to the class-only form.
                try {
                    value = viewModelFactory2.createFromKClass(runtimeClass, linkedStringMap);
                }
                catch (AbstractMethodError abstractMethodError) {
                    try {
                        value = viewModelFactory2.createWithExtras(RuntimeClassUtils.javaClassOf(runtimeClass), linkedStringMap);
                    }
                    catch (AbstractMethodError abstractMethodError2) {
                        value = viewModelFactory2.createDefault(RuntimeClassUtils.javaClassOf(runtimeClass));
                    }
                }
                final ViewModelStore entryRegistry2 = (ViewModelStore) this.primary;
                entryRegistry2.getClass();
                value.getClass();
                final ViewModel closeableStore = (ViewModel) entryRegistry2.entries.put(s, value);
                if (closeableStore != null) {
                    closeableStore.clear();
                }
            }
        }
        return value;
    }

    /**
     * Each value is passed with its class to zzioe.b before the component is built from the
     * ComponentRoot and the three values.
     */
    public AdServiceComponent buildComponent() {
        zzioe.b(Context.class, (Context) this.secondary);
        zzioe.b(String.class, (String) this.tertiary);
        zzioe.b(zzr.class, (zzr) this.quaternary);
        return new AdServiceComponent((ComponentRoot) this.primary, (Context) this.secondary, (String) this.tertiary, (zzr) this.quaternary);
    }

    /**
     * s must be non-null (getClass throws otherwise); it replaces tertiary and returns this so
     * calls can be chained.
     */
    public ProPurchaseManager withTag(final String s) {
        s.getClass();
        this.tertiary = s;
        return this;
    }

    /**
     * Builds one MaxSelector per format in the group. Each learns whether the format fits the
     * pixel limit found here, which is the smallest format that still covers at least 98% of the
     * viewport after fitting. The viewport comes from quaternary, or from the size limits in
     * primary when quaternary is null.
     */
    @Override
    public com.google.android.gms.internal.ads.a0 o(final int n, final zzbg zzbg, final int[] array) {
        final Point viewport = (Point) this.quaternary;
        final int rendererSupport = ((int[]) this.tertiary)[n];
        final zzaaq zzaaq = (zzaaq) this.primary;
        int maxWidth;
        if (viewport != null) {
            maxWidth = viewport.x;
        }
        else {
            maxWidth = zzaaq.e;
        }
        int maxHeight;
        if (viewport != null) {
            maxHeight = viewport.y;
        }
        else {
            maxHeight = zzaaq.f;
        }
        final boolean orientationMayChange = zzaaq.h;
        int maxPixels;
        // With either bound at Integer.MAX_VALUE there is no limit, and every format counts as
        // within size.
        if (maxWidth != Integer.MAX_VALUE && maxHeight != Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
            for (int i = 0; i < zzbg.a; i++) {
                final com.google.android.gms.internal.ads.zzv format = zzbg.d[i];
                final int width = format.v;
                if (width > 0) {
                    final int height = format.w;
                    if (height > 0) {
                        int viewportWidth;
                        int viewportHeight;
                        // When orientation may change and the format's landscape/portrait shape
                        // differs from the viewport's, width and height of the viewport are
                        // swapped before fitting.
                        if (orientationMayChange && (width <= height ? 0 : 1) != (maxWidth <= maxHeight ? 0 : 1)) {
                            viewportWidth = maxHeight;
                            viewportHeight = maxWidth;
                        }
                        else {
                            viewportHeight = maxHeight;
                            viewportWidth = maxWidth;
                        }
                        final int scaledHeight = width * viewportHeight;
                        final int scaledWidth = height * viewportWidth;
                        Point point;
                        // Fits the format's aspect ratio inside the viewport with rounding up. A
                        // 1920x1080 format in a 1280x720 viewport gives 1920*720 == 1080*1280, so
                        // the point is (1280, ceil(1382400/1920) = 720).
                        if (scaledHeight >= scaledWidth) {
                            final String deviceInfo = zzfm.a;
                            final int fitted = (scaledWidth + width - 1) / width;
                            point = new Point(viewportWidth, fitted);
                        }
                        else {
                            final String deviceInfo = zzfm.a;
                            final int fitted = (scaledHeight + height - 1) / height;
                            point = new Point(fitted, viewportHeight);
                        }
                        final int pixels = width * height;
                        // A format qualifies when both sides reach 98% of the fitted size:
                        // 1920x1080 beats (1254, 705) and lowers the limit to 2073600 pixels,
                        // while 640x360 fails. If none qualifies the limit stays
                        // Integer.MAX_VALUE.
                        if (width >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixels < maxPixels) {
                            maxPixels = pixels;
                        }
                    }
                }
            }
        }
        else {
            maxPixels = Integer.MAX_VALUE;
        }
        final EmptyListIterator emptyIterator = zzgxm.b;
        final zzgxj builder = new zzgxj(4);
        for (int j = 0; j < zzbg.a; ++j) {
            final com.google.android.gms.internal.ads.zzv format = zzbg.d[j];
            final int width = format.v;
            int height;
            int pixelCount;
            // A format with an unknown side (-1) has pixel count -1 and counts as within size only
            // when there is no limit.
            if (width != -1 && (height = format.w) != -1) {
                pixelCount = width * height;
            }
            else {
                pixelCount = -1;
            }
            final boolean withinSize = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
            final String language = (String) this.secondary;
            final int support = array[j];
            // Each selector gets the renderer support value for its own index from array and the
            // language held in secondary.
            builder.c(new MaxSelector(n, zzbg, j, zzaaq, support, language, withinSize));
        }
        return builder.f();
    }
}
