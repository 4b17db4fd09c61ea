package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.overlay.zzr;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzagi;
import com.google.android.gms.internal.ads.zzahj;
import com.google.android.gms.internal.ads.zzahk;
import com.google.android.gms.internal.ads.zzbqh;
import com.google.android.gms.internal.ads.zzbun;
import com.google.android.gms.internal.ads.zzbuo;
import com.google.android.gms.internal.ads.zzcgs;
import com.google.android.gms.internal.ads.zzddp;
import com.google.android.gms.internal.ads.zzdgl;
import com.google.android.gms.internal.ads.zzdjk;
import com.google.android.gms.internal.ads.zzdjm;
import com.google.android.gms.internal.measurement.zzaef;
import com.google.android.gms.internal.measurement.zzags;
import com.google.android.gms.internal.measurement.zzahq;
import com.google.android.gms.internal.measurement.zzahr;
import com.google.android.gms.measurement.internal.zzfy;
import com.bravonex.pridavio.GlobalRxJavaExceptionHandler$RxJavaRecordedException;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One class behind many unrelated interfaces. type selects the behaviour in methods that switch on
 * it, and the constants below fix type for each shared instance.
 */
public final class MultiDispatcher implements TrackingListener, ActionTask, MaskFunction, SettingsCallback, CutoutProvider, SeekerSource, ValueSupplier, BinderConverter, FlagValueSource, zzcgs, zzdjm {
    public static MultiDispatcher instance;
    public static final MultiDispatcher booleanFlag = new MultiDispatcher(19);
    public static final MultiDispatcher firstIntFlag = new MultiDispatcher(21);
    public static final MultiDispatcher firstValueFlag = new MultiDispatcher(22);
    public static final MultiDispatcher secondValueFlag = new MultiDispatcher(23);
    public static final MultiDispatcher thirdValueFlag = new MultiDispatcher(24);
    public static final MultiDispatcher secondIntFlag = new MultiDispatcher(25);
    public static final MultiDispatcher adCloseAction = new MultiDispatcher(26);
    public static final MultiDispatcher overlayAction = new MultiDispatcher(27);
    public static final MultiDispatcher secondAdAction = new MultiDispatcher(28);
    public static final MultiDispatcher defaultAction = new MultiDispatcher(29);
    public final int type;

    /**
     * The no-argument form always uses type 5.
     */
    public MultiDispatcher() {
        type = 5;
        // reads these static holders so their classes get initialized
        DefaultsConfig defaults = DefaultsHolder.defaults;
        EmptyState state = EmptyState.INSTANCE;
    }

    public MultiDispatcher(int type) {
        this.type = type;
    }

    /**
     * Returns true unless the last path segment ends with ".class". The segment follows the last
     * '/' or, if there is none, the last '\'. A path of size 2 that has a drive letter yields an
     * empty name. Example: "lib/A.class" gives false, "lib/A.kt" gives true.
     */
    public static final boolean isNotClassFile(FilePath path) {
        FilePath root = ClasspathFileSystem.ROOT;
        ByteStringData byteStringData = path.path;
        int lastSlashIndex = ByteStringData.lastIndexOf(byteStringData, PathSeparators.SLASH);
        if (lastSlashIndex == -1) {
            lastSlashIndex = ByteStringData.lastIndexOf(path.path, PathSeparators.BACKSLASH);
        }
        if (lastSlashIndex != -1) {
            byteStringData = ByteStringData.substring(byteStringData, lastSlashIndex + 1, 0, 2);
        } else if (path.getDriveLetter() != null && byteStringData.size() == 2) {
            byteStringData = ByteStringData.EMPTY;
        }
        return !StringMatching.endsWith(byteStringData.utf8(), ".class", true);
    }

    /**
     * Returns the list stored at the given field offset. When zza() is false, the list is first
     * replaced by a copy with capacity 10 if empty, or double the size otherwise (8 becomes 16),
     * and the copy is written back into message.
     */
    public static final zzaef ensureListCapacity(Object message, long writeBufferIndex) {
        zzaef field = (zzaef)UnsafeAccess.getObject(message, writeBufferIndex);
        if (!field.zza()) {
            int size = field.size();
            field = field.d(size == 0 ? 10 : 2 * size);
            UnsafeAccess.putObject(message, writeBufferIndex, field);
        }
        return field;
    }

    @Override
    public zzahk createTimeoutPolicy() {
        // The first value is Long.MIN_VALUE + 1.
        return new zzahj(-9223372036854775807L, 0L);
    }

    @Override
    public void onTick(long p0) {
    }

    /**
     * Undeliverable RxJava errors are wrapped and logged under the handler tag, never rethrown.
     */
    @Override
    public void accept(Object object) {
        Throwable it = (Throwable)object;
        it.getClass();
        ErrorLogger.log(new GlobalRxJavaExceptionHandler$RxJavaRecordedException("UndeliverableException in RxJava", it),
                "GlobalRxJavaExceptionHandler");
    }

    /**
     * Type 20 ends a session, types 26 to 28 each call their own close method, and every other
     * type, including 29, calls g(). The object must match the cast for that case, or a
     * ClassCastException follows.
     */
    @Override
    public void dispatchClose(Object object) {
        switch (this.type) {
            case 20: {
                zzbun session = (zzbun)object;
                zze.i("Ending javascript session.");
                zzbuo sessionImpl = (zzbuo)session;
                HashSet handlers = sessionImpl.b;
                // Handlers are unregistered one by one, and the set is cleared only after the
                // loop, because clearing while iterating would throw
                // ConcurrentModificationException.
                for (AbstractMap.SimpleEntry entry : (HashSet<AbstractMap.SimpleEntry>)handlers) {
                    zze.i("Unregistering eventhandler: ".concat(String.valueOf(((zzbqh)entry.getValue()).toString())));
                    sessionImpl.a.H((String)entry.getKey(), (zzbqh)entry.getValue());
                }
                handlers.clear();
                return;
            }
            case 26:
                ((zzddp)object).z1();
                return;
            case 27:
                ((zzr)object).N2();
                return;
            case 28:
                ((zzdgl)object).r2();
                return;
            default:
                ((zzdjk)object).g();
                return;
        }
    }

    /**
     * If the last parameter is captured from an outer declaration, parameters are mapped to
     * arguments by position through their constructors. Otherwise parameters and arguments are
     * passed on as parallel arrays.
     */
    public TypeSubstitutionBase createFunctionType(TypeConstructorBase descriptor, List list) {
        descriptor.getClass();
        list.getClass();
        List parameters = descriptor.getParameters();
        parameters.getClass();
        TypeParameterBase last = (TypeParameterBase)ListUtils.lastOrNull(parameters);
        if (last != null && last.isCapturedFromOuter()) {
            Iterable allParameters = descriptor.getParameters();
            allParameters.getClass();
            // Initial capacity is the collection size, or 10 when the size is unknown.
            ArrayList constructors = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(allParameters, 10));
            for (TypeParameterBase parameter : (Iterable<TypeParameterBase>)allParameters) {
                constructors.add(parameter.getConstructor());
            }
            Map map = MapUtils.toMap(ListUtils.zip(constructors, list));
            return new DelegatingLookup(1, map);
        }
        return new ArgumentedType((TypeParameterBase[])parameters.toArray(new TypeParameterBase[0]), (TypeArgument[])list.toArray(new TypeArgument[0]), false);
    }

    @Override
    public Object get() {
        // Type 0 yields EmptyValue. Any other type builds a new scheduling config on every call.
        switch (this.type) {
            case 0: {
                return EmptyValue.INSTANCE;
            }
            default: {
                TypedDispatcher typedDispatcher = new TypedDispatcher(15);
                HashMap hashMap = new HashMap<>();
                Set empty = Collections.EMPTY_SET;
                SchedulingConfig config = null;
                if (empty != null) {
                    SchedulingWindow defaultWindow = new SchedulingWindow(30000L, 86400000L, empty);
                    hashMap.put(TransportPriority.DEFAULT, defaultWindow);
                    if (empty != null) {
                        SchedulingWindow highestWindow = new SchedulingWindow(1000L, 86400000L, empty);
                        hashMap.put(TransportPriority.HIGHEST, highestWindow);
                        if (empty != null) {
                            SchedulingFlag[] array = {SchedulingFlag.DEVICE_IDLE};
                            Set unmodifiableSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(array)));
                            if (unmodifiableSet != null) {
                                SchedulingWindow veryLowWindow = new SchedulingWindow(86400000L, 86400000L, unmodifiableSet);
                                hashMap.put(TransportPriority.VERY_LOW, veryLowWindow);
                                // Every TransportPriority value needs a window. Adding a priority
                                // without one makes this throw "Not all priorities have been
                                // configured".
                                if (hashMap.keySet().size() >= TransportPriority.values().length) {
                                    new HashMap<>();
                                    config = new SchedulingConfig(typedDispatcher, hashMap);
                                } else {
                                    MultiFunctionAdapter.throwIllegalState("Not all priorities have been configured");
                                }
                            } else {
                                ErrorThrower.throwNullPointer("Null flags");
                            }
                        } else {
                            ErrorThrower.throwNullPointer("Null flags");
                        }
                    } else {
                        ErrorThrower.throwNullPointer("Null flags");
                    }
                } else {
                    ErrorThrower.throwNullPointer("Null flags");
                }
                return config;
            }
        }
    }

    @Override
    public void setConfig(BaseActivity environment) {
    }

    /**
     * Reads a vendor system property of the form "x1,y1:x2,y2" and reports one Rect. In portrait
     * (orientation 1) the numbers are used as given. Otherwise x and y swap within each pair, so
     * "0,0:100,80" gives Rect(0,0,80,100). An empty property means the callback is never called,
     * and a malformed one (no ':' or non-numbers) sends null.
     */
    @Override
    public void show(Activity activity, CutoutCallback callback) {
        try {
            String value = "";
            try {
                Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                // Any reflection failure leaves value empty.
                value = (String)systemProperties.getMethod("get", String.class).invoke(systemProperties.newInstance(), "ro.oppo.screen.heteromorphism");
            } catch (Throwable t) {}
            if (!TextUtils.isEmpty((CharSequence)value)) {
                String[] split = value.split(":");
                String[] topLeft = split[0].split(",");
                String[] bottomRight = split[1].split(",");
                int left;
                int top;
                int right;
                int bottom;
                if ((activity.getResources().getConfiguration().orientation == 1 ? 1 : 0) != 0) {
                    left = Integer.valueOf(topLeft[0]);
                    top = Integer.valueOf(topLeft[1]);
                    right = Integer.valueOf(bottomRight[0]);
                    bottom = Integer.valueOf(bottomRight[1]);
                } else {
                    left = Integer.valueOf(topLeft[1]);
                    top = Integer.valueOf(topLeft[0]);
                    right = Integer.valueOf(bottomRight[1]);
                    bottom = Integer.valueOf(bottomRight[0]);
                }
                callback.onResult(Collections.singletonList(new Rect(left, top, right, bottom)));
            }
        } catch (Throwable t2) {
            callback.onResult(null);
        }
    }

    @Override
    public long getUnsetValue(zzagi zzagi) {
        return -1L;
    }

    /**
     * A null binder gives null, and an in-process implementation is returned directly. Any other
     * binder is wrapped in a proxy with the same descriptor.
     */
    @Override
    public Object asIntegrityService(IBinder binder) {
        int flags = IntegrityServiceStub.flags;
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.play.core.integrity.protocol.IIntegrityService");
        if (queryLocalInterface instanceof RemoteInterface) {
            return (RemoteInterface)queryLocalInterface;
        }
        return new IntegrityServiceProxy(binder, "com.google.android.play.core.integrity.protocol.IIntegrityService");
    }

    /**
     * True only when the package manager reports the feature. Any error counts as absent.
     */
    @Override
    public boolean isReady(Activity activity) {
        try {
            return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        }
        catch (Throwable t) {
            return false;
        }
    }

    @Override
    public void run() {
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 1:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }

    /**
     * Type 19 returns a Boolean, and 22 to 24 return the value as read. Type 21 and the default
     * case return an int cast from the stored value.
     */
    @Override
    public Object createDefault() {
        switch (this.type) {
            case 19: {
                boolean zza = ((zzahr)zzahq.b.a.a).zza();
                return new Boolean(zza);
            }
            case 21: {
                List flags = zzfy.a;
                return (int)zzags.b.get().Y();
            }
            case 22: {
                List flags = zzfy.a;
                return zzags.b.get().a();
            }
            case 23: {
                List flags = zzfy.a;
                return zzags.b.get().v();
            }
            case 24: {
                List flags = zzfy.a;
                return zzags.b.get().G1();
            }
            default: {
                List flags = zzfy.a;
                return (int)zzags.b.get().T();
            }
        }
    }
}
