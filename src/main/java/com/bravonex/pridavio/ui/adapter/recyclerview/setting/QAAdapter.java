/*
 * Builds an expandable help list in which each HelpElement row shows a localized title. Its
 * expandable body gets child views created on every bind from the element's guides: text with an
 * optional tappable link, a static image, a remotely loaded GIF and a HelpVideoView.
 * onBindViewHolder tears down the previous children and releases any video before convert rebuilds
 * them, and onCreateViewHolder attaches one shared DispatchingListener to each holder's
 * ExpandableLayout. Static helpers act on an already bound layout to play or pause its videos and
 * stop or restart its GIFs, while animateArrow rotates its arrow.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview.setting;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.data.FunctionHelpItem;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.setting.HelpElement;
import com.bravonex.pridavio.data.itembean.setting.HelpItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.widget.normal.ExpandableLayout;

import lornenor.pictureeditor.photoeditor.R;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import unnamed.AppFileUtils;
import unnamed.AppUtils4;
import unnamed.ConfigHolder;
import unnamed.DensityUtils;
import unnamed.DispatchingListener;
import unnamed.DownloadManager2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.ExoPlayerCacher;
import androidx.core.content.res.ResourcesCompat;
import unnamed.HelpVideoView;
import unnamed.ImageSize;
import unnamed.ItemOperationCallback;
import unnamed.JumpLinkSpan;
import unnamed.StringUtils;
import unnamed.Logger2;
import unnamed.ObjectsUtil;
import unnamed.QAChildFragment;
import unnamed.RemoteConfigManager2;

public class QAAdapter extends XBaseAdapter<HelpElement> implements ItemOperationCallback {
    public final int defaultHeight;
    /**
     * Vertical padding in pixels, 4dp, applied only to the outer edge of the first and last rows,
     * or to both edges of a lone row.
     */
    public final int spacing;
    /**
     * Horizontal padding in pixels, 24dp, applied to both sides of every row.
     */
    public final int sidePadding;
    /**
     * Read once at construction; in RTL the collapsed arrow rests at 180 degrees instead of 0,
     * both in convert and in animateArrow.
     */
    public final boolean rtlEnabled;
    public int expandedPosition = -1;

    /**
     * A single listener instance, built with this adapter, is shared by every holder's
     * ExpandableLayout.
     */
    public final DispatchingListener expandListener = new DispatchingListener(5, this);
    public final ExoPlayerCacher exoPlayerCacher;

    /**
     * All strings, fonts and dp conversions in this adapter go through the fragment's
     * localeContext, which becomes mContext here.
     */
    public QAAdapter(QAChildFragment childFragment, ExoPlayerCacher cacher) {
        super(childFragment.localeContext);
        this.exoPlayerCacher = cacher;
        defaultHeight = DensityUtils.dpToPx(mContext, 60f);
        spacing = DensityUtils.dpToPx(mContext, 4f);
        sidePadding = DensityUtils.dpToPx(mContext, 24f);
        rtlEnabled = AppUtils4.isRtlLanguage();
    }

    @Override
    public final void onBindViewHolder(XBaseViewHolder holder, int position) {
        // Children are added in convert, so a reused holder must be emptied first or it keeps the
        // old row's views and gains duplicates. Rows whose guides are null are cleared as well.
        // Each video is removed from DownloadManager2 and released before the views are dropped.
        {
            ViewGroup llLayout = holder.getView(R.id.expandLayout);
            int childCount = llLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = llLayout.getChildAt(i);
                if (childView instanceof HelpVideoView) {
                    HelpVideoView videoView = (HelpVideoView) childView;
                    DownloadManager2.getInstance(videoView.context).remove(videoView);
                    videoView.release();
                }
            }
            // Views are cleared after the loop rather than inside it, since removing while
            // iterating by index would shift the remaining children and skip some.
            llLayout.removeAllViews();
        }
        // The base call ends in convert, which appends this row's guide views to the now empty
        // container.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_help_layout;
    }

    @Override
    public final void convert(XBaseViewHolder helper, HelpElement item) {
        XBaseViewHolder baseHelper = helper;
        baseHelper.setText(R.id.titleTextView, StringUtils.localize(mContext, item.title));

        // Read once so the background mode chosen at the end of this method uses the same position
        // as the rest of this bind.
        final int position = baseHelper.getAdapterPosition();
        ExpandableLayout expandableLayout = baseHelper.getView(R.id.expandableLayout);
        ImageView openClose = baseHelper.getView(R.id.iv_open_close);
        if (openClose != null) {
            // Uses the same end angles as animateArrow, so a rebound row shows the arrow at rest
            // for its current state: 90 when expanded, otherwise 0, or 180 in RTL.
            if(expandableLayout.isExpanded()){
                openClose.setRotation(90);
            }else {
                openClose.setRotation(rtlEnabled ? 180 : 0);
            }
        }

        if(item.guides != null) {
            Logger2.log(TAG, "size : " + item.guides.size());
            // Each guide may add up to four children in this order: text, image, GIF, video. Each
            // child gets a 0 top and 8dp bottom margin, so the order of the checks sets the
            // on-screen order.
            for (int index = 0; index < item.guides.size(); index++) {
                HelpItem data = item.guides.get(index);
                if (!TextUtils.isEmpty(data.text)) {
                    Logger2.log(TAG, "text : index " + index);
                    TextView tvTitle = new TextView(mContext);
                    tvTitle.setId(R.id.textView);
                    tvTitle.setTextColor(Color.parseColor("#6e6e6e"));
                    tvTitle.setTextSize(12f);

                    final String contentText = StringUtils.localize(mContext, data.text);
                    // A link is made only when both the click text and the URL are set; the
                    // localized click text is searched for in the localized content and only its
                    // first occurrence is linked. With content Tap here to learn and click text
                    // here, first is 4 and last is 8.
                    if (!TextUtils.isEmpty(data.clickText) && !TextUtils.isEmpty(data.jumpUrl)) {
                        final String clickText = data.clickText;
                        final String jumpUrl = data.jumpUrl;
                        final String clickString = StringUtils.localize(mContext, clickText);
                        SpannableString ss = new SpannableString(contentText);
                        final int first = contentText.indexOf(clickString);
                        final int last = first + clickString.length();
                        // When the click text does not occur, indexOf gives -1 and the plain
                        // content is shown with no span.
                        if (first != -1) {
                            ss.setSpan(new UnderlineSpan(), first, last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ss.setSpan(new JumpLinkSpan(this, jumpUrl), first, last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvTitle.setText(ss);
                            // LinkMovementMethod delivers taps in the TextView to clickable spans;
                            // without it the underlined range shows but does not respond.
                            tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
                        } else {
                            tvTitle.setText(contentText);
                        }
                    } else {
                        tvTitle.setText(contentText);
                    }

                    tvTitle.setTypeface(ResourcesCompat.getFont(mContext, R.font.outfit_regular));
                    int videoH = DensityUtils.dpToPx(mContext, 8f);
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    param.topMargin = 0;
                    param.bottomMargin = videoH;
                    tvTitle.setLayoutParams(param);
                    baseHelper.addView(R.id.expandLayout, tvTitle);
                }
                // A static image is added only when the guide has no video, so a guide with both
                // shows just the video, which receives the image through its FunctionHelpItem.
                if (!TextUtils.isEmpty(data.image) && TextUtils.isEmpty(data.video)) {
                    Logger2.log(TAG, "image : index " + index);

                    // The guide's image field is turned into a Uri by AppUtils4.drawableUri and
                    // loaded with setImageURI.
                    final Uri imgUri = AppUtils4.drawableUri(mContext, data.image);
                    ImageView imageView = new ImageView(mContext);
                    imageView.setId(R.id.imageView);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imageView.setImageURI(imgUri);

                    int videoH = DensityUtils.dpToPx(mContext, 8f);
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    param.topMargin = 0;
                    param.bottomMargin = videoH;
                    imageView.setLayoutParams(param);
                    baseHelper.addView(R.id.expandLayout, imageView);
                }
                if(!TextUtils.isEmpty(data.gif)){
                    AppCompatImageView imageView = new AppCompatImageView(mContext,null);
                    RemoteConfigManager2 rmc = RemoteConfigManager2.getInstance(mContext);
                    // The GIF is fetched from a fixed base URL plus the guide's gif path; the same
                    // URL is stored as a tag under R.id.gifView.
                    String fullURL = "https://assets.example//help/"+data.gif;
                    imageView.setId(R.id.gifView);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    ImageSize videoSize = parseVideoSize(data.videoSize);
                    final int _w = videoSize.width;
                    final int _h = videoSize.height;

                    // The GIF's width is dpToPx of 0.375 times the size's width, and its height
                    // keeps the aspect ratio. For a size of 320,180 the width is dpToPx of 120 and
                    // the height is that width times 180/320.
                    float w = DensityUtils.dpToPx(mContext, _w * 0.375f );
                    float h = w * _h / _w;

                    int videoH = DensityUtils.dpToPx(mContext, 8f);
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams((int) w, (int) h);
                    param.topMargin = 0;
                    param.bottomMargin = videoH;
                    imageView.setLayoutParams(param);
                    imageView.setTag(R.id.gifView, fullURL);
                    // Glide caches the decoded resource on disk and shows the placeholder drawable
                    // both while loading and on failure.
                    Glide.with(mContext)
                            .load(fullURL)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.drawable.image_placeholder)
                            .error(R.drawable.image_placeholder)
                            .into(imageView);
                    baseHelper.addView(R.id.expandLayout, imageView);
                }
                if (!TextUtils.isEmpty(data.video)) {
                    HelpVideoView videoView = new HelpVideoView(mContext);
                    videoView.setExoPlayerCacher(exoPlayerCacher);
                    videoView.setId(R.id.videoView);
                    ImageSize videoSize = parseVideoSize(data.videoSize);
                    final int _w = videoSize.width;
                    final int _h = videoSize.height;
                    // With a parsed size, the video is 70% of a width built from the screen width,
                    // the doubled fragment top padding dimension and 16dp. For a 1080px screen,
                    // 96px of fragment padding and 48px for the 16dp, adapterWidth is 1032 and w
                    // is 722, and a 1920,1080 size then gives h 406.
                    if (_w > 0) {
                        int screenWidth = DensityUtils.getScreenWidth(mContext);
                        float v = 0.7f;
                        float fragmentPadding = mContext.getResources().getDimension(R.dimen.default_fragment_paddingtop) * 2;
                        float paddingHorizontal = DensityUtils.dpToPx(mContext, 8f) * 2;
                        float adapterWidth = (screenWidth - fragmentPadding + paddingHorizontal);
                        int w = (int) (adapterWidth * v);
                        int h = (int) ((w * _h * 1.0f) / _w);
                        videoSize = new ImageSize(w, h);
                    }

                    // Without a parsed size both values stay -1, which as layout params equals
                    // MATCH_PARENT.
                    int width = videoSize.width;
                    int height = videoSize.height;
                    int videoH = DensityUtils.dpToPx(mContext, 8f);
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, height);
                    param.topMargin = 0;
                    param.bottomMargin = videoH;
                    videoView.setLayoutParams(param);

                    String videoUrl = data.video;
                    String md5 = data.mMd5;
                    // The guide's URL, md5 and image are copied into a FunctionHelpItem whose
                    // animation path getSourcePath resolves from the URL; the video view reads its
                    // source from this item.
                    FunctionHelpItem functionHelpItem = new FunctionHelpItem();
                    functionHelpItem.mLocalType = 1;
                    functionHelpItem.mVideoImageType = 0;
                    functionHelpItem.mMd5 = md5;
                    functionHelpItem.image = data.image;
                    functionHelpItem.mUrl = videoUrl;
                    functionHelpItem.mAnimationPath = functionHelpItem.getSourcePath(mContext, videoUrl, 1);
                    videoView.setFunctionItem(functionHelpItem);
                    baseHelper.addView(R.id.expandLayout, videoView);
                }
            }
        }
        // base on position to set item view background
        final int itemCount = getItemCount();
        final int mode = itemCount == 1 ? 3 : position == 0 ? 0 : position == itemCount - 1
                ? 2 : 1;
        View itemView = baseHelper.itemView;

        switch (mode) {
            case 3:
                itemView.setPadding(sidePadding, spacing, sidePadding, spacing);
                itemView.setBackgroundResource(R.drawable.bg_rect_white_r12);
                break;
            case 0:
                itemView.setPadding(sidePadding, spacing, sidePadding, 0);
                itemView.setBackgroundResource(R.drawable.bg_rect_white_topr12);
                break;
            case 2:
                itemView.setPadding(sidePadding, 0, sidePadding, spacing);
                itemView.setBackgroundResource(R.drawable.bg_rect_white_bottom_r12);
                break;
            case 1:
                itemView.setPadding(sidePadding, 0, sidePadding, 0);
                // Middle rows get a plain white colour instead of a background drawable.
                itemView.setBackgroundColor(Color.WHITE);
                break;
        }
    }

    @Override
    public final XBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is attached once per holder at creation, not on each bind, and stays with
        // the holder through recycling.
        XBaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        final ExpandableLayout expandableLayout = holder.getView(R.id.expandableLayout);
        expandableLayout.setOnExpandListener(expandListener);
        return holder;
    }

    @Override
    public final void onViewRecycled(XBaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Takes the first pair of digit runs joined by a bare comma anywhere in the string: 640,360
     * and w640,360px both give 640 by 360. 640, 360 with a space, or null, gives -1 by -1. Digit
     * runs beyond int range make parseInt throw NumberFormatException.
     */
    public static ImageSize parseVideoSize(String size) {
        if (size != null) {
            // 定义正则表达式
            Pattern pattern = Pattern.compile("(\\d+),(\\d+)");
            // 创建 Matcher 对象
            Matcher matcher = pattern.matcher(size);
            // 查找匹配项
            if (matcher.find()) {
                if (matcher.groupCount() >= 2) {
                    int width = Integer.parseInt(matcher.group(1));
                    int height = Integer.parseInt(matcher.group(2));
                    return new ImageSize(width, height);
                }
            }
        }
        return new ImageSize(-1, -1);
    }

    /**
     * Rotates the row's arrow over 200 ms to the same end angles convert sets; a layout with no
     * arrow view is left untouched.
     */
    public final void animateArrow(ExpandableLayout expandableLayout, boolean isExpanding) {
        View arrowView = expandableLayout.findViewById(R.id.iv_open_close);
        if (arrowView != null) {
            float toRotation;
            if (isExpanding) {
                toRotation = 90;
            } else {
                toRotation = rtlEnabled ? 180 : 0;
            }

            // Cancel any existing animations and start new one
            arrowView.animate().cancel();
            arrowView.animate()
                    .rotation(toRotation)
                    .setDuration(200)
                    .start();
        }
    }

    /**
     * Plays or pauses every HelpVideoView in the layout's body. When playing, a view already
     * flagged playing and holding a player is left alone. Otherwise play() runs only if the view
     * is attached and ready, but the playing flag is set either way. Pausing always calls pause()
     * and clears the flag.
     */
    public static void setVideosPlaying(QAAdapter adapter, ExpandableLayout expandableLayout, boolean playing) {
        ViewGroup parent = expandableLayout.findViewById(R.id.expandLayout);
        if (parent != null) {
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (child instanceof HelpVideoView) {
                    HelpVideoView videoView = (HelpVideoView) child;
                    if (playing) {
                        if (!videoView.playing || videoView.player == null) {
                            if (videoView.isAttachedToWindow() && videoView.ready) {
                                videoView.play();
                            }
                            videoView.playing = true;
                        }
                    } else {
                        videoView.pause();
                        videoView.playing = false;
                    }
                }
            }
        }
    }

    /**
     * Stops each running GifDrawable shown by an ImageView child of the body; static images and
     * GIFs that are already stopped are left as they are.
     */
    public static void stopAnimatedImages(ExpandableLayout expandableLayout) {
        ViewGroup parent = expandableLayout.findViewById(R.id.expandLayout);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);

            if (child instanceof ImageView) {
                ImageView imageView = (ImageView) child;
                Drawable drawable = imageView.getDrawable();

                GifDrawable animatedDrawable = drawable instanceof GifDrawable ? (GifDrawable) drawable : null;
                if (animatedDrawable != null && animatedDrawable.isRunning()) {
                    animatedDrawable.stop();
                }
            }
        }
    }

    /**
     * Restarts each GifDrawable in the body that is not running from its first frame. GIFs already
     * running keep playing, and skipping them keeps the argument check below from failing.
     */
    public static void restartAnimatedImages(ExpandableLayout expandableLayout) {
        ViewGroup parent = expandableLayout.findViewById(R.id.expandLayout);

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);

            if (child instanceof ImageView) {
                ImageView imageView = (ImageView) child;
                Drawable drawable = imageView.getDrawable();

                GifDrawable animatedDrawable = drawable instanceof GifDrawable ? (GifDrawable) drawable : null;
                if (animatedDrawable != null) {
                    boolean running = animatedDrawable.isRunning();
                    if (!running) {
                        // Rewind to the first frame, dropping any pending frame, then start again
                        AppFileUtils.checkArgument("You cannot restart a currently running animation.", !running);
                        animatedDrawable.startFromFirstFrame();
                    }
                }

            }
        }
    }

    @Override
    public final void onItemStateChanged(int state, BaseItemElement item, String errorMsg) {
        
    }

    @Override
    public final void onProgressUpdate(long progress, long maxSize, BaseItemElement item) {
        
    }

    @Override
    public final void onFileSaved(File file, String md5, int fileType, BaseItemElement item) {
        
    }

    @Override
    public final void onItemFailed(Throwable error, String source, int stateTag, BaseItemElement item) {
        
    }

    /**
     * Both accessors return the localeContext the adapter was constructed with.
     */
    public static Context getHostContext(QAAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getAppContext(QAAdapter adapter) {
        return adapter.mContext;
    }
}
