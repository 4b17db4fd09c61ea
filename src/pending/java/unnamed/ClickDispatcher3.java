/*
 * Click listener that stores four untyped arguments and casts them according to kind. Kind 0
 * applies a chosen track entry to the player's render options and closes the settings popup. Kind
 * 1 and every other kind pass the arguments and the clicked view to static handlers in the
 * AppLovin SDK.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class ClickDispatcher3 implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object ad;
    public final Object listener;
    public final Object activity;

    public ClickDispatcher3(Object owner, Object ad, Object listener, Object activity, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.ad = ad;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object activity = this.activity;
        Object listener = this.listener;
        Object ad = this.ad;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                SubSettingsAdapter adapter = (SubSettingsAdapter) owner;
                PlayerApi bs = (PlayerApi) ad;
                SelectionGroup indexedValue = (SelectionGroup) listener;
                // For kind 0, owner, ad, listener and activity must be the adapter, the player,
                // the selection group and the entry. Any other types throw ClassCastException.
                IndexedEntry entry = (IndexedEntry) activity;
                PlaybackController playbackController = (PlaybackController) bs;
                // Apply only if the player supports this command
                if (playbackController.isCommandAvailable(29)) {
                    RenderOptions clipGravity = (RenderOptions) playbackController.getRenderOptions();

                    // Builds on a copy of the current options, adds an override for the group that
                    // uses the entry's dimension, and re-enables the entry's group type.
                    PipConfigBuilder builder = new PipConfigBuilder(clipGravity);
                    builder.addOverride(new IndexedSelection2(indexedValue, Lazies.of(entry.dimension)));
                    builder.setTypeDisabled(entry.entry.group.type, false);

                    RenderOptions newClipGravity = builder.build();
                    playbackController.setRenderOptions(newClipGravity);

                    // The selection is recorded and the popup dismissed only after the options are
                    // applied. If the command is unavailable, the click does nothing.
                    adapter.onSelect(entry.name);
                    TooltipHost host = adapter.host;
                    host.popup.dismiss();
                }
                return;
            case 1:
                // Kind 1 and the default differ only in which class's static handler receives the
                // arguments.
                com.applovin.impl.b2.U((com.applovin.impl.b2) owner, (com.applovin.impl.sdk.ad.b) ad, (com.applovin.impl.sdk.l) listener, (Activity) activity, view);
                return;
            default:
                com.applovin.impl.c2.W((com.applovin.impl.c2) owner, (com.applovin.impl.sdk.ad.b) ad, (com.applovin.impl.sdk.l) listener, (Activity) activity, view);
                return;
        }
    }
}
