/*
 * Turns a dialog result bundle into an action. A true "onStartClick" replays a click on the
 * fragment's start-background view, a true "onSaveNowClick" opens the result preview, and a bundle
 * with neither does nothing.
 */
package unnamed;

import android.os.Bundle;

import com.bravonex.pridavio.databinding.FragmentToolsExpandBinding;
import com.bravonex.pridavio.ui.fragment.dialog.BaseDialogFragment;

/**
 * Every subclass must be a SaveOriginalResultListener; the cast fails otherwise.
 */
public abstract class DialogResultHandler implements BaseDialogFragment.FragmentResultListener {
    @Override
    public final void onResultReceived(Bundle bundle) {
        // onStartClick is checked first, so it wins when both flags are true.
        if (bundle.getBoolean("onStartClick")) {
            (((SaveOriginalResultListener) this).fragment.binding).textStartBg.callOnClick();
        } else if (bundle.getBoolean("onSaveNowClick")) {
            ((SaveOriginalResultListener) this).fragment.openResultPreview();
        }
    }
}
