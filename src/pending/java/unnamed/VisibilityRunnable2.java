/*
 * Defers one call to N0.a with the captured owner, timestamp, force flag and tracker. Mode 0
 * passes the callback as a View, and any other mode passes it as an Activity. The cast happens
 * inside run, so a mismatched callback throws ClassCastException only then.
 */
package unnamed;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.N0;

public final class VisibilityRunnable2
  implements Runnable
{
  public final int mode;
  public final N0 owner;
  /**
   * Typed as KeyEvent.Callback because both View and Activity implement that interface.
   */
  public final KeyEvent.Callback target;
  public final long timestamp;
  public final boolean force;
  public final com.inmobi.media.oj tracker;
  
  public VisibilityRunnable2(N0 owner, KeyEvent.Callback target, long timestamp, boolean force, com.inmobi.media.oj tracker, int mode)
  {
    this.mode = mode;
    this.owner = owner;
    this.target = target;
    this.timestamp = timestamp;
    this.force = force;
    this.tracker = tracker;
  }
  
  @Override
  public final void run()
  {
    int currentMode = mode;
    KeyEvent.Callback callback = target;
    switch (currentMode)
    {
    case 0: 
    {
      View view = (View)callback;
      boolean forced = force;
      com.inmobi.media.oj visibilityTracker = tracker;
      N0.a(owner, view, timestamp, forced, visibilityTracker);
      break;
    }
    default: 
    {
      Activity activity = (Activity)callback;
      boolean forced = force;
      com.inmobi.media.oj visibilityTracker = tracker;
      N0.a(owner, activity, timestamp, forced, visibilityTracker);
      break;
    }
    }
  }
}
