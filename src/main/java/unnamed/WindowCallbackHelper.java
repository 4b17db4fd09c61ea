/*
 * Static helpers that forward a search event, or an action-mode request with its type, to a given
 * Window.Callback and return its result.
 */
package unnamed;

import android.view.ActionMode;
import android.view.SearchEvent;
import android.view.Window;

public abstract class WindowCallbackHelper {

  public static boolean invokeSearchRequested(Window.Callback callback, SearchEvent searchEvent) {
    return callback.onSearchRequested(searchEvent);
  }

  public static ActionMode invokeStartActionMode(Window.Callback callback, ActionMode.Callback mode, int type) {
    return callback.onWindowStartingActionMode(mode, type);
  }
}
