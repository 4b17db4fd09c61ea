package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * mode 0: the trusted-time client could not be made; it is logged and the system clock stays in
 * use.
 */
public final class FailureListener implements OnFailureListener {
    public final int mode;

    public FailureListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onFailure(Exception e) {
        Logger2.log("TrustedTimeHolder", "createClient failed: " + e.getMessage());
    }
}
