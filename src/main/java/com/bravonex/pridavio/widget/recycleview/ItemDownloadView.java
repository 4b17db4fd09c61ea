/*
 * Relative-layout item that inflates its download layout into itself after XML inflation and
 * switches a progress bar and a status icon according to an integer load state.
 */
package com.bravonex.pridavio.widget.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.bravonex.pridavio.databinding.ItemDefaultDownloadBinding;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.ViewUtils;

public class ItemDownloadView extends RelativeLayout {

    public ItemDefaultDownloadBinding binding;

    public ItemDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        binding = ItemDefaultDownloadBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * State 1 shows only the indeterminate progress bar, 2 only the retry icon, and 3 only the
     * cloud icon; any other value hides both. Each branch sets both views, so the result does not
     * depend on the previous state, and the bar is made determinate whenever it is hidden.
     */
    public void setLoadState(int state) {
        switch (state) {
            case 1:
                binding.pbLoading.setIndeterminate(false);
                ViewUtils.setVisible(binding.pbLoading, true);
                ViewUtils.setVisible(binding.ivLoad, false);
                binding.pbLoading.setIndeterminate(true);
                break;
            case 2:
                ViewUtils.setVisible(binding.pbLoading, false);
                binding.pbLoading.setIndeterminate(false);
                ViewUtils.setVisible(binding.ivLoad, true);
                binding.ivLoad.setImageResource(R.drawable.icon_retry);
                break;
            case 3:
                ViewUtils.setVisible(binding.pbLoading, false);
                binding.pbLoading.setIndeterminate(false);
                ViewUtils.setVisible(binding.ivLoad, true);
                binding.ivLoad.setImageResource(R.drawable.icon_cloud);
                break;
            default:
                ViewUtils.setVisible(binding.pbLoading, false);
                binding.pbLoading.setIndeterminate(false);
                ViewUtils.setVisible(binding.ivLoad, false);
                break;
        }

    }
}
