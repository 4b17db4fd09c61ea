/*
 * Expands the fragment's chosen question row and scrolls it into place once that row has a view
 * holder. It reads expandPosition, adapter and layoutManager from the fragment.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.databinding.FragmentQAChildBinding;

public final class QaScrollRunnable implements Runnable {

  public final QAChildFragment fragment;

  public QaScrollRunnable(final QAChildFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    final QAChildFragment fragment = this.fragment;
    // A null binding, list or holder means the row is not laid out yet, so nothing happens.
    if (fragment.binding != null) {
      final RecyclerView rvQA = fragment.binding.rvQA;
      if (rvQA != null) {
        final RecyclerView.ViewHolder viewHolderForLayoutPosition = rvQA.findViewHolderForLayoutPosition(fragment.expandPosition);
        if (viewHolderForLayoutPosition != null) {
          fragment.toggleItemExpansion(fragment.adapter, viewHolderForLayoutPosition.itemView, fragment.expandPosition);
          // Positions the expanded row 30 from the list's top edge.
          fragment.layoutManager.scrollToPositionWithOffset(fragment.expandPosition, 30);
        }
      }
    }
  }
}
