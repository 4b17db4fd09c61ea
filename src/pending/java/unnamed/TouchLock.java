package unnamed;

import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

public final class TouchLock extends TouchCallback {
   public final TouchControlView touchView;
   public boolean locked;

   public TouchLock(TouchControlView var_control) {
      // Starts unlocked and keeps the control view it was built for.
      this.locked = false;
      this.touchView = var_control;
   }
}
