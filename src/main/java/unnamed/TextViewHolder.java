/*
 * RecyclerView holder whose constructor leaves textView null until it is assigned.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
   public TextView textView;

   public TextViewHolder(View itemView) {
      super(itemView);
   }
}
