/*
 * Static helpers for copying, moving and deleting files, caching assets under the cache directory
 * with an MD5 check, tuning TextView padding and line spacing, building sets, formatting hex and
 * escaped byte strings, and matching 32-bit box-type codes. copyAsset writes through
 * writeStreamToFile, which reports I/O failures through throwUnchecked. checkModelMd5 first checks
 * the path with isValidFilePath, and verifyFileMd5Async runs it off the calling thread. Several
 * copy paths close their streams with closeQuietly. The only shared state is the knownBoxTypes
 * array, which isKnownBoxType reads.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.icu.text.DecimalFormatSymbols;
import android.net.Uri;
import android.os.Build;
import android.text.InputType;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.internal.consent_sdk.zzpm;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds only static members, and being abstract it cannot be instantiated directly.
 */
public abstract class CommonUtilsKt {
    // ftyp brands that mark a file as a known MP4-family type.
    public static final int[] knownBoxTypes = {1769172845, 1769172786, 1769172787, 1769172788, 1769172789,
            1769172790, 1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938,
            862401121, 862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176,
            1714714144, 1801741417, 1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686};

    public static void throwNotNullViolation(int code) {
        String str;
        Object[] objArr;
        // The array size must match the placeholders in the chosen format: two for the
        // return-value codes and three for the argument codes.
        if (code != 12 && code != 23 && code != 25) {
            str = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
            objArr = new Object[3];
        } else {
            str = "@NotNull method %s.%s must not return null";
            objArr = new Object[2];
        }
        // The first slot holds the parameter name for argument codes, or the owning class path for
        // the three return-value codes.
        switch (code) {
            case 1:
            case 4:
            case 8:
            case 14:
            case 16:
            case 18:
            case 31:
            case 33:
            case 35:
                objArr[0] = "annotations";
                break;
            case 2:
            case 5:
            case 9:
                objArr[0] = "parameterAnnotations";
                break;
            case 6:
            case 11:
            case 19:
                objArr[0] = "sourceElement";
                break;
            case 10:
                objArr[0] = "visibility";
                break;
            case 12:
            case 23:
            case 25:
                objArr[0] = "kotlin/reflect/jvm/internal/impl/resolve/DescriptorFactory";
                break;
            case 20:
                objArr[0] = "containingClass";
                break;
            case 21:
                objArr[0] = "source";
                break;
            case 22:
            case 24:
            case 26:
                objArr[0] = "enumClass";
                break;
            case 27:
            case 28:
            case 29:
                objArr[0] = "descriptor";
                break;
            case 30:
            case 32:
            case 34:
                objArr[0] = "owner";
                break;
            default:
                objArr[0] = "propertyDescriptor";
                break;
        }
        // The second slot holds the method name for return-value codes (code 23 gives
        // createEnumValuesMethod) and the owning class path for all others.
        if (code != 12) {
            if (code != 23) {
                if (code != 25) {
                    objArr[1] = "kotlin/reflect/jvm/internal/impl/resolve/DescriptorFactory";
                } else {
                    objArr[1] = "createEnumValueOfMethod";
                }
            } else {
                objArr[1] = "createEnumValuesMethod";
            }
        } else {
            objArr[1] = "createSetter";
        }
        // Only argument codes have a third slot, so the 12/23/25 case breaks without writing and
        // never indexes past the end of the two-element array.
        switch (code) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                objArr[2] = "createSetter";
                break;
            case 12:
            case 23:
            case 25:
                break;
            case 13:
            case 14:
                objArr[2] = "createDefaultGetter";
                break;
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                objArr[2] = "createGetter";
                break;
            case 20:
            case 21:
                objArr[2] = "createPrimaryConstructorForObject";
                break;
            case 22:
                objArr[2] = "createEnumValuesMethod";
                break;
            case 24:
                objArr[2] = "createEnumValueOfMethod";
                break;
            case 26:
                objArr[2] = "createEnumEntriesProperty";
                break;
            case 27:
                objArr[2] = "isEnumValuesMethod";
                break;
            case 28:
                objArr[2] = "isEnumValueOfMethod";
                break;
            case 29:
                objArr[2] = "isEnumSpecialMethod";
                break;
            case 30:
            case 31:
                objArr[2] = "createExtensionReceiverParameterForCallable";
                break;
            case 32:
            case 33:
                objArr[2] = "createContextReceiverParameterForCallable";
                break;
            case 34:
            case 35:
                objArr[2] = "createContextReceiverParameterForClass";
                break;
            default:
                objArr[2] = "createDefaultSetter";
                break;
        }
        String format = String.format(str, objArr);
        // This repeats the test at the top, so the exception type always matches the message form
        // chosen there.
        if (code != 12 && code != 23 && code != 25) {
            throw new IllegalArgumentException(format);
        }
        throw new IllegalStateException(format);
    }

    /**
     * Formats one byte as two characters from CommonUtils2.HEX_DIGITS, high nibble first. The & 15
     * after the shift drops the sign extension of negative bytes: for -1 both indexes are 15, and
     * for 0x3C they are 3 and 12.
     */
    public static final String byteToHex(byte value) {
        char[] chars = new char[2];
        chars[0] = CommonUtils2.HEX_DIGITS[(value >> 4) & 15];
        chars[1] = CommonUtils2.HEX_DIGITS[value & 15];
        return new String(chars);
    }

    /**
     * Returns true only when the path passes isValidFilePath and the MD5 from
     * Collector.computeFileMd5 equals targetMd5 by TextUtils.equals. A missing file or a mismatch
     * is logged with the path and gives false.
     */
    public static boolean checkModelMd5(String filePath, String targetMd5) {
        if (!isValidFilePath(filePath)) {
            Logger2.log("FileUtils", "modelDataMd5Valid failed, file not exists : " + filePath);
            return false;
        }
        String fileMd5 = Collector.computeFileMd5(new File(filePath));
        if (TextUtils.equals(fileMd5, targetMd5)) {
            return true;
        }
        Logger2.log("FileUtils", "md5 not match, " + filePath + ",  fileMd5, " + fileMd5);
        return false;
    }

    /**
     * Checks the md5 of a model file on the io scheduler: false when the file is missing or
     * differs.
     */
    public static Single<Boolean> verifyFileMd5Async(String filePath, String targetMd5) {
        // fromCallable defers the check until subscription, so each subscriber reads and hashes
        // the file again. subscribeOn runs that work on the io scheduler instead of the
        // subscribing thread.
        return Single.fromCallable(() -> checkModelMd5(filePath, targetMd5)).subscribeOn(Schedulers.io());
    }

    /**
     * A path of the form prefix + date + suffix that no file holds yet; a number is added when
     * one does.
     */
    public static String buildUniquePath(String prefix, String suffix) {
        // Locale.US keeps the timestamp digits ASCII whatever the device locale is.
        String base = prefix + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String path = base + suffix;
        // The counter starts at 1 and grows until a name is free. With base B and suffix ".jpg",
        // an existing B.jpg leads to B_1.jpg, then B_2.jpg, and so on.
        for (int i = 1; new File(path).exists(); i++) {
            path = base + "_" + i + suffix;
        }
        return path;
    }

    /**
     * Null counts as empty, so callers need no separate null check.
     */
    public static boolean isNullOrEmpty(CharSequence sequence) {
        return sequence == null || sequence.length() == 0;
    }

    /**
     * Returns everything before the last slash, or "" for empty input. "a/b/c.txt" gives "a/b" and
     * "/x" gives "". A path with no slash makes lastIndexOf return -1, so substring throws and the
     * catch turns that into "".
     */
    public static String getParentPath(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            int last = str.lastIndexOf("/");
            return str.substring(0, last);
        } catch (Throwable th) {
            return "";
        }
    }

    /**
     * Renames src onto dst, deleting an existing dst first, and returns the renameTo result. It
     * returns false when either path is null or src is missing or is a directory. The result of
     * deleting dst is not checked, so a failed delete shows up only as a failed rename.
     */
    public static boolean moveFileIfExists(String src, String dst) {
        if (dst != null && src != null) {
            File srcFile = new File(src);
            if (srcFile.exists() && !srcFile.isDirectory()) {
                File dstFile = new File(dst);
                if (dstFile.exists()) {
                    dstFile.delete();
                }
                return srcFile.renameTo(dstFile);
            }
            return false;
        }
        return false;
    }

    /**
     * Ensures a directory exists at path. A plain file there is deleted first, an existing
     * directory is kept with its contents, and otherwise mkdirs creates it along with any parents.
     * Every exception is swallowed, so the caller gets no signal of failure.
     */
    public static void recreateDirectory(String path) {
        try {
            File file = new File(path);
            if (file.exists() && file.isFile()) {
                file.delete();
            }
            if (file.isDirectory()) {
                return;
            }
            file.mkdirs();
        } catch (Exception e) {
        }
    }

    /**
     * Closes a non-null Closeable and ignores any exception from close, so the finally blocks
     * below can call it without throwing.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns true when the file was already absent or was deleted. It returns false for an empty
     * path, a failed delete, or any exception from the File calls.
     */
    public static boolean deleteFileSafely(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        try {
            File file = new File(filePath);
            if (file.exists()) {
                return file.delete();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Deletes children before their directory, because File.delete removes only empty directories.
     * Only the top-level delete result is returned: a child that fails to delete is ignored here
     * and then makes the final delete fail. A null from listFiles skips the children, and a
     * missing file returns false.
     */
    public static boolean deleteRecursively(File file) {
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File it : files) {
                        CommonUtilsKt.deleteRecursively(it);
                    }
                }
            }
            return file.delete();
        }
        return false;
    }

    /**
     * A null or empty path is rejected before ValueUtils.fileExists is consulted.
     */
    public static boolean isValidFilePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return ValueUtils.fileExists(path);
    }

    /**
     * An empty argument list gives false rather than a vacuous true, and the loop stops at the
     * first path that fails.
     */
    public static boolean areAllFilesValid(String... paths) {
        if (paths.length == 0) {
            return false;
        }
        for (String it : paths) {
            if (!isValidFilePath(it)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Picks the extension from the decoded image type rather than from the file name. It returns
     * defaultExt for an empty path, a missing file, an unlisted or unreadable type, or any
     * exception, which is logged.
     */
    public static String getImageExtension(String filePath, String defaultExt) {
        if (TextUtils.isEmpty(filePath) || !ValueUtils.fileExists(filePath)) {
            return defaultExt;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds, decodeFile reads only the header and fills outMimeType
            // without allocating pixels. outMimeType stays null when the file cannot be decoded,
            // and every comparison below then fails.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            String mimeType = options.outMimeType;
            if (TextUtils.equals(mimeType, "image/gif")) {
                return ".gif";
            }
            if (TextUtils.equals(mimeType, "image/png")) {
                return ".png";
            }
            if (TextUtils.equals(mimeType, "image/jpeg")) {
                return ".jpg";
            }
            if (TextUtils.equals(mimeType, "image/webp")) {
                return ".webp";
            }
            if (TextUtils.equals(mimeType, "image/bmp")) {
                return ".bmp";
            }
            if (TextUtils.equals(mimeType, "image/heic")) {
                return ".heic";
            }
            // The last listed type: image/heif gives ".heif", and any other value, null included,
            // gives defaultExt.
            if (!TextUtils.equals(mimeType, "image/heif")) {
                return defaultExt;
            }
            return ".heif";
        } catch (Exception e) {
            Logger2.log("FileUtils", "getCorrectFileExtension error:" + e.getMessage());
            return defaultExt;
        }
    }

    /**
     * Returns the text after the last dot of the file name, without the dot, or "". The name comes
     * from cutting the parent's absolute path and one separator off the file's absolute path, so
     * "/d/photo.JPG" gives "JPG". "a." and ".hidden" give "" because the dot must be past index 0
     * and not the last character. A file with no parent gives "", and each call is logged.
     */
    public static String getFileSuffix(File file) {
        if (file.getParentFile() != null) {
            try {
                String absolutePath = file.getAbsolutePath();
                String parentAbsolutePath = file.getParentFile().getAbsolutePath();
                String resultPath = absolutePath.substring(absolutePath.indexOf(parentAbsolutePath) + parentAbsolutePath.length() + 1);
                Logger2.log("getSuffix", " absolutePath " + absolutePath + " parentPath " + parentAbsolutePath + " path " + resultPath);
                int index = resultPath.lastIndexOf(".");
                if (index > 0) {
                    index++;
                    if (index < resultPath.length()) {
                        return resultPath.substring(index);
                    }
                }
            } catch (Exception e) {
            }
        }
        return "";
    }

    /**
     * Copies streamIn into a ".tmp" sibling and then renames it onto path, so path appears only
     * after the whole copy is written. It returns null when an existing target or a leftover temp
     * file cannot be deleted. I/O failures escape as an IOException thrown unchecked. streamIn is
     * read to its end but never closed, so the caller owns it.
     */
    public static File writeStreamToFile(InputStream streamIn, String path) {
        File file = new File(path);
        if (file.exists() && !file.delete()) {
            Logger2.error("FileUtils", "failed to delete file:" + file.getPath());
            return null;
        }
        File tmpFile = new File(file.getPath() + ".tmp");
        if (tmpFile.exists() && !tmpFile.delete()) {
            Logger2.error("FileUtils", "failed to delete tmp file:" + tmpFile.getPath());
            return null;
        }
        FileOutputStream fileOutputStream = null;
        try {
            if (!tmpFile.createNewFile()) {
                throw new IOException("failed to create file:" + tmpFile.getPath());
            }
            fileOutputStream = new FileOutputStream(tmpFile);
            // read returns -1 only at end of stream, and each chunk is written with its actual
            // length, not the full buffer size.
            byte[] bytes = new byte[8096];
            while (true) {
                int read = streamIn.read(bytes);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(bytes, 0, read);
            }
            if (!tmpFile.renameTo(file)) {
                throw new IOException("failed to rename file:" + tmpFile.getPath());
            }
        } catch (IOException e) {
            // The throw keyword tells the compiler this path ends here. The new IOException keeps
            // only the message, not the original cause.
            throw throwUnchecked(new IOException(e.getMessage()));
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                }
            }
        }
        return file;
    }

    /**
     * Copies an asset to targetPath through writeStreamToFile, creating the parent directories
     * first. Any IOException is swallowed, including the one writeStreamToFile throws unchecked,
     * because catch matches by runtime type. The caller can learn of a failure only by checking
     * the file, and the asset stream is always closed in finally.
     */
    public static void copyAsset(ContextWrapper contextWrapper, String assetPath, String targetPath) {
        InputStream inputStream = null;
        try {
            inputStream = contextWrapper.getAssets().open(assetPath);
            File targetDir = new File(targetPath).getParentFile();
            if (!targetDir.exists()) {
                targetDir.mkdirs();
            }
            CommonUtilsKt.writeStreamToFile(inputStream, targetPath);
        } catch (IOException e) {
        } finally {
            CommonUtilsKt.closeQuietly(inputStream);
        }
    }

    // Returns the cached copy of an asset, copying it again when its MD5 does not match.
    public static String getOrCopyAssetFile(Context context, String assetPath, String targetMd5) {
        // The cache path is cacheDir + separator + assetPath, so an asset path with subfolders
        // maps onto matching subfolders under the cache directory.
        String cacheDir = context.getCacheDir().getAbsolutePath();
        String cacheFilePath = StringBuilderUtils.appendAndBuild(new StringBuilder().append(cacheDir), File.separator, assetPath);
        File cacheFile = new File(cacheFilePath);
        File parentDir = cacheFile.getParentFile();
        if (parentDir != null) {
            if (!parentDir.exists()) {
                parentDir.mkdirs();
            }
        }
        if (cacheFile.exists()) {
            String lastMd5Str = null;
            FileInputStream fileInputStream = null;
            try {
                byte[] buffer = new byte[8192];
                MessageDigest digest = MessageDigest.getInstance("MD5");
                fileInputStream = new FileInputStream(cacheFile);
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    digest.update(buffer, 0, read);
                }
                fileInputStream.close();
                byte[] digestBytes = digest.digest();
                // The digest is rendered as an unsigned BigInteger in base 16 and compared with
                // targetMd5. Any read error leaves lastMd5Str null, so the file is copied again.
                lastMd5Str = new BigInteger(1, digestBytes).toString(16);
            } catch (Exception e) {
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (Exception e) {
                    }
                }
            }
            if (TextUtils.equals(targetMd5, lastMd5Str)) {
                return cacheFilePath;
            }
        }
        // The copy truncates and overwrites the cached file. Any failure returns "" instead of a
        // path, so callers must treat the empty string as failure.
        FileOutputStream fos = null;
        InputStream in = null;
        try {
            File targetFile = new File(cacheFilePath);
            targetFile.getParentFile().mkdirs();
            fos = new FileOutputStream(cacheFilePath);
            in = context.getAssets().open(assetPath);
            byte[] buf = new byte[1024];
            int readLen = in.read(buf);
            // The loop stops when read returns 0 or -1.
            while (readLen > 0) {
                fos.write(buf, 0, readLen);
                readLen = in.read(buf);
            }
            // The streams are closed here on success; the closeQuietly calls in finally repeat the
            // close without effect.
            fos.close();
            in.close();
        } catch (Exception e) {
            cacheFilePath = "";
        } finally {
            CommonUtilsKt.closeQuietly(fos);
            CommonUtilsKt.closeQuietly(in);
        }
        return cacheFilePath;
    }

    /**
     * Sets the top padding so the first baseline sits height pixels below the view's top edge. On
     * API 28 and later this is delegated to NotificationApi28Helper.
     */
    public static void setFirstLineTopPadding(TextView textView, int height) {
        int extra;
        ObjectsUtil.requireNonNegative(height);
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.P) {
            NotificationApi28Helper.applyFirstLineTop(textView, height);
            return;
        }
        Paint.FontMetricsInt metrics = textView.getPaint().getFontMetricsInt();
        if (textView.getIncludeFontPadding()) {
            // top and ascent are negative because they lie above the baseline, so height + extra
            // subtracts their size: height 40 with ascent -30 gives a top padding of 10. When
            // height is not larger than |extra|, the padding is left unchanged.
            extra = metrics.top;
        } else {
            extra = metrics.ascent;
        }
        if (height > Math.abs(extra)) {
            textView.setPadding(textView.getPaddingLeft(), height + extra, textView.getPaddingRight(), textView.getPaddingBottom());
        }
    }

    /**
     * The bottom counterpart: padding becomes height minus descent (or bottom when font padding is
     * included), both of which are positive below the baseline. Height 20 with descent 8 gives 12,
     * which puts the last baseline height pixels above the bottom edge. There is no API-level
     * branch here.
     */
    public static void setLastLineBottomPadding(TextView textView, int height) {
        int extra;
        ObjectsUtil.requireNonNegative(height);
        Paint.FontMetricsInt metrics = textView.getPaint().getFontMetricsInt();
        if (textView.getIncludeFontPadding()) {
            extra = metrics.bottom;
        } else {
            extra = metrics.descent;
        }
        if (height > Math.abs(extra)) {
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), height - extra);
        }
    }

    /**
     * getFontMetricsInt(null) returns the font's recommended line spacing, and the difference is
     * added as extra spacing with multiplier 1.0. lineHeight 60 over a natural 50 adds 10, a
     * smaller value adds negative spacing, and an equal value leaves spacing untouched.
     */
    public static void setLineHeight(TextView textView, int lineHeight) {
        ObjectsUtil.requireNonNegative(lineHeight);
        int originHeight = textView.getPaint().getFontMetricsInt(null);
        if (lineHeight != originHeight) {
            textView.setLineSpacing(lineHeight - originHeight, 1.0f);
        }
    }

    /**
     * Captures how the view lays out text. On API 28 and later this comes from the platform
     * metrics through NotificationApi28Helper. Earlier versions build it from a copy of the paint,
     * the break strategy, the hyphenation frequency and a direction heuristic.
     */
    public static TextLayoutParams createTextParams(AppCompatTextView textView) {
        final TextLayoutParams textParams;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            textParams = new TextLayoutParams(NotificationApi28Helper.getTextMetricsParams(textView));
        } else {
            // The paint is copied so that later changes to the view's paint do not alter the
            // captured parameters.
            TextPaint textPaint = new TextPaint(textView.getPaint());
            TextDirectionHeuristic textDir = TextDirectionHeuristics.FIRSTSTRONG_LTR;
            int breakStrategy = textView.getBreakStrategy();
            int hyphenationFrequency = textView.getHyphenationFrequency();
            // Text under a password transformation always gets the LTR heuristic, set at the else
            // branch below.
            if (!(textView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && (textView.getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE) {
                    final String digitString = NotificationApi28Helper.getDigitStrings(DecimalFormatSymbols.getInstance(textView.getTextLocale()))[0];
                    byte result = Character.getDirectionality(digitString.codePointAt(0));
                    if (result == 1 || result == 2) {
                        textDir = TextDirectionHeuristics.RTL;
                    } else {
                        textDir = TextDirectionHeuristics.LTR;
                    }
                } else {
                    boolean hasRtl = textView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                    int textDirection = textView.getTextDirection();
                    // Explicit text-direction values 2 through 7 each map to a heuristic. Any
                    // other value keeps FIRSTSTRONG_LTR, unless the layout direction is RTL, in
                    // which case it becomes FIRSTSTRONG_RTL.
                    if (textDirection == 2) {
                        textDir = TextDirectionHeuristics.ANYRTL_LTR;
                    } else if (textDirection == 3) {
                        textDir = TextDirectionHeuristics.LTR;
                    } else if (textDirection == 4) {
                        textDir = TextDirectionHeuristics.RTL;
                    } else if (textDirection == 5) {
                        textDir = TextDirectionHeuristics.LOCALE;
                    } else if (textDirection == 6) {
                        textDir = TextDirectionHeuristics.FIRSTSTRONG_LTR;
                    } else if (textDirection == 7) {
                        textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    } else if (hasRtl) {
                        textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    }
                }
            } else {
                textDir = TextDirectionHeuristics.LTR;
            }
            textParams = new TextLayoutParams(textPaint, textDir, breakStrategy, hyphenationFrequency);
        }
        return textParams;
    }

    /**
     * Matches a 32-bit code in three steps. It first accepts any value whose upper three bytes
     * match one prefix, whatever the low byte. It then accepts the single listed code only when
     * acceptHeic is set. Finally it scans knownBoxTypes linearly, returning false if nothing
     * matched.
     */
    public static boolean isKnownBoxType(int type, boolean acceptHeic) {
        // "3gp" brand family
        if (type >>> 8 == 3368816) {
            return true;
        }
        // "heic"
        if (type == 1751476579 && acceptHeic) {
            return true;
        }
        for (int element : knownBoxTypes) {
            if (element == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reverses the byte order, so 0x11223344 becomes 0x44332211. The unsigned shifts keep a set
     * top bit from spreading when that byte moves down.
     */
    public static final int reverseBytes(int value) {
        return ((value & 255) << 24) | ((value & (-16777216)) >>> 24) | ((value & 16711680) >>> 8) | ((value & 65280) << 8);
    }

    /**
     * NaN is passed to MultiFunctionAdapter.throwIllegalArgumentMessage, and return 0 is reached
     * only if that call returns. Otherwise Math.round rounds half up: 2.5f gives 3, -2.5f gives
     * -2, and infinities clamp to the int range.
     */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            MultiFunctionAdapter.throwIllegalArgumentMessage("Cannot round NaN value.");
            return 0;
        }
        return Math.round(value);
    }

    /**
     * Throws ArrayIndexOutOfBoundsException unless 0 <= offset <= size and byteCount <= size -
     * offset. OR-ing offset and byteCount sets the sign bit if either is negative, so one test
     * covers both. Comparing against size - offset instead of adding offset + byteCount avoids
     * long overflow. For size 10 and offset 4, byteCount 7 throws because 6 < 7, while 6 passes.
     */
    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(ValueUtils.appendLongWithText(byteCount, " byteCount=", ArrayHelper.formatSizeOffset(size, "size=", " offset=").append(offset)));
        }
    }

    /**
     * Copies the bytes of src over dst and returns true on success, or false when src is missing.
     * dst and its parents are created up front, and an error there is caught while the copy is
     * still attempted. An Exception during the copy is logged and gives false after closing; any
     * other Throwable is closed and rethrown.
     */
    public static boolean copyFile(File src, File dst) {
        if (!src.exists()) {
            return false;
        }
        if (!dst.exists()) {
            try {
                dst.getParentFile().mkdirs();
                dst.createNewFile();
            } catch (Exception e) {
                dst.delete();
            }
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            byte[] buf = new byte[1024];
            while (true) {
                int readNum = in.read(buf);
                // The loop stops when read returns 0 or -1.
                if (readNum <= 0) {
                    break;
                }
                out.write(buf, 0, readNum);
            }
        } catch (Exception e) {
            Logger2.error(new IllegalStateException("copy file failed", e), "FileUtils");
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e2) {
                Logger2.error(new IllegalStateException("copy file failed 2", e2), "FileUtils");
            }
            return false;
        } catch (Throwable th) {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                Logger2.error(new IllegalStateException("copy file failed 2", e), "FileUtils");
            }
            throw th;
        }
        // The normal path closes the streams here, outside the try, because both catch blocks
        // either return or rethrow.
        try {
            in.close();
            out.close();
        } catch (IOException e) {
            Logger2.error(new IllegalStateException("copy file failed 2", e), "FileUtils");
        }
        return true;
    }

    /**
     * Copies the content behind uri into destinationPath through buffered streams, returning TRUE
     * only after the whole stream is written and flushed. Any Throwable, including failing to open
     * the uri, yields FALSE after closing whatever was opened. Close errors are ignored in every
     * case.
     */
    public static Boolean copyUriToFile(Context context, Uri uri, String destinationPath) {
        File file = new File(destinationPath);
        BufferedInputStream bis = null;
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            bis = new BufferedInputStream(inputStream);
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            byte[] buffer = new byte[4096];
            while (true) {
                int bytesRead = bis.read(buffer);
                if (bytesRead == -1) {
                    break;
                }
                bos.write(buffer, 0, bytesRead);
            }
            // flush pushes the buffered tail into fos before the streams are closed.
            bos.flush();
        } catch (Throwable th) {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
            return Boolean.FALSE;
        }
        try {
            bis.close();
        } catch (IOException e) {
        }
        try {
            bos.close();
        } catch (IOException e) {
        }
        try {
            fos.close();
        } catch (IOException e) {
        }
        return Boolean.TRUE;
    }

    /**
     * Concatenates prefix then value, so ("id=", 5) gives "id=5".
     */
    public static String appendInt(int value, String prefix) {
        return prefix + value;
    }

    /**
     * The returned set is immutable, and add on it throws UnsupportedOperationException.
     */
    public static Set singletonSet(Object element) {
        return Collections.singleton(element);
    }

    /**
     * Returns a new LinkedHashSet holding set's elements in iteration order followed by element,
     * and leaves set untouched. An element already present keeps its position and does not grow
     * the set. mapCapacity presizes the backing map for size + 1 entries.
     */
    public static LinkedHashSet plusElement(Set set, Object element) {
        LinkedHashSet result = new LinkedHashSet(kotlin.collections.MapsKt.mapCapacity(set.size() + 1));
        result.addAll(set);
        result.add(element);
        return result;
    }

    /**
     * Keeps first's order, then appends the new elements of other, so duplicates appear once. The
     * capacity comes from the combined sizes when other is a Collection and is guessed as twice
     * first.size() otherwise; first of 3 plus a list of 4 presizes for 7.
     */
    public static LinkedHashSet union(Set first, Iterable other) {
        Integer otherSize;
        if (other instanceof Collection) {
            otherSize = Integer.valueOf(((Collection) other).size());
        } else {
            otherSize = null;
        }
        int size = otherSize != null ? first.size() + otherSize.intValue() : first.size() * 2;
        LinkedHashSet result = new LinkedHashSet(kotlin.collections.MapsKt.mapCapacity(size));
        result.addAll(first);
        kotlin.collections.CollectionsKt.addAll(result, other);
        return result;
    }

    /**
     * Null-safe equality: identical references, two nulls included, are equal. A null first with a
     * non-null second is unequal, and otherwise first.equals(second) decides.
     */
    public static boolean areEqual(Object first, Object second) {
        if (first == second) {
            return true;
        }
        return first != null && first.equals(second);
    }

    /**
     * Renders each byte as an escaped string: named escapes for control characters, quotes and
     * backslash, printable ASCII 32 to 126 as is, and three-digit octal for everything else. The
     * loop runs i from 0 while below bytes.l() and reads each byte with bytes.a(i).
     */
    public static String escapeBytes(zzpm bytes) {
        StringBuilder builder = new StringBuilder(bytes.l());
        for (int i = 0; i < bytes.l(); i++) {
            byte value = bytes.a(i);
            switch (value) {
                case 7:
                    builder.append("\\a");
                    break;
                case 8:
                    builder.append("\\b");
                    break;
                case 9:
                    builder.append("\\t");
                    break;
                case 10:
                    builder.append("\\n");
                    break;
                case 11:
                    builder.append("\\v");
                    break;
                case 12:
                    builder.append("\\f");
                    break;
                case 13:
                    builder.append("\\r");
                    break;
                case 34:
                    builder.append("\\\"");
                    break;
                case 39:
                    builder.append("\\'");
                    break;
                case 92:
                    builder.append("\\\\");
                    break;
                default:
                    // byte is signed, so values above 127 arrive negative and are caught by value
                    // < 32.
                    if (value < 32 || value > 126) {
                        // Octal escape for non-printable bytes
                        builder.append('\\');
                        // The byte is promoted to int before the unsigned shift, and the & 3 and &
                        // 7 masks keep each digit to its octal range. -1 gives digits 3, 7, 7 and
                        // so "\377"; 0 gives "\000".
                        builder.append((char) (((value >>> 6) & 3) + 48));
                        builder.append((char) (((value >>> 3) & 7) + 48));
                        builder.append((char) ((value & 7) + 48));
                        break;
                    } else {
                        builder.append((char) value);
                        break;
                    }
            }
        }
        return builder.toString();
    }

    /**
     * Formats the value as unsigned hex without leading zeros. The early return is needed because
     * otherwise all eight digits would be '0', startIndex would reach 8 and an empty string would
     * result.
     */
    public static final String intToHex(int value) {
        if (value == 0) {
            return "0";
        }
        char[] result = new char[8];
        char[] digits = CommonUtils2.HEX_DIGITS;
        result[0] = digits[(value >> 28) & 15];
        result[1] = digits[(value >> 24) & 15];
        result[2] = digits[(value >> 20) & 15];
        result[3] = digits[(value >> 16) & 15];
        result[4] = digits[(value >> 12) & 15];
        result[5] = digits[(value >> 8) & 15];
        result[6] = digits[(value >> 4) & 15];
        result[7] = digits[value & 15];
        int startIndex = 0;
        // For 0x1A3 the nibbles are 0,0,0,0,0,1,10,3: the five leading zeros are skipped and three
        // characters remain. Negative values keep all eight characters because their top nibble is
        // nonzero.
        while (startIndex < 8 && result[startIndex] == '0') {
            startIndex++;
        }
        return new String(result, startIndex, 8 - startIndex);
    }

    /**
     * Compares count bytes starting at the two offsets and returns false at the first difference.
     * A count of zero or less returns true, and a range past either array's end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final boolean bytesRegionEqual(byte[] first, int firstOffset, byte[] second, int secondOffset, int count) {
        int i = 0;
        while (i < count) {
            if (first[i + firstOffset] != second[i + secondOffset]) {
                return false;
            }
            i++;
        }
        return true;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler demands no throws
        // clause. The cast is erased and never checked, so the real checked exception is what gets
        // thrown. The declared return type lets callers write throw throwUnchecked(...).
        throw (T) thrown;
    }
}
