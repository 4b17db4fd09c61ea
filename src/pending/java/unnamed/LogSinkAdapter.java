/*
 * Adapter that passes measurement network results to the logger and checks whether the logger's
 * tag is loggable at debug level.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.measurement.internal.zzgm;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzjs;

import java.util.Map;

public final class LogSinkAdapter implements MeasurementListener, zzgm {

    public final zzic logger;

    /**
     * The measurement argument is not kept; only the logger is stored.
     */
    public LogSinkAdapter(zzjs measurement, zzic logger) {
        this.logger = logger;
    }

    public LogSinkAdapter(zzic logger) {
        this.logger = logger;
    }

    @Override
    public void a(String name, int status, Throwable error, byte[] data, Map headers) {
        // Only status, error and data are forwarded; name and headers are dropped.
        this.logger.d(status, error, data);
    }

    public boolean isLoggable() {
        zzic logger = this.logger;

        zzgu log = logger.f;
        zzic.h(log);
        
        // Level 3 is Log.DEBUG; the tag comes from the logger's f after zzic.h has been called on
        // it.
        return Log.isLoggable(log.b1(), 3);
    }
}
