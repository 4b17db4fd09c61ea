/*
 * Maps a decoded Bitmap to a zzbmg through zzgub's apply. The bitmap is wrapped in a
 * BitmapDrawable and bundled with the parsed url and the scale, width and height captured at
 * construction.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.google.android.gms.internal.ads.zzbmg;
import com.google.android.gms.internal.ads.zzgub;

public final class BitmapDrawableMapper implements zzgub {

    public final String url;
    public final double scale;
    public final int width, height;

    public BitmapDrawableMapper(int width, int height, String url, double scale) {
        this.url = url;
        this.scale = scale;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object apply(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // System resources are used, so the drawable takes the system display metrics rather than
        // those of any app context.
        Resources resources = Resources.getSystem();
        return new zzbmg(new BitmapDrawable(resources, bitmap), Uri.parse(url), scale, width, height, null);
    }
}
