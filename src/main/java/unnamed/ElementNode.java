package unnamed;

import java.util.Collection;

/** A node of a tree: its owner and its children. */
public interface ElementNode {
    ElementNode getOwner();

    Collection getChildren();
}
