/*
 * Keeps a context and the NotificationManager looked up from it with the "notification" service
 * name.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationHelper {
    public final NotificationManager notificationManager;
    public final Context context;

    static {
        new HashSet<>();
    }

    public NotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager)context.getSystemService("notification");
    }
}
