// Stand-in for Firebase/Play measurement (com.google.android.gms:play-services-measurement, not served): an internal
// class (shrunk name); only the members the app's grab-bags call.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public class zzags {
    public static final Supplier<Flags> b = Flags::new;

    /** The measurement flags; none is set where no measurement runs. */
    public static class Flags {

        public Object K() {
            return Boolean.FALSE;
        }

        public Object P() {
            return Boolean.FALSE;
        }

        public Object r() {
            return Boolean.FALSE;
        }

        public Object G() {
            return Boolean.FALSE;
        }

        public Object C() {
            return Boolean.FALSE;
        }
    }
}
