// Stand-in for AndroidX emoji2 internals that StickerLayout case 1 (emoji matching) names; nothing in the app creates that case.
package unnamed;

import android.util.SparseArray;

/** A node of the emoji metadata trie: its children by code point and the emoji metadata it ends on. */
public final class EmojiNode {
    public final SparseArray<EmojiNode> children = new SparseArray<>();
    public Metadata reader;

    /** The metadata of one emoji: its flatbuffer table. */
    public static final class Metadata {
        public final EmojiTable table;

        public Metadata(EmojiTable table) {
            this.table = table;
        }

        public EmojiTable getTable() {
            return table;
        }
    }
}
