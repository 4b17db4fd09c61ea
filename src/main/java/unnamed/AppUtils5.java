/*
 * Static helpers with no shared mutable state: binary searches over sorted primitive arrays,
 * storage size checks through StatFs, locale and country-code resolution, quiet close and delete,
 * and point distance. The storage helpers try the long StatFs getters first and fall back to the
 * int ones when those throw. The locale helpers compare allow-list entries against a lowercase
 * language and a lowercase ISO3 country code. isLocaleAllowed calls matchesLocale once for each
 * locale source and stops at the first match.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.os.Environment;
import android.os.LocaleList;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.android.auth.AuthUtil;


import java.io.Closeable;
import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class AppUtils5 {
    public static final byte[] HEADER_BYTES_B;

    static {
        byte[] bytes = new byte[14];
        bytes[0] = 0;
        bytes[1] = 0;
        bytes[2] = 33;
        bytes[3] = 7;
        bytes[4] = -45;
        bytes[5] = 17;
        bytes[6] = -122;
        bytes[7] = 68;
        bytes[8] = -56;
        bytes[9] = -63;
        bytes[10] = -54;
        bytes[11] = 0;
        bytes[12] = 0;
        HEADER_BYTES_B = bytes;
    }

    /**
     * Returns the index of the value, or the bitwise complement of the insertion point.
     */
    public static final int binarySearchInt(int size, int value, int[] array) {
        // Throws NullPointerException on a null array before the search begins.
        array.getClass();
        // Only the first size elements are searched, and they must be sorted ascending; when
        // values repeat, any matching index may be returned.
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift keeps the midpoint non-negative even if low + high overflows int.
            int mid = low + high >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else {
                if (midValue <= value) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        // When the value is absent, ~low encodes the insertion point: searching 5 in {1,3,7} ends
        // with low 2 and returns -3.
        return ~low;
    }

    /**
     * Returns the index of the value, or the bitwise complement of the insertion point.
     */
    public static final int binarySearchLong(long[] array, int size, long value) {
        // Same algorithm as binarySearchInt, but over a long array, and the array comes first in
        // the parameter list.
        array.getClass();
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else {
                if (midValue <= value) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        return ~low;
    }

    /**
     * AuthUtil always receives the application context, not the context the caller passed.
     */
    public static void loadAuthLibrary(Context context) {
        Context applicationContext = context.getApplicationContext();
        AuthUtil.loadLibrary(applicationContext);
    }

    public static final int[] EMPTY_INT_ARRAY = new int[0];

    public static final long[] EMPTY_LONG_ARRAY = new long[0];

    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    public static final byte[] HEADER_BYTES_A = {0, 0, 0, 0, 16, 0, -128, 0, 0, -86, 0, 56, -101, 113};

    /**
     * Returns the total size of the data partition in MB, or 100 when it cannot be read or is not
     * positive.
     */
    public static float getTotalStorageMb() {
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize;
            // getBlockSizeLong throws NoSuchMethodError before API 18, so the int getter is used
            // there.
            try {
                blockSize = statFs.getBlockSizeLong();
            } catch (Throwable e) {
                blockSize = statFs.getBlockSize();
            }
            long blockCount;
            try {
                blockCount = statFs.getBlockCountLong();
            } catch (Throwable e) {
                blockCount = statFs.getBlockCount();
            }
            // blockCount * blockSize is in bytes, then divided by 1024 twice: 2,000,000 blocks of
            // 4096 bytes gives 8,192,000,000 bytes, 8,000,000 KB, 7812.5 MB.
            float totalInternalStorageSize = blockCount * blockSize / 1024L / 1024.0F;
            if (totalInternalStorageSize > 0.0F) {
                return totalInternalStorageSize;
            }
        } catch (Exception ignored) {
        } catch (Error ignored) {
        }
        // Any Exception or Error from StatFs, or a non-positive size, ends here with this fixed
        // default.
        return 100.0F;
    }

    /**
     * A null or empty list allows nothing and a "*" entry allows every locale. Otherwise the
     * system locale or the context's locale must match an entry.
     */
    public static boolean isLocaleAllowed(Context context, List list) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        if (list.contains("*")) {
            return true;
        } else {
            Locale primaryLocale = AppUtils4.getSystemLocale();
            Locale secondaryLocale = AppUtils4.getLocaleFromContext(context);

            return matchesLocale(primaryLocale, list) || matchesLocale(secondaryLocale, list);
        }
    }

    public static boolean matchesLocale(Locale locale, List list) {
        String country;
        String language;
        try {
            language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        } catch (Throwable e) {
            language = "";
        }
        try {
            // getISO3Country throws MissingResourceException for countries without a three-letter
            // code, which leaves country empty.
            country = locale.getISO3Country().toLowerCase(Locale.ENGLISH);
        } catch (Throwable th) {
            country = "";
        }

        boolean matched = false;
        Iterator iterator = list.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            // Entries are cast to String, so a non-String element throws ClassCastException.
            String entry = (String) iterator.next();
            boolean isMatch = false;
            // "en" matches on language alone. A leading dash such as "-usa" matches when the entry
            // ends with the ISO3 country. Other dashed entries need both language and country
            // among their parts.
            if (!entry.contains("-")) {
                isMatch = entry.equals(language);
            } else if (entry.startsWith("-") && !TextUtils.isEmpty(country)) {
                isMatch = entry.endsWith(country);
            } else {
                // Part order does not matter, so "en-usa" and "usa-en" both match language en with
                // country usa.
                List parts = Arrays.asList(entry.split("-"));
                if (parts.contains(language) && parts.contains(country)) {
                    isMatch = true;
                }
            }

            if (isMatch) {
                matched = true;
                break;
            }
        }
        Logger2.log("LocaleUtils", ModelPathUtils.concat("language ", language, " country ", country, matched ? "   true" : "   false"));
        return matched;
    }

    public static String[] strings;

    /**
     * A null argument is ignored and close failures are swallowed.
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
     * A null or empty path is ignored; the delete result and any exception are discarded.
     */
    public static void deleteFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            try {
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Euclidean distance: from (0,0) to (3,4) it returns 5.
     */
    public static float distance(PointF start, PointF end) {
        double pow = Math.pow(end.x - start.x, 2.0);
        return (float) Math.sqrt(Math.pow(end.y - start.y, 2.0) + pow);
    }

    /**
     * Resolves the country code from the stored value, the SIM card, the system locales or the default locale.
     */
    public static String getCountryCode(Context context) {
        // Sources in order are the stored ad_country_code, the SIM country ISO, the first system
        // locale's country, then the default locale's country. Each later source is tried only
        // while every earlier one gave an empty result.
        String countryCode = Preferences.getStringOrNull("ad_country_code");
        boolean empty = TextUtils.isEmpty(countryCode);
        String fallback = "";
        if (empty) {
            countryCode = "";
        }
        if (TextUtils.isEmpty(countryCode)) {
            try {
                // Exceptions from the telephony service leave the code empty, so the next source
                // is tried.
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                if (telephonyManager != null) {
                    countryCode = telephonyManager.getSimCountryIso();
                    if (TextUtils.isEmpty(countryCode)) {
                        countryCode = "";
                    }
                } else {
                    countryCode = "";
                }
            } catch (Exception e) {
                countryCode = "";
            }
            if (TextUtils.isEmpty(countryCode)) {
                try {
                    LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
                    Object lock = CommonUtils2.LOCK;
                    if (locales.size() > 0) {
                        countryCode = locales.get(0).getCountry();
                        if (TextUtils.isEmpty(countryCode)) {
                            countryCode = "";
                        }
                    } else {
                        countryCode = "";
                    }
                } catch (Exception e) {
                    countryCode = "";
                }
                if (TextUtils.isEmpty(countryCode)) {
                    Locale locale = Locale.getDefault();
                    if (locale != null) {
                        countryCode = locale.getCountry();
                        if (TextUtils.isEmpty(countryCode)) {
                            countryCode = "";
                        }
                    } else {
                        countryCode = "";
                    }
                }
            }
        }
        // The result is upper-cased, so SIM "us" becomes "US"; when every source is empty an empty
        // string is returned.
        return !TextUtils.isEmpty(countryCode) ? countryCode.toUpperCase() : fallback;
    }

    /**
     * An invalid path, or an IllegalArgumentException from StatFs, counts as 0 bytes available.
     */
    public static boolean hasEnoughSpace(long requiredMb, String path) {
        boolean exists = CommonUtilsKt.isValidFilePath(path);
        long availableBytes = 0L;
        if (exists) {
            try {
                StatFs statFs = new StatFs(path);
                long blockSize;
                try {
                    blockSize = statFs.getBlockSizeLong();
                } catch (Throwable e) {
                    blockSize = statFs.getBlockSize();
                }
                long availableBlocks;
                try {
                    availableBlocks = statFs.getAvailableBlocksLong();
                } catch (Throwable e) {
                    availableBlocks = statFs.getAvailableBlocks();
                }
                availableBytes = blockSize * availableBlocks;
            } catch (IllegalArgumentException e) {
            }
        }
        // Integer division truncates: 1,992,294 free bytes (about 1.9 MB) becomes 1, which fails a
        // requiredMb of 2.
        return availableBytes / 1048576L >= requiredMb;
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
