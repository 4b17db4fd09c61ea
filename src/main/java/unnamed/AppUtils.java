/*
 * Static helpers for an Android app: package info (version code and name, signing-certificate
 * SHA-1), a hardware tier for the device, Glide image loading into ImageViews, zip extraction, and
 * small conversions and formatters. getDeviceLevel probes RAM, storage, CPU frequency, core count
 * and OpenGL ES version, then caches the tier in a static field and in preferences, so the probes
 * run at most once per install unless that preference is cleared. isLowEndDevice and
 * getImageSizeSetting read that tier, and getImageCacheSize combines it with the screen size that
 * getDeviceInfo gathers and caches. Every image loader returns without doing anything when called
 * off the main thread.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.bravonex.pridavio.data.itembean.cutout.CutoutShapeItem;

import lornenor.pictureeditor.photoeditor.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import com.google.common.base.Preconditions;

import okhttp3.internal.concurrent.Task;
import okhttp3.internal.concurrent.TaskQueue;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Holds only static members and serves as a namespace for the helpers below.
 */
public abstract class AppUtils {

    /**
     * Empty until getVersionName fills it. A value made only of whitespace also counts as not yet
     * loaded.
     */
    public static String versionNameCache = "";
    /**
     * Pattern.matches needs the whole name to match, so cpu0 and cpu12 pass but cpufreq and
     * cpuidle do not. The count of matches is then the number of per-core entries.
     */
    public static final FileFilter cpuDirFilter = file -> Pattern.matches("cpu[0-9]+", file.getName());

    /**
     * Each call asks MmkvFactory for the store named "iab", bound to the current application.
     */
    public static MmkvStore getIabStore() {
        return MmkvFactory.getInstance(AppUtils6.getCurrentApplication(), "iab");
    }

    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            final PackageInfo packageInfo = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0);
            // A failed lookup leaves the result at 0, so callers can't tell an unknown version
            // from version 0.
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    /**
     * Widens an int[] element by element into a new long[]. A long[] comes back as the same
     * instance, and any other type, null included, gives null.
     */
    public static long[] toLongArray(Serializable array) {
        if (array instanceof int[]) {
            int[] intArray = (int[]) array;
            long[] longArray = new long[intArray.length];
            for (int i = 0; i < intArray.length; i++) {
                longArray[i] = intArray[i];
            }
            return longArray;
        } else if (array instanceof long[]) {
            return (long[]) array;
        }
        return null;
    }

    public static boolean isNormalValue(double v) {
        // Math.getExponent gives 1024 for infinities and NaN and at most 1023 for every finite
        // double, zeros and subnormals included, so only finite values pass.
        return Math.getExponent(v) <= 1023; //Math.getExponent(Double.MAX_VALUE)
    }

    public static long max(long... values) {
        // Fails with IllegalArgumentException on an empty argument list, because there is no first
        // element to start the scan from.
        Preconditions.checkArgument(values.length > 0);
        long max = values[0];
        for (int i = 1; i < values.length; i++) {
            if (values[i] > max) {
                max = values[i];
            }
        }
        return max;
    }

    public static String bytesToHex(final byte[] bytes) {
        final StringBuilder hexString = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // %02x prints a byte as its unsigned value, so (byte) -1 becomes "ff" and 10 becomes
            // "0a". Each byte always adds two characters.
            hexString.append(String.format("%02x", bytes[i]));
        }
        return hexString.toString();
    }

    public static int getCpuCoreCount() {
        int cores;
        try {
            // listFiles returns null when the directory can't be listed, and the resulting
            // NullPointerException is caught. Callers must therefore handle -1.
            cores = new File("/sys/devices/system/cpu/").listFiles(cpuDirFilter).length;
        } catch (SecurityException e) {
            cores = -1;
        } catch (NullPointerException e) {
            cores = -1;
        }
        return cores;
    }

    /**
     * -1 means not computed yet. Once set it holds one of 1440, 2048, 3072 or 4096, or whatever
     * value the preference stored.
     */
    public static int deviceLevel = -1;
    /**
     * Filled once by getDeviceInfo and then returned unchanged on later calls.
     */
    public static DeviceInfo2 deviceInfo;

    public static boolean isLowEndDevice(Context context) {
        // Among the tiers getDeviceLevel computes, only 1440 is below 2048.
        return getDeviceLevel(context) < 2048;
    }

    /**
     * Looks in three places in order: the static field, then the "DevicesLevel" preference, then a
     * hardware probe. The result is written back to both caches.
     */
    public static int getDeviceLevel(Context context) {
        if (deviceLevel != -1) {
            return deviceLevel;
        }

        deviceLevel = Preferences.getInt("DevicesLevel", -1);
        if (deviceLevel != -1) {
            return deviceLevel;
        }
        boolean isLowRamDevice = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).isLowRamDevice();
        // A device the system flags as low-RAM goes straight to the lowest tier without any
        // probing.
        if (isLowRamDevice) {
            deviceLevel = 1440;
        } else {
            // Total storage in bytes
            final float totalInternalSize = AppUtils5.getTotalStorageMb() * 1024F * 1024F;
            long totalMemory = 0;
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(mi);
            totalMemory = mi.totalMem;
            // The frequency is in kHz and is -1 when unknown. An unknown value is below every
            // bound and so lands in the lowest tier.
            final int cpuFreq = getMaxCpuFreq();
            final int cores = getCpuCoreCount();
            // Tiers are tested from lowest to highest, and one weak criterion is enough to fall
            // into a tier. For example, 4 GiB RAM, 128 GiB storage, 2,000,000 kHz, 8 cores and GL
            // ES 3.0 pass this test but fail the next on RAM (below 6 GiB), giving 2048. A GL ES
            // version below 0x30000 (3.0) only matters here.
            if (totalMemory < 2147483648L || totalInternalSize <= 1024F * 1024 * 1024 * 32 || cpuFreq < 1024 * 1024 * 1.6 || cores < 4
                    || ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getDeviceConfigurationInfo().reqGlEsVersion < 0x00030000) {
                deviceLevel = 1440;
            } else if (totalMemory < 6442450944L || totalInternalSize <= 1024F * 1024 * 1024 * 64 || cpuFreq < 1024 * 1024 * 1.8 || cores < 6) {
                deviceLevel = 2048;
            } else if (totalMemory < 8589934592L || totalInternalSize <= 1024F * 1024 * 1024 * 128 || cpuFreq < 1024 * 1024 * 2.2 || cores < 8) {
                deviceLevel = 3072;
            } else {
                deviceLevel = 4096;
            }
        }
        String.valueOf(deviceLevel);
        // Persisting the tier lets a later process start return at the preference check instead of
        // probing the hardware again.
        Preferences.putInt("DevicesLevel", deviceLevel);
        return deviceLevel;
    }

    /**
     * Returns the highest cpuinfo_max_freq over all cores, in kHz. If no core file gives a number,
     * it reads the first "cpu MHz" line of /proc/cpuinfo and scales it to kHz. When neither gives
     * a value, or opening /proc/cpuinfo fails, the result is -1.
     */
    public static int getMaxCpuFreq() {
        int result = -1;
        FileInputStream fis = null;
        try {
            int i;
            // The core count is read again on each iteration, and a count of -1 skips the loop
            // entirely.
            for (i = 0; i < getCpuCoreCount(); i++) {
                File cpuInfoMaxFreqFile = new File("/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq");
                if (cpuInfoMaxFreqFile.exists()) {
                    byte[] buffer = new byte[128];
                    try {
                        fis = new FileInputStream(cpuInfoMaxFreqFile);
                        fis.read(buffer);
                        int stopIndex = 0;
                        // Keeps the leading run of digits. For example, "1804800\n" stops at the
                        // newline and gives 1804800. A file that starts with a non-digit gives an
                        // empty string, and parseInt then throws; the exception is caught and that
                        // core is skipped.
                        for (int ai = 0; ai < 128; ai++) {
                            if (buffer[ai] >= '0' && buffer[ai] <= '9') {
                                stopIndex++;
                                continue;
                            }
                            break;
                        }

                        final int freqMax = Integer.parseInt(new String(buffer, 0, stopIndex));
                        if (freqMax > result) {
                            result = freqMax;
                        }
                    } catch (Exception e) {
                        // The stream is closed and set to null here so that the finally block does
                        // not close it a second time.
                        if (fis != null) {
                            CommonUtilsKt.closeQuietly(fis);
                            fis = null;
                        }
                    } finally {
                        if (fis != null) {
                            CommonUtilsKt.closeQuietly(fis);
                            fis = null;
                        }
                    }
                }
            }

            if (result == -1) {
                fis = new FileInputStream("/proc/cpuinfo");
                try {
                    int freqBound;
                    byte[] buffer = new byte[1024];
                    // Only the first 1024 bytes are read, so a "cpu MHz" line further into the
                    // file is never seen.
                    final int bytesRead = fis.read(buffer);
                    final String data = "cpu MHz";
                    int freqBounds = -1;
                    // Only the first "cpu MHz" line is looked at
                    scan:
                    for (int i1 = 0; i1 < bytesRead; i1++) {
                        // Byte 10 is a newline. A match attempt starts at offset 0 or just after
                        // each newline, and the seven bytes from there are compared with "cpu
                        // MHz".
                        if (buffer[i1] == 10 || i1 == 0) {
                            if (buffer[i1] == 10) {
                                i1++;
                            }
                            for (int i2 = i1; i2 < bytesRead; i2++) {
                                final int i3 = i2 - i1;
                                if (buffer[i2] != data.charAt(i3)) {
                                    break;
                                } else if (i3 == 6) {
                                    while (i2 < 1024 && buffer[i2] != 10) {
                                        if (buffer[i2] >= '0' && buffer[i2] <= '9') {
                                            int index = i2 + 1;
                                            while (index < 1024 && buffer[index] >= '0' && buffer[index] <= '9') {
                                                index++;
                                            }
                                            // Uses the constructor that takes a high byte. With a
                                            // high byte of 0, each byte becomes one char.
                                            freqBounds = Integer.parseInt(new String(buffer, 0, i2, index - i2));
                                            break scan;
                                        }
                                        i2++;
                                    }
                                    // A matched line without digits ends the search, and
                                    // freqBounds stays -1.
                                    break scan;
                                }
                            }
                        }
                    }
                    if (freqBounds != -1) {
                        // Scales MHz to kHz so the value compares with the sysfs readings: 1800
                        // becomes 1,800,000.
                        freqBound = freqBounds * 1000; // kHz
                    } else {
                        freqBound = freqBounds;
                    }
                    if (freqBound > result) {
                        result = freqBound;
                    }
                } catch (IOException e) {
                } catch (NumberFormatException e) {
                } finally {
                    // An IOException thrown while closing reaches the outer catch and turns the
                    // result into -1.
                    fis.close();
                    fis = null;
                }
            }
        } catch (IOException e) {
            result = -1;
        }
        return result;
    }

    public static void loadAssetImage(String assetPath, int defaultImage, ImageView imageView, CodedOutput options) {
        if (isMainThread()) {
            loadGlideImage("file:///android_asset/" + assetPath, defaultImage, imageView, options);
        }
    }

    public static void loadGlideImage(String path, int placeHolderIcon, ImageView imageView, CodedOutput options) {
        if (isMainThread()) {
            try {
                final RequestManager requestManager = Glide.with(imageView);
                // An empty or null path shows the placeholder resource directly and starts no
                // request.
                if (TextUtils.isEmpty(path)) {
                    imageView.setImageResource(placeHolderIcon);
                    return;
                }

                RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable().load(path);

                // A size override applies when either dimension is positive. The options' width
                // and height are passed as they are.
                if (options.width > 0 || options.height > 0) {
                    requestBuilder = requestBuilder.override(options.width, options.height);
                }

                if (!TextUtils.isEmpty(null)) {
                    requestBuilder = requestBuilder.thumbnail(Glide.with(imageView).load("file:///android_asset/null"));
                }

                // A non-zero placeholder also turns on centerCrop, so the two options come
                // together.
                if (placeHolderIcon != 0) {
                    requestBuilder = requestBuilder.centerCrop();
                    requestBuilder = requestBuilder.apply(new RequestOptions().placeholder(placeHolderIcon));
                }

                if (options.requestOptions != null) {
                    // The options object holds these fields untyped. A value of the wrong type
                    // throws ClassCastException, which the catch below turns into the placeholder.
                    requestBuilder = requestBuilder.apply((RequestOptions) options.requestOptions);
                }
                if (options.frameListener != null) {
                    requestBuilder = requestBuilder.listener((RequestListener<Drawable>) options.frameListener);
                }
                requestBuilder.into(imageView);
            } catch (Exception e) {
                // Any failure, including one from Glide.with, falls back to showing the
                // placeholder resource.
                imageView.setImageResource(placeHolderIcon);
            }
        }
    }

    public static void loadImage(int type, String path, int placeHolderIcon, ImageView imageView, CodedOutput instance) {
        if (isMainThread()) {
            try {
                // Type 0 means an asset-relative path. Any other type passes the path to Glide
                // unchanged.
                if (type == 0) {
                    loadAssetImage(path, placeHolderIcon, imageView, instance);
                } else {
                    loadGlideImage(path, placeHolderIcon, imageView, instance);
                }
            } catch (Exception e) {
            }
        }
    }

    public static void loadImageWithDefault(int type, String path, int placeHolderIcon, ImageView imageView) {
        // Builds a new options object on each call, with the same constructor arguments as
        // loadImageSimple.
        loadImage(type, path, placeHolderIcon, imageView, new CodedOutput((byte) 0, 3));
    }

    public static void loadImageSimple(int type, String path, ImageView imageView) {
        CodedOutput instance = new CodedOutput((byte) 0, 3);
        if (isMainThread()) {
            if (type == 0) {
                // A placeholder of 0 means no placeholder and no centerCrop in loadGlideImage.
                loadAssetImage(path, 0, imageView, instance);
                return;
            }
            if (isMainThread()) {
                loadGlideImage(path, 0, imageView, instance);
            }
        }
    }

    public static void loadImageResource(int imageResId, ImageView imageView) {
        if (isMainThread()) {
            try {
                RequestManager requestManager = Glide.with(imageView);
                requestManager.load(imageResId).into(imageView);
            } catch (Exception e) {
                // If Glide fails, the resource is set on the view directly, without Glide.
                imageView.setImageResource(imageResId);
            }
        }
    }

    public static boolean isMainThread() {
        // A thread without a Looper gets null from myLooper and so counts as not the main thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static List loadLocalCutoutShapes(ContextWrapper contextWrapper) {
        String json;
        try {
            // Reads the raw JSON resource and parses it into CutoutShapeItem entries. Any
            // exception while reading or parsing gives a new empty list.
            json = IoUtils.readString(contextWrapper.getResources().openRawResource(R.raw.local_cutout_shape));
            return ConfigProvider.getInstance().parseList(CutoutShapeItem.class, json);
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    public static String getVersionName(Context context) {
        // The cached value is used once it holds a non-whitespace character
        String cached = versionNameCache;
        int length = cached.length();
        int codePoint;
        for (int i = 0; i < length; i += Character.charCount(codePoint)) {
            codePoint = cached.codePointAt(i);
            if (!Character.isWhitespace(codePoint)) {
                return versionNameCache;
            }
        }

        try {
            final PackageInfo packageInfo = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0);
            // This only runs when the cache is empty or holds only whitespace.
            versionNameCache = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Storing "" on failure means the next call tries the lookup again.
            versionNameCache = "";
        }
        return versionNameCache;
    }

    public static String formatFileSize(long size) {
        float value = size * 1.0f;
        float mB = 1024 * 1024;
        float gB = mB * 1024;
        // Uses 1024-based units, each chosen only when the value is strictly above one unit, and
        // truncates to two decimals. So 1,572,864 gives "1.5 MB", exactly 1,048,576 gives "1024.0
        // KB", and 1024 gives "1024 bytes".
        if (value / gB > 1) {
            return ((long) (value / gB * 100)) / 100f + " GB";
        } else if (value / mB > 1) {
            return ((long) (value / mB * 100)) / 100f + " MB";
        } else if (value / 1024 > 1) {
            return ((long) (value / 1024 * 100)) / 100f + " KB";
        }
        return size + " bytes";
    }

    /**
     * Returns the SHA-1 of the first signing certificate as 40 uppercase hex characters. It gives
     * "empty" when the lookup fails or there are no signatures, and "error!" when a first
     * signature exists but no digest is produced.
     */
    public static String getAppSignatureSha1(Context context) {
        String appPkgName = context.getPackageName();
        Signature[] sigs = null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(appPkgName, PackageManager.GET_SIGNATURES);
            if (info != null) {
                sigs = info.signatures;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return "empty";
        }

        if (sigs == null) {
            return "empty";
        }

        if (sigs.length > 0) {
            Signature sig = sigs[0];
            if (sig != null) {
                byte[] sigBytes = sig.toByteArray();
                if (sigBytes != null) {
                    try {
                        MessageDigest md = MessageDigest.getInstance("SHA1");
                        if (md != null) {
                            byte[] digest = md.digest(sigBytes);
                            if (digest != null) {
                                StringBuilder hexString = new StringBuilder();
                                // Append each byte as a two-digit hexadecimal number
                                for (byte aDigest : digest) {
                                    // Masking with 0xFF makes the byte unsigned, and a single hex
                                    // digit gets a leading 0, so 0x0A becomes "0A".
                                    String hex = Integer.toHexString(0xFF & aDigest);
                                    if (hex.length() < 2) {
                                        hexString.append(0);
                                    }
                                    hexString.append(hex.toUpperCase());
                                }
                                return hexString.toString();
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }
            return "error!";
        }
        return "empty";
    }

    public static String getPackageVersionInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            // Reports the installed version of the package com.android.vending. Any Throwable,
            // such as the package being missing, gives "".
            PackageInfo appInfo = pm.getPackageInfo("com.android.vending", 0);
            // Locale.ENGLISH keeps the text free of locale-specific formatting.
            return String.format(Locale.ENGLISH, "versionName: %s, versionCode: %s", appInfo.versionName, appInfo.versionCode);
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Returns false on any IOException. Entries already written before the failure stay on disk.
     */
    public static boolean unzipFile(File zipFile, File targetDirectory, boolean skipExists) {
        FileInputStream fis = null;
        BufferedInputStream bis = null;
        ZipInputStream zis = null;
        try {
            byte[] buffer = new byte[8192];
            int count;
            fis = new FileInputStream(zipFile);
            bis = new BufferedInputStream(fis);
            zis = new ZipInputStream(bis);
            ZipEntry ze;
            while ((ze = zis.getNextEntry()) != null) {
                File file = new File(targetDirectory, ze.getName());
                File dir = ze.isDirectory() ? file : file.getParentFile();

                // An entry whose canonical path is not the target directory or inside it is
                // skipped. A name such as "../x" is therefore never written.
                String targetPath = targetDirectory.getCanonicalPath();
                String filePath = file.getCanonicalPath();
                if (!filePath.equals(targetPath) && !filePath.startsWith(targetPath + File.separator)) {
                    continue;
                }

                // Creates the entry's directory, or its parent for a file. If that fails, a
                // FileNotFoundException ends the extraction with false.
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new FileNotFoundException("Failed to ensure directory: " +
                            dir.getAbsolutePath());
                }
                if (ze.isDirectory()) {
                    continue;
                }
                // With skipExists, files already on disk are left untouched. Without it, the
                // stream below overwrites them.
                if (skipExists && file.exists()) {
                    file.getAbsolutePath();
                    continue;
                }

                FileOutputStream fout = new FileOutputStream(file);

                try {
                    while ((count = zis.read(buffer)) != -1) {
                        fout.write(buffer, 0, count);
                    }
                } catch (IOException e) {
                    // The partial file is deleted before the exception is rethrown, so a failed
                    // entry leaves no truncated output.
                    fout.close();
                    file.delete();
                    throw e;
                } finally {
                    fout.close();
                }
            }
        } catch (IOException e) {
            return false;
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (bis != null) {
                    bis.close();
                }
                if (zis != null) {
                    zis.close();
                }
            } catch (IOException e) {
            }
        }
        return true;
    }

    public static void checkProvidesNotNull(Object obj) {
        // Returns with no effect for any non-null value.
        if (obj == null)
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static int hashLong(long value) {
        // XORs the high and low 32-bit halves, the same folding Long.hashCode uses. For example,
        // 4294967297 (high 1, low 1) gives 0.
        return (int) (value ^ (value >>> 32));
    }

    public static final void logMessage(Logger logger, Task task, TaskQueue queue, String str) {
        // Logs at FINE: the queue name, the message left-justified to 22 characters, then the task
        // name. Arrays.copyOf only wraps the single argument for the varargs call.
        logger.fine(queue.getName$okhttp() + " " + String.format("%-22s", Arrays.copyOf(new Object[]{str}, 1)) + ": " + task.getName());
    }

    /** The same log line for the project's task form (RunnableTask kind 22). */
    public static final void logMessage(Logger logger, unnamed.Task task, unnamed.TaskQueue queue, String str) {
        // The queue here is printed through its toString.
        logger.fine(queue + " " + String.format("%-22s", str) + ": " + task.name);
    }

    /**
     * Rounds to the nearest second, millisecond or microsecond, with halves rounding away from
     * zero. Negative values subtract the half unit because integer division truncates toward zero.
     * The 999,500 and 999,500,000 bounds move values that would round to 1000 of a unit up to the
     * next unit: 999,500 ns gives 1 ms.
     */
    public static final String formatDuration(long nanos) {
        String formatted;
        if (nanos <= -999500000L) {
            formatted = StringBuilderUtils.buildString((nanos - 500000000L) / 1000000000L, " s ", new StringBuilder());
        } else if (nanos <= -999500L) {
            formatted = StringBuilderUtils.buildString((nanos - 500000L) / 1000000L, " ms", new StringBuilder());
        } else if (nanos <= 0L) {
            formatted = StringBuilderUtils.buildString((nanos - 500L) / 1000L, " \u00b5s", new StringBuilder());
        } else if (nanos < 999500L) {
            formatted = StringBuilderUtils.buildString((nanos + 500L) / 1000L, " \u00b5s", new StringBuilder());
        } else if (nanos < 999500000L) {
            formatted = StringBuilderUtils.buildString((nanos + 500000L) / 1000000L, " ms", new StringBuilder());
        } else {
            formatted = StringBuilderUtils.buildString((nanos + 500000000L) / 1000000000L, " s ", new StringBuilder());
        }
        // %6s right-justifies the text in six columns. The trailing space in " s " gives it the
        // same width as " ms".
        return String.format("%6s", Arrays.copyOf(new Object[]{formatted}, 1));
    }

    public static int getImageCacheSize(Context context) {
        final int imageSizeSetting = getImageSizeSetting(context);
        final DeviceInfo2 deviceInfo = getDeviceInfo(context);
        int size;
        // Picks an edge size from the longest screen side, then squares the larger of that and the
        // stored setting. For example, a 2400 px side gives 3072. With a setting of 2048 the
        // result is 3072 × 3072 × 4 / 1024 × 3 = 110,592.
        if (Math.max(deviceInfo.screenWidth, deviceInfo.screenHeight) > 1024 * 3) {
            size = 1024 * 4;
        } else if (Math.max(deviceInfo.screenWidth, deviceInfo.screenHeight) > 2048) {
            size = 1024 * 3;
        } else if (Math.max(deviceInfo.screenWidth, deviceInfo.screenHeight) > 1440) {
            size = 1024 * 2;
        } else {
            size = 1440;
        }
        return Math.max(size, imageSizeSetting) *
                Math.max(size, imageSizeSetting) *
                4 / 1024 * 3;
    }

    public static final KClass getAnnotationKClass(Annotation annotation) {
        // annotationType gives the Java interface of the annotation, which is then mapped to its
        // KClass.
        final Class<? extends Annotation> javaClass = annotation.annotationType();
        return JvmClassMappingKt.getKotlinClass(javaClass);
    }

    /** The annotation's class (JvmClassMappingKt.getAnnotationClass). */
    public static final KClass getAnnotationClass(java.lang.annotation.Annotation annotation) {
        return kotlin.jvm.JvmClassMappingKt.getAnnotationClass(annotation);
    }

    /** The boxed Java class of a Kotlin class (Int -> Integer). */
    public static final Class toJavaObjectType(KClass runtimeClass) {
        return kotlin.jvm.JvmClassMappingKt.getJavaObjectType(runtimeClass);
    }

    /** The Java primitive class of a Kotlin class (Int -> int), or null. */
    public static final Class getPrimitiveType(KClass runtimeClass) {
        return kotlin.jvm.JvmClassMappingKt.getJavaPrimitiveType(runtimeClass);
    }

    public static final Class getJavaClass(KClass runtimeClass) {
        final Class javaClass = JvmClassMappingKt.getJavaClass(runtimeClass);
        return javaClass;
    }

    public static int getImageSizeSetting(Context context) {
        // The default expression always runs, so this call can trigger the first hardware probe
        // even when "image_size" is stored.
        return Preferences.getInt("image_size", getDeviceLevel(context));
    }

    public static DeviceInfo2 getDeviceInfo(Context context) {
        // Once built, the same object comes back on every call, whatever context is passed.
        if (deviceInfo != null) {
            return deviceInfo;
        }

        long totalMemory = 0;
        // With a null context memory stays 0. The window lookup below then throws and is caught,
        // leaving both screen sizes at 0.
        if (context != null) {
            final ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(mi);
            totalMemory = mi.totalMem;
        }

        // Converts MB to GiB and truncates to two decimals, so 131,072 MB becomes 128.0.
        final float totalInternalSize = ((long) (AppUtils5.getTotalStorageMb() * 1024F * 1024F / (1024F * 1024F * 1024F) * 100F)) / 100F;
        final float totalMemoryInGB = ((long) (totalMemory * 1F / (1024 * 1024 * 1024) * 100F)) / 100F;
        // kHz divided by 1024² and truncated: 2,400,000 gives 2.28. An unknown frequency of -1
        // truncates to 0.0.
        final float maxCpuFreqInGHz = ((long) (getMaxCpuFreq() * 1F / (1024 * 1024) * 100F)) / 100F;
        final float cores = getCpuCoreCount();

        int screenWidth = 0;
        int screenHeight = 0;
        try {
            final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            final DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            screenHeight = metrics.heightPixels;
            screenWidth = metrics.widthPixels;
        } catch (Exception ignored) {
        }

        deviceInfo = new DeviceInfo2();
        deviceInfo.totalInternalSize = totalInternalSize;
        deviceInfo.totalMemory = totalMemoryInGB;
        deviceInfo.maxFreq = maxCpuFreqInGHz;
        deviceInfo.cores = cores;
        deviceInfo.screenWidth = screenWidth;
        deviceInfo.screenHeight = screenHeight;
        return deviceInfo;
    }

    public static final Collection mergeCollections(Collection collection, Collection collection2) {
        // collection2 must be non-null, since it is checked first. When it is empty the first
        // argument comes back as it is, even if null.
        if (collection2.isEmpty()) {
            return collection;
        } else if (collection == null) {
            return collection2;
        } else if (collection instanceof LinkedHashSet) {
            ((LinkedHashSet) collection).addAll(collection2);
            return collection;
        } else {
            // Other collections are copied into a new LinkedHashSet, which keeps first-seen order
            // and drops duplicates: [a, b] merged with [b, c] gives [a, b, c].
            final Collection linkedHashSet = new LinkedHashSet(collection);
            linkedHashSet.addAll(collection2);
            return linkedHashSet;
        }
    }


    /**
     * Total device memory in MB, or 0 before the application is set.
     */
    public static float getMemorySizeMb() {
        Context context = AppUtils6.getCurrentApplication();
        if (context == null) {
            return 0f;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // Converts bytes to MiB.
        return info.totalMem / 1024f / 1024f;
    }

    /**
     * The smallest frame buffer cache in KB: two screen-sized ARGB frames.
     */
    public static long getMinCacheSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Casting to long before multiplying keeps the product from overflowing int. For example,
        // 1080 × 2400 × 4 × 2 / 1024 = 20,250.
        return (long) metrics.widthPixels * metrics.heightPixels * 4 * 2 / 1024;
    }
}
