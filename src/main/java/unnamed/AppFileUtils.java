package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import com.google.android.gms.internal.ads.zzbfl;
import com.google.android.gms.internal.ads.zzfph;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.UnknownHostException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class AppFileUtils {
    public static SharedSessionRepository sharedSessionRepository;
    public static final ExecutorPool executor = new ExecutorPool(2);
    public static final BitmapBlur taskQueue = new BitmapBlur(7);
    public static final zzbfl lock = new zzbfl();
    public static final zzfph monitor = new zzfph();

    public abstract AppFileUtils copyWith(RuntimeClass p0, Object p1);

    public static final void flushSharedSession() {
        try {
            if (sharedSessionRepository == null) {
                // The repository is looked up once and cached in the static field for later calls.
                SessionComponentImpl component = (SessionComponentImpl) ClientController.getInstance().get(SessionComponent.class);
                SharedSessionRepository repository = (SharedSessionRepository) component.sessionRef.get();
                AppFileUtils.sharedSessionRepository = repository;
            }

            SharedSessionRepository repository = sharedSessionRepository;
            if (repository == null) {
                ObjectsUtil.throwNotInitialized("sharedSessionRepository");
            }

            // Flushes only when there are pending changes. Any exception, including a failed
            // lookup, is swallowed, so a failed flush is silent.
            if (repository.dirty) {
                if (repository == null) {
                    ObjectsUtil.throwNotInitialized("sharedSessionRepository");
                }

                repository.flush();
                return;
            }
        } catch (Exception ignored) {

        }
    }

    public static void traverseParents(EditorInfo editorInfo, InputConnection inputConnection, TextView editText) {
        if (inputConnection != null && editorInfo.hintText == null) {
            ViewParent p = editText.getParent();
            while (p instanceof View) {
                p = p.getParent();
            }
        }
    }

    // Completes with whichever of the two tasks finishes first.
    public static Task raceTasks(Task task1, Task task2) {
        CancellationTokenSource cts = new CancellationTokenSource();
        TaskCompletionSource tcs = new TaskCompletionSource<>(cts.getToken());
        AtomicBoolean done = new AtomicBoolean(false);
        // Both continuations share one callback, done flag and cancellation source. They
        // coordinate through these, so the result is set only once.
        TaggedCallback callback = new TaggedCallback(10, tcs, done, cts);
        task1.continueWithTask(executor, callback);
        task2.continueWithTask(executor, callback);
        return tcs.getTask();
    }

    public static final UInt parseUInt(String value) {
        MultiLineLayout.checkRadix(10);
        int length = value.length();
        if (length == 0) {
            return null;
        } else {
            int start;
            char firstChar = value.charAt(0);
            // Characters below '0' are treated as a possible sign. Only '+' is accepted, and only
            // when digits follow: "+" and "-5" give null, and "+5" gives 5. Other non-digits are
            // rejected by Character.digit in the loop.
            if (ObjectsUtil.compareChars(firstChar, 48) < 0) {
                start = 1;
                if (length == 1 || firstChar != '+') {
                    return null;
                }
            } else {
                start = 0;
            }

            // limit grows to the true unsigned bound only when the first one is exceeded
            int limitForMaxRadix = 119304647;
            int limit = 119304647;
            int result = 0;

            for (; start < length; ++start) {
                // Character.digit also accepts non-ASCII Unicode decimal digits, so those parse
                // the same as '0'..'9'.
                int digit = Character.digit(value.charAt(start), 10);
                if (digit < 0) {
                    return null;
                }

                // The first limit is only a cheap early check. Once the value passes it, the limit
                // switches to Integer.divideUnsigned(-1, 10) = 429496729, the largest value that
                // can still be multiplied by 10 within 32 unsigned bits. A second overrun after
                // the switch means the input is too long.
                if (Integer.compareUnsigned(result, limit) > 0) {
                    if (limit != limitForMaxRadix) {
                        return null;
                    }

                    limit = Integer.divideUnsigned(-1, 10);
                    if (Integer.compareUnsigned(result, limit) > 0) {
                        return null;
                    }
                }

                int next = result * 10;
                result = next + digit;
                // This catches wrap-around on the final digit. For "4294967296", next is
                // 4294967290 and adding 6 wraps to 0, which is below next, so the result is null.
                // "4294967295" parses.
                if (Integer.compareUnsigned(result, next) < 0) {
                    return null;
                }
            }

            return new UInt(result);
        }
    }

    public static final ULong parseULong(String value) {
        MultiLineLayout.checkRadix(10);
        int length = value.length();
        if (length == 0) {
            return null;
        }

        int start = 0;
        char firstChar = value.charAt(0);
        if (ObjectsUtil.compareChars(firstChar, 48) < 0) {
            start = 1;
            if (length == 1 || firstChar != '+') {
                return null;
            }
        }

        long result = 0L;
        long limitForMaxRadix = 512409557603043100L;
        long limit = 512409557603043100L;

        for (; start < length; ++start) {
            int digit = Character.digit(value.charAt(start), 10);
            if (digit < 0) {
                return null;
            }

            if (Long.compareUnsigned(result, limit) > 0) {
                if (limit != limitForMaxRadix) {
                    return null;
                }

                // Same two-stage limit as parseUInt. The second limit is Long.divideUnsigned(-1,
                // 10) = 1844674407370955161.
                limit = Long.divideUnsigned(-1L, 10L);
                if (Long.compareUnsigned(result, limit) > 0) {
                    return null;
                }
            }

            long next = result * 10L;
            result = next + (digit & 0xffffffffL);
            // Unsigned wrap check on the last digit. "18446744073709551615" parses, and
            // "18446744073709551616" returns null.
            if (Long.compareUnsigned(result, next) < 0) {
                return null;
            }
        }

        return new ULong(result);
    }

    public static Transformer3 normalizeType(Transformer3 type) {
        // Each type argument is paired with its declared parameter and projected against it.
        // Anything other than an ArgumentedType is wrapped unchanged.
        if (type instanceof ArgumentedType) {
            ArgumentedType argumented = (ArgumentedType) type;
            TypeParameterBase[] parameters = argumented.parameters;
            ArrayList pairs = ArrayHelpers.zip(argumented.arguments, parameters);
            ArrayList projected = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(pairs, 10));

            for (FeatureGroup pair : (ArrayList<FeatureGroup>) pairs) {
                projected.add(projectType((TypeProjection) pair.first, (TypeParameterBase) pair.second));
            }

            TypeProjection[] projections = (TypeProjection[]) projected.toArray(new TypeProjection[0]);
            return new ArgumentedType(parameters, projections, true);
        }

        return new DelegatingFilter(type, 0);
    }

    // Copies the bundled baseline profile into the ART profile directory.
    public static void installBaselineProfile(Context context, Executor executor, EventDispatcher2 callback, boolean skipFileWrite) {
        Context appContext = context.getApplicationContext();
        String packageName = appContext.getPackageName();
        ApplicationInfo appInfo = appContext.getApplicationInfo();
        AssetManager assets = appContext.getAssets();
        String apkName = (new File(appInfo.sourceDir)).getName();
        PackageManager pkgManager = context.getPackageManager();

        PackageInfo pkgInfo;
        try {
            pkgInfo = pkgManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException err) {
            callback.onResult(7, err);
            ProfileResultReporter.saveResult(context, false);
            return;
        }

        File filesDir = context.getFilesDir();
        // The marker file holds the PackageInfo.lastUpdateTime of the last successful write. When
        // it matches, the install has already been done for this app update and the method stops
        // with code 2. With skipFileWrite set, this check is bypassed and the profile is always
        // rewritten.
        if (!skipFileWrite) {
            File skipMarker = new File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
            boolean hasMatchingTimestamp = false;
            if (skipMarker.exists()) {
                try (DataInputStream input = new DataInputStream(new FileInputStream(skipMarker))) {
                    long lastWrittenTime = input.readLong();
                    hasMatchingTimestamp = lastWrittenTime == pkgInfo.lastUpdateTime;
                } catch (IOException err) {
                    hasMatchingTimestamp = false;
                }

                if (hasMatchingTimestamp) {
                    callback.onResult(2, null);
                }
            }

            if (hasMatchingTimestamp) {
                context.getPackageName();
                ProfileResultReporter.saveResult(context, false);
                return;
            }
        }

        context.getPackageName();
        byte[] resourceName = ViewUtils.baselineMagic;
        File targetFile = new File(new File("/data/misc/profiles/cur/0", packageName), "primary.prof");
        ListenerHolder request = new ListenerHolder(assets, executor, callback, apkName, targetFile);
        // These bytes are written directly after the magic in the output header. Without them
        // nothing can be serialized, so the method stops with code 3 before touching the target
        // file.
        byte[] targetApk = (byte[]) request.contentLocalFiles;
        if (targetApk == null) {
            request.report(3, Build.VERSION.SDK_INT);
            ProfileResultReporter.saveResult(context, false);
            return;
        }

        // The target must already be writable, or be created here. Otherwise code 4 is reported
        // before any asset is read.
        if (targetFile.exists()) {
            boolean canWrite = targetFile.canWrite();
            if (!canWrite) {
                request.report(4, null);
                ProfileResultReporter.saveResult(context, false);
                return;
            }
        } else {
            try {
                boolean created = targetFile.createNewFile();
                if (!created) {
                    request.report(4, null);
                    ProfileResultReporter.saveResult(context, false);
                    return;
                }
            } catch (IOException err) {
                request.report(4, null);
                ProfileResultReporter.saveResult(context, false);
                return;
            }
        }

        // This is set before any later use, so the two "doesn't support aot" guards below cannot
        // fire on this path.
        request.contentLocalFilesBuilt = true;
        FileInputStream input;
        try {
            input = request.openAsset(assets, "dexopt/baseline.prof");
        } catch (FileNotFoundException err) {
            callback.onResult(6, err);
            input = null;
        } catch (IOException err) {
            callback.onResult(7, err);
            input = null;
        }

        if (input != null) {
            BaselineProfile[] loadedProfiles = null;
            try {
                // The asset starts with 4 magic bytes and then 4 version bytes. Both must be
                // consumed in this order before the profile body is read.
                byte[] inputBytes = Lazies2.readBytes(input, 4);
                if (!Arrays.equals(resourceName, inputBytes)) {
                    throw new IllegalStateException("Invalid magic");
                }

                byte[] version = Lazies2.readBytes(input, 4);
                loadedProfiles = ViewUtils.readProfiles(input, version, (String) request.apkName);
            } catch (IOException err) {
                callback.onResult(7, err);
            } catch (IllegalStateException err) {
                callback.onResult(8, err);
            } finally {
                try {
                    input.close();
                } catch (IOException err) {
                    callback.onResult(7, err);
                }
            }

            request.profilesRc = loadedProfiles;
        }

        BaselineProfile[] baselineProfiles = (BaselineProfile[]) request.profilesRc;
        // Metadata is only merged on API 31 and later. If the metadata file is missing or an I/O
        // error occurs, the profiles already read are kept and written without it. Bad metadata
        // content, however, clears them, so nothing is written.
        if (baselineProfiles != null && Build.VERSION.SDK_INT >= 31) {
            ListenerHolder checkedRequest;
            try (FileInputStream meta = request.openAsset(assets, "dexopt/baseline.profm")) {
                if (meta != null) {
                    byte[] metaHeader = Lazies2.readBytes(meta, 4);
                    if (!Arrays.equals(ViewUtils.metadataMagic, metaHeader)) {
                        throw new IllegalStateException("Invalid magic");
                    }

                    byte[] metaVersion = Lazies2.readBytes(meta, 4);
                    request.profilesRc = ViewUtils.readMetadata(meta, metaVersion, targetApk, baselineProfiles);
                    checkedRequest = request;
                } else {
                    checkedRequest = null;
                }
            } catch (FileNotFoundException err) {
                callback.onResult(9, err);
                checkedRequest = null;
            } catch (IOException err) {
                callback.onResult(7, err);
                checkedRequest = null;
            } catch (IllegalStateException err) {
                // The profiles are dropped here so that a half-merged result is never serialized.
                request.profilesRc = null;
                callback.onResult(8, err);
                checkedRequest = null;
            }

            if (checkedRequest != null) {
                request = checkedRequest;
            }
        }

        EventDispatcher2 reporter = (EventDispatcher2) request.callback;
        BaselineProfile[] selectedProfiles = (BaselineProfile[]) request.profilesRc;
        byte[] selectedApk = (byte[]) request.contentLocalFiles;
        if (selectedProfiles != null && selectedApk != null) {
            if (!request.contentLocalFilesBuilt) {
                MultiFunctionAdapter.throwIllegalState("This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
                return;
            }

            // Output layout: magic, then the header bytes, then the body. If writeProfileBody
            // returns false, output stays null and nothing is written, but code 5 is still
            // reported.
            try (ByteArrayOutputStream bytes = new ByteArrayOutputStream()) {
                bytes.write(resourceName);
                bytes.write(selectedApk);
                if (!ViewUtils.writeProfileBody(bytes, selectedApk, selectedProfiles)) {
                    reporter.onResult(5, null);
                } else {
                    request.output = bytes.toByteArray();
                }
            } catch (IOException err) {
                reporter.onResult(7, err);
            } catch (IllegalStateException err) {
                reporter.onResult(8, err);
            }

            // The parsed profiles are released whether or not serialization succeeded. Only the
            // byte output is carried forward.
            request.profilesRc = null;
        }

        byte[] serializedProfile = (byte[]) request.output;
        boolean written = false;
        if (serializedProfile != null) {
            if (!request.contentLocalFilesBuilt) {
                MultiFunctionAdapter.throwIllegalState("This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
                return;
            }

            try {
                // tryLock does not block. If another process holds the lock, it returns null,
                // which surfaces as code 7 instead of waiting.
                try (InputStream in = new ByteArrayInputStream(serializedProfile);
                     FileOutputStream outputStream = new FileOutputStream((File) request.targetFile);
                     FileChannel fileChannel = outputStream.getChannel();
                     FileLock lock = fileChannel.tryLock()) {
                    if (lock == null || !lock.isValid()) {
                        throw new IOException("Unable to acquire a lock on the underlying file channel.");
                    }

                    byte[] chunk = new byte[512];
                    while (true) {
                        int bytesRead = in.read(chunk);
                        if (bytesRead <= 0) {
                            break;
                        }

                        outputStream.write(chunk, 0, bytesRead);
                    }

                    // Code 1 is reported only after every chunk has been written while the lock is
                    // held.
                    request.report(1, null);
                }

                written = true;
            } catch (FileNotFoundException err) {
                request.report(6, err);
            } catch (IOException err) {
                request.report(7, err);
            } finally {
                request.output = null;
                request.profilesRc = null;
            }
        }

        // The marker is updated only after a successful write. Any failure leaves the old marker,
        // so the next call tries again.
        if (written) {
            writeLastUpdateTime(pkgInfo, filesDir);
        }

        // True is recorded only for a successful write that was forced with skipFileWrite.
        ProfileResultReporter.saveResult(context, written && skipFileWrite);
    }

    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            Preconditions3.throwNull("null key in entry: null=".concat(String.valueOf(value)));
        } else if (value == null) {
            String keyString = key.toString();
            int length = keyString.length();
            // 26 is the combined length of "null value in entry: " (21) and "=null" (5). The
            // builder therefore needs the key length plus 26.
            Preconditions3.throwNull(FormatHelper.concat(new StringBuilder(length + 26), "null value in entry: ", keyString, "=null"));
        }
    }

    public static void checkNonNegative(int value, String name) {
        if (value < 0) {
            // 29 is the length of " cannot be negative but was: ".
            int capacity = name.length() + 29 + String.valueOf(value).length();
            StringBuilder builder = new StringBuilder(capacity);
            builder.append(name);
            builder.append(" cannot be negative but was: ");
            builder.append(value);
            String message = builder.toString();
            throw new IllegalArgumentException(message);
        }
    }

    public static void logError(String tag, Throwable e) {
        String stackTrace = null;
        if (e != null) {
            Throwable current = e;

            // The whole cause chain is searched. An UnknownHostException at any depth replaces the
            // full stack trace with a one-line message.
            while (true) {
                if (current == null) {
                    stackTrace = Log.getStackTraceString(e);
                    stackTrace = stackTrace.trim();
                    stackTrace = stackTrace
                            .replace("\t", "    ")
                    ;
                    break;
                }

                if (current instanceof UnknownHostException) {
                    stackTrace = "UnknownHostException (no network)";
                    break;
                }

                current = current.getCause();
            }
        }

        if (!TextUtils.isEmpty(stackTrace)) {
            // Continuation lines are indented by two spaces, and tabs have already been turned
            // into four spaces.
            String newString = stackTrace.replace("\n", "\n  ");
            int initialCapacity = ModelPathUtils.capacityFor(tag.length() + 4, newString);
            new StringBuilder(initialCapacity);
        }
    }

    public static final ConnectionHost asJsonDecoder(ValueDecoder decoder) {
        // Only a ConnectionHost is accepted. Any other decoder fails with a message that names its
        // actual class.
        ConnectionHost jsonDecoder = decoder instanceof ConnectionHost ? (ConnectionHost) decoder : null;
        if (jsonDecoder == null) {
            StringBuilder builder = new StringBuilder("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ");
            Class type = decoder.getClass();
            MultiFunctionAdapter.throwIllegalState(FormatHelper.formatType(ReflectionHolder.factory, type, builder));
        }

        return jsonDecoder;
    }

    public static final JsonEncoder asJsonEncoder(Encoder encoder) {
        // Only a JsonEncoder is accepted. Any other encoder fails with a message that names its
        // actual class.
        JsonEncoder jsonEncoder = encoder instanceof JsonEncoder ? (JsonEncoder) encoder : null;
        if (jsonEncoder == null) {
            StringBuilder builder = new StringBuilder("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ");
            Class type = encoder.getClass();
            MultiFunctionAdapter.throwIllegalState(FormatHelper.formatType(ReflectionHolder.factory, type, builder));
        }

        return jsonEncoder;
    }

    public static void checkArgument(String errorMessage, boolean expression) {
        if (!expression) {
            MultiFunctionAdapter.throwIllegalArgumentMessage(errorMessage);
        }
    }

    public static void checkNotNull(Object reference) {
        checkNotNullWithMessage(reference, "Argument must not be null");
    }

    public static void checkNotNullWithMessage(Object reference, String errorMessage) {
        if (reference == null) {
            Preconditions3.throwNull(errorMessage);
        }
    }

    public static final TypeProjection projectType(TypeProjection projection, TypeParameterBase parameter) {
        // A null parameter or an invariant projection is returned unchanged. When the variances
        // match, the projection is unwrapped. When they differ, the type is captured as invariant.
        if (parameter != null && projection.getProjectionKind() != ClassifierType.INVARIANT) {
            if (parameter.getVariance() == projection.getProjectionKind()) {
                // Star projections get a lazily computed type, so it is only resolved when first
                // used.
                if (projection.isStarProjection()) {
                    ActionCallback2 computation = new ActionCallback2(5, projection);
                    LazyTypeWrapper lazyType = new LazyTypeWrapper(ClassifierDescriptor.defaultLoader, computation);
                    return new Projection(lazyType);
                }

                return new Projection(projection.getType());
            }

            Projector projector = new Projector(projection);
            TypeCheck captured = new TypeCheck(projection, projector, false, Variance2.invariant);
            return new Projection(captured);
        } else {
            return projection;
        }
    }

    public abstract Object readValue(RuntimeClass p0);

    public static String findAttribute(XmlPullParser parser, String name) {
        int attrCount = parser.getAttributeCount();

        for (int i = 0; i < attrCount; ++i) {
            // Matching is exact and case-sensitive, and the first match wins. Returns null when
            // the attribute is absent.
            if (parser.getAttributeName(i).equals(name)) {
                return parser.getAttributeValue(i);
            }
        }

        return null;
    }

    public static String getCameraDir(Context context) {
        String cameraPath = getOutCacheDir(context) + "/camera";
        FileUtils.recreateDirectory(cameraPath);
        return cameraPath;
    }

    public static String getInnerFileDir(Context context) {
        String defaultPath = "";

        try {
            defaultPath = FontDescriptor.getString("InnerFileDir", "");
            if (FileUtils.isValidFilePath(defaultPath)) {
                return defaultPath;
            }
        } catch (Exception ignored) {

        }

        // Always uses internal storage, so this path does not depend on external storage being
        // present.
        defaultPath = context.getFilesDir().getAbsolutePath() + "/PhotoApp";
        FontDescriptor.putString("InnerFileDir", defaultPath);
        return defaultPath;
    }

    public static String getModelDir(Context context) {
        String modelPath = getInnerFileDir(context) + "/model";
        FileUtils.recreateDirectory(modelPath);
        return modelPath;
    }

    public static final SingleProcessDataStore createCodec(ClassReference2 reference, RuntimeClass codec) {
        return new SingleProcessDataStore(
                codec,
                reference.serializer.name,
                new TypeParameterMapper(codec, reference),
                new TypeParameterMapper(reference, codec)
        );
    }

    public static final RectF mapRectF(float[] matrix) {
        // Only the top-left and bottom-right corners of the shared rect are mapped. Under rotation
        // or flips the result is not a bounding box, and left may end up greater than right.
        // RectCache.sharedRect must be set before calling.
        RectF sharedRect = RectCache.sharedRect;
        float[] pts = new float[2];
        float[] dstPoints = new float[2];
        pts[0] = sharedRect.left;
        pts[1] = sharedRect.top;
        MatrixUtils.mapPoints(matrix, pts, dstPoints);
        float x1 = dstPoints[0];
        float y1 = dstPoints[1];
        pts[0] = sharedRect.right;
        pts[1] = sharedRect.bottom;
        MatrixUtils.mapPoints(matrix, pts, dstPoints);
        float x2 = dstPoints[0];
        float y2 = dstPoints[1];
        return new RectF(x1, y1, x2, y2);
    }

    public static String getOutCacheDir(Context context) {
        String outCacheDir = "";

        try {
            outCacheDir = FontDescriptor.getString("OutCacheDir", "");
            if (FileUtils.isValidFilePath(outCacheDir)) {
                return outCacheDir;
            }
        } catch (Exception ignored) {

        }

        File cacheDir = context.getExternalCacheDir();
        // A cached path is reused while it stays valid. Otherwise the external cache is used,
        // falling back to internal storage when external storage is unavailable. The choice is
        // stored for later calls.
        outCacheDir = cacheDir == null ? context.getCacheDir().getAbsolutePath() + "/PhotoApp" : cacheDir.getAbsolutePath() + "/PhotoApp";
        FontDescriptor.putString("OutCacheDir", outCacheDir);
        return outCacheDir;
    }

    public static String getOutFileDir(Context context) {
        String outFileDir = "";

        try {
            outFileDir = FontDescriptor.getString("OutFileDir", "");
            if (FileUtils.isValidFilePath(outFileDir)) {
                return outFileDir;
            }
        } catch (Exception ignored) {

        }

        File externalFilesDir = context.getExternalFilesDir("");
        // Same fallback as getOutCacheDir, using the external files directory.
        outFileDir = externalFilesDir == null ? context.getFilesDir().getAbsolutePath() + "/PhotoApp" : externalFilesDir.getAbsolutePath() + "/PhotoApp";
        FontDescriptor.putString("OutFileDir", outFileDir);
        return outFileDir;
    }

    public static String getPipTempDir(ContextWrapper context) {
        String dir = getOutFileDir(context);
        dir = dir + "/.temp/pip/";
        FileUtils.recreateDirectory(dir);
        return dir;
    }

    public static String getRemoveTempDir(ContextWrapper context) {
        String dir = getOutFileDir(context);
        dir = dir + "/.temp/remove/";
        FileUtils.recreateDirectory(dir);
        return dir;
    }

    public static String getResourceDir(Context context) {
        String dir = "";
        boolean stored = false;

        try {
            dir = FontDescriptor.getString("ResourceDir", "");
            stored = FileUtils.isValidFilePath(dir);
        } catch (Exception ignored) {

        }

        if (!stored) {
            File externalFilesDir = context.getExternalFilesDir("");
            dir = externalFilesDir == null ? context.getFilesDir().getAbsolutePath() + "/PhotoApp" : externalFilesDir.getAbsolutePath() + "/PhotoApp";
            FontDescriptor.putString("ResourceDir", dir);
        }

        // This repeats the validity check after a freshly built path. A plain file standing in the
        // way is deleted, and mkdirs is retried once. The path is returned even if creation fails.
        if (!FileUtils.isValidFilePath(dir)) {
            File dirFile = new File(dir);
            if (dirFile.exists() && !dirFile.isDirectory()) {
                dirFile.delete();
            }

            if (!dirFile.exists() && !dirFile.mkdirs() && !dirFile.isDirectory() && !dirFile.mkdirs()) {
                dirFile.isDirectory();
            }
        }

        return dir;
    }

    public static String getStoreDir(Context context) {
        String dir = getResourceDir(context);
        dir = dir + "/.store";
        FileUtils.recreateDirectory(dir);
        return dir;
    }

    public static String getTempDir(Context context) {
        String dir = getOutFileDir(context);
        dir = dir + "/.temp/";
        FileUtils.recreateDirectory(dir);
        return dir;
    }

    public static String getTranslateStickerDir(Context context) {
        String dir = getResourceDir(context);
        dir = dir + "/.store/Sticker/translateSticker";
        FileUtils.recreateDirectory(dir);
        return dir;
    }

    public static boolean isEndTag(XmlPullParser parser, String tagName) throws XmlPullParserException {
        // 3 is XmlPullParser.END_TAG.
        return parser.getEventType() == 3 && parser.getName().equals(tagName);
    }

    public static final boolean isProcessCanceled(Throwable error) {
        Class current = error.getClass();

        while (true) {
            // The match is by canonical name, which works without loading that class. Walking up
            // the superclass chain also matches subclasses. The loop ends with false once Object's
            // null superclass is reached.
            if (ObjectsUtil.isEqual(current.getCanonicalName(), "com.intellij.openapi.progress.ProcessCanceledException")) {
                return true;
            }

            current = current.getSuperclass();
            if (current == null) {
                return false;
            }
        }
    }

    public static boolean isStartTag(XmlPullParser parser, String tagName) throws XmlPullParserException {
        // 2 is XmlPullParser.START_TAG.
        return parser.getEventType() == 2 && parser.getName().equals(tagName);
    }

    public static void writeLastUpdateTime(PackageInfo packageInfo, File outDir) {
        File markerFile = new File(outDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");

        // Failures are ignored. A missing marker only means the next run writes the profile again.
        try (DataOutputStream output = new DataOutputStream(new FileOutputStream(markerFile))) {
            output.writeLong(packageInfo.lastUpdateTime);
        } catch (IOException ignored) {

        }
    }
}
