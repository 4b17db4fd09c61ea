package unnamed;

import android.view.View;

/**
 * Receives source and target views plus an x, y position before a drop.
 */
public interface DropPreparer {
	void prepareForDrop(View source, View target, int x, int y);
}
