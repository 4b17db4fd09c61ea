package locale;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Forces a locale onto resources in place (the activity base's getResources).
 */
public final class LocaleUtil {

    /**
     * Sets locale as the configuration's only locale and updates res with it. LocaleList.setDefault
     * also changes the default for the whole process, not just these resources.
     */
    public static void updateResources(Locale locale, Resources res, Configuration configuration) {
        configuration.setLocale(locale);
        LocaleList list = new LocaleList(locale);
        LocaleList.setDefault(list);
        configuration.setLocales(list);
        res.updateConfiguration(configuration, res.getDisplayMetrics());
    }
}
