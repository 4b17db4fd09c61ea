/*
 * Single-method callback that fills an XBaseViewHolder with data.
 */
package unnamed;

import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

public interface ViewHolderBinder {
    void bindViewHolder(XBaseViewHolder xBaseViewHolder);
}
