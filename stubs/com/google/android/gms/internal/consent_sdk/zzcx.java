// Stand-in for the User Messaging Platform SDK (UMP, not served): its worker thread factory
// (shrunk name), naming the threads it makes.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.ThreadFactory;

public final class zzcx implements ThreadFactory {
    public final Object owner;

    public zzcx(Object owner) {
        this.owner = owner;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "ump-worker");
    }
}
