/*
 * Static helpers for an Android photo app, mostly for finding its working directories. A base path
 * is read from Preferences under a fixed key and reused when CommonUtilsKt.isValidFilePath accepts
 * it. Otherwise the path is rebuilt from the Context's external or internal storage plus
 * "/PhotoApp" and written back to Preferences. Subfolder getters add a suffix to a base path and
 * pass the result to CommonUtilsKt.recreateDirectory before returning it. Alongside sit argument
 * checks, XmlPullParser tag and attribute lookups, cause-chain checks for logging and
 * cancellation, a two-task race and a two-corner rect mapping, while instances form the empty end
 * of an ImmutableMapNode chain.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class AppFileUtils {
    /**
     * Runs each task continuation right away on the thread that completes the task, with no queue
     * or thread switch.
     */
    public static final java.util.concurrent.Executor executor = Runnable::run;

    /**
     * Climbs from editText's parent while each parent is a View, but only when a connection exists
     * and the EditorInfo has no hint; editorInfo is read only after inputConnection passes the
     * null check.
     */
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
        // A single callback, holding the shared done flag and cts, is attached to both tasks, so
        // both continuations see the same state and the same result source.
        TaggedCallback callback = new TaggedCallback(10, tcs, done, cts);
        task1.continueWithTask(executor, callback);
        task2.continueWithTask(executor, callback);
        return tcs.getTask();
    }

    public static void checkNonNegative(int value, String name) {
        if (value < 0) {
            // Sizes the builder to fit the message exactly: 29 is the length of the fixed middle
            // text. For example, name "count" with value -3 gives 5 + 29 + 2 = 36 characters.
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

            // Walks the cause chain from e. If any cause is an UnknownHostException, a one-line
            // note replaces the trace. Otherwise the loop reaches the end of the chain and takes
            // e's full trace, trimmed and with tabs widened to four spaces.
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
            // Indents each line after the first by two spaces, so "a\nb" becomes "a\n  b".
            String newString = stackTrace.replace("\n", "\n  ");
            int initialCapacity = ModelPathUtils.addLength(tag.length() + 4, newString);
            new StringBuilder(initialCapacity);
        }
    }

    /**
     * The message is built by the caller even when the check passes; only a false expression
     * reaches the thrower.
     */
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
            throw new NullPointerException(errorMessage);
        }
    }

    /**
     * Compares each attribute name exactly and in order, returning the value of the first match,
     * or null when none matches or the tag has no attributes.
     */
    public static String findAttribute(XmlPullParser parser, String name) {
        int attrCount = parser.getAttributeCount();

        for (int i = 0; i < attrCount; ++i) {
            if (parser.getAttributeName(i).equals(name)) {
                return parser.getAttributeValue(i);
            }
        }

        return null;
    }

    /**
     * Photos go under the cache base rather than the files base, so they share that base's
     * location and fallbacks.
     */
    public static String getCameraDir(Context context) {
        String cameraPath = getOutCacheDir(context) + "/camera";
        CommonUtilsKt.recreateDirectory(cameraPath);
        return cameraPath;
    }

    /** Where the camera's video clips are recorded ("camera_<time>.mp4"), beside getCameraDir's photos. */
    public static String getRecordDir(Context context) {
        String recordPath = getOutCacheDir(context) + "/record";
        CommonUtilsKt.recreateDirectory(recordPath);
        return recordPath;
    }

    /**
     * Unlike the other bases, this one has only an internal-storage fallback, with no external
     * choice. An exception from Preferences or the path check is treated like a rejected stored
     * value.
     */
    public static String getInnerFileDir(Context context) {
        String defaultPath = "";

        try {
            defaultPath = Preferences.getString("InnerFileDir", "");
            if (CommonUtilsKt.isValidFilePath(defaultPath)) {
                return defaultPath;
            }
        } catch (Exception ignored) {

        }

        defaultPath = context.getFilesDir().getAbsolutePath() + "/PhotoApp";
        // Saving the rebuilt path means later calls take the Preferences branch when the path
        // check accepts it.
        Preferences.putString("InnerFileDir", defaultPath);
        return defaultPath;
    }

    public static String getModelDir(Context context) {
        String modelPath = getInnerFileDir(context) + "/model";
        CommonUtilsKt.recreateDirectory(modelPath);
        return modelPath;
    }

    public static final RectF mapRectF(float[] matrix) {
        // Only the top-left and bottom-right corners of the shared rect are mapped. Under rotation
        // or flips the result is not a bounding box, and left may end up greater than right.
        RectF sharedRect = RectCache.sharedRect;
        float[] pts = new float[2];
        float[] dstPoints = new float[2];
        pts[0] = sharedRect.left;
        pts[1] = sharedRect.top;
        MatrixUtils.mapPoint(matrix, pts, dstPoints);
        float x1 = dstPoints[0];
        float y1 = dstPoints[1];
        pts[0] = sharedRect.right;
        pts[1] = sharedRect.bottom;
        MatrixUtils.mapPoint(matrix, pts, dstPoints);
        float x2 = dstPoints[0];
        float y2 = dstPoints[1];
        return new RectF(x1, y1, x2, y2);
    }

    public static String getOutCacheDir(Context context) {
        String outCacheDir = "";

        try {
            outCacheDir = Preferences.getString("OutCacheDir", "");
            if (CommonUtilsKt.isValidFilePath(outCacheDir)) {
                return outCacheDir;
            }
        } catch (Exception ignored) {

        }

        // getExternalCacheDir returns null when shared storage is not available, so the internal
        // cache dir is used in that case.
        File cacheDir = context.getExternalCacheDir();
        outCacheDir = cacheDir == null ? context.getCacheDir().getAbsolutePath() + "/PhotoApp" : cacheDir.getAbsolutePath() + "/PhotoApp";
        Preferences.putString("OutCacheDir", outCacheDir);
        return outCacheDir;
    }

    public static String getOutFileDir(Context context) {
        String outFileDir = "";

        try {
            outFileDir = Preferences.getString("OutFileDir", "");
            if (CommonUtilsKt.isValidFilePath(outFileDir)) {
                return outFileDir;
            }
        } catch (Exception ignored) {

        }

        File externalFilesDir = context.getExternalFilesDir("");
        // Same fallback rule as the cache base, using external files storage or internal files
        // storage.
        outFileDir = externalFilesDir == null ? context.getFilesDir().getAbsolutePath() + "/PhotoApp" : externalFilesDir.getAbsolutePath() + "/PhotoApp";
        Preferences.putString("OutFileDir", outFileDir);
        return outFileDir;
    }

    /** The folder of the editor's cached pictures (the doodle layer), under the out cache dir. */
    public static String getCacheFolder(ContextWrapper context) {
        String dir = getOutCacheDir(context);
        // The returned path ends with "/", unlike getCameraDir's, so callers can append a file
        // name directly.
        dir = dir + "/.cache/";
        CommonUtilsKt.recreateDirectory(dir);
        return dir;
    }

    public static String getPipTempDir(ContextWrapper context) {
        String dir = getOutFileDir(context);
        // The pip and remove temp folders are both nested under getTempDir's ".temp" folder.
        dir = dir + "/.temp/pip/";
        CommonUtilsKt.recreateDirectory(dir);
        return dir;
    }

    public static String getRemoveTempDir(ContextWrapper context) {
        String dir = getOutFileDir(context);
        dir = dir + "/.temp/remove/";
        CommonUtilsKt.recreateDirectory(dir);
        return dir;
    }

    public static String getResourceDir(Context context) {
        String dir = "";
        boolean stored = false;

        try {
            dir = Preferences.getString("ResourceDir", "");
            stored = CommonUtilsKt.isValidFilePath(dir);
        } catch (Exception ignored) {

        }

        // The rebuilt default is written back only when the stored value was missing, rejected or
        // unreadable.
        if (!stored) {
            File externalFilesDir = context.getExternalFilesDir("");
            dir = externalFilesDir == null ? context.getFilesDir().getAbsolutePath() + "/PhotoApp" : externalFilesDir.getAbsolutePath() + "/PhotoApp";
            Preferences.putString("ResourceDir", dir);
        }

        if (!CommonUtilsKt.isValidFilePath(dir)) {
            File dirFile = new File(dir);
            // A plain file sitting at the path is deleted so that a directory can be created
            // there.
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
        // getTranslateStickerDir nests inside this same ".store" folder.
        String dir = getResourceDir(context);
        dir = dir + "/.store";
        CommonUtilsKt.recreateDirectory(dir);
        return dir;
    }

    public static String getTempDir(Context context) {
        String dir = getOutFileDir(context);
        dir = dir + "/.temp/";
        CommonUtilsKt.recreateDirectory(dir);
        return dir;
    }

    public static String getTranslateStickerDir(Context context) {
        String dir = getResourceDir(context);
        dir = dir + "/.store/Sticker/translateSticker";
        CommonUtilsKt.recreateDirectory(dir);
        return dir;
    }

    public static boolean isEndTag(XmlPullParser parser, String tagName) throws XmlPullParserException {
        // Event type 3 is XmlPullParser.END_TAG. The && stops getName from being compared for
        // events other than end tags.
        return parser.getEventType() == 3 && parser.getName().equals(tagName);
    }

    /**
     * Matches by canonical class name, so the check needs no compile-time link to that exception
     * class. Walking the superclasses up to Object means subclasses also count.
     */
    public static final boolean isProcessCanceled(Throwable error) {
        Class current = error.getClass();

        while (true) {
            if (java.util.Objects.equals(current.getCanonicalName(), "com.intellij.openapi.progress.ProcessCanceledException")) {
                return true;
            }

            current = current.getSuperclass();
            if (current == null) {
                return false;
            }
        }
    }

    public static boolean isStartTag(XmlPullParser parser, String tagName) throws XmlPullParserException {
        // Event type 2 is XmlPullParser.START_TAG.
        return parser.getEventType() == 2 && parser.getName().equals(tagName);
    }

    public static void writeLastUpdateTime(PackageInfo packageInfo, File outDir) {
        // Uses a fixed marker name inside outDir, so each call overwrites the same file.
        File markerFile = new File(outDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");

        try (DataOutputStream output = new DataOutputStream(new FileOutputStream(markerFile))) {
            // DataOutputStream writes the long as eight big-endian bytes. An IOException is
            // swallowed, and try-with-resources closes the stream either way.
            output.writeLong(packageInfo.lastUpdateTime);
        } catch (IOException ignored) {

        }
    }

    /**
     * The class-keyed immutable map that ImmutableMapNode chains; a map of this class itself is
     * the empty one at the end of the chain. put gives a new head node for a non-null value, and
     * removing a key it does not hold leaves it unchanged; get finds nothing here.
     */
    public AppFileUtils put(kotlin.reflect.KClass key, Object value) {
        // A null value returns this map unchanged, so put cannot be used to clear a key.
        if (value != null) {
            return new ImmutableMapNode(key, value, this);
        }
        return this;
    }

    public Object get(kotlin.reflect.KClass key) {
        // No keys are held at this level, so every lookup ends here with null.
        return null;
    }
}
