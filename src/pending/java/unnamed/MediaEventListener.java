/*
 * Callbacks across a media stream's life: start, pause, stop, written packets, flushes, event
 * bundles and sent data.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zziv;

public interface MediaEventListener {
    void onStart();

    void onStop();

    void onWrite(int len, zziv packet, long timestamp, int idx);

    void onEvent(Bundle params);

    void onFlush(int config, int len, long timestamp, int idx);

    void onPause();

    void onDataSent();
}
