// Stand-in for androidx.core internals (a font request's result: the typeface or a failure code) that ResultDispatcher2 cases 5 and 6 name.
package unnamed;

import android.graphics.Typeface;

public class FontResult {
    public final Typeface typeface;
    public final int result;

    public FontResult(int result) {
        this.typeface = null;
        this.result = result;
    }

    public FontResult(Typeface typeface) {
        this.typeface = typeface;
        this.result = 0;
    }
}
