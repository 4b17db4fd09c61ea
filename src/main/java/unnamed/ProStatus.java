package unnamed;

import android.content.Context;

/**
 * The pro state as the redeem page sees it: pro through billing, or through a redeem code the
 * server accepted (its time is stored under "RedeemCodeTime"). refresh() reads both again; state
 * is the redeem step in progress (-1: none).
 */
public final class ProStatus {
    private static volatile ProStatus instance;

    public final Context context;
    public boolean isPro;
    public int state = -1;

    private ProStatus(Context context) {
        this.context = context;
        refresh();
    }

    public static ProStatus from(Context context) {
        ProStatus status = instance;
        if (status == null) {
            synchronized (ProStatus.class) {
                status = instance;
                if (status == null) {
                    status = new ProStatus(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                    instance = status;
                }
            }
        }
        return status;
    }

    public void refresh() {
        isPro = Preferences.getLong("RedeemCodeTime", 0L) > 0L || BillingHelper.getInstance(context).isPro();
    }
}
