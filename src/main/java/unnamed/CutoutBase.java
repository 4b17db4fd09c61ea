package unnamed;

/**
 * Marker of the cutout editors (CutoutEditor extends it); it declares nothing of its own.
 */
public interface CutoutBase {
}
