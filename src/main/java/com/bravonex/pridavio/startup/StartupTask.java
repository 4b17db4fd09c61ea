package com.bravonex.pridavio.startup;

import android.content.Context;

/**
 * One piece of the application's start. AppApplication runs each task once, on the thread it
 * chooses.
 */
public abstract class StartupTask implements Runnable {
    public final Context mContext;

    public StartupTask(Context mContext) {
        this.mContext = mContext;
    }
}
