/*
 * Handles a tap on an effect item in the image effect list. It first clears the item's red-point
 * marker, then hands the item with its group and item positions to the owning EffectFragment.
 */
package unnamed;

import android.view.View;

import com.bravonex.pridavio.data.itembean.effect.EffectRvItem;
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageEffectAdapter;

import lornenor.pictureeditor.photoeditor.R;

public final class EffectItemClickListener implements View.OnClickListener {
    public final ImageEffectAdapter adapter;
    public final EffectRvItem effectItem;
    public final int groupIndex;
    public final int itemIndex;
    public final View itemView;

    public EffectItemClickListener(ImageEffectAdapter adapter, EffectRvItem effectItem, View itemView, int groupIndex, int itemIndex) {
        this.adapter = adapter;
        this.effectItem = effectItem;
        this.itemView = itemView;
        this.groupIndex = groupIndex;
        this.itemIndex = itemIndex;
    }

    @Override
    public void onClick(View v) {
        RedPointManager analytics = RedPointManager.instance;
        EffectRvItem item = this.effectItem;
        String sourceId = "effect";
        // The marker is cleared and hidden before any busy check below, so it disappears even when
        // the tap itself is then ignored.
        if (analytics.isShowRedPoint(item, sourceId)) {
            analytics.removeRedPoint(item, sourceId);
            View redPoint = this.itemView.findViewById(R.id.view_redpoint);
            // INVISIBLE rather than GONE keeps the marker's space in the layout, so the item does
            // not shift.
            redPoint.setVisibility(View.INVISIBLE);
        }

        EffectClickListener listener = this.adapter.touchHelper;
        if (listener != null) {
            EffectFragment fragment = listener.owner;
            boolean isDevPlaying = Animator2.getInstance().isBusy();
            EffectPresenter presenter = fragment.presenter;
            // Taps are ignored while Animator2 is busy or a mask is in progress, and also when the
            // adapter has no touchHelper.
            if (isDevPlaying || presenter.mMaskInProgress) return;
            fragment.onEffectClicked(item, this.groupIndex, this.itemIndex);
        }
    }
}
