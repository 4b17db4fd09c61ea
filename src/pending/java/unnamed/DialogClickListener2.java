/*
 * Dialog click listener that passes the dialog, the clicked button and a stored value to one of
 * three static handlers chosen by kind. Kinds 0 and 1 pass a GeolocationPermissions.Callback with
 * a String to com.inmobi.media.ij's a or b. Any other kind passes a com.applovin.impl.v0 with a
 * Uri to v0.b.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.GeolocationPermissions;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;
    /**
     * Typed Comparable because String and Uri both implement it. The cast in onClick must match
     * the kind, or it throws ClassCastException.
     */
    public final Comparable data;

    public DialogClickListener2(int i, Comparable comparable, Object obj) {
        this.kind = i;
        this.target = obj;
        this.data = comparable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        Comparable comparable = this.data;
        Object obj = this.target;
        switch (i2) {
            case 0:
                com.inmobi.media.ij.a((GeolocationPermissions.Callback) obj, (String) comparable, dialogInterface, i);
                return;
            case 1:
                com.inmobi.media.ij.b((GeolocationPermissions.Callback) obj, (String) comparable, dialogInterface, i);
                return;
            default:
                com.applovin.impl.v0.b((com.applovin.impl.v0) obj, (Uri) comparable, dialogInterface, i);
                return;
        }
    }
}
