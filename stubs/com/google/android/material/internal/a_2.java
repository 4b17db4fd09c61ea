// Stand-in for Material Components internals (a shrunk text helper of the collapsing toolbar, not public under this name)
// that ImageEditorHolder.onTypefaceLoaded names; nothing in the app calls it.
package com.google.android.material.internal;

import android.graphics.Typeface;

public class a_2 {
    public Typeface typeface;

    /** Takes the typeface; true when it changed. */
    public boolean n(Typeface typeface) {
        if (this.typeface == typeface) {
            return false;
        }
        this.typeface = typeface;
        return true;
    }

    /** Lays the text out again. */
    public void j(boolean force) {
    }
}
