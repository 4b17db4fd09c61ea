// Stand-in for the home banner holder that SwitchTask case 12 names; nothing in the app creates that case.
package unnamed;

import android.content.Context;

/** The home page view and context whose discount and Pro banners a best purchase updates. */
public class BannerHolder {
    public ViewRef view;
    public Context context;
}
