// Stand-in for appcompat MenuItemImpl internals that MultiTypeHandler2's cascading-popup case names; nothing in the app creates that case.
package unnamed;

/**
 * A menu's item.
 */
public class MenuItemModel {
}
