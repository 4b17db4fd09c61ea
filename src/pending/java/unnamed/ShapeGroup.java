/*
 * Named, hideable list of shape models that builds a ContentGroup around itself for drawing.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup implements ContentModel {
    public final String name;
    public final List shapes;
    public final boolean hidden;

    public ShapeGroup(String name, List shapes, boolean hidden) {
        this.name = name;
        this.shapes = shapes;
        this.hidden = hidden;
    }

    @Override
    public final Content create(
            PlayerController drawable, LottieComposition composition, BaseLayer layer) {
        return new ContentGroup(drawable, layer, this, composition);
    }

    @Override
    public final String toString() {
        // Calls shapes.toArray, so shapes must be non-null; hidden is not included in the output.
        return "ShapeGroup{" +
                "name='" + name + '\'' +
                " Shapes: " + Arrays.toString(shapes.toArray()) +
                '}';
    }
}
