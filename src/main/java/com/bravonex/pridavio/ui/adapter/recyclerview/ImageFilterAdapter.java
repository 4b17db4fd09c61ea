/*
 * Binds filter thumbnails: each FilterRvItem shows either its icon or a preview made by applying
 * its filter to an RGB_565 copy of the photo. Previews run as LoadFilteredThumbnailTask jobs on a
 * one-thread executor. These jobs share a static lock and the loader, and results go into
 * ImageCache under a key built from cachePrefix, item name, position and the adapter's start time.
 * A preview is only started once setSourceBitmap has run and cachePrefix is non-empty. cancelAll
 * stops every job in pendingTasks and releases the loader, and the next setSourceBitmap rebuilds
 * the loader.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bramerel.baseutils.cache.ImageCache;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.itembean.filter.FilterRvItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.widget.recycleview.ItemDownloadView;
import com.bravonex.pridavio.widget.recycleview.NormalItemCustomView;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.AppUtils4;
import unnamed.BackgroundTask;
import unnamed.BillingHelper;
import unnamed.CodedOutput;
import unnamed.CommonUtilsKt;
import unnamed.FilterProperty;
import unnamed.LoadFilteredThumbnailTask;
import unnamed.MultiRoleHolder;
import unnamed.GlRenderer;
import unnamed.ThumbnailSource;
import unnamed.ThumbnailTarget;
import com.bumptech.glide.RequestBuilder;
import unnamed.RedPointManager;

public class ImageFilterAdapter extends XBaseAdapter<Object> {
    public Bitmap sourceBitmap;
    public String cachePrefix;
    /**
     * Jobs started by convert; the same list is also handed to each task.
     */
    public final ArrayList pendingTasks = new ArrayList<>();
    /**
     * Core size 0, a maximum of 1 and an unbounded queue mean jobs run one at a time in submission
     * order, and the thread exits after 60 s idle.
     */
    public final ExecutorService executor = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(), BackgroundTask.threadFactory);
    /**
     * Static, so every adapter instance hands its tasks the same lock.
     */
    public static final ReentrantLock bitmapLock = new ReentrantLock();
    public MultiRoleHolder loader;
    public final boolean isRtl;
    /**
     * Part of every cache key, so thumbnails cached under an earlier adapter instance's start time
     * are not hit.
     */
    public final long startTime;

    public ImageFilterAdapter(ContextWrapper context) {
        super(context);
        isRtl = AppUtils4.isRtlLanguage();
        startTime = System.currentTimeMillis();
    }

    public final void cancelAll() {
        ArrayList list = pendingTasks;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            LoadFilteredThumbnailTask task = (LoadFilteredThumbnailTask) it.next();
            if (task != null) {
                // Passing true also interrupts a job that is already running, not only queued
                // ones.
                task.futureTask.cancel(true);
            }
        }
        list.clear();

        MultiRoleHolder holder = loader;
        if (holder != null) {
            // Nulling the loader makes the next setSourceBitmap build a fresh one.
            holder.releaseResources();
            loader = null;
        }
    }

    public final void setSourceBitmap(Bitmap bitmap) {
        // RGB_565 stores 2 bytes per pixel with no alpha; the copy is immutable.
        sourceBitmap = bitmap.copy(Bitmap.Config.RGB_565, false);
        // The loader is built once, or again after cancelAll; later calls only swap the bitmap and
        // rebind.
        if (loader == null) {
            Context appContext = mContext.getApplicationContext();
            MultiRoleHolder holder = new MultiRoleHolder(13);
            holder.primary = appContext;
            ThumbnailSource source = new ThumbnailSource(appContext);
            holder.second = source;
            GlRenderer thumbLoader = new GlRenderer(source);
            holder.first = thumbLoader;
            thumbLoader.cacheEnabled = true;
            thumbLoader.scaleMode = 1;
            thumbLoader.prepare();
            ((GlRenderer) holder.first).scaleType = ImageView.ScaleType.CENTER_CROP;
            loader = holder;
        }
        // Rebinds every row so each one starts a preview from the new bitmap.
        notifyDataSetChanged();
    }

    @Override
    public final void convert(XBaseViewHolder helper, Object item) {
        XBaseViewHolder holder = helper;
        FilterRvItem data = (FilterRvItem) item;

        ((ItemDownloadView) holder.getView(R.id.download_view)).setLoadState(data.mLoadState);
        holder.setGone(R.id.imgPro, data.isProType());
        // The ad flag is true only for ad-type items while the user is not pro.
        holder.setGone(R.id.imgAd, data.isAdType() && !BillingHelper.getInstance(mContext).isPro());

        int adapterPosition = holder.getAdapterPosition();
        holder.setPaddingRelative(R.id.item_filter_container, data.mPadding);

        boolean isSelected = mSelectedPosition == adapterPosition;

        NormalItemCustomView normalItemCustomView = (NormalItemCustomView) holder.getView(R.id.iv_filter_view);
        ImageView ivFilter = normalItemCustomView.getThumbImageView();

        boolean unlocked = BillingHelper.getInstance(mContext).isUnlocked(data.mUnlockType, 7, data.mUnlockId);
        holder.setVisible(R.id.view_redpoint, RedPointManager.isShowRedPoint(data, "filter"));

        normalItemCustomView.isSelected = isSelected;
        normalItemCustomView.showSelectedIcon = true;
        normalItemCustomView.setNameText(data.mItemName);
        normalItemCustomView.textBackgroundColor = unlocked ? Color.BLACK : Color.WHITE;
        normalItemCustomView.textColor = unlocked ? Color.WHITE : Color.BLACK;
        normalItemCustomView.binding.tvName.setTextColor(normalItemCustomView.textColor);
        normalItemCustomView.binding.tvNameTwoLines.setTextColor(normalItemCustomView.textColor);

        normalItemCustomView.applyCornerRadius(data.mIsFirstItem, data.mIsLastItem, isRtl);

        // Only items of local type 1 are checked on disk; every other type counts as having its
        // source.
        boolean hasSourceFile = true;
        if (data.mLocalType == 1) {
            hasSourceFile = CommonUtilsKt.isValidFilePath(data.getSourcePath(mContext, data.mSourcePath));
        }

        // For example, prefix "p", name "Warm", position 3 and startTime 1000 give "pWarm31000";
        // because position is part of the key, the same filter at another index is cached
        // separately.
        String cacheKey = cachePrefix + data.mItemName + adapterPosition + startTime;
        Object tag = ivFilter.getTag();
        // A recycled view may still carry the job of its previous item; if that job's key does not
        // end with this key, the job is cancelled and removed from pendingTasks.
        if (tag instanceof LoadFilteredThumbnailTask) {
            LoadFilteredThumbnailTask task = (LoadFilteredThumbnailTask) tag;
            if (!task.cacheKey.endsWith(cacheKey)) {
                task.futureTask.cancel(true);
                pendingTasks.remove(task);
            }
        }
        // The task replaces this tag below when a preview is started.
        ivFilter.setTag(cacheKey);

        // Without a source file, the item's icon is loaded instead of a rendered preview.
        if (!hasSourceFile) {
            try {
                int localType = data.mLocalType;
                if (localType == 0) {
                    AppUtils.loadAssetImage(data.mIconPath,
                            R.drawable.shape_item_place, ivFilter, new CodedOutput((byte) 0, 3));
                } else {
                    RequestBuilder<Drawable> requestBuilder = Glide.with(mContext)
                            .load(data.mIconPath)
                            .placeholder(R.drawable.shape_item_place);
                    requestBuilder.into(new ThumbnailTarget(ivFilter, ivFilter, cacheKey));
                }
            } catch (Exception ignored) {
            }
        } else if (!TextUtils.isEmpty(cachePrefix) && ImageUtils.isBitmapValid(sourceBitmap)) {
            BitmapDrawable cached = ImageCache.getInstance().get(cacheKey);
            if (cached != null) {
                // A cache entry whose bitmap is null is removed from the memory cache so later
                // lookups miss, and a new preview is then rendered.
                Bitmap bitmap = cached.getBitmap();
                if (bitmap != null) {
                    ivFilter.setImageBitmap(bitmap);
                    return;
                }
                LruCache memoryCache = ImageCache.getInstance().memoryCache;
                if (memoryCache != null) {
                    memoryCache.remove(cacheKey);
                }
            }
            FilterProperty property = new FilterProperty();
            property.lookupName = data.getSourcePath(mContext, data.mSourcePath);
            property.localType = data.mLocalType;

            LoadFilteredThumbnailTask task = new LoadFilteredThumbnailTask(sourceBitmap,
                    property, bitmapLock, loader, cacheKey, ivFilter, pendingTasks);
            // Tagging the view with the task lets a later bind of this view find the task and
            // cancel it.
            ivFilter.setTag(task);
            task.executeOnExecutor(executor, new Void[0]);
            // Added after submission; cancelAll cancels every task in this list.
            pendingTasks.add(task);
        }
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_filter;
    }
}
