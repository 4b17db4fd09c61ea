/*
 * RecyclerView adapter listing track choices under a header row. Position 0 is the header, bound
 * by the subclass, and positions 1 to n map to items[position - 1]. Each item row shows its name
 * and a check mark when the selector's overrides contain its track group and the entry marks that
 * dimension selected. Tapping a row attaches a SubSettingsClickListener. An empty list yields zero
 * rows, with no header.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

public abstract class SubSettingsAdapter extends RecyclerView.Adapter {
    public final ItemsHost host;
    public List items = new ArrayList();

    public SubSettingsAdapter(ItemsHost host) {
        this.host = host;
    }

    abstract public void bindHeader(ChoiceViewHolder holder);

    public void bindItemView(ChoiceViewHolder holder, int position) {
        final var trackSelector = host.trackSelector;
        // Without a track selector, rows are left unbound, so recycled views keep whatever they
        // showed before.
        if (trackSelector == null) {
            return;
        }

        if (position == 0) {
            bindHeader(holder);
            return;
        }

        // The header shifts indices by one: position 3 reads items[2].
        IndexedEntry item = (IndexedEntry) items.get(position - 1);

        final TrackGroupInfo trackType = item.entry.group;

        final var presetParams = ((TrackSelectorImpl) trackSelector).getParameters();

        final boolean hasElementWithType = presetParams.overrides.get(trackType) != null;
        // The check mark needs both an override for the group and the per-dimension flag; the flag
        // is read only when an override exists.
        final boolean isSelected = hasElementWithType && item.entry.trackSelected[item.dimension];

        holder.textView.setText(item.name);
        // INVISIBLE rather than GONE keeps the check mark's space, so row text stays aligned.
        holder.checkView.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);

        holder.itemView.setOnClickListener(new SubSettingsClickListener(this, trackSelector, trackType, item, 0));
    }

    abstract public void onSelect(String resource);

    @Override
    public int getItemCount() {
        // For example, three items give four rows: the header plus the three choices.
        if (items.isEmpty())
            return 0;
        return 1 + items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int itemIndex) {
        bindItemView((ChoiceViewHolder) holder, itemIndex);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(host.getContext());

        // Header and item rows share one layout and holder type. attachToRoot is false because
        // RecyclerView attaches the view itself.
        View itemView = inflater.inflate(R.layout.exo_styled_sub_settings_list_item, parent, false);

        return new ChoiceViewHolder(itemView);
    }

}
