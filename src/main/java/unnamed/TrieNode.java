// Stand-in for the suffix-tree internals that StickerLayout case 2 names; nothing in the app creates that case.
package unnamed;

import java.util.HashMap;

/** A suffix-tree node: the text span [start, end] of its edge, its children by symbol and its suffix link. */
public final class TrieNode {
    public final int start;
    public int end;
    public final HashMap children = new HashMap();
    public TrieNode suffix;

    public TrieNode(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
