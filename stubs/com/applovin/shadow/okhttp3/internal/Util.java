// Stand-in for the AppLovin SDK's shaded copy of OkHttp's internal Util (not served): only the
// thread maker the code calls, a named thread with the given daemon flag, as OkHttp's own.
package com.applovin.shadow.okhttp3.internal;

public final class Util {
    private Util() {
    }

    public static Thread b(String name, boolean daemon, Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(daemon);
        return thread;
    }
}
