package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * A dialog button's action on its host activity. Kind 7 (the permission rationale's "open
 * settings") opens this app's page of the system settings, where the permission can be turned on.
 */
public final class AlertHandler implements View.OnClickListener {
    public final int kind;
    public final Activity host;

    public AlertHandler(int kind, Activity host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 7:
            default:
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", this.host.getPackageName(), null));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.host.startActivity(intent);
                return;
        }
    }
}
