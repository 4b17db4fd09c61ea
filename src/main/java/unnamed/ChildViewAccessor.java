/*
 * Interface for reading child views, their decorated tops, positions and the item count.
 */
package unnamed;

import android.view.View;

public interface ChildViewAccessor {
    int getChildCount();

    View getChildAt(int index);

    int getDecoratedTop(View view);

    int getItemCount();

    int getPositionOf(View view);
}
