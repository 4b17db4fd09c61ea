package unnamed;

import android.view.View;

import com.bravonex.pridavio.databinding.FragmentStickerBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on a sticker group tab shows that group's page; StickerPageCallback then updates the tabs.
 */
public final class StickerTabClickListener implements OnItemClickListener {
    public final StickerFragment fragment;

    public StickerTabClickListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        fragment.binding.viewPagerSticker.setCurrentItem(position, false);
    }
}
