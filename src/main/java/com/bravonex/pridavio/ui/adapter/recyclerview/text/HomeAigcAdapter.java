/*
 * Binds home-screen function cards of a fixed width and height. A card with a cloud icon URL loads
 * it through AppUtils.loadImage with a Glide signature and a placeholder view. A card without one
 * shows its bundled icon directly. Title, small icon and a new marker come from the item.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview.text;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bravonex.pridavio.data.itembean.home.HomeFunctionItem;
import com.bravonex.pridavio.data.itembean.home.HomeMagicFunctionItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils;
import unnamed.CodedOutput;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.request.RequestOptions;
import unnamed.PlaceholderTarget;

public class HomeAigcAdapter extends XBaseAdapter<HomeFunctionItem> {

    public int itemWidth;
    public int itemHeight;

    public HomeAigcAdapter(Context context) {
        super(context);
    }

    @Override
    public final void convert(XBaseViewHolder helper, HomeFunctionItem item) {
        // Every item must be a HomeMagicFunctionItem, or this cast throws ClassCastException.
        final HomeMagicFunctionItem magicItem = (HomeMagicFunctionItem) item;
        CodedOutput s = new CodedOutput((byte)0,3);
        // The signature key joins URL and item key, so changing either makes Glide treat the icon
        // as a new image instead of reusing the cached one; URL u with key k gives the key uk.
        String key = magicItem.mCloudIconUrl+magicItem.mKey;
        s.requestOptions = new RequestOptions().signature(new ObjectKey(key));

        View placeholderView = helper.getView(R.id.placeholder);
        PlaceholderTarget placeholderTarget = new PlaceholderTarget(placeholderView);
        s.frameListener = placeholderTarget;

        ImageView imageView = helper.getView(R.id.round_image_view);
        if(!TextUtils.isEmpty(magicItem.mCloudIconUrl)) {
            placeholderView.setVisibility(View.VISIBLE);
            AppUtils.loadImage(item.mLocalType, magicItem.mCloudIconUrl, magicItem.getmIcon(), imageView,s);
        }else {
            // Clearing through Glide first cancels any remote load still pending on this recycled
            // view, so that load cannot later replace the bundled icon.
            Glide.with(imageView).clear(imageView);
            placeholderView.setVisibility(View.GONE);
            helper.setImageResource(R.id.round_image_view,item.getmIcon());
        }

        helper.setText(R.id.tv_magic, item.getmTitle());
        helper.setImageResource(R.id.iv_magic, item.getSmallIcon());
        // The marker shows only for tag code 2.
        helper.setVisible(R.id.item_home_iv_fun_new, item.getTagCode() == 2);

    }

    @Override
    public final int getLayoutResId(int viewtype) {
        return R.layout.item_home_magic_rvitem;
    }

    @Override
    public final XBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        XBaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // 根据itemHeight修改LayoutParams
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        holder.itemView.setLayoutParams(layoutParams);
        return holder;
    }

}
