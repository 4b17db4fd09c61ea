/*
 * Bundles unrelated callbacks and helpers behind one class that implements eight interfaces, with
 * an int code chosen at construction that only elementsOf reads. Static helpers build JVM name
 * strings, map modifier ordinals to FinalityKind, prepare a parent directory, and set up a counter
 * store whose dispatcher depends on whether a native library loads. ExoPlayer hooks pick a
 * metadata decoder by MIME type and a MediaCodec adapter by SDK level. The remaining getters
 * return fixed color ints, drawable or font resources, or null.
 */
package unnamed;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.metadata.icy.IcyDecoder;

import androidx.core.content.res.ResourcesCompat;
import com.android.billingclient.api.BillingResult;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;

import com.google.android.gms.internal.consent_sdk.zzqp;

import lornenor.pictureeditor.photoeditor.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import io.reactivex.functions.Consumer;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.MetadataDecoder;
import com.google.android.exoplayer2.metadata.emsg.EventMessageDecoder;
import com.google.android.exoplayer2.metadata.scte35.SpliceInfoDecoder;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTableDecoder;
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;
import com.google.android.exoplayer2.mediacodec.SynchronousMediaCodecAdapter;
import com.google.android.exoplayer2.mediacodec.DefaultMediaCodecAdapterFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

public class AppConfigProvider implements FontProvider, ElementsProvider, zzqp, Consumer, NativeSessionFiles, ToStringFormatter, MediaCodecAdapter.Factory, AcknowledgePurchaseResponseListener {
    public static Sink handler;
    /**
     * Shared preset instances that differ only in code; of these, only code 6 changes what
     * elementsOf returns.
     */
    public static final AppConfigProvider CODE_1 = new AppConfigProvider(1);
    public static final AppConfigProvider CODE_10 = new AppConfigProvider(10);
    public static final AppConfigProvider CODE_11 = new AppConfigProvider(11);
    public static final AppConfigProvider CODE_12 = new AppConfigProvider(12);
    public static final AppConfigProvider CODE_13 = new AppConfigProvider(13);
    public static final AppConfigProvider CODE_14 = new AppConfigProvider(14);
    public static final AppConfigProvider CODE_15 = new AppConfigProvider(15);
    public static final AppConfigProvider CODE_16 = new AppConfigProvider(16);
    public static final AppConfigProvider CODE_2 = new AppConfigProvider(2);
    public static final AppConfigProvider CODE_3 = new AppConfigProvider(3);
    public static final AppConfigProvider CODE_5 = new AppConfigProvider(5);
    public static final AppConfigProvider CODE_6 = new AppConfigProvider(6);
    public static final AppConfigProvider CODE_7 = new AppConfigProvider(7);
    // Selects the behaviour of the methods whose result depends on the instance.
    public final int code;

    /**
     * Ignores context and fixes code 24, which elementsOf handles like every code other than 6.
     */
    public AppConfigProvider(ConfigContext context) {
        this.code = 24;
    }

    public AppConfigProvider(int code) {
        this.code = code;
    }

    /**
     * Builds a new ProvidedValue on each call, so no two callers share one.
     */
    @Override
    public Object L() {
        return new ProvidedValue();
    }

    /**
     * getFirstFile through getSixthFile and getRecord all return null, so this implementation
     * supplies no session file or record.
     */
    @Override
    public File getFirstFile() {
        return null;
    }

    /**
     * Consumer hands the error over as an Object; the cast means anything that isn't a Throwable
     * fails with ClassCastException before anything is logged.
     */
    @Override
    public void accept(Object error) {
        Logger2.error("AsyncProcessVideoResult", "asyncProcessImageResult failed: occur exception", (Throwable)error);
    }

    @Override
    public File getSecondFile() {
        return null;
    }

    @Override
    public Typeface getTypeface(Activity activity) {
        return ResourcesCompat.getFont(activity, R.font.outfit_regular);
    }

    /**
     * Makes sure the file's parent exists as a directory. Example: if the parent path
     * ".../firebaseSessions" is a regular file, it is deleted and a directory is created in its
     * place; if the delete fails, only a log line is written and no creation is tried. A null
     * parent does nothing.
     */
    public static void ensureParentDirectory(File file) {
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                if (parent.exists() && !parent.isDirectory() && java.util.Objects.equals(parent.getName(), "firebaseSessions") && !parent.delete()) {
                    Logger4.log(StringBuilderUtils.concat(parent, "Failed to delete conflicting file: "));
                } else {
                    if (!parent.isDirectory()) {
                        try {
                            // createDirectories also creates missing ancestors, and fails if the
                            // path exists but is not a directory, such as a file with any other
                            // name.
                            Files.createDirectories(parent.toPath());
                        } catch (Exception e) {
                            throw new IOException(StringBuilderUtils.concat(parent, "Failed to create directory: "), e);
                        }
                    }
                }
            }
        } catch (Throwable t) {throw sneakyRethrow(t);}
    }

    /**
     * Accepts exactly the five MIME types that createDecoder has cases for; keep both lists in
     * step. A null sampleMimeType yields false.
     */
    public boolean isMetadataMime(Format mediaFormat) {
        String mimeType = mediaFormat.sampleMimeType;
        return "application/id3".equals(mimeType) || "application/x-emsg".equals(mimeType) || "application/x-scte35".equals(mimeType) || "application/x-icy".equals(mimeType) || "application/vnd.dvb.ait".equals(mimeType);
    }

    /**
     * getPaddingStart, getHeaderHeight, getFooterHeight and getIconResId return packed ARGB color
     * ints from Color.parseColor, not sizes or ids; parseColor throws IllegalArgumentException on
     * a malformed string.
     */
    @Override
    public int getPaddingStart() {
        return Color.parseColor("#B1000000");
    }

    /**
     * getPaddingEnd and getMaxColumns return drawable resource ids, not numbers of pixels or
     * columns.
     */
    @Override
    public int getPaddingEnd() {
        return R.drawable.bg_ripple_rect_e7_r8;
    }

    /**
     * Returns a new decoder for each call, chosen by the format's sample MIME type.
     */
    public MetadataDecoder createDecoder(Format format) {
        String mimeType = format.sampleMimeType;
        if (mimeType != null) {
            switch(mimeType) {
                case "application/id3":
                    return new Id3Decoder(null);
                case "application/x-emsg":
                    return new EventMessageDecoder();
                case "application/x-scte35":
                    return new SpliceInfoDecoder();
                case "application/x-icy":
                    return new IcyDecoder();
                case "application/vnd.dvb.ait":
                    return new AppInfoTableDecoder();
                default:
                    break;
            }
        }

        // A null or unlisted MIME type reaches this call with the type in the message; null is
        // returned only if argumentError returns.
        CoroutineErrors.argumentError(HashUtils.concat("Attempted to create decoder for unsupported MIME type: ", mimeType));
        return null;
    }

    @Override
    public File getThirdFile() {
        return null;
    }

    @Override
    public int getHeaderHeight() {
        return Color.parseColor("#6E6E6E");
    }

    @Override
    public int getMaxColumns() {
        return R.drawable.bg_main_dialog_drawable;
    }

    @Override
    public int getFooterHeight() {
        return Color.parseColor("#BF000000");
    }

    @Override
    public File getFourthFile() {
        return null;
    }

    /**
     * Code 6 returns the children of the node's owner instead of the node's own children; every
     * other code returns the node's children.
     */
    @Override
    public Iterable elementsOf(Object element) {
        int code = this.code;
        ElementNode node = (ElementNode)element;
        switch(code) {
            case 6: {
                return node.getOwner().getChildren();
            }
            default: {
                Collection children;
                if (node != null) {
                    children = node.getChildren();
                    if (children != null) {
                        return children;
                    }
                }

                // A null node or a null child collection yields Kotlin's EmptyList instead of
                // null, so callers can iterate without checks.
                children = EmptyList.INSTANCE;
                return children;
            }
        }
    }

    /**
     * Builds one JVM constructor descriptor per parameter list. Example: "I" gives "<init>(I)V"
     * and "Ljava/lang/String;" gives "<init>(Ljava/lang/String;)V". No arguments give an empty
     * array.
     */
    public static String[] toConstructorSignatures(String... types) {
        ArrayList signatures = new ArrayList(types.length);
        String[] typeArray = types;
        int length = types.length;

        for(int i = 0; i < length; ++i) {
            String type = typeArray[i];
            signatures.add("<init>(" + type + ")V");
        }

        return (String[])signatures.toArray(new String[0]);
    }


    @Override
    public FileRecord getRecord() {
        return null;
    }

    /**
     * Both paths wrap the store in a CounterHandle with the same single CounterEntry; they differ
     * only in the dispatcher handed to CounterStore.
     */
    public static CounterHandle createCounterStore(ContextHolder paths, CounterConfig config, CoroutineScope options, CounterListener listener) {
        EmptyList empty = EmptyList.INSTANCE;
        CounterStore store;
        try {
            System.loadLibrary("datastore_shared_counter");
        } catch (UnsatisfiedLinkError | SecurityException t) {
            store = new CounterStore(paths, new LambdaDispatcher(13), listener);
            return new CounterHandle(store, CollectionsKt.listOf(new CounterEntry(empty, null, 11)), config, options);
        }
        store = new CounterStore(paths, new DispatchingFunction(17, options), listener);
        return new CounterHandle(store, CollectionsKt.listOf(new CounterEntry(empty, null, 11)), config, options);
    }

    /**
     * Joins prefix and name with a dot; LinkedHashSet keeps first-seen order and drops repeats.
     * Example: ("java/lang/String", "length", "isEmpty", "length") gives
     * {"java/lang/String.length", "java/lang/String.isEmpty"}.
     */
    public static LinkedHashSet qualifyAll(String prefix, String... names) {
        LinkedHashSet result = new LinkedHashSet();
        for (String name : names) {
            result.add(prefix + "." + name);
        }
        return result;
    }

    /**
     * Prefixes className with "java/lang/", e.g. ("Object", "hashCode") gives
     * {"java/lang/Object.hashCode"}; javaUtilSet does the same with "java/util/".
     */
    public static LinkedHashSet javaLangSet(String className, String... names) {
        return qualifyAll("java/lang/".concat(className), Arrays.copyOf(names, names.length));
    }

    public static LinkedHashSet javaUtilSet(String className, String... names) {
        return qualifyAll("java/util/".concat(className), Arrays.copyOf(names, names.length));
    }

    /**
     * Maps by ordinal: null and ordinal 0 give FINAL, 1 OPEN, 2 ABSTRACT, 3 SEALED, and any higher
     * ordinal falls to the default, FINAL.
     */
    public static FinalityKind toSealedState(ModifierFlags mf) {
        int status;
        if (mf == null) {
            status = -1;
        } else {
            status = mf.ordinal() + 1;
        }
        switch (status) {
            case 1:
            default:
                return FinalityKind.FINAL;
            case 2:
                return FinalityKind.OPEN;
            case 3:
                return FinalityKind.ABSTRACT;
            case 4:
                return FinalityKind.SEALED;
        }
    }

    public void onLoadStarted() {
    }

    /**
     * Only logs the billing result's string form under the "BillingManager" tag; nothing else is
     * done with the result.
     */
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult purchaseInfo) {
        String info = "Acknowledge  purchase, " + purchaseInfo;
        int value = KeyIndexer.DEFAULT_VALUE;
        Logger2.log("BillingManager", info);
    }

    /**
     * On API 31 and above, the track type is turned into a name for a message and
     * DefaultMediaCodecAdapterFactory builds the adapter; below 31 a SynchronousMediaCodecAdapter
     * is always used.
     */
    @Override
    public MediaCodecAdapter createAdapter(MediaCodecAdapter.Configuration request) throws IOException {
        if (Util.SDK_INT >= 31) {
            int trackType = MimeTypes.getTrackType(request.format.sampleMimeType);
            String trackName;
            switch (trackType) {
                case -2:
                    trackName = "none";
                    break;
                case -1:
                    trackName = "unknown";
                    break;
                case 0:
                    trackName = "default";
                    break;
                case 1:
                    trackName = "audio";
                    break;
                case 2:
                    trackName = "video";
                    break;
                case 3:
                    trackName = "text";
                    break;
                case 4:
                    trackName = "image";
                    break;
                case 5:
                    trackName = "metadata";
                    break;
                case 6:
                    trackName = "camera motion";
                    break;
                default:
                    // Types from 10000 up are named with their number, e.g. 10002 gives "custom
                    // (10002)"; other unlisted values give "?".
                    trackName = trackType >= 10000 ? new StringBuilder(20).append("custom (").append(trackType).append(")").toString() : "?";
                    break;
            }

            if (trackName.length() != 0) {
               "Creating an asynchronous MediaCodec adapter for track type ".concat(trackName);
            }

            DefaultMediaCodecAdapterFactory factory = new DefaultMediaCodecAdapterFactory();
            return factory.createAdapter(request);
        }

        SynchronousMediaCodecAdapter.Factory factory = new SynchronousMediaCodecAdapter.Factory();
        return factory.createAdapter(request);
    }



    public void onBitmapReady(BitmapRequest request, Bitmap bitmap) {
    }


    @Override
    public int getIconResId() {
        return Color.parseColor("#202020");
    }

    @Override
    public File getFifthFile() {
        return null;
    }

    @Override
    public File getSixthFile() {
        return null;
    }

    /**
     * The value must be an Integer, or the cast or unboxing throws. Numbers below 10, negative
     * ones included, get a "0" prefix and others an empty one: 5 is passed with "0" and 12 with
     * "".
     */
    @Override
    public String format(Object value) {
        int number = (Integer)value;
        return HashUtils2.concat(number, number < 10 ? "0" : "");
    }

    /**
     * T is inferred as an unchecked type at the call site, so any Throwable, checked or not, is
     * rethrown unchanged without a throws clause; the return type only lets callers write "throw
     * sneakyRethrow(t)".
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
        throw (T)t;
    }
}
