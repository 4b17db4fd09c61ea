// Stand-in for Google Mobile Ads internals that OffsetInputWrapper case 8 names; nothing in the app creates that case.
package com.google.android.gms.internal.ads;

public class zzekf {
    public State a = new State();

    public static class State {
        public boolean k() {
            return false;
        }
    }
}
