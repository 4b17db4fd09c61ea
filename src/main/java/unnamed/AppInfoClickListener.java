/*
 * Handles clicks in a recommended-app dialog, with the behaviour picked by the type given at
 * construction. Type 0 puts the dialog's stored app information into a Bundle under
 * "Arguments_Info", posts it to the parent fragment manager as the result for key "cq5", and then
 * dismisses the dialog. Any other type only dismisses it.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bravonex.pridavio.data.itembean.save.RecommendedAppInformation;

public final class AppInfoClickListener implements View.OnClickListener {
    public final int type;
    public final RecommendedAppDialogFragment host;

    public AppInfoClickListener(RecommendedAppDialogFragment host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        RecommendedAppDialogFragment host = this.host;
        switch (type) {
            case 0: {
                FragmentManager resultBus = host.getParentFragmentManager();
                Bundle bundle = new Bundle();
                RecommendedAppInformation info = host.mInfo;
               // mInfo must be set before a type 0 click; if it is null, no result is posted and
               // the dialog is not dismissed.
               if (info == null) {
                ObjectsUtil.throwUninitialized("mInfo");
                throw null;
                }
                bundle.putSerializable("Arguments_Info", info);
                // Only listeners registered on the parent fragment manager for "cq5" receive this
                // Bundle. The result is set before dismiss() runs.
                resultBus.setFragmentResult("cq5", bundle);
                host.dismiss();
                return;
            }
            default:
                host.dismiss();
                return;
        }
    }
}
