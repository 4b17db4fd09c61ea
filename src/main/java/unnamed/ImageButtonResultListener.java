package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.bravonex.pridavio.data.ImageBottomFunctionData;
import com.bravonex.pridavio.data.event.SwitchMenuEvent;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

/**
 * Receives the tool picked in the editor's bottom tool list (ImageButtonFragment), sent as a
 * SwitchMenuEvent under "FRAGMENT_RESULT_SWITCH_MENU", and opens that tool through the editor's
 * presenter.
 */
public final class ImageButtonResultListener implements FragmentResultListener {
    public final ImageEditActivity activity;

    public ImageButtonResultListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        SwitchMenuEvent event = (SwitchMenuEvent) result.getSerializable("FRAGMENT_RESULT_SWITCH_MENU");
        if (event == null) {
            return;
        }
        ((BaseEditFunctionPresenter) this.activity.presenter).onBottomFunctionClick(new ImageBottomFunctionData(event.mTypeId, ""));
    }
}
