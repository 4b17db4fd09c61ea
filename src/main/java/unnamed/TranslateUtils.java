/*
 * Picks the title text for the device language from a list of TranslateBean entries, each of which
 * pairs a language tag (lan) with text. The locale comes from AppUtils4.getLocaleFromContext, and
 * Chinese is narrowed to a Taiwan or mainland tag using the country. The first bean whose tag
 * matches exactly and whose text is non-empty wins; otherwise Indonesian, then English, are the
 * fallbacks.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.bravonex.pridavio.data.itembean.pro.TranslateBean;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public abstract class TranslateUtils {
    /**
     * Fixed-size list from Arrays.asList: set works, but add or remove throws
     * UnsupportedOperationException. getFestivalTitle does not consult it.
     */
    public static final List SUPPORTED_LANGUAGES = Arrays.asList(
            "en", "ar", "de", "es", "fa", "fr", "in", "it",
            "ja", "ko", "pt", "ru", "th", "tr", "uk", "vi",
            "zh-rCN", "zh-rTW"
    );

    public static String getFestivalTitle(Context context, List<TranslateBean> translateBeans) {
        String enTitle = "";
        String idTitle = "";
        String inTitle = "";
        Locale locale = AppUtils4.getLocaleFromContext(context);
        String language = locale.getLanguage();
        Logger2.log("TranslateUtils"
                , "beanSize: " + (translateBeans == null ? -1 : translateBeans.size())
                        + " getFestivalTitle: " + locale.getCountry()
                        + "  " + language);
        if (translateBeans == null || translateBeans.isEmpty()) {
            return enTitle;
        }
        String preciseLanguageTag = language;
        String languageRegion = language;
        // zh with country TW gives the pair zh_rTW and zh-rTW, and zh with CN gives zh_rCN and
        // zh-rCN. Any other locale leaves both tags equal to the bare language code, e.g. fr.
        if ("zh".equalsIgnoreCase(preciseLanguageTag)
                && "TW".equals(locale.getCountry())) {
            preciseLanguageTag = "zh_rTW";
            languageRegion = "zh-rTW";
        } else if ("zh".equalsIgnoreCase(preciseLanguageTag)
                && "CN".equals(locale.getCountry())) {
            preciseLanguageTag = "zh_rCN";
            languageRegion = "zh-rCN";
        }

        for (TranslateBean tempBean : translateBeans) {
            // The en, id and in texts are recorded even when empty, and a later bean with the same
            // tag overwrites an earlier one.
            if ("en".equalsIgnoreCase(tempBean.lan)) {
                enTitle = tempBean.text;
            } else if ("id".equalsIgnoreCase(tempBean.lan)) {
                idTitle = tempBean.text;
            } else if ("in".equalsIgnoreCase(tempBean.lan)) {
                inTitle = tempBean.text;
            }

            // Unlike the checks above, this match is case-sensitive. Example: on a zh_TW device
            // with beans en:A and zh-rTW:B, the second bean is returned.
            if ((TextUtils.equals(tempBean.lan, preciseLanguageTag)
                    || TextUtils.equals(tempBean.lan, languageRegion))
                    && !TextUtils.isEmpty(tempBean.text)) {
                return tempBean.text;
            }
        }

        // Reached only when no exact match had text. For an in locale with beans en:A and id:C,
        // the loop returns nothing and inTitle is empty, so C is returned. Other languages fall
        // through to the English text, which stays empty if no en bean was seen.
        if ("id".equalsIgnoreCase(preciseLanguageTag)
                || "in".equalsIgnoreCase(preciseLanguageTag)) {
            if (!TextUtils.isEmpty(inTitle)) {
                return inTitle;
            }

            if (!TextUtils.isEmpty(idTitle)) {
                return idTitle;
            }
        }

        return enTitle;
    }
}
