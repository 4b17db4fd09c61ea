package unnamed;

import android.content.res.Resources;

import java.util.Locale;

/**
 * Locale helpers: the device's current locale, and (from LocaleContextWrapper) a context
 * wrapped with the app's chosen locale.
 */
public abstract class LocaleHelper extends LocaleContextWrapper {

    /**
     * The device's first locale, which the app's own language setting does not change.
     */
    public static Locale currentLocale() {
        Locale locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        return locale != null ? locale : Locale.getDefault();
    }
}
