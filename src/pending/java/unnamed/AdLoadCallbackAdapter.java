/*
 * Subclasses an ads callback base, passing a string to its constructor and ignoring both
 * overridden callbacks.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbsy;

public final class AdLoadCallbackAdapter extends zzbsy {

    @Override
    public final void e(int i) {
    }

    @Override
    public final void K() {
    }

    public AdLoadCallbackAdapter(String str) {
        super(str);
    }
}
