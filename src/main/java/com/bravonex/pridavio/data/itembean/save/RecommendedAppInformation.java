/*
 * Describes one promoted app as parsed by Gson, whose JSON keys come from the SerializedName
 * annotations, while @Keep keeps the class and fields from being stripped or renamed. Image
 * getters prepend a fixed base address to the relative paths from the JSON. Localized text is
 * picked from the message list by the device language, falling back to the English entry and then
 * to an empty string. needRecommend decides whether to show the app from SDK level, install state
 * and region lists, and equality depends only on the package name.
 */
package com.bravonex.pridavio.data.itembean.save;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import lornenor.pictureeditor.photoeditor.R;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.AppUtils4;
import unnamed.AppUtils5;
import unnamed.Collector;
import com.google.gson.annotations.SerializedName;

@Keep
public class RecommendedAppInformation implements Serializable {
    @SerializedName("icon")
    private String icon;
    @SerializedName("smallIcon")
    private String smallIcon;
    @SerializedName("package")
    private String appPackage;
    @SerializedName("banner")
    private String banner;
    @SerializedName("promoteCode")
    private String promoteCode;
    @SerializedName("message")
    private List<Message> messages;
    /**
     * Regions where the app must not be shown; a null or empty list skips this check.
     */
    @SerializedName("blacklistRegion")
    List<String> blacklistRegion;
    /**
     * When non-empty, the device locale must be accepted against one of these regions for the app
     * to be shown.
     */
    @SerializedName("region")
    List<String> region;
    /**
     * Compared with the running SDK level in needRecommend; a missing key leaves 0, which passes
     * on every device.
     */
    @SerializedName("minSdkVersion")
    private int minSdkVersion;
    /**
     * Name of a drawable resource, resolved at runtime by getPlaceHolder.
     */
    @SerializedName("placeHolder")
    private String placeHolder;

    /**
     * Read from the requireInstall key; when true the app is recommended only while not installed,
     * and canOpenApp always returns false.
     */
    @SerializedName("requireInstall")
    public boolean mRequireNotInstalled = false;

    private String getAppUri() {
        return "https://promo-assets.example/";
    }

    public String getIcon() {
        // The JSON holds only a relative path, and the base is prepended on every call.
        return getAppUri() + icon;
    }

    public String getSmallIcon() {
        return getAppUri() + smallIcon;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public int getMinSdkVersion() {
        return minSdkVersion;
    }

    public String getBanner() {
        return getAppUri() + banner;
    }

    public String getPromoteCode() {
        return promoteCode;
    }

    public List<Message> getMessage() {
        return messages;
    }

    public List<String> getBlackListRegion() {
        return blacklistRegion;
    }

    public List<String> getRegion() {
        return region;
    }

    public int getPlaceHolder(Context context) {
        try {
            // Looks the name up as a drawable in the app's own package; an empty name or any
            // exception gives icon_save_none, while an unknown name makes getIdentifier return 0,
            // which is passed through unchanged.
            return !TextUtils.isEmpty(placeHolder) ? context.getResources().getIdentifier(placeHolder, "drawable", context.getPackageName()) : R.drawable.icon_save_none;
        } catch (Exception e) {
            return R.drawable.icon_save_none;
        }

    }

    private String getLanguage(Context context) {
        String str;
        int languageIndex = AppUtils4.cachedIndex;
        Locale locale2 = null;
        if (context != null) {
            locale2 = context.getResources().getConfiguration().locale;
        }
        // A null context, or a configuration without a locale, falls back to the default locale.
        if (locale2 == null) {
            locale2 = Locale.getDefault();
        }
        String language = locale2.getLanguage();
        int indexof = language.indexOf('-');
        // Keeps only the part before a hyphen, so a value such as zh-TW becomes zh.
        if (indexof != -1) {
            language = language.substring(0, indexof);
        }
        locale2 = AppUtils4.getLocaleFromContext(context);
        // The country comes from a second locale lookup, so Chinese with country TW maps to
        // zh-Hant and any other language is returned as its bare code, for example fr.
        if ("zh".equalsIgnoreCase(language) && TextUtils.equals(locale2.getCountry(), "TW")) {
            str = "zh-Hant";
        } else {
            str = language;
        }
        return str;
    }

    /**
     * Walks the messages once: an exact language match returns at once, while the last en entry
     * seen is kept as the fallback. With device language de, messages [en, fr] give the en title
     * and [en, de] give the de title. messages must not be null, since its iterator is taken
     * directly.
     */
    public String getTitle(Context context) {
        String str = getLanguage(context);
        Message message = null;
        Iterator it = messages.iterator();
        while (it.hasNext()) {
            Message next = (Message)it.next();
            if (TextUtils.equals(next.getLanguage(), "en")) {
                message = next;
            }
            if (TextUtils.equals(next.getLanguage(), str)) {
                return next.getTitle();
            }
        }
        if (message != null) {
            return message.getTitle();
        } else {
            return "";
        }
    }

    /**
     * Same lookup as getTitle, returning the description text.
     */
    public String getDescription(Context context) {
        String str = getLanguage(context);
        Message message = null;
        Iterator it = messages.iterator();
        while (it.hasNext()) {
            Message next = (Message)it.next();
            if (TextUtils.equals(next.getLanguage(), "en")) {
                message = next;
            }
            if (TextUtils.equals(next.getLanguage(), str)) {
                return next.getDescription();
            }
        }
        if (message != null) {
            return message.getDescription();
        } else {
            return "";
        }
    }

    /**
     * Same lookup as getTitle, returning the function text.
     */
    public String getFunction(Context context) {
        String str = getLanguage(context);
        Message message = null;
        Iterator it = messages.iterator();
        while (it.hasNext()) {
            Message next = (Message)it.next();
            if (TextUtils.equals(next.getLanguage(), "en")) {
                message = next;
            }
            if (TextUtils.equals(next.getLanguage(), str)) {
                return next.getFunction();
            }
        }
        if (message != null) {
            return message.getFunction();
        } else {
            return "";
        }
    }

    /**
     * Ignores the device language and returns the function text of the first English message, or
     * an empty string if there is none.
     */
    public String getFunctionEn() {
        Iterator it = messages.iterator();
        while (it.hasNext()) {
            Message next = (Message)it.next();
            if (TextUtils.equals(next.getLanguage(), "en")) {
                return next.getFunction();
            }
        }
        return "";
    }

    public boolean needRecommend(Context context) {
        // Filters run in order: SDK level, install state, blacklist, then whitelist, and the first
        // failing step returns false.
        if (getMinSdkVersion() > Build.VERSION.SDK_INT) {
            return false;
        }

        if (mRequireNotInstalled && Collector.isAppInstalled(context, getAppPackage())) {
            return false;
        }

        List<String> blackList = getBlackListRegion();
        List<String> whiteList = getRegion();
        boolean isAllow = true;
        if (blackList != null && !blackList.isEmpty()) {
            // The blacklist result is inverted: a locale the helper accepts for this list is
            // blocked.
            isAllow = !AppUtils5.isLocaleAllowed(context, blackList);
        }
        if (!isAllow) {
            return false;
        }
        // Reached only when not blacklisted; with no whitelist the app is allowed in every
        // remaining region.
        if (whiteList != null && !whiteList.isEmpty()) {
            isAllow = AppUtils5.isLocaleAllowed(context, whiteList);
        }

        return isAllow;
    }

    /**
     * Returns true only when the app is installed and the entry does not require it to be absent.
     */
    public boolean canOpenApp(Context context) {
        if (mRequireNotInstalled) {
            return false;
        }

        return Collector.isAppInstalled(context, getAppPackage());
    }

    @Keep
    public static class Message implements Serializable {
        /**
         * Read from the lan key and compared with getLanguage results such as en or zh-Hant.
         */
        @SerializedName("lan")
        private String language;
        @SerializedName("title")
        private String title;
        @SerializedName("description")
        private String description;
        @SerializedName("function")
        private String function;

        public String getLanguage() {
            return language;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getFunction() {
            return function;
        }

        @Override
        public String toString() {
            return "Message{" +
                    "language='" + language + '\'' +
                    ", title='" + title + '\'' +
                    ", description='" + description + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "RecommendedAppInformation{" +
                "icon='" + icon + '\'' +
                ", smallIcon='" + smallIcon + '\'' +
                ", appPackage='" + appPackage + '\'' +
                ", banner='" + banner + '\'' +
                ", promoteCode='" + promoteCode + '\'' +
                ", messages=" + messages +
                ", region=" + region +
                ", blackListRegion=" + blacklistRegion +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // Equality and the hash use only the package, so two entries for the same app with
        // different texts count as one, for example in a set.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RecommendedAppInformation that = (RecommendedAppInformation) o;
        return Objects.equals(appPackage, that.appPackage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(appPackage);
    }
}
