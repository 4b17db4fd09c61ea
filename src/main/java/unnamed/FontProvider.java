/*
 * Declares a contract that supplies a typeface for an activity, several integer layout measures
 * and an icon resource id. Three constants hold the fully qualified names of three classes.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;

public interface FontProvider {
    String firstProviderName = AppConfigProvider.class.getName();
    String secondProviderName = ColorPalette.class.getName();
    String thirdProviderName = OutfitStyleProvider.class.getName();
    Typeface getTypeface(Activity context);
    int getHeaderHeight();
    int getFooterHeight();
    int getPaddingStart();
    int getPaddingEnd();
    int getMaxColumns();
    int getIconResId();
}
