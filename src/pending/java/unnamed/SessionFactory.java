/*
 * Creator that builds a DrawableInvalidatorListener from the controller and callback, passing
 * itself along, and keeps the given DataHolderImpl as its dataHolder.
 */
package unnamed;
import com.chad.library.adapter.base.diff.ListChangeListener;

public final class SessionFactory implements Creator {
   public final DataHolder dataHolder;

   public SessionFactory(String var_overlay, DataHolderImpl var_dataHolderImpl) {
      this.dataHolder = var_dataHolderImpl;
   }

   @Override
   public final ListChangeListener create(PlayerController var_controller, LottieComposition var_composition, Callback var_drawable) {
      return new DrawableInvalidatorListener(var_controller, var_drawable, this);
   }
}
