package com.bravonex.pridavio.ui.adapter.recyclerview;

import com.bravonex.pridavio.data.itembean.setting.TestItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import lornenor.pictureeditor.photoeditor.R;

/**
 * The rows of the debug tools page (item_debug): each preference key with the value shown for it.
 */
public class DebugItemAdapter extends BaseQuickAdapter<TestItemBean, BaseViewHolder> {

    public DebugItemAdapter(List<TestItemBean> items) {
        super(R.layout.item_debug, items);
    }

    @Override
    protected void convert(BaseViewHolder holder, TestItemBean item) {
        holder.setText(R.id.it_tv_title, item.getKey());
        holder.setText(R.id.it_tv_content, item.getContent());
    }
}
