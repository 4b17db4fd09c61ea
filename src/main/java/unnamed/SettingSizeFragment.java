/*
 * Settings screen for picking the image size. onViewCreated trims the sizes 4096, 3072, 2048 and
 * 1440 around the device level, shows them in a vertical list with the saved setting selected, and
 * shows a tip when the saved size is above the device level. Back presses pop the back stack to
 * this fragment, and destroying the view tells the host it has exited.
 */
package unnamed;

import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravonex.pridavio.databinding.FragmentSizeBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.setting.ImageSizeAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class SettingSizeFragment extends BaseFragment<FragmentSizeBinding> {
    public ImageSizeAdapter adapter;

    /**
     * The tip shows only when the saved size is larger than the device level, for example a saved
     * 4096 on a device at level 2048.
     */
    public final void updateTipVisibility() {
        int r = AppUtils.getImageSizeSetting(this.localeContext);
        int y = AppUtils.getDeviceLevel(this.localeContext);
        boolean z = true;
        if (r <= y) {
            z = false;
        }
        this.binding.tvTip.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    @Override
    public final boolean needsInsets() {
        return true;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        FragmentExitListener.notifyExit(this.host, "SettingSizeFragment");
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        int i = 0;
        super.onViewCreated(view, bundle);
        RoundedCornerDrawable drawable = new RoundedCornerDrawable(-1);
        float radius = DensityUtils.dpToPx(this.localeContext, 16.0f);
        drawable.setCornerRadii(radius, radius, radius, radius);
        ((FragmentSizeBinding) this.binding).titleTv.setText(StringUtils.toTitleCase(this.localeContext.getString(lornenor.pictureeditor.photoeditor.R.string.image_size_title)));
        ((FragmentSizeBinding) this.binding).rvLanguage.setItemAnimator(null);
        this.binding.rvLanguage.setLayoutManager(new LinearLayoutManager(this.localeContext, LinearLayoutManager.VERTICAL, false));
        this.adapter = new ImageSizeAdapter(this.localeContext);
        ContextWrapper localeContext = this.localeContext;
        ArrayList arrayList = new ArrayList(Arrays.asList(4096, 3072, 2048, 1440));
        int y = AppUtils.getDeviceLevel(localeContext);
        // This finds the index of the device level in the list; a level that is not listed leaves
        // i at 0, which keeps all four sizes.
        while (true) {
            if (i >= arrayList.size()) {
                i = 0;
                break;
            } else if (y == ((Integer) arrayList.get(i)).intValue()) {
                break;
            } else {
                i++;
            }
        }
        // Keep one size above the device maximum and drop the larger ones
        arrayList.subList(0, i > 0 ? i - 1 : 0).clear();
        // At most three sizes stay, largest first. Level 2048 sits at index 2, so 4096 is removed
        // and 3072, 2048, 1440 remain. Level 1440 leaves 2048 and 1440. Level 3072, 4096 or an
        // unlisted level cuts the list to 4096, 3072, 2048.
        while (arrayList.size() > 3) {
            arrayList.remove(arrayList.size() - 1);
        }
        this.adapter.setNewData(arrayList);
        ((FragmentSizeBinding) this.binding).rvLanguage.setAdapter(this.adapter);
        ((FragmentSizeBinding) this.binding).rvLanguage.addItemDecoration(new ItemSpaceDecoration(this.localeContext, 1, 0, DensityUtils.dpToPx(this.localeContext, 12.0f), 0));
        int indexOf = this.adapter.getData().indexOf(Integer.valueOf(AppUtils.getImageSizeSetting(this.localeContext)));
        this.adapter.setSelectedPosition(indexOf);
        ((FragmentSizeBinding) this.binding).rvLanguage.scrollToPosition(indexOf != 0 ? indexOf - 1 : 0);
        updateTipVisibility();
        this.adapter.setOnItemClickListener(new TaskDispatcher(27, this));
        this.binding.iconBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public final String getFragmentTag() {
        return "SettingSizeFragment";
    }

    @Override
    public final HasRootView createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentSizeBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public final boolean onBackPressed() {
        // Always reports the back press as handled after popping back to this fragment's entry.
        AppUtils3.popBackStackToFragment(this.host, SettingSizeFragment.class);
        return true;
    }
}
