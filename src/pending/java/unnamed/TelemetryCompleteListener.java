/*
 * Task completion listener that reports one Google API method call as a MethodInvocation telemetry
 * record. onComplete first checks that the manager and the root telemetry configuration allow
 * reporting, then finds the API state for the stored key. It takes limits from the root
 * configuration or from defaults, and narrows them through getTelemetryConfiguration when the
 * client has its own configuration. It then turns the task outcome into codes and posts the record
 * to the manager's handler.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.zabk;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfigManager;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.zzj;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TelemetryCompleteListener implements OnCompleteListener {
    public final ApiKey key;
    public final GoogleApiManager manager;
    public final int methodId;
    public final long timeout;
    public final long startRealtime;

    public TelemetryCompleteListener(GoogleApiManager manager, int methodId, ApiKey key, long timeout, long startRealtime) {
        this.manager = manager;
        this.methodId = methodId;
        this.key = key;
        this.timeout = timeout;
        this.startRealtime = startRealtime;
    }

    /**
     * Returns the client's connection telemetry configuration only when it exists, its b flag is
     * set, methodId passes the list checks and apiState.l is below configuration.e. Otherwise it
     * returns null, which makes onComplete report nothing.
     */
    public static ConnectionTelemetryConfiguration getTelemetryConfiguration(zabk apiState, BaseGmsClient baseGmsClient, int methodId) {
        zzj telemetryState = baseGmsClient.B;
        ConnectionTelemetryConfiguration configuration = null;
        if (telemetryState != null) {
            configuration = telemetryState.d;
        }
        if (configuration == null || !configuration.b) {
            return null;
        }
        int[] enabledFeatures = configuration.d;
        if (enabledFeatures != null) {
            // The method must be listed when an allow list is present
            int index = 0;
            while (true) {
                if (index >= enabledFeatures.length) {
                    return null;
                }
                // Example: with d = [5, 7], methodId 7 breaks out to the count check, while
                // methodId 6 runs off the end and returns null.
                if (enabledFeatures[index] == methodId) {
                    break;
                }
                index++;
            }
        } else {
            // Without an allow list, f only excludes matching ids, and a null f lets every id
            // through.
            int[] disabledFeatures = configuration.f;
            if (disabledFeatures != null) {
                for (int index = 0; index < disabledFeatures.length; index++) {
                    if (disabledFeatures[index] == methodId) {
                        return null;
                    }
                }
            }
        }
        // Example: l = 3 and e = 10 returns the configuration, while l = 10 returns null.
        if (apiState.l < configuration.e) {
            return configuration;
        }
        return null;
    }

    @Override
    public final void onComplete(Task task) {
        GoogleApiManager abm = this.manager;
        // Each failed precondition returns silently, so no record is sent.
        if (!abm.e()) {
            return;
        }
        RootTelemetryConfiguration rootConfig = RootTelemetryConfigManager.a().a;
        if (rootConfig != null && !rootConfig.b) {
            return;
        }

        zabk apiState = (zabk) abm.j.get(this.key);
        if (apiState == null) {
            return;
        }
        Api.Client apiClient = apiState.b;
        if (!(apiClient instanceof BaseGmsClient)) {
            return;
        }
        BaseGmsClient baseGmsClient = (BaseGmsClient) apiClient;
        long handleRPCRate = this.timeout;
        // Timing is reported only for a positive timeout; later, the root and per-connection flags
        // can also turn it off.
        boolean enableReportCount = handleRPCRate > 0L;
        int gmsCoreVersion = baseGmsClient.v;

        int maxMethodInvocations;
        int reportCountLimit;
        int batchPeriod;
        if (rootConfig != null) {
            enableReportCount &= rootConfig.c;
            batchPeriod = rootConfig.d;
            maxMethodInvocations = rootConfig.e;
            reportCountLimit = rootConfig.a;
            // The per-connection check applies only when the client holds telemetry state and h()
            // is false. Its c flag then replaces the root flag rather than combining with it, and
            // its e replaces maxMethodInvocations.
            if (baseGmsClient.B != null && !baseGmsClient.h()) {
                ConnectionTelemetryConfiguration telemetryConfig = getTelemetryConfiguration(apiState, baseGmsClient, this.methodId);
                if (telemetryConfig == null) {
                    return;
                }
                enableReportCount = telemetryConfig.c && handleRPCRate > 0L;
                maxMethodInvocations = telemetryConfig.e;
            }
        } else {
            // With no root configuration, the defaults 5000, 0 and 100 are used, and the enable
            // flag keeps its timeout-based value.
            batchPeriod = 5000;
            reportCountLimit = 0;
            maxMethodInvocations = 100;
        }

        int statusCode;
        int connectionResultCode = 0;
        // Outcome codes: success gives 0 and 0, and cancellation gives 100 and -1. An ApiException
        // gives its status code with its connection result code, or -1 if there is none. Any other
        // failure gives 101 and -1.
        if (task.isSuccessful()) {
            statusCode = 0;
        } else if (task.isCanceled()) {
            connectionResultCode = -1;
            statusCode = 100;
        } else {
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
                Status status = ((ApiException) exception).a;
                statusCode = status.a;
                ConnectionResult connectionResult = status.d;
                if (connectionResult != null) {
                    connectionResultCode = connectionResult.b;
                } else {
                    connectionResultCode = -1;
                }
            } else {
                statusCode = 101;
                connectionResultCode = -1;
            }
        }

        int elapsedMillis = -1;
        long currentTimeMillis;
        // Example: startRealtime 1000 and elapsedRealtime 1250 give elapsedMillis 250. When timing
        // is disabled, the timeout and wall time are sent as 0 and elapsedMillis stays -1.
        if (enableReportCount) {
            currentTimeMillis = System.currentTimeMillis();
            elapsedMillis = (int) (SystemClock.elapsedRealtime() - this.startRealtime);
        } else {
            handleRPCRate = 0L;
            currentTimeMillis = 0L;
        }

        MethodInvocation methodInvocation = new MethodInvocation(this.methodId, statusCode, connectionResultCode, handleRPCRate, currentTimeMillis, null, null, gmsCoreVersion, elapsedMillis);
        MethodInvocationRecord record = new MethodInvocationRecord(methodInvocation, reportCountLimit, batchPeriod, maxMethodInvocations);
        // Posting message 18 hands the record to the manager's handler instead of handling it
        // inside this callback.
        Handler handler = abm.n;
        handler.sendMessage(handler.obtainMessage(18, record));
    }
}
