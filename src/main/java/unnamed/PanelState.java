// Stand-in for appcompat PanelFeatureState internals that MultiTypeHandler2's menu cases name; nothing in the app creates those cases.
package unnamed;

/**
 * One panel of the activity: its feature id, its menu, whether it is open.
 */
public class PanelState {
    public int featureId;
    public MenuModel menu;
    public boolean open;
}
