package unnamed;

import java.util.List;

/** Loads a page's item list; keeps the loaded items and the page that shows them. */
public class ListLoader {
    public List items;
    /** The page (an ItemListFragment) the list is shown on. */
    public Object view;
}
