/*
 * Static helpers for applying a single Locale to a context's resources. wrapWithLocale changes the
 * context's own configuration and the process-wide default LocaleList, then returns a plain
 * wrapper around that context.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import androidx.appcompat.widget.VectorEnabledTintResources;

import java.util.Locale;

public abstract class LocaleContextWrapper extends ContextWrapper {
    public static final Object NO_VALUE = null;

    public static ContextWrapper wrapWithLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        LocaleList localeList = new LocaleList(locale);
        // This sets the default list for the whole process, not only for the returned wrapper.
        LocaleList.setDefault(localeList);
        configuration.setLocales(localeList);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        ContextWrapper contextWrapper = new ContextWrapper(context);
        // A ContextWrapper delegates getResources to its base, so this repeats the update on the
        // same Resources object already updated above.
        contextWrapper.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        return contextWrapper;
    }

    public static void ensureResources(Context context) {
        if (!(context.getResources() instanceof VectorEnabledTintResources)) {
            context.getResources();
            int i = Build.VERSION.SDK_INT;
        }
    }

    protected LocaleContextWrapper() {
        super(null);
    }
}
