/*
 * RecyclerView adapter that shows text choices and marks the one at selectedIndex. Rows are
 * inflated in the owner's context from the sub-settings list item layout. Binding sets the row's
 * label, marks the selected row as selected with its check view visible, and clears the selection
 * and hides the check on every other row. Each row gets a click listener that carries its position
 * and this adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

public final class SettingsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int selectedIndex;
    public final ItemsHost owner;
    public final String[] labels;
    public final float[] sizes;

    public SettingsListAdapter(ItemsHost owner, String[] strArr, float[] fArr) {
        this.owner = owner;
        this.labels = strArr;
        this.sizes = fArr;
    }

    @Override
    public final int getItemCount() {
        return this.labels.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChoiceViewHolder choiceViewHolder = (ChoiceViewHolder) holder;
        String[] strArr = this.labels;
        // Labels past the end of the array are not set, so a row outside the array keeps its
        // recycled text.
        if (position < strArr.length) {
            choiceViewHolder.textView.setText(strArr[position]);
        }
        if (position == this.selectedIndex) {
            choiceViewHolder.itemView.setSelected(true);
            // 0 is VISIBLE; the 4 below is INVISIBLE, which hides the check but keeps its space,
            // so rows keep the same layout.
            choiceViewHolder.checkView.setVisibility(0);
        } else {
            choiceViewHolder.itemView.setSelected(false);
            choiceViewHolder.checkView.setVisibility(4);
        }
        choiceViewHolder.itemView.setOnClickListener(new ItemClickListener(position, 2, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.owner.getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, parent, false);
        return new ChoiceViewHolder(view);
    }
}
