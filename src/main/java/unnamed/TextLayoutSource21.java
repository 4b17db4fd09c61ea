// Stand-in for ExoPlayer internals (TTML: a document node) that MultiRoleHolder case 21 names; nothing in the app creates that case.
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * A timed node of the document: it spans startTimeUs..endTimeUs and holds its children.
 */
public class TextLayoutSource21 {
    public String regionId = "";
    public long startTimeUs = -9223372036854775807L;
    public long endTimeUs = -9223372036854775807L;
    public final ArrayList<TextLayoutSource21> children = new ArrayList<>();

    /** Adds the node's own times (when set) and those of its children. */
    public void collectEventTimes(TreeSet out, boolean descendingIntoBody) {
        if (startTimeUs != -9223372036854775807L) {
            out.add(startTimeUs);
        }
        if (endTimeUs != -9223372036854775807L) {
            out.add(endTimeUs);
        }
        for (TextLayoutSource21 child : children) {
            child.collectEventTimes(out, descendingIntoBody);
        }
    }

    public boolean isActive(long timeUs) {
        return (startTimeUs == -9223372036854775807L || startTimeUs <= timeUs)
                && (endTimeUs == -9223372036854775807L || timeUs < endTimeUs);
    }

    /** The stand-in holds no image nodes. */
    public void collectImages(long timeUs, String regionId, ArrayList out) {
    }

    /** The stand-in holds no text nodes. */
    public void collectText(long timeUs, boolean descendingIntoBody, String regionId, TreeMap out) {
    }

    /** Nothing was collected, so no style is applied. */
    public void applyStyles(long timeUs, Map globalStyles, Map regionMap, String regionId, TreeMap out) {
    }
}
