// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, not served): an SDK-internal class (shrunk name) that
// the app's grab-bags name. No MAX key is shipped, so no ad loads and its callbacks do nothing.
package com.applovin.impl;

public class x4 {

    /** The continuation of a finished step: runs nothing here. */
    public static void c(Runnable runnable, boolean success, Object first, Object second) {
    }

    /** Registers a listener for the step; nothing reports here. */
    public static void d(x4 owner, b listener) {
    }

    public interface a_2 {
        void a(Object value);
    }

    public interface b {
        void a(boolean success, Object first, Object second);
    }
}
