/*
 * Drawable3 that also reports visibility, an untyped item list and a Shape.
 */
package unnamed;

import java.util.List;

public interface Drawable2 extends Drawable3 {
    boolean isVisible();

    List getItems();

    Shape getShape();
}
