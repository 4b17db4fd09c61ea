/*
 * RecyclerView row holder that looks up the main text, sub text and icon once at construction and
 * routes clicks on the whole row to a ClickDispatcher4 built with code 19 and this holder.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

public final class TextIconViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconView;
    public final ItemsHost owner;

    public TextIconViewHolder(ItemsHost itemsHost, View view) {
        super(view);
        this.owner = itemsHost;
        // findViewById returns null when the view has no such id, so these fields may be null for
        // other layouts.
        this.titleText = (TextView)view.findViewById(R.id.exo_main_text);
        this.subtitleText = (TextView)view.findViewById(R.id.exo_sub_text);
        this.iconView = (ImageView)view.findViewById(R.id.exo_icon);
        view.setOnClickListener(new ClickDispatcher4(19, this));
    }
}
