package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

/**
 * A full-screen page shown over the current screen like a dialog (policy, promotion, progress):
 * a BaseFragment whose binding is typed B. Its root takes every touch so nothing behind it reacts,
 * and dismiss removes it from the manager that added it, once.
 */
public abstract class BaseBindingDialogFragment<B extends HasRootView> extends BaseFragment<B> {
    public boolean isDismissed;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.setClickable(true);
    }

    public void dismiss() {
        if (this.isDismissed || !isAdded()) {
            return;
        }
        this.isDismissed = true;
        FragmentManager fragmentManager = getParentFragmentManager();
        fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
