/*
 * Lists font files and folders for import as rows showing the name, optionally the full path, and
 * a folder or file icon. checkedPaths holds the ticked paths; the checkbox reflects membership.
 * Checkbox clicks go through the adapter's child-click listener, so the owner updates checkedPaths
 * and rebinds.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview.text;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;

import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.StringUtils;

public class ImportFontAdapter extends XBaseAdapter<String> {
    public List checkedPaths = new ArrayList();
    public final boolean hidePath;
    public final int textDirection;

    public ImportFontAdapter(ContextWrapper context, boolean hidePath) {
        super(context);

        this.hidePath = hidePath;
        Context adapterContext = this.mContext;
        // Starts from the system locale and switches to the first locale of the adapter's own
        // configuration when one exists.
        Locale locale = Resources.getSystem().getConfiguration().locale;
        LocaleList locales = adapterContext.getResources().getConfiguration().getLocales();
        if (locales != null && locales.size() > 0) {
            locale = locales.get(0);
        }
        // getLayoutDirectionFromLocale returns 0 for left-to-right and 1 for right-to-left, so a
        // right-to-left locale gives 1 + 3 = 4.
        this.textDirection = TextUtils.getLayoutDirectionFromLocale(locale) + 3; // View#TEXT_DIRECTION_LTR = 3, View#TEXT_DIRECTION_RTL = 4
    }

    @Override
    public final void convert(XBaseViewHolder xBaseViewHolder, String path) {
        // An empty path is never a folder; otherwise the file system decides, and checkbox
        // visibility follows the result.
        boolean isFolder = (TextUtils.isEmpty(path) ^ true) && new File(path).isDirectory();
        xBaseViewHolder.setTextDirection(R.id.text, this.textDirection)
                .setTextDirection(R.id.text_path, this.textDirection)
                .setGone(R.id.checkbox,!isFolder )
                .addOnClickListener(R.id.checkbox)
                .setChecked(R.id.checkbox,checkedPaths.contains(path))
                .setText(R.id.text, new File(path).getName())
                .setText(R.id.text_path, path)
                .setGone(R.id.text_path, !this.hidePath)
                .setImageResource(R.id.icon, isFolder ? R.drawable.icon_fontfolder : R.drawable.icon_fontfile);
    }


    @Override
    public final int getLayoutResId(int i) {
        return R.layout.item_import_font_layout;
    }
}
