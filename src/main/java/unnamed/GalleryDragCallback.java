/*
 * Drag-to-reorder handler for the gallery's selected pages. Horizontal drags move one element
 * within the fragment's backing list and notify the adapter of each move. While an item is dragged
 * it is scaled up and its delete icon is hidden, and both are restored when the drag ends. The
 * shared owner's finished flag records that a move happened during the gesture. clearView then
 * triggers one full adapter refresh and clears the flag. Swiping is disabled.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.databinding.FragmentGalleryItemBinding;

import lornenor.pictureeditor.photoeditor.R;

import java.util.Collections;
import java.util.List;

public final class GalleryDragCallback extends ItemTouchHelper.Callback {
    public View draggedView;
    public final TouchTargetState owner;

    public GalleryDragCallback(TouchTargetState owner) {
        this.owner = owner;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drags go only left and right. Swipe flags are 0, so onSwiped is never triggered.
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getBindingAdapterPosition();
        int toPosition = target.getBindingAdapterPosition();

        // NO_POSITION means the holder has no current adapter position. A move onto itself changes
        // nothing.
        if (fromPosition == RecyclerView.NO_POSITION
                || toPosition == RecyclerView.NO_POSITION
                || fromPosition == toPosition) {
            return false;
        }

        GalleryTypeFragment fragment = (GalleryTypeFragment) owner.target;

        // Reorders selectedImageInfos when it exists, otherwise selectedImagePaths.
        List items = fragment.selectedImageInfos;
        if (items == null) {
            items = fragment.selectedImagePaths;
        }
        // The bounds check keeps rotate and subList from failing when the adapter has more rows
        // than the list.
        if (items == null || (fromPosition == RecyclerView.NO_POSITION
                || toPosition == RecyclerView.NO_POSITION
                || fromPosition == toPosition)
                || fromPosition >= items.size() || toPosition >= items.size()
        ) {
            return false;
        }

        // Rotating the span moves one element and shifts the others by one. From 1 to 3 on
        // [a,b,c,d], [b,c,d] rotated by -1 gives [a,c,d,b]. From 3 to 1, rotating by 1 gives
        // [a,d,b,c].
        Collections.rotate(
                items.subList(Math.min(fromPosition, toPosition), Math.max(fromPosition, toPosition) + 1),
                fromPosition >= toPosition ? 1 : -1
        );
        fragment.collageAdapter.notifyItemMoved(fromPosition, toPosition);
        // Marks the fragment's items for reloading and tells clearView that the gesture moved
        // something.
        fragment.needReloadItemsOnChange = true;
        owner.finished = true;
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // At drag start the swap hint is hidden and the event is logged. The item then grows to
        // 1.25x over 150 ms with its delete icon hidden.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            GalleryTypeFragment fragment = (GalleryTypeFragment) owner.target;
            fragment.cancelSwapHint();
            fragment.binding.swapHint.setVisibility(View.GONE);

            Analytics.logEvent(fragment.localeContext, "SelectPageClick", "long_press_swap");
            draggedView = viewHolder.itemView;
            draggedView.findViewById(R.id.iv_delete).setVisibility(View.INVISIBLE);
            viewHolder.itemView.animate()
                    .scaleX(1.25f)
                    .scaleY(1.25f)
                    .setDuration(150)
                    .start();

        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            // The idle state ends the gesture, so the remembered view is restored even if
            // clearView never matched it.
            if (draggedView != null) {
                resetItemAppearance(draggedView);
            }
            draggedView = null;
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Only the view this callback enlarged is reset, so other holders keep their appearance.
        if (draggedView == viewHolder.itemView) {
            resetItemAppearance(viewHolder.itemView);
            draggedView = null;
        }

        // The adapter gets one full refresh per gesture rather than one per move. If the binding
        // is null the flag stays set, and the refresh waits for a later clearView.
        if (owner.finished) {
            GalleryTypeFragment fragment = (GalleryTypeFragment) owner.target;
            if (fragment.binding != null) {
                fragment.notifyImageAdapterChanged();
                owner.finished = false;
            }
        }
    }

    /**
     * Any running scale animation is cancelled first so it cannot override the shrink back to 1x.
     * The delete icon is then shown again.
     */
    public static void resetItemAppearance(View view) {
        view.animate().cancel();
        view.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(150)
                .start();
        view.findViewById(R.id.iv_delete).setVisibility(View.VISIBLE);
    }
}
