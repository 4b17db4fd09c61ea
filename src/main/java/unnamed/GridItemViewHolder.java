/*
 * Holds a grid cell's image, overlay and title views for a RecyclerView adapter; the constructor
 * leaves them for the caller to assign.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class GridItemViewHolder extends RecyclerView.ViewHolder {
   public View imageView;
   public View overlayView;
   public TextView titleView;

   public GridItemViewHolder(View view) {
      super(view);
   }
}
