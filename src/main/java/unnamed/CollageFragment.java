package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravonex.pridavio.databinding.FragmentCleanCollageBinding;

/**
 * The "start over" popup of the collage picker: "start over" clears the picked images through the
 * callback the picker sets (GalleryTypeFragment.clearItemLists); either way the popup closes. A tap outside the button closes it too.
 */
public class CollageFragment extends BaseFragment<FragmentCleanCollageBinding> {
    public Runnable callback;

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCleanCollageBinding.inflate(inflater, container, false);
    }

    @Override
    public final String getFragmentTag() {
        return "CollageFragment";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.rlPopuproot.setOnClickListener(v -> close());
        binding.tvStartOver.setOnClickListener(v -> {
            if (callback != null) {
                callback.run();
            }
            close();
        });
    }

    @Override
    public boolean onBackPressed() {
        close();
        return true;
    }

    public final void close() {
        AppUtils3.popBackStackToFragment(host, CollageFragment.class);
    }
}
