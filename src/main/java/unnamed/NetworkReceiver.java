package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The connectivity receiver CloudAiTaskOperator registers while it lives (kind 0). It logs the
 * change; a task that runs without network fails on its own check (network_not_available).
 */
public final class NetworkReceiver extends BroadcastReceiver {
    public final int kind;

    public NetworkReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.log("CloudAiTaskOperator", "network changed, available = " + StringUtils.isNetworkAvailable(context));
    }
}
