/*
 * Track-selection list adapter with a "none" header in row 0 and one row per track after it. The
 * header shows a check only when no listed track is selected, and each later row shows a check for
 * its own track. submitTracks swaps in a new list and sets the host's toggle button to its on or
 * off drawable and description, depending on whether any track in that list is selected.
 */
package unnamed;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import java.util.List;

public final class TrackSelectionAdapter2 extends SubSettingsAdapter {
    public final ItemsHost host3;

    public TrackSelectionAdapter2(ItemsHost playerControlView) {
        super(playerControlView);
        this.host3 = playerControlView;
    }

    /**
     * Stops at the first entry whose selected flag at its dimension is set. The list must be an
     * ArrayBackedImmutableList, whose count bounds the loop.
     */
    private boolean hasSelectedTrack(List list) {
        for (int index = 0; index < ((ArrayBackedImmutableList) list).count; index++) {
            IndexedEntry myTrackInfo = (IndexedEntry) ((ArrayBackedImmutableList) list).get(index);
            if (myTrackInfo.entry.selected[myTrackInfo.dimension]) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void bindItemView(ChoiceViewHolder choiceViewHolder, int position) {
        super.bindItemView(choiceViewHolder, position);
        // Position 0 is the header row, so item rows are offset by one: position 3 shows items
        // entry 2.
        if (position > 0) {
            IndexedEntry myTrackInfo = (IndexedEntry) this.items.get(position - 1);
            TrackGroupInfo tmpMediaFormat = myTrackInfo.entry;
            int trackIndex = myTrackInfo.dimension;
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden check mark still keeps its
            // space.
            choiceViewHolder.checkView.setVisibility(tmpMediaFormat.selected[trackIndex] ? 0 : 4);
        }
    }

    @Override
    public final void bindHeader(ChoiceViewHolder choiceViewHolder) {
        // Stays 1 if the loop breaks on a selected track, and drops to 0 only when every item was
        // scanned without one, including an empty list.
        int anySelected = 1;
        choiceViewHolder.textView.setText(R.string.exo_track_selection_none);
        int size = this.items.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                anySelected = 0;
                break;
            }
            IndexedEntry myTrackInfo = (IndexedEntry) this.items.get(index);
            TrackGroupInfo tmpMediaFormat = myTrackInfo.entry;
            int trackIndex = myTrackInfo.dimension;
            if (tmpMediaFormat.selected[trackIndex]) {
                break;
            }
            index++;
        }
        // The header's check is the inverse of the item checks: visible only when nothing is
        // selected.
        choiceViewHolder.checkView.setVisibility(anySelected != 0 ? 4 : 0);
        choiceViewHolder.itemView.setOnClickListener(new ClickDispatcher4(20, this));
    }

    @Override
    public final void onSelect(String str) {
    }

    public final void submitTracks(List list) {
        ImageView image = host3.toggleButton;
        boolean anySelected = hasSelectedTrack(list);
        // A missing toggle button only skips the icon update; the items are replaced either way.
        if (image != null) {
            image.setImageDrawable(anySelected ? host3.onDrawable : host3.offDrawable);
            image.setContentDescription(anySelected ? host3.onDescription : host3.offDescription);
        }
        items = list;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemView((ChoiceViewHolder) viewHolder, position);
    }
}
