// Stand-in for a row of the lost manage-list page that TaskDispatcher case 25 names; nothing in the app creates that page.
package unnamed;

/**
 * A list row the user ticks or unticks.
 */
public class CheckableItem {
    public boolean checked;
}
