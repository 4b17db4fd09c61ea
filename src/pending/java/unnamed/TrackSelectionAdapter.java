/*
 * Track list adapter whose header row is the automatic choice. Its check mark shows only when none
 * of the listed track groups has an override in the player's current selection parameters. Picking
 * a track stores its text in slot 1 of the host's selectedTracks.
 */
package unnamed;

import lornenor.pictureeditor.photoeditor.R;

public final class TrackSelectionAdapter extends SubSettingsAdapter {
    public final ItemsHost host;

    public TrackSelectionAdapter(ItemsHost pickerButton) {
        super(pickerButton);
        this.host = pickerButton;
    }

    public final boolean hasSelectedTrack(BaseOptions qmUiConfig) {
        for (int i = 0; i < this.items.size(); i++) {
            MediaTrackGroup trackGroup = ((TrackInfo) this.items.get(i)).group.mediaTrackGroup;
            if (qmUiConfig.overrides.containsKey(trackGroup)) {
                return true;
            }
        }
        return false;
    }

    @Override 
    public final void bindHeader(ChoiceViewHolder xmViewHolder) {
        xmViewHolder.textView.setText(R.string.exo_track_selection_auto);
        TrackPlayer presenter = this.host.presenter;
        boolean selected = hasSelectedTrack(((TrackPlayerImpl) presenter).getSelectionParameters());
        // 4 is View.INVISIBLE and 0 is VISIBLE, so the check stays laid out but hidden once any
        // override exists. With no items, the check shows.
        xmViewHolder.checkView.setVisibility(selected ? 4 : 0);
        xmViewHolder.itemView.setOnClickListener(new ClickDispatcher4(18, this));
    }

    @Override 
    public final void onSelect(String str) {
        this.host.config.selectedTracks[1] = str;
    }
}
