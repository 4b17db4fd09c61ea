// Stand-in for Google Mobile Ads tagging-library internals that SwitchTask case 28 names; nothing in the app creates that case.
package unnamed;

/**
 * Holds the tagging library's JavaScript interface.
 */
public class JsBridgeHolder {
    public Object jsInterface;
}
