// Stand-in for ExoPlayer internals that a DispatchRunnable5 case names; nothing in the app creates that case.
package unnamed;

import android.database.Cursor;

/** Takes a query's cursor. */
public interface CursorTarget {
    void handle(Cursor cursor);
}
