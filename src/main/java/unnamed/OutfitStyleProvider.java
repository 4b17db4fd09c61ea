/*
 * Configures the shared AppConfigProvider with the Outfit regular font and fixed drawable
 * resources.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;

import lornenor.pictureeditor.photoeditor.R;

public final class OutfitStyleProvider extends AppConfigProvider {
    @Override
    public final Typeface getTypeface(Activity activity) {
        return ResourcesCompat.getFont(activity, R.font.outfit_regular);
    }

    @Override
    public final int getHeaderHeight() {
        // Returns a drawable resource id, so callers get a resource reference rather than a pixel
        // height.
        return R.drawable.bg_gradient_2f0030_202020_r16;
    }

    @Override
    public final int getFooterHeight() {
        return Color.parseColor("");
    }

    @Override
    public final int getPaddingStart() {
        return Color.parseColor("");
    }

    @Override
    public final int getPaddingEnd() {
        return Color.parseColor("");
    }

    @Override
    public final int getMaxColumns() {
        return Color.parseColor("");
    }

    @Override
    public final int getIconResId() {
        // Also a drawable resource id, used here as the icon.
        return R.drawable.bg_ripple_33white_r8;
    }

    public OutfitStyleProvider(int i) {
        super(i);
    }
}
