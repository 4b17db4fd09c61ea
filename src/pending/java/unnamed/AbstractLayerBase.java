/*
 * Abstract subclass of LayoutHelperBase that declares no members of its own.
 */
package unnamed;

public abstract class AbstractLayerBase extends LayoutHelperBase {
}
