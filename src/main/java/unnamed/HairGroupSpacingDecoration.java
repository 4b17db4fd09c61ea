package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The spacing of the headshot menu's rows (HeadshotMenuController). The rows carry their own
 * gaps (HeadshotMenuAdapter pads the first row 16 dp at the start, the last 16 dp at the end and
 * every other row 8 dp at the end), so the decoration adds no offset of its own (a guess: the
 * callers show no other spacing).
 */
public final class HairGroupSpacingDecoration extends RecyclerView.ItemDecoration {
    public final HeadshotMenuController controller;

    public HairGroupSpacingDecoration(HeadshotMenuController controller) {
        this.controller = controller;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
    }
}
