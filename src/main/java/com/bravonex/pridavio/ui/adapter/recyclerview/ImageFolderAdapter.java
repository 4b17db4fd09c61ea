/*
 * Fills each folder row of an image picker from a FolderItem: name, item count and a square cover
 * thumbnail loaded with Glide from a file URI. Two ids get special handling. A folder with id
 * "import" shows an import icon instead of a thumbnail and hides the count. A folder with id
 * "Portrait" shows a tag instead of the count and takes its cover from coverItem rather than from
 * its item list. When the centerCrop setting no longer matches the cover's scale type, the switch
 * is animated.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview;

import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.transition.ChangeImageTransform;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;

import unnamed.FolderItem;
import unnamed.MediaMetadataUtils;
import unnamed.SortableItem;

public class ImageFolderAdapter extends XBaseAdapter<FolderItem> {
    /**
     * Pixel size passed to Glide's override for both width and height, so every cover is decoded
     * into a square of this size.
     */
    public final int coverSize;
    public String title = "";
    /**
     * Public and mutable; a new value takes effect on the next bind, where the cover's scale type
     * is compared against it and switched with an animation.
     */
    public boolean centerCrop;
    public int textColor;
    /**
     * Applied to the row root on every bind and stays 0 until a caller assigns it.
     */
    public int backgroundColor;
    public ImageFolderAdapter(ContextWrapper contextWrapper, boolean centerCrop) {
        super(contextWrapper);
        coverSize = contextWrapper.getResources().getDimensionPixelSize(R.dimen.directory_cover_size);
        textColor = contextWrapper.getColor(R.color.white);
        this.centerCrop = centerCrop;
    }

    @Override
    public final void convert(XBaseViewHolder helper, FolderItem item) {
        SortableItem cover;
        // TextUtils.equals handles null, so an item with a null id is treated as neither special
        // folder.
        boolean imp = TextUtils.equals(item.id, "import");
        boolean isPortrait = TextUtils.equals(item.id, "Portrait");
        ImageView coverImageView = helper.getView(R.id.directory_thumbnail);
        if (imp) {
            helper.setGone(R.id.directory_size, false);
            helper.setGone(R.id.directory_portrait_tag, false);
            helper.setVisible(R.id.directory_thumbnail, false);
            helper.setVisible(R.id.directory_thumbnail_import, true);
        } else {
            helper.setVisible(R.id.directory_thumbnail, true);
            helper.setVisible(R.id.directory_thumbnail_import, false);
            // The tag and count views get opposite flags, so a portrait row shows the tag where
            // other rows show the count.
            helper.setGone(R.id.directory_portrait_tag, isPortrait);
            helper.setGone(R.id.directory_size, !isPortrait);
        }
        helper.setBackgroundColor(R.id.root, backgroundColor);
        helper.setText(R.id.directory_name, item.name);
        helper.setTextColor(R.id.directory_name, textColor);
        // The count is concatenated into a String before being set as text.
        helper.setText(R.id.directory_size, "" + item.getItemCount());
        if (isPortrait) {
            cover = item.coverItem;
        } else {
            // first image of the folder that has a path
            ArrayList<? extends SortableItem> images = item.items;
            SortableItem firstImage = null;
            // A null or empty list, or a list where no item has a path, leaves the cover null. For
            // example, items with paths "" and "/a.jpg" give the second one.
            if (images != null && !images.isEmpty()) {
                for (SortableItem image : images) {
                    if (!TextUtils.isEmpty(image.path)) {
                        firstImage = image;
                        break;
                    }
                }
            }
            cover = firstImage;
        }
        // With no cover, the thumbnail is made INVISIBLE and the method returns before Glide runs.
        // Non-import rows show the portrait placeholder view instead.
        if (cover == null) {
            if (imp) {
                helper.setVisible(R.id.directory_portrait_thumbnail, false);
                coverImageView.setVisibility(ImageView.INVISIBLE);
            } else {
                helper.setVisible(R.id.directory_portrait_thumbnail, true);
                coverImageView.setVisibility(ImageView.INVISIBLE);
            }
            return;
        }
        // Visibility is restored explicitly because a recycled holder may have been hidden by an
        // earlier bind with no cover.
        coverImageView.setVisibility(ImageView.VISIBLE);
        helper.setVisible(R.id.directory_portrait_thumbnail, false);
        ImageView.ScaleType scaleType = coverImageView.getScaleType();

        // The transition runs only on a mismatch. For example, if centerCrop becomes true while
        // the view is FIT_CENTER, a 400 ms fade plus image transform plays; rows that already
        // match change nothing.
        if ((centerCrop && scaleType != ImageView.ScaleType.CENTER_CROP) ||
                (!centerCrop && scaleType != ImageView.ScaleType.FIT_CENTER)) {
            ChangeImageTransform transitionTarget = new ChangeImageTransform();
            TransitionSet transition = new TransitionSet().addTransition(new Fade());
            transition.addTransition(transitionTarget);
            transition.setDuration(400L);
            // The delayed transition must start before setScaleType so the scale-type change is
            // captured and animated.
            TransitionManager.beginDelayedTransition((ViewGroup) helper.itemView, transition);
            coverImageView.setScaleType(centerCrop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        }
        // RESOURCE disk caching stores the resized, CenterInside-transformed result rather than
        // the source file. dontAnimate suppresses Glide's own crossfade, and the placeholder shows
        // while the load is pending.
        Glide.with(mContext)
                .as(Drawable.class)
                .load(MediaMetadataUtils.pathToFileUri(cover.path))
                .dontAnimate()
                .override(coverSize, coverSize)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.image_placeholder)
                .transform(new CenterInside())
                .into(coverImageView);
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_image_folders_layout;
    }


}
