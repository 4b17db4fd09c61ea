/*
 * Binds a square grid of photo tiles for picking images, in one of two selection styles chosen by
 * simpleMode: a single highlighted path (selectedPath) or per-path count badges read from
 * selectedPaths. setSourceItems turns the caller's items into the list of selected paths.
 * refreshSelectionState rebuilds that list and notifies only the rows whose count changed, passing
 * selectionChangedToken so the payload convert redraws just the selection overlay and does not
 * reload the thumbnail. A full bind loads the thumbnail through Glide at itemSize, takes the
 * placeholder from a cache shared by all instances, and also sets a duration label and an upscale
 * badge.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview;

import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bravonex.pridavio.data.itembean.upscale.AiUpscalerMode;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.TimedRequest;
import unnamed.AppUtils;
import unnamed.BaseItem;
import unnamed.SortableItem;
import unnamed.GridImageItem;
import unnamed.AppUtils4;
import unnamed.Analytics;
import unnamed.EditableSticker;

public class SelectImageAdapter extends XBaseAdapter<SortableItem> {

    /** Photos per grid row; the Portrait load shows its finds a row at a time. */
    public static final int MAX_SCAN_LINE = 4;

    /**
     * Payload tokens for notifyItemChanged; payloads.contains matches them by identity, so these
     * exact instances must be passed. This one redraws only the selection overlay.
     */
    public static final Object selectionChangedToken = new Object();
    /**
     * Asks for a full rebind, preceded by a 400 ms fade for disabled, non-camera tiles.
     */
    public static final Object animatedChangeToken = new Object();
    /**
     * Static, so every adapter instance shares it. It is filled on the first photo bind from
     * image_placeholder, and each tile then gets its own Drawable through newDrawable without
     * loading the resource again.
     */
    public static Drawable.ConstantState cachedPlaceholderState;
    /**
     * Path highlighted in normal (non-simple) mode; bindNormalState compares it with each item's
     * path.
     */
    public String selectedPath;
    /**
     * Chooses CENTER_CROP or FIT_CENTER for thumbnails; each full bind applies it again.
     */
    public boolean centerCropMode;
    /**
     * Only picks the background colour of enabled, non-camera tiles.
     */
    public boolean maskSelected;
    /**
     * True shows count badges from selectedPaths; false shows the single selectedPath highlight.
     */
    public boolean simpleMode;
    /**
     * Gates both the 4K badge and the dimming of the thumbnail.
     */
    public boolean upscaleEnabled;
    /**
     * Tile edge in pixels, used both for the item's layout size and for Glide's override size.
     */
    public final int itemSize;
    public final boolean rtlLayout;
    /**
     * When true, photo thumbnails decode as RGB_565; the add-photo icon always does.
     */
    public final boolean lowResThumbs;
    /**
     * The caller's list, kept so refreshSelectionState can rebuild selectedPaths from it.
     */
    public List sourceItems;
    /**
     * One path per source item, duplicates allowed. It is null until setSourceItems first runs;
     * until then updateSelection does nothing and bindSelectedState counts zero.
     */
    public ArrayList selectedPaths;

    /**
     * rtlLayout and lowResThumbs are read once here, so an existing adapter does not pick up later
     * changes. btn_remove_collage is registered for child-click handling.
     */
    public SelectImageAdapter(ContextWrapper contextWrapper, int size, boolean cropMode) {
        super(contextWrapper);
        this.itemSize = size;
        this.centerCropMode = cropMode;
        this.rtlLayout = AppUtils4.isRtlLanguage();
        this.lowResThumbs = AppUtils.isLowEndDevice(contextWrapper);
        setAnimationEnable(false);
        addChildClickViewIds(R.id.btn_remove_collage);
    }

    /**
     * Count the number of occurrence of each item in the list
     */
    public static HashMap countOccurrences(ArrayList list) {
        // Elements are read as Strings; for example [a, b, a] gives {a=2, b=1}. A null list yields
        // an empty map, so refreshSelectionState treats it as having no selections.
        HashMap result = new HashMap();
        if (list == null) return result;
        for (String path : (ArrayList<String>) list) {
            Integer count = (Integer) result.get(path);
            int newCount;
            if (count == null) {
                newCount = 1;
            } else {
                newCount = count + 1;
            }
            result.put(path, newCount);
        }
        return result;
    }

    /**
     * Full bind: selection overlay first, then duration text, 4K badge and thumbnail, where
     * enabled and isCamera decide which image is shown.
     */
    public final void convert(XBaseViewHolder helper, SortableItem item) {
        if (simpleMode) {
            bindSelectedState(helper, item);
        } else {
            bindNormalState(helper, item);
        }

        if (item instanceof TimedRequest) {
            TimedRequest request = (TimedRequest) item;
            // Duration is in milliseconds and minutes are not capped: 125000 gives 2 and 125 % 60
            // = 5, so "02:05"; 3900000 gives "65:00".
            helper.setText(R.id.tv_duration, String.format(Locale.US, "%02d:%02d", request.duration / 60000, (request.duration / 1000) % 60));
        } else {
            helper.setText(R.id.tv_duration, "");
        }

        // The badge shows only when upscaling is on and the UHD mode's isOutSide check reports the
        // item's width and height.
        boolean show4K = upscaleEnabled && AiUpscalerMode.UHD.INSTANCE.isOutSide(item.width, item.height);
        helper.setVisible(R.id.tv_4k, show4K);

        try {
            boolean visible = item.enabled;
            ImageView view = (ImageView) helper.getView(R.id.iv_thumbnail);

            // Items flagged by the 4K check are dimmed to 60% opacity; all others are reset to
            // full, because recycled views keep their old alpha.
            if (show4K) {
                view.setAlpha(0.6f);
            } else {
                view.setAlpha(1f);
            }

            ImageView.ScaleType scaleType = view.getScaleType();
            // The scale type is only set when it differs. The camera branch below switches it to
            // CENTER_INSIDE, and this check switches it back on the next full bind of a photo.
            if (centerCropMode && scaleType != ImageView.ScaleType.CENTER_CROP || !centerCropMode && scaleType != ImageView.ScaleType.FIT_CENTER) {
                view.setScaleType(centerCropMode ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
            }

            DecodeFormat pixelFormat = DecodeFormat.PREFER_RGB_565;
            int imageSize = itemSize;

            // Disabled, non-camera items load their real photo from path. Enabled non-camera items
            // get the add-photo icon further down.
            if (!visible && !item.isCamera) {
                view.setColorFilter(Color.TRANSPARENT);
                view.setBackgroundColor(Color.TRANSPARENT);

                // dontAnimate keeps Glide from crossfading into recycled tiles.
                RequestBuilder imageBuilder = (RequestBuilder) Glide.with(helper.itemView).
                        asBitmap().load(item.path).dontAnimate();

                imageBuilder = (RequestBuilder) imageBuilder.override(imageSize, imageSize);
                // On low-end devices RGB_565 decoding halves the bytes per pixel compared with
                // ARGB_8888.
                if (lowResThumbs) {
                    imageBuilder = (RequestBuilder) imageBuilder.set(Downsampler.DECODE_FORMAT, pixelFormat);
                    imageBuilder = (RequestBuilder) imageBuilder.set(GifOptions.DECODE_FORMAT, pixelFormat);
                }

                // The placeholder and the FitCenter transform are applied to a copy of the
                // configured builder.
                RequestBuilder clonedBuilder = imageBuilder.clone();
                Drawable placeholder;
                // If the drawable has no ConstantState, it is used directly and the cache stays
                // empty, so the next bind loads the resource again.
                if (cachedPlaceholderState == null) {
                    placeholder = mContext.getApplicationContext().getDrawable(R.drawable.image_placeholder);
                    if (placeholder != null) {
                        Drawable.ConstantState state = placeholder.getConstantState();
                        if (state != null) {
                            cachedPlaceholderState = state;
                            placeholder = state.newDrawable();
                        }
                    }
                } else {
                    placeholder = cachedPlaceholderState.newDrawable();
                }

                ((RequestBuilder) clonedBuilder.placeholder(placeholder))
                        .apply(RequestOptions.bitmapTransform(new FitCenter()))
                        .into(view);
                // Photo tiles stop here; the camera and icon branches below are skipped.
                return;
            }

            if (item.isCamera) {
                // Clearing cancels any pending Glide load for this recycled view, so a late photo
                // cannot replace the camera icon.
                Glide.with(helper.itemView).clear(view);
                view.setColorFilter(Color.TRANSPARENT);
                view.setBackgroundColor(mContext.getColor(R.color.normal_gray_6e));
                view.setImageResource(R.drawable.selete_image_camera);
                view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                // Only enabled non-camera tiles reach here; maskSelected picks between the two
                // background colours.
                if (this.maskSelected) {
                    view.setBackgroundColor(mContext.getColor(R.color.black_33_alpha));
                } else {
                    view.setBackgroundColor(mContext.getColor(R.color.normal_gray_e7));
                }

                // The icon is always decoded as RGB_565 and shown with CenterInside, whatever
                // lowResThumbs says.
                RequestBuilder iconBuilder = (RequestBuilder) Glide.with(helper.itemView).load(R.drawable.icon_add_photo).dontAnimate();

                iconBuilder = (RequestBuilder) iconBuilder.override(imageSize, imageSize);
                iconBuilder = (RequestBuilder) iconBuilder.set(Downsampler.DECODE_FORMAT, pixelFormat);
                iconBuilder = (RequestBuilder) iconBuilder.set(GifOptions.DECODE_FORMAT, pixelFormat);
                iconBuilder.clone().apply(RequestOptions.bitmapTransform(new CenterInside())).into(view);
            }

        } catch (Throwable err) {
            // Any failure while loading the image is reported and not rethrown; the duration and
            // badge set above stay in place.
            Analytics.recordException(err, null, "");
        }
    }

    /**
     * Returns the first index in getData() whose path matches, without the header offset that
     * refreshSelectionState adds. It returns -1 for an empty or null path, for null data, or when
     * nothing matches.
     */
    public final int indexOfPath(String path) {
        if (!TextUtils.isEmpty(path) && getData() != null) {
            for (int i = 0; i < this.getData().size(); i++) {
                SortableItem ti = this.getData().get(i);
                if (ti != null) {
                    if (TextUtils.equals(ti.path, path)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    @Override
    public final void convert(XBaseViewHolder helper, SortableItem item, List<?> payloads) {
        // This is checked first, so when both tokens arrive the full bind wins, and the full bind
        // already redraws the selection.
        if (payloads.contains(animatedChangeToken)) {
            if (!item.enabled && !item.isCamera) {
                Transition transition = new Fade();
                transition.setDuration(400L);
                TransitionManager.beginDelayedTransition((ViewGroup) helper.itemView, transition);
            }
            convert(helper, item);
        } else if (payloads.contains(selectionChangedToken)) {
            if (simpleMode) {
                bindSelectedState(helper, item);
            } else {
                bindNormalState(helper, item);
            }
        } else {
            // Empty or unknown payloads fall back to a full bind.
            convert(helper, item);
        }
    }

    /**
     * remove(Object) drops only the first matching entry, so each deselect lowers that path's
     * count by one. The call does not notify the view, and it does nothing before setSourceItems.
     */
    public final void updateSelection(String path, boolean isSelected) {
        if (this.selectedPaths == null) return;

        if (isSelected) {
            this.selectedPaths.add(path);
        } else {
            this.selectedPaths.remove(path);
        }
    }

    /**
     * Snapshots the counts, rebuilds selectedPaths from sourceItems, then compares. Any edits made
     * through updateSelection count as the old state and are replaced by the rebuild. For example,
     * old {a=1} and new {a=1, b=1} refresh only the rows whose path is b.
     */
    public final void refreshSelectionState() {
        HashMap oldCounts = countOccurrences(this.selectedPaths);
        setSourceItems(this.sourceItems);
        HashMap newCounts = countOccurrences(this.selectedPaths);
        if (oldCounts.equals(newCounts)) {
            return;
        }

        for (int i = 0; i < this.getData().size(); i++) {
            SortableItem item = this.getData().get(i);
            String path = item.path;
            // Objects.equals also covers a path missing from one map, where get returns null.
            if (Objects.equals(oldCounts.get(path), newCounts.get(path))) {
                continue;
            }
            // The header count is added because getData() indices do not include header rows.
            notifyItemChanged(getHeaderLayoutCount() + i, selectionChangedToken);
        }
    }

    /**
     * Ignored while there is no data; it does not notify, so rows pick up the new path on their
     * next bind.
     */
    public final void setCurrentPath(String path) {
        if (this.getData() == null) return;
        this.selectedPath = path;
    }

    @Override
    public final int getLayoutResId(int position) {
        return R.layout.item_image_wall_layout;
    }

    /**
     * Each call allocates a fresh list, so selectedPaths is non-null afterwards even when items is
     * null.
     */
    public final void setSourceItems(List items) {
        this.sourceItems = items;
        this.selectedPaths = new ArrayList<>();
        if (this.sourceItems != null) {
            Iterator iterator = this.sourceItems.iterator();
            while (iterator.hasNext()) {
                String itemPath;
                BaseItem source = (BaseItem) iterator.next();
                if (source instanceof GridImageItem) {
                    itemPath = ((GridImageItem) source).imagePath;
                } else if (source instanceof EditableSticker) {
                    itemPath = ((EditableSticker) source).name;
                } else {
                    // Other item types add an empty string, which still counts as an entry in the
                    // list.
                    itemPath = "";
                }
                this.selectedPaths.add(itemPath);
            }
        }
    }

    /**
     * The badge shows how many times the path occurs; a path added twice through updateSelection
     * shows "2".
     */
    public final void bindSelectedState(XBaseViewHolder helper, SortableItem item) {
        String imagePath = item.path;
        int selectedCount;
        if (this.selectedPaths == null) {
            selectedCount = 0;
        } else {
            selectedCount = Collections.frequency(this.selectedPaths, imagePath);
        }
        boolean isSelected = selectedCount > 0;

        helper.setVisible(R.id.tv_simple, false)
                .setVisible(R.id.view_selected_bg, isSelected)
                .setVisible(R.id.btn_remove_collage, isSelected)
                .setVisible(R.id.tv_select_num, isSelected);

        if (isSelected) {
            helper.setText(R.id.tv_select_num, String.format(Locale.US, "%d", selectedCount));
            // The badge's rounded corner flips side for right-to-left layouts.
            helper.getView(R.id.tv_select_num).setBackgroundResource(
                    rtlLayout ? R.drawable.bg_rect_accent_tl_r8 : R.drawable.bg_rect_accent_tr_r8
            );
        }
    }

    public final void bindNormalState(XBaseViewHolder helper, SortableItem item) {
        boolean isSelected = false;
        // An empty item path is never highlighted, even when selectedPath is empty too.
        if (!TextUtils.isEmpty(item.path) && TextUtils.equals(this.selectedPath, item.path)) {
            isSelected = true;
        }

        // tv_simple follows item.dirty; the collage remove button and count badge stay hidden in
        // this mode.
        helper.setVisible(R.id.tv_simple, item.dirty)
                .setVisible(R.id.btn_remove_collage, false)
                .setVisible(R.id.tv_select_num, false)
                .setVisible(R.id.view_selected_bg, isSelected)
                .setVisible(R.id.iv_icon_delete, isSelected);

        helper.getView(R.id.tv_simple).setBackgroundResource(
                rtlLayout ? R.drawable.bg_rect_ccffffff_tl_r8 : R.drawable.bg_rect_ccffffff_tr_r8
        );
    }

    @Override
    public final XBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The tile is forced square at itemSize, and the layout params are only reassigned when
        // the size differs.
        XBaseViewHolder helper = super.onCreateDefViewHolder(parent, viewType);

        if (helper.itemView.getLayoutParams().width != itemSize ||
                helper.itemView.getLayoutParams().height != itemSize) {
            ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
            params.width = itemSize;
            params.height = itemSize;
            helper.itemView.setLayoutParams(params);
        }

        return helper;
    }
}
