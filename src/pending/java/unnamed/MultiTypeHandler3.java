package unnamed;

import com.google.common.collect.ImmutableList;

import android.adservices.topics.TopicsManager;
import android.os.Bundle;

import com.google.firebase.datatransport.TransportRegistrar;
import com.bravonex.pridavio.data.ResourceUtils;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Consumer;

/**
 * One handler type for many interfaces; `kind` picks the behaviour inside each method, and some
 * methods ignore it.
 */
public final class MultiTypeHandler3 implements FragmentFactory, Consumer, PairWriter, CannotUseListener, ErrorListener, ValueCreator {
    public final int kind;

    public MultiTypeHandler3(int i) {
        this.kind = i;
    }

    public static TopicsManager toTopicsManager(Object object) {
        return (TopicsManager) object;
    }

    public static Class topicsManagerClass() {
        return TopicsManager.class;
    }

    /**
     * Always throws. With span count 3 and array size 2, the message ends "Expected:3, array
     * size:2".
     */
    public static void checkSpanArray(int i, int i2) {
        String str = "Provided int[]'s size must be more than or equal to span count. Expected:";
        String str8 = ", array size:";
        String str13 = str + i + str8 + i2;
        throw new IllegalArgumentException(str13);
    }

    public static void failAssertion(Object object, String str) {
        throw new AssertionError(new StringBuilder(str).append(object).toString());
    }

    /**
     * Always throws; the three objects are appended in order, followed by a closing quote.
     */
    public static void failState(String str, Object object, Object object2, Object object3) {
        throw new IllegalStateException(new StringBuilder(str).append(object).append(object2).append(object3).append('\'').toString());
    }

    /**
     * Kind 3 hands the result straight to the Consumer2. Every other kind treats the sender as a
     * WorkHolder and delivers via a ResultRunnable on defaultFactory.
     */
    @Override
    public void write(Object sender, Object arg2) {
        int actual = this.kind;
        switch (actual) {
            case 0:
                break;
            case 3:
                ((Consumer2) sender).onResult((TaskResult) arg2);
                return;
            default:
                break;
        }
        WorkHolder wh = (WorkHolder) sender;
        TaskResult param = (TaskResult) arg2;
        ComposedListener source = wh.source;
        ResultRunnable runnable = new ResultRunnable(source, param, 1);
        MediaMetadataUtils.defaultFactory.execute(runnable);
    }

    /**
     * Kinds 2 and 13 choose their own tag and message; any other kind logs under
     * "TextTimePresenter". The argument must be a Throwable.
     */
    @Override
    public void accept(Object m) {
        int actual = this.kind;
        String tag = "TextTimePresenter";
        String message = " initData ";
        switch (actual) {
            case 2:
                message = " saveBitmapToDisk ";
                tag = "PipCutoutPresenter";
                break;
            case 13:
                message = " initData ";
                tag = "ImageTextPresenter";
                break;
            default:
                break;
        }

        StringBuilders.logThrowable(message, tag, (Throwable) m);
    }

    /**
     * Bundle keys are field numbers written in base 36, so 10 is "a", 11 "b", 12 "c" and 13 "d";
     * nested bundles restart at "0".
     */
    @Override
    public EventSource create(Bundle obj) {
        int actual = this.kind;
        MaskInput maskInput = null;
        int index = 0;
        switch (actual) {
            case 1: {
                // A missing type marker reads as -1 and fails the check; this kind demands 2. A
                // value of -1f means no score was stored.
                CheckUtils.checkArgument(obj.getInt(Integer.toString(0, 36), -1) == 2);
                int maxValue = obj.getInt(Integer.toString(1, 36), 5);
                float value = obj.getFloat(Integer.toString(2, 36), -1f);
                return value == -1f ? new StarScore(maxValue) : new StarScore(maxValue, value);
            }
            case 15:
                // This kind demands marker 3. Key 1 says whether a choice exists, and key 2 holds
                // it.
                CheckUtils.checkArgument(obj.getInt(Integer.toString(0, 36), -1) == 3);
                if (obj.getBoolean(Integer.toString(1, 36), false)) {
                    return new ThumbScore(obj.getBoolean(Integer.toString(2, 36), false));
                }

                return new ThumbScore();
            case 16: {
                int windowIndex = obj.getInt(Integer.toString(0, 36), 0);
                // -9223372036854775807L is Long.MIN_VALUE + 1, the default for every absent time
                // field in these cases.
                long duration = obj.getLong(Integer.toString(1, 36), -9223372036854775807L);
                long positionInWindow = obj.getLong(Integer.toString(2, 36), 0L);
                boolean placeholder = obj.getBoolean(Integer.toString(3, 36));
                Bundle adBundle = obj.getBundle(Integer.toString(4, 36));
                // An absent ad bundle yields AdState.NONE.
                AdState adState = adBundle != null ? (AdState) AdState.FACTORY.create(adBundle) : AdState.NONE;
                PeriodInfo periodInfo = new PeriodInfo();
                periodInfo.set(null, null, windowIndex, duration, positionInWindow, adState, placeholder);
                return periodInfo;
            }
            case 17: {
                Bundle mediaBundle = obj.getBundle(Integer.toString(1, 36));
                // An absent media bundle leaves the entry null.
                MediaEntry mediaEntry = mediaBundle != null ? (MediaEntry) MediaEntry.FACTORY.create(mediaBundle) : null;
                long presentationStartTime = obj.getLong(Integer.toString(2, 36), -9223372036854775807L);
                long windowStartTime = obj.getLong(Integer.toString(3, 36), -9223372036854775807L);
                long elapsedRealtime = obj.getLong(Integer.toString(4, 36), -9223372036854775807L);
                boolean seekable = obj.getBoolean(Integer.toString(5, 36), false);
                boolean dynamic = obj.getBoolean(Integer.toString(6, 36), false);
                Bundle liveBundle = obj.getBundle(Integer.toString(7, 36));
                // Live settings exist only when key 7 is present. The float default -3.4028235E38f
                // is -Float.MAX_VALUE.
                LiveSettings liveSettings = liveBundle != null ? new LiveSettings(liveBundle.getLong(Integer.toString(0, 36), -9223372036854775807L), liveBundle.getLong(Integer.toString(1, 36), -9223372036854775807L), liveBundle.getLong(Integer.toString(2, 36), -9223372036854775807L), liveBundle.getFloat(Integer.toString(3, 36), -3.4028235E38f), liveBundle.getFloat(Integer.toString(4, 36), -3.4028235E38f)) : null;
                boolean placeholder = obj.getBoolean(Integer.toString(8, 36), false);
                long defaultPosition = obj.getLong(Integer.toString(9, 36), 0L);
                long duration = obj.getLong(Integer.toString(10, 36), -9223372036854775807L);
                int firstPeriodIndex = obj.getInt(Integer.toString(11, 36), 0);
                int lastPeriodIndex = obj.getInt(Integer.toString(12, 36), 0);
                long positionInFirstPeriod = obj.getLong(Integer.toString(13, 36), 0L);
                WindowInfo windowInfo = new WindowInfo();
                // The uid is always DEFAULT_UID. The placeholder flag is assigned after set(),
                // which takes no such argument.
                windowInfo.set(WindowInfo.DEFAULT_UID, mediaEntry, presentationStartTime, windowStartTime, elapsedRealtime, seekable, dynamic, liveSettings, defaultPosition, duration, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriod);
                windowInfo.isPlaceholder = placeholder;
                return windowInfo;
            }
            case 21: {
                Logger4 formatFactory = TrackFormat.FACTORY;
                ArrayList formatBundles = obj.getParcelableArrayList(Integer.toString(0, 36));
                FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
                CopyableCollection empty = ImmutableList.of();
                // An absent list gives no formats, and the id defaults to "".
                CopyableCollection formats = formatBundles != null ? MediaMetadataUtils.parseBundleList(formatFactory, formatBundles) : empty;
                String id = obj.getString(Integer.toString(1, 36), "");
                return new MaskInput(id, (TrackFormat[]) formats.toArray(new TrackFormat[0]));
            }
            case 22: {
                ArrayList groupBundles = obj.getParcelableArrayList(Integer.toString(0, 36));
                FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
                CopyableCollection empty = ImmutableList.of();
                CopyableCollection groups = groupBundles != null ? MediaMetadataUtils.parseBundleList(MaskInput.FACTORY, groupBundles) : empty;
                return new TrackGroupArray2((MaskInput[]) groups.toArray(new MaskInput[0]));
            }
            case 23: {
                ArrayList overrideBundles = obj.getParcelableArrayList(Integer.toString(0, 36));
                FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
                ImmutableList overrides = ImmutableList.of();
                if (overrideBundles != null) {
                    overrides = MediaMetadataUtils.parseBundleList(SelectionOverride.FACTORY, overrideBundles);
                }

                MapBuilder builder = new MapBuilder(4);
                // `index` starts at 0 from its declaration at the top of the method.
                for (; index < overrides.count; index++) {
                    SelectionOverride override = (SelectionOverride) overrides.get(index);
                    builder.put(override.group, override);
                }

                return new OverrideSet(builder.build(true));
            }
            case 24: {
                Bundle groupBundle = obj.getBundle(Integer.toString(0, 36));
                // This throws NullPointerException when key 0 is absent, so this kind requires a
                // group. Absent track indices give an override without indices.
                groupBundle.getClass();
                Logger4 formatFactory = TrackFormat.FACTORY;
                ArrayList formatBundles = groupBundle.getParcelableArrayList(Integer.toString(0, 36));
                FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
                CopyableCollection empty = ImmutableList.of();
                CopyableCollection formats = formatBundles != null ? MediaMetadataUtils.parseBundleList(formatFactory, formatBundles) : empty;
                String id = groupBundle.getString(Integer.toString(1, 36), "");
                MaskInput group = new MaskInput(id, (TrackFormat[]) formats.toArray(new TrackFormat[0]));
                int[] trackIndices = obj.getIntArray(Integer.toString(1, 36));
                return trackIndices == null ? new SelectionOverride(group) : new SelectionOverride(group, AudioUtils.asList(trackIndices));
            }
            default: {
                Bundle groupBundle = obj.getBundle(Integer.toString(0, 36));
                if (groupBundle != null) {
                    Logger4 formatFactory = TrackFormat.FACTORY;
                    ArrayList formatBundles = groupBundle.getParcelableArrayList(Integer.toString(0, 36));
                    FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
                    List formats = MediaMetadataUtils.parseBundlesOrDefault(formatFactory, formatBundles, ImmutableList.of());
                    String id = groupBundle.getString(Integer.toString(1, 36), "");
                    maskInput = new MaskInput(id, (TrackFormat[]) formats.toArray(new TrackFormat[0]));
                }

                // Without a group bundle, maskInput is still null and this throws.
                maskInput.getClass();
                int[] supportArray = obj.getIntArray(Integer.toString(1, 36));
                int length = maskInput.length;
                int[] supportLevels = new int[length];
                // Absent arrays default to all-zero and all-false arrays sized to the group.
                // Supplied arrays are used as given, without a length check.
                if (supportArray != null) {
                    supportLevels = supportArray;
                }

                int mode = obj.getInt(Integer.toString(2, 36), -1);
                boolean[] selectedArray = obj.getBooleanArray(Integer.toString(3, 36));
                boolean[] selected = new boolean[length];
                if (selectedArray != null) {
                    selected = selectedArray;
                }

                return new TrackGroupInfo(maskInput, supportLevels, mode, selected);
            }
        }
    }

    /**
     * Errors are ignored for every kind.
     */
    @Override
    public void onError(Exception e) {
    }

    /**
     * Every kind shows the same toast.
     */
    @Override
    public void onCannotUse() {
        switch (this.kind) {
            case 7:
                CommonUtils.showCenterToast(0, ResourceUtils.getString(R.string.tattoo_selected_first));
                return;
            case 8:
                CommonUtils.showCenterToast(0, ResourceUtils.getString(R.string.tattoo_selected_first));
                return;
            case 9:
                CommonUtils.showCenterToast(0, ResourceUtils.getString(R.string.tattoo_selected_first));
                return;
            case 10:
                CommonUtils.showCenterToast(0, ResourceUtils.getString(R.string.tattoo_selected_first));
                return;
            case 11:
                CommonUtils.showCenterToast(0, ResourceUtils.getString(R.string.tattoo_selected_first));
                return;
            default:
                CommonUtils.showCenterToast(0, ResourceUtils.getString(R.string.tattoo_selected_first));
                return;
        }
    }

    @Override
    public Object resolve(AdSearchParams vl) {
        int actual = this.kind;
        switch (actual) {
            case 27:
                return TransportRegistrar.c(vl);
            case 28:
                return TransportRegistrar.b(vl);
            default:
                return TransportRegistrar.a(vl);
        }
    }
}
