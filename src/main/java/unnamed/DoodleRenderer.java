package unnamed;

/** Renders a doodle; drawer is the stroke drawer in use, null before one is set. */
public class DoodleRenderer {
    public DoodleDrawer drawer;

    public DoodleRenderer(DoodleDrawer drawer) {
        this.drawer = drawer;
    }
}
