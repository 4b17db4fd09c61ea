/*
 * Builds the emoji sticker panel as one RecyclerView whose composite adapter stacks the
 * sub-adapters in adapterList, and each group is a header adapter followed by a grid adapter. On
 * view creation it adds the classic group, then either five more groups when the emoji folder is
 * complete or a single placeholder item that stands for the downloadable archive. When the panel
 * later becomes visible while the placeholder is still listed, the placeholder is swapped for the
 * five groups. A purchase event or a finished reward ad redraws the placeholder, and the reward ad
 * also starts the archive download through the presenter.
 */
package unnamed;

import org.greenrobot.eventbus.Subscribe;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bravonex.pridavio.data.event.PurchasedEvent;
import com.bravonex.pridavio.data.itembean.sticker.EmojiStickerRvItem;
import com.bravonex.pridavio.data.itembean.sticker.StickerGroup;
import com.bravonex.pridavio.databinding.FragmentEmojilStickerBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

public class EmojiStickerFragment extends BaseStickerInsideFragment<FragmentEmojilStickerBinding> {
    public CompositeAdapter mainAdapter;
    /**
     * Sub-adapters in display order; after each change they are passed to mainAdapter through
     * setAdapters so the list shows them.
     */
    public LinkedList adapterList;
    /**
     * Backing list of the placeholder adapter, created by ensureEmojiGroup; the contains check in
     * onViewCreated keeps it to the single group item.
     */
    public ArrayList emojiItems;
    /**
     * Created once by ensureEmojiGroup as a type-3 item that points at the emoji zip, and handed
     * to the download after a reward ad.
     */
    public EmojiStickerRvItem emojiGroupItem;
    /**
     * The placeholder adapter; onVisibilityChanged tests whether it is still in adapterList.
     */
    public AdapterWrapper emojiAdapter;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.stickerName = "sticker_emoji";
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this.localeContext);
        ((FragmentEmojilStickerBinding) this.binding).rvSticker.setLayoutManager(layoutManager);
        this.mainAdapter = new CompositeAdapter(layoutManager);
        ((FragmentEmojilStickerBinding) this.binding).rvSticker.setAdapter(this.mainAdapter);
        ((FragmentEmojilStickerBinding) this.binding).rvSticker.setItemAnimator(null);
        this.adapterList = new LinkedList();
        // A new pool used only by this list, so the cap on type-2 views below applies here alone.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        ((FragmentEmojilStickerBinding) this.binding).rvSticker.setRecycledViewPool(pool);
        // Keep at most 21 recycled views of type 2
        // setMaxRecycledViews sets the limit and drops the views over it.
        pool.setMaxRecycledViews(2, 21);
        // The classic group has 63 items with local type 0, while the five downloaded groups use
        // local type 1.
        this.addEmojiGroup(63, 0, "classic");

        addGroups: {
            String dir = AppFileUtils.getStoreDir(this.localeContext).concat("/sticker");
            CommonUtilsKt.recreateDirectory(dir);
            dir = ModelPathUtils.joinPath(new StringBuilder(dir), File.separator, "emoji");
            File file = new File(dir);
            // File.list returns null when the path is not a readable directory, so a missing
            // folder ends up with the placeholder.
            String[] children = file.list();

            // A null listing does nothing here and falls through to the placeholder code below.
            if(children == null) {

            } else if (children.length >= 189) {
                this.addEmojiGroup(35, 1, "emoji");
                this.addEmojiGroup(42, 1, "animal & nature");
                this.addEmojiGroup(42, 1, "food");
                this.addEmojiGroup(28, 1, "celebration");
                this.addEmojiGroup(42, 1, "symbol");
                // Leaving the labeled block skips the placeholder, so a complete folder never
                // shows it.
                break addGroups;
            }

            // Builds the placeholder only when it is missing, empty or absent from adapterList; on
            // a fresh view adapterList is new, so this branch runs.
            if (emojiItems == null || emojiItems.size() <= 0 || emojiAdapter == null || !adapterList.contains(emojiAdapter)) {
                ensureEmojiGroup();

                // Prevents a second copy of the group item when the view is created again while
                // emojiItems is kept.
                if (!emojiItems.contains(emojiGroupItem)) {
                    emojiItems.add(emojiGroupItem);
                }
                AspectRatioLayoutHelper aspectRatioLayoutHelper = new AspectRatioLayoutHelper();

                emojiAdapter = new AdapterWrapper(localeContext, aspectRatioLayoutHelper, emojiItems, this);
                adapterList.add(emojiAdapter);
            }
        }
        mainAdapter.setAdapters(adapterList);
        String name = stickerName;
        // The listener comes from the editor's unlock state and is null when there is no editor.
        listener = editor != null ? editor.unlockStat : null;
        // Registers for finish callbacks only when the pending unlock id equals this panel's
        // stickerName, "sticker_emoji".
        if (listener != null && TextUtils.equals(listener.unlockId, name)) {
            listener.addOnFinishListener(this);
        }
    }

    /**
     * Returns a new group whose items copy emojiItems, so it holds at most the placeholder item
     * and is empty before ensureEmojiGroup has run.
     */
    @Override
    public final StickerGroup getStickerGroup() {
        StickerGroup stickerGroup = new StickerGroup();
        stickerGroup.mItems = new ArrayList();
        if (emojiItems != null) {
            stickerGroup.mItems.addAll(emojiItems);
        }
        return stickerGroup;
    }

    @Override
    public final void onVisibilityChanged(boolean visibility) {
        // Swaps only when the panel is shown, the view is ready and the placeholder is still
        // listed; otherwise the adapters are just redrawn.
        if (visibility && isViewReady() && mainAdapter != null && adapterList != null
                && adapterList.contains(emojiAdapter)) {
            // The placeholder is removed and the five groups are appended at the end, after the
            // classic group, before the composite adapter is rebound.
            adapterList.remove(emojiAdapter);
            addEmojiGroup(35, 1, "emoji");
            addEmojiGroup(42, 1, "animal & nature");
            addEmojiGroup(42, 1, "food");
            addEmojiGroup(28, 1, "celebration");
            addEmojiGroup(42, 1, "symbol");
            mainAdapter.setAdapters(adapterList);
            mainAdapter.notifyDataSetChanged();
        } else {
            mainAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Redraws the placeholder adapter after a purchase event, but only when the view is ready.
     */
    @Subscribe
    public void onEvent(PurchasedEvent event) {
        if (emojiAdapter != null && isViewReady()) {
            emojiAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public final void onRewardAdsCompleted(String rewardMode, String adId, String unlockId) {
        if (emojiAdapter != null && isViewReady()) {
            emojiAdapter.notifyDataSetChanged();
            // Makes sure emojiGroupItem exists before it is handed to the download.
            ensureEmojiGroup();
            StickerListLoader loader = (StickerListLoader) presenter;
            EmojiStickerRvItem item = emojiGroupItem;
            // The presenter, cast to StickerListLoader, supplies the context and is passed to
            // download together with the item.
            DownloadManager2.getInstance(loader.context).download(true, item, loader, 0);
        }
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentEmojilStickerBinding.inflate(inflater, parent, false);
    }

    /**
     * Appends two sub-adapters for one group: a type-1 header with a localized title, then a grid
     * of emojiNum type-2 items. For example, addEmojiGroup(28, 1, "celebration") makes items
     * celebration0 to celebration27, with paths such as sticker/emoji/celebration0.webp and ids
     * such as emoji_celebration0, all in group "emoji".
     */
    public final void addEmojiGroup(int emojiNum, int mLocalType, String name) {
        ArrayList adapterItems = new ArrayList();
        EmojiStickerRvItem emojiStickerRvItem = new EmojiStickerRvItem();
        emojiStickerRvItem.mItemType = 1;
        adapterItems.add(emojiStickerRvItem);
        AspectRatioLayoutHelper layoutHelper = new AspectRatioLayoutHelper();
        adapterList.add(new AdapterWrapper(localeContext, layoutHelper, adapterItems, this));

        // "animal & nature" is looked up under the key "animal_nature", and every other name under
        // its lowercase form.
        if (TextUtils.equals(name, "animal & nature")) {

            emojiStickerRvItem.mTypeNme = StringUtils.localize(localeContext, "animal_nature");

        } else {
            emojiStickerRvItem.mTypeNme = StringUtils.localize(localeContext, name.toLowerCase());
        }

        ArrayList items = new ArrayList();
        for (int i = 0; i < emojiNum; ++i) {
            String emojiName = name + i;
            String path = "sticker/emoji/" + emojiName + ".webp";
            EmojiStickerRvItem item = new EmojiStickerRvItem();
            item.mItemType = 2;
            item.mLocalType = mLocalType;
            item.mSourcePath = path;
            item.mGroupId = "emoji";
            item.mItemId = "emoji" + "_" + emojiName;
            items.add(item);
        }

        // The column count comes from DensityUtils given 7; the grid starts at 4 spans and changes
        // only when this value differs.
        final int numColumns = DensityUtils.getVisibleItemCount(localeContext, 7);

        GridSpanLayoutHelper gridHelper = new GridSpanLayoutHelper();

        gridHelper.spanCount = 4;
        gridHelper.verticalGap = 0;
        gridHelper.horizontalGap = 0;
        gridHelper.autoExpand = true;
        gridHelper.spanSizeLookup = new SpanIndexLookup();
        ((SpanIndexLookup) gridHelper.spanSizeLookup).spanIndexCache = new SparseIntArray();
        ((SpanIndexLookup) gridHelper.spanSizeLookup).cacheSpanIndices = false;
        ((SpanIndexLookup) gridHelper.spanSizeLookup).startPosition = 0;
        gridHelper.weights = new float[0];
        gridHelper.ignoreExtra = false;
        if (numColumns != gridHelper.spanCount) {
            // A count below 1 reports an argument error and returns, which leaves this group's
            // header added with no grid after it.
            if (numColumns < 1) {
                CoroutineErrors.argumentError(HashUtils2.concat(numColumns, "Span count should be at least 1. Provided "));
                return;
            } else {
                // The new count replaces 4, and span indices cached for the old count are cleared
                // before the spans are recomputed.
                gridHelper.spanCount = numColumns;
                ((SparseIntArray) ((SpanIndexLookup) gridHelper.spanSizeLookup).spanIndexCache).clear();
                gridHelper.ensureSpanCount();
            }
        }

        ((SpanIndexLookup) gridHelper.spanSizeLookup).cacheSpanIndices = true;
        gridHelper.itemCount = -1;
        gridHelper.autoExpand = false;
        adapterList.add(new AdapterWrapper(localeContext, gridHelper, items, this));
    }

    /**
     * Creates the placeholder item and a new emojiItems list only the first time; later calls
     * change nothing, so emojiItems is never reset while the item exists.
     */
    public final void ensureEmojiGroup() {
        if (emojiGroupItem == null) {
            emojiItems = new ArrayList();
            emojiGroupItem = new EmojiStickerRvItem();
            emojiGroupItem.mItemType = 3;
            emojiGroupItem.mLocalType = 1;
            emojiGroupItem.mUrl = "sticker/emoji/emoji.zip";
            emojiGroupItem.mGroupId = "emoji";
        }

    }
}
