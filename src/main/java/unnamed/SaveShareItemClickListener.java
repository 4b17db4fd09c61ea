package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.bravonex.pridavio.data.itembean.SaveShareItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Share row of the save screen. Once the picture is saved, a tap shares it: the "share" item
 * (type 0) through the system chooser, the others straight to their app. The item types (0 share,
 * 1 Facebook, 2 Instagram, 3 Messenger, 4 WhatsApp, 5 Telegram) are mapped to the targets of
 * SaveImageFragment.shareToApp (1 WhatsApp, 2 Instagram, 3 Facebook, 4 Messenger, 5 Telegram,
 * 6 chooser).
 */
public final class SaveShareItemClickListener implements OnItemClickListener {
    public final ImageSaveFragment fragment;

    public SaveShareItemClickListener(ImageSaveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        ImageSaveFragment fragment = this.fragment;
        if (!fragment.isSaveSuccess || fragment.presenter == null) {
            return;
        }
        SaveShareItemBean item = (SaveShareItemBean) adapter.getItemOrNull(position);
        if (item == null) {
            return;
        }
        int target;
        switch (item.type) {
            case 0:
                target = 6;
                break;
            case 1:
                target = 3;
                break;
            case 3:
                target = 4;
                break;
            case 4:
                target = 1;
                break;
            default:
                // Instagram (2) and Telegram (5) keep their number.
                target = item.type;
                break;
        }
        fragment.presenter.shareToApp(fragment.host, target);
    }
}
