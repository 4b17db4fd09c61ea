/*
 * Pairs a TouchControlView with a rotating flag that starts out false.
 */
package unnamed;

import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

public final class TouchLock {
   public final TouchControlView controlView;
   public boolean rotating;

   public TouchLock(TouchControlView var_control) {
      this.rotating = false;
      this.controlView = var_control;
   }
}
