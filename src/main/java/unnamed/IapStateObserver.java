package unnamed;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bravonex.pridavio.databinding.FragmentToolsCartonBinding;

/**
 * The Carton page's unlock dialog (CartonIapFragment) lifecycle, kind 0: the page's background view
 * is hidden while the dialog is bound (bindIapDialog) and shows again once the dialog is gone.
 */
public final class IapStateObserver implements LifecycleEventObserver {
    public final int kind;
    public final CartonFragmentBase fragment;
    public final CartonIapFragment dialog;

    public IapStateObserver(int kind, CartonFragmentBase fragment, CartonIapFragment dialog) {
        this.kind = kind;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        source.getLifecycle().removeObserver(this);
        FragmentToolsCartonBinding binding = this.fragment.binding;
        if (binding != null) {
            binding.viewBg.setVisibility(View.VISIBLE);
        }
    }
}
