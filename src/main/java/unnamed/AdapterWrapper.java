package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.itembean.sticker.EmojiStickerRvItem;
import com.bravonex.pridavio.databinding.EmojiItemImgBinding;
import com.bravonex.pridavio.databinding.EmojiLoadItemBinding;
import com.bravonex.pridavio.databinding.EmojiTextItemBinding;

import java.util.ArrayList;

/**
 * One section of the emoji sticker tab (EmojiStickerFragment): its items by their mItemType, 1 a
 * group header (emoji_text_item, the group's title), 2 one emoji (emoji_item_img; a tap adds it as
 * a sticker, as a loaded sticker of the other tabs), 3 the emoji pack still to download
 * (emoji_load_item; a tap downloads it, its state shows as the other tabs' download view: 1
 * loading, 2 failed (reload), 3 not yet). layoutHelper is the section's layout in the list (a full
 * row for headers and the pack, a grid for emoji).
 */
public class AdapterWrapper extends SubAdapter {
    public final Context context;
    public final SectionLayoutHelper layoutHelper;
    public final ArrayList items;
    public final EmojiStickerFragment fragment;

    public AdapterWrapper(Context context, SectionLayoutHelper layoutHelper, ArrayList items, EmojiStickerFragment fragment) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((EmojiStickerRvItem) items.get(position)).mItemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            EmojiTextItemBinding binding = EmojiTextItemBinding.inflate(inflater, parent, false);
            binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Holder(binding.getRoot(), binding);
        } else if (viewType == 3) {
            EmojiLoadItemBinding binding = EmojiLoadItemBinding.inflate(inflater, parent, false);
            binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Holder(binding.getRoot(), binding);
        }
        // An emoji cell is square: the list's width shared by the grid's columns.
        EmojiItemImgBinding binding = EmojiItemImgBinding.inflate(inflater, parent, false);
        int columns = Math.max(layoutHelper.getSpanCount(), 1);
        int width = parent.getWidth() > 0 ? parent.getWidth() : DensityUtils.getScreenWidth(context);
        binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width / columns));
        binding.ivIcon.setLayoutParams(new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Holder holder = (Holder) viewHolder;
        EmojiStickerRvItem item = (EmojiStickerRvItem) items.get(position);
        if (holder.binding instanceof EmojiTextItemBinding) {
            ((EmojiTextItemBinding) holder.binding).stickerCategory.setText(item.mTypeNme);
        } else if (holder.binding instanceof EmojiLoadItemBinding) {
            EmojiLoadItemBinding binding = (EmojiLoadItemBinding) holder.binding;
            int state = item.mLoadState;
            ViewUtils.setVisible(binding.pbDownload, state == 1);
            ViewUtils.setVisible(binding.ivReload, state == 2);
            ViewUtils.setVisible(binding.tvDownload, state != 1 && state != 2);
            holder.itemView.setOnClickListener(v -> download(item));
        } else {
            EmojiItemImgBinding binding = (EmojiItemImgBinding) holder.binding;
            try {
                AppUtils.loadImageSimple(item.mLocalType, item.getSourcePath(context, item.mSourcePath), binding.ivIcon);
            } catch (Exception e) {
                // image loading failures are ignored, as in the other sticker tabs
            }
            holder.itemView.setOnClickListener(v -> addSticker(item));
        }
    }

    /** Adds the emoji to the picture and selects it (StickerListLoader.addSticker). */
    public void addSticker(EmojiStickerRvItem item) {
        StickerListLoader loader = fragment.presenter;
        if (loader == null) {
            return;
        }
        BitmapHolder added = loader.addSticker(item);
        if (fragment.editView != null) {
            fragment.editView.setSelectedBoundItem(added);
        }
        Analytics.logEvent(context, "StickerClick", item.mGroupId + "_" + item.mItemId);
    }

    /** Starts the pack's download unless it is already loading; the loader reports the result to the page. */
    public void download(EmojiStickerRvItem item) {
        StickerListLoader loader = fragment.presenter;
        if (loader == null || item.mLoadState == 1) {
            return;
        }
        DownloadManager2.getInstance(loader.context).download(true, item, loader, 0);
    }

    /** A row of the section, holding the binding of its layout. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final HasRootView binding;

        public Holder(View itemView, HasRootView binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
