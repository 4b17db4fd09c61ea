package unnamed;

import android.content.Context;

import com.bravonex.pridavio.startup.InitializeEnvTask;
import com.bravonex.pridavio.startup.InitializePreferredSettingsTask;

/**
 * The startup tasks AppApplication hands to its executor in the main process. 0: the log and
 * install-source checks. 1: the stored user settings (uuid, install time, referrer, sample number).
 */
public final class StartupRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public StartupRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                new InitializeEnvTask(this.context).run();
                return;
            default:
                new InitializePreferredSettingsTask(this.context).run();
                return;
        }
    }
}
