/*
 * Static helpers for an Android app: per-month or per-week prices from a total in millionths of a
 * currency unit, a currency symbol taken from a price string, the app's language code and Locale,
 * names for numeric tool ids, memory and timing logs, and opening the store listing. Language
 * handling runs through getCurrentLanguage, which prefers the stored "language_String" preference
 * and otherwise matches the system locale against AppModuleConfig's list using
 * getEntryCodeOrDefault and getLocaleForCode; findLanguageIndex and isRtlLanguage build on it.
 * getAppLocale keeps its result in the shared cachedLocale, filled on first use and not cleared
 * anywhere in this class.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bravonex.pridavio.data.constants.AppModuleConfig;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AppUtils4 {
    public static int cachedMemoryMb;
    public static int cachedState;
    public static int cachedIndex;
    // The effect list's expand mode; EffectClickListener reads it when a group is toggled (nothing sets it yet: 0).
    public static int mode;

    public static final SparseArray iconCache = new SparseArray<>();
    public static final SparseArray labelCache = new SparseArray<>();
    public static final SparseArray thumbCache = new SparseArray<>();

    public static String cachedLanguage;
    /**
     * Written by getAppLocale without a lock; volatile lets other threads see the filled value,
     * and two threads arriving together may each compute it from the same preference.
     */
    public static volatile Locale cachedLocale;
    public static final String fallbackId = "34";

    public static Uri drawableUri(Context context, String resourceName) {
        return new Uri.Builder()
                .scheme("android.resource")
                .authority(context.getPackageName())
                .appendPath("drawable")
                .appendPath(resourceName)
                .build();
    }

    /**
     * Divides the total by 1,000,000 and then by 12, and picks the decimals from String.valueOf of
     * the float: a lone "0" after the point prints a whole number, one other digit prints one
     * decimal, more digits print two. Examples: 12,000,000 gives 1.0 and "$1"; 18,000,000 gives
     * 1.5 and "$1.5"; 11,990,000 gives 0.99916... and "$1.00".
     */
    public static String formatMonthlyPrice(long totalPrice, String currencySymbol) {
        // An empty or null symbol or a negative total yields an empty string; zero passes and
        // prints as the symbol followed by 0.
        if (TextUtils.isEmpty(currencySymbol) || totalPrice < 0L) {
            return "";
        }
        float monthlyPrice = ((float) totalPrice / 1000000.0f) / 12.0f;
        Locale locale = Locale.ENGLISH;
        String priceStr = String.valueOf(monthlyPrice);
        try {
            // Takes everything after the first dot; for very small values valueOf uses exponent
            // form, so "1.0E-4" leaves "0E-4", which is long enough to fall to two decimals.
            String decimalPart = priceStr.substring(priceStr.indexOf(".") + 1);
            return decimalPart.length() < 2 ?
                    (TextUtils.equals(decimalPart, "0") ?
                            String.format("%s%d", currencySymbol, (int)monthlyPrice) :
                            String.format("%s%.1f", currencySymbol, monthlyPrice)) :
                    String.format("%s%.2f", currencySymbol, monthlyPrice);
        } catch (Throwable th) {
            // Any failure while choosing the precision falls back to two decimals.
            return String.format("%s%.2f", currencySymbol, monthlyPrice);
        }
    }


    /**
     * Same rules as formatMonthlyPrice with a divisor of 52: 52,000,000 gives 1.0 and "$1", and
     * 26,000,000 gives 0.5 and "$0.5".
     */
    public static String formatWeeklyPrice(long totalPrice, String currencySymbol) {
        if (TextUtils.isEmpty(currencySymbol) || totalPrice < 0L) {
            return "";
        }
        float weeklyPrice = ((float) totalPrice / 1000000.0f) / 52.0f;
        Locale locale = Locale.ENGLISH;
        String priceStr = String.valueOf(weeklyPrice);
        try {
            String decimalPart = priceStr.substring(priceStr.indexOf(".") + 1);
            return decimalPart.length() < 2 ?
                    (TextUtils.equals(decimalPart, "0") ?
                            String.format("%s%d", currencySymbol, (int)weeklyPrice) :
                            String.format("%s%.1f", currencySymbol, weeklyPrice)) :
                    String.format("%s%.2f", currencySymbol, weeklyPrice);
        } catch (Throwable th) {
            return String.format("%s%.2f", currencySymbol, weeklyPrice);
        }
    }

    /**
     * Converts availMem from bytes to whole megabytes with two truncating divisions, so
     * 1,610,612,736 bytes logs "Avail Memory:1536M"; any Exception, such as from a null
     * ActivityManager, is swallowed.
     */
    public static void logAvailableMemory(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            long availMemMB = (memoryInfo.availMem / 1024) / 1024;
            Logger2.log("Utils", "Avail Memory:" + availMemMB + "M");
        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * Finds the first digit: if the string starts with one, the symbol is the run of non-digits
     * after the last digit at the end, otherwise it is everything before the first digit. "$4.99"
     * gives "$", "US$ 4.99" gives "US$ ", and "4,99 €" gives " €" with its space; "4.99", an empty
     * string, or a null string (whose NullPointerException is caught) all give defaultSymbol.
     */
    public static String extractUnitSuffix(String priceString, String defaultSymbol) {
        String currencySymbol = null;
        try {
            Matcher digitMatcher = Pattern.compile("\\d").matcher(priceString);
            if (digitMatcher.find()) {
                if (digitMatcher.start() == 0) {
                    Matcher symbolMatcher = Pattern.compile("(?<=\\d)\\D+$").matcher(priceString);
                    if (symbolMatcher.find()) {
                        currencySymbol = priceString.substring(symbolMatcher.start(), symbolMatcher.end());
                    }
                } else {
                    currencySymbol = priceString.substring(0, digitMatcher.start());
                }
            }
        } catch (Throwable th) {
            // Ignore
        }
        return !TextUtils.isEmpty(currencySymbol) ? currencySymbol : defaultSymbol;
    }

    /**
     * Returns the position in AppModuleConfig.languageList whose mapped code equals
     * getCurrentLanguage(), which is never empty, so an entry with a null mapping does not match;
     * -1 when no entry matches.
     */
    public static int findLanguageIndex() {
        String currentLang = getCurrentLanguage();
        for (int i = 0; i < AppModuleConfig.languageList.length; i++) {
            String langKey = AppModuleConfig.languageList[i];
            String langCode = AppModuleConfig.languageMap.get(langKey);
            if (Objects.equals(currentLang, langCode)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * index must lie within languageList or an ArrayIndexOutOfBoundsException is thrown; a missing
     * or empty mapping yields "language_en", so the result is never empty.
     */
    public static String getEntryCodeOrDefault(int index) {
        String key = AppModuleConfig.languageList[index];
        String code = AppModuleConfig.languageMap.get(key);
        return TextUtils.isEmpty(code) ? "language_en" : code;
    }

    /**
     * A non-empty stored preference is returned as is; otherwise the system locale is matched in
     * order: non-mainland Chinese goes straight to "language_tw", then a list entry with the same
     * language and country, then one with the same language only, then English. With no preference
     * and system pt_BR, the exact pass misses "language_pt" (pt_PT) and the language pass returns
     * it, if the list holds it.
     */
    public static String getCurrentLanguage() {
        String lang = Preferences.getString("language_String", null);
        if (TextUtils.isEmpty(lang)) {
            Locale systemLocale = Locale.getDefault();
            try {
                // Plain "zh" with no country also lands here, since an empty country is not "CN".
                if (systemLocale.getLanguage().equalsIgnoreCase("zh") &&
                        !systemLocale.getCountry().equalsIgnoreCase("CN")) {
                    return "language_tw";
                }

                for (int i = 0; i < AppModuleConfig.languageList.length; i++) {
                    String code = getEntryCodeOrDefault(i);
                    Locale locale = getLocaleForCode(code);
                    if (locale.getLanguage().equals(systemLocale.getLanguage()) &&
                            locale.getCountry().equals(systemLocale.getCountry())) {
                        return code;
                    }
                }

                for (int i = 0; i < AppModuleConfig.languageList.length; i++) {
                    String code = getEntryCodeOrDefault(i);
                    if (getLocaleForCode(code).getLanguage().equals(systemLocale.getLanguage())) {
                        return code;
                    }
                }
            } catch (Exception e) {
                return "language_en";
            }
            return "language_en";
        }
        return lang;
    }

    /**
     * Prefers the first entry of the configuration's locale list and uses the single configuration
     * locale only when that list is null or empty.
     */
    public static Locale getLocaleFromContext(Context context) {
        Locale defaultLocale = context.getResources().getConfiguration().locale;
        LocaleList localeList = context.getResources().getConfiguration().getLocales();
        if (localeList != null && localeList.size() > 0) {
            return localeList.get(0);
        }
        return defaultLocale;
    }

    /**
     * Same choice as getLocaleFromContext but from Resources.getSystem(), so it follows the device
     * setting rather than any locale applied to an app context.
     */
    public static Locale getSystemLocale() {
        Locale defaultLocale = Resources.getSystem().getConfiguration().locale;
        LocaleList localeList = Resources.getSystem().getConfiguration().getLocales();
        if (localeList != null && localeList.size() > 0) {
            return localeList.get(0);
        }
        return defaultLocale;
    }

    /**
     * Known codes map to fixed locales, most by language alone and a few with a country
     * (language_de to de_DE, language_pt to pt_PT); any other string, including the empty default
     * that getAppLocale passes, falls through to the system locale. A null code throws
     * NullPointerException from the string switch.
     */
    public static Locale getLocaleForCode(String code) {
        switch (code) {
            case " language_ms":
                return new Locale("ms");
            case "language_ar":
                return new Locale("ar");
            case "language_cs":
                return new Locale("cs");
            case "language_de":
                return Locale.GERMANY;
            case "language_en":
                return Locale.ENGLISH;
            case "language_es":
                return new Locale("es");
            case "language_fa":
                return new Locale("fa");
            case "language_fr":
                return Locale.FRENCH;
            case "language_in":
                return new Locale("in");
            case "language_it":
                return new Locale("it");
            case "language_ja":
                return new Locale("ja");
            case "language_ko":
                return new Locale("ko");
            case "language_nl":
                return new Locale("nl");
            case "language_pt":
                return new Locale("pt", "PT");
            case "language_ru":
                return new Locale("ru");
            case "language_th":
                return new Locale("th");
            case "language_tr":
                return new Locale("tr");
            case "language_tw":
                return Locale.TRADITIONAL_CHINESE;
            case "language_uk":
                return new Locale("uk");
            case "language_vi":
                return new Locale("vi");
            case "language_zh":
                return Locale.SIMPLIFIED_CHINESE;
            default:
                break;
        }
        // Unknown code: follow the system locale, mapping non-mainland Chinese to Traditional Chinese
        Locale systemLocale = getSystemLocale();
        String lang = systemLocale.getLanguage();
        String country = systemLocale.getCountry();
        String script = systemLocale.getScript();
        if ("zh".equalsIgnoreCase(lang)) {
            // zh_TW or zh_HK becomes Traditional Chinese, and so does a Hant script even with
            // country CN; zh_CN without a Hant script returns the system locale unchanged.
            if (!"cn".equalsIgnoreCase(country) || "hant".equalsIgnoreCase(script)) {
                return Locale.TRADITIONAL_CHINESE;
            }
        }
        return systemLocale;
    }

    public static Locale getAppLocale() {
        // Reads the volatile field once, so the null check and the return use the same value even
        // if another thread writes cachedLocale in between.
        Locale locale = cachedLocale;
        if (locale == null) {
            locale = getLocaleForCode(Preferences.getString("language_String", ""));
            cachedLocale = locale;
        }
        return locale;
    }

    /**
     * The ids are sparse; any id not listed, such as 4 or 8, returns an empty string.
     */
    public static String getToolPrefix(int toolId) {
        switch (toolId) {
            case 0:
                return "Crop";
            case 1:
                return "Filter";
            case 2:
                return "Adjust";
            case 3:
                return "Effect";
            case 5:
                return "Background";
            case 6:
                return "text";
            case 7:
                return "Sticker";
            case 9:
                return "Doodle";
            case 10:
                return "Frame";
            case 11:
                return "Cutout";
            case 12:
                return "Pip";
            case 26:
                return "Remove";
            case 27:
                return "FreeStyleFrame";
            case 28:
                return "Layout";
            case 30:
                return "Retouch";
            case 33:
                return "FaceAdjust";
            case 34:
                return "Blur";
            case 39:
                return "BodyAdjust";
            case 40:
                return "Tattoo";
            case 45:
                return "Flash";
            case 46:
                return "Hair";
            case 48:
                return "HairStyle";
            case 50:
                return "Tone";
            default:
                return "";
        }
    }

    /**
     * Only the Arabic and Persian codes count; because getCurrentLanguage is used, this also holds
     * when the code comes from the system locale rather than from the preference.
     */
    public static boolean isRtlLanguage() {
        String lang = getCurrentLanguage();
        return "language_ar".equals(lang) || "language_fa".equals(lang);
    }

    /**
     * Measures from the previous stored timestamp to endTime and buckets the truncated seconds by
     * the first threshold they exceed. For example, 45,900 ms is 45 s and lands in "40 - 60";
     * exactly 60 s lands there too, because each test is greater-than. With no stored value the
     * start is -1, so the duration is endTime + 1.
     */
    public static void logAdShownDuration(long endTime) {
        SharedPreferences prefs = Preferences.getPreferences();
        long startTime = prefs.getLong("Ad_Time_NeedshowTime", -1L);

        long durationMs = endTime - startTime;
        long seconds = durationMs / 1000L;
        String bucket = seconds > 600L ? "600+" :
                seconds > 60L ? "60-600" :
                        seconds > 40L ? "40 - 60" :
                                seconds > 30L ? "30 - 40" :
                                        seconds > 26L ? "26-30" :
                                                seconds > 21L ? " 21-25" :
                                                        seconds > 16L ? " 16-20" :
                                                                seconds > 10L ? " 10-15" : " <10";

        if (!TextUtils.isEmpty(bucket)) {
            ArrayList pendingEvents = Analytics.resumedPages;
            TextUtils.isEmpty(bucket);
        }
        // Moves the start point forward, so the next call measures from this one.
        Preferences.putLong("Ad_Time_NeedshowTime", endTime);
    }

    /**
     * Reports how long after install the referrer arrived (now minus the stored "InstallTime";
     * with no stored time the caller passes now + 1). Written to the log only, in whole seconds,
     * as logAdShownDuration records nothing beyond its own preference.
     */
    public static void reportInstallDelay(long delayMs) {
        Logger2.debug("InstallReferrerHandler", "install referrer delay s: " + (delayMs / 1000L));
    }

    public static void openStoreListing(Context context, String packageName) {
        String deepLinkUrl = "market://details?id=" + packageName;
        String webUrl = "https://play.google.com/store/apps/details?id=" + packageName;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Starting an activity from an application or service context fails without a new task,
        // and context may be either.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClassName("com.android.vending", "com.google.android.finsky.activities.MainActivity");
        intent.setData(Uri.parse(deepLinkUrl));

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                Intent fallbackIntent = new Intent(Intent.ACTION_VIEW);
                fallbackIntent.setPackage("com.android.vending");
                fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fallbackIntent.setData(Uri.parse(deepLinkUrl));
                context.startActivity(fallbackIntent);
            } catch (Exception ex) {
                Uri uri = Uri.parse(webUrl);
                Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
                webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(webIntent);
            }
        }
    }
}
