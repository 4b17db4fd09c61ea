/*
 * Binds question-and-answer category tabs from plain strings: each label is title-cased, and the
 * tab matching mSelectedPosition gets selectedColor and a medium font while the others get
 * normalColor and a regular font.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview;

import android.content.Context;
import android.widget.TextView;

import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import androidx.core.content.res.ResourcesCompat;
import unnamed.StringUtils;

public class QATabAdapter extends XBaseAdapter<String> {
    /**
     * Both colors stay 0 until a caller assigns them.
     */
    public int selectedColor;
    public int normalColor;

    public QATabAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.q_a_tab;
    }

    @Override
    public final void convert(XBaseViewHolder helper, String item) {
        boolean selected = helper.getAdapterPosition() == mSelectedPosition;
        TextView tab = helper.getView(R.id.tv_tab);
        // The font is fetched with ResourcesCompat.getFont on every bind, and both branches set
        // color and typeface so recycled tabs lose a previous selection's style.
        if (selected) {
            tab.setTextColor(selectedColor);

            tab.setTypeface(ResourcesCompat.getFont(mContext, R.font.outfit_medium));
        } else {
            tab.setTextColor(normalColor);
            tab.setTypeface(ResourcesCompat.getFont(mContext, R.font.outfit_regular));
        }
        // The stored string is title-cased for display only; the list item itself is unchanged.
        tab.setText(StringUtils.toTitleCase(item));
    }
}
