/*
 * Immutable fill description (name, fill type, animated color and opacity, and enabled and visible
 * flags) that produces a ShapeFillContent for a layer on request.
 */
package unnamed;

import android.graphics.Path;
import com.chad.library.adapter.base.diff.ListChangeListener;

public final class ShapeFill implements ContentFactory {
   public final AnimatedProperty color;
   public final boolean fillEnabled;
   public final Path.FillType fillType;
   public final String name;
   public final AnimatedProperty opacity;
   public final boolean visible;

   /**
    * Stores all six values as given, with no copies or checks.
    */
   public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, AnimatedProperty color, AnimatedProperty opacity, boolean visible) {
      this.name = name;
      this.fillEnabled = fillEnabled;
      this.fillType = fillType;
      this.color = color;
      this.opacity = opacity;
      this.visible = visible;
   }

   @Override
   public final ListChangeListener create(PlayerController player, LottieComposition composition, LayerHandle layer) {
      // Each call creates new content bound to this description, the player and the layer.
      return new ShapeFillContent(player, layer, this);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ShapeFill{color=, fillEnabled=");
      builder.append(this.fillEnabled);
      builder.append('}');
      return builder.toString();
   }
}
