// Stand-in for appcompat CascadingMenuPopup hover internals that MultiTypeHandler2's hover case names; nothing in the app creates that case.
package unnamed;

/**
 * Posted when the pointer rests on an item: the menu shown after the hovered one closes.
 */
public class HoverRunnable implements Runnable {
    public final Object owner;
    public final PopupMenuInfo next;
    public final MenuItemModel item;
    public final MenuModel menu;
    public final int kind;

    public HoverRunnable(Object owner, PopupMenuInfo next, MenuItemModel item, MenuModel menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null && next.menu != null) {
            next.menu.close(false);
        }
    }
}
