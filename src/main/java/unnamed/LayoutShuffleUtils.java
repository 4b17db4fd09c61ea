/*
 * Hands out random ints below a bound, one history per key, so that a value does not repeat for
 * that key until every value below the bound has been drawn. The history lives in a static map of
 * sets shared by every caller.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public abstract class LayoutShuffleUtils {
    /**
     * Index key-1 maps to the values already drawn for that key; the static block creates 20 empty
     * sets for indices 0 to 19.
     */
    public static final HashMap shuffleHistory = new HashMap();

    /**
     * key must be from 1 to ObjectsUtil.maxPhotoCount, otherwise it logs and returns 0, and bound
     * must be positive for Random.nextInt. Example: with bound 3 and history {0, 2}, draws repeat
     * until 1 comes up, leaving {0, 1, 2}. The next call sees size 3 ≥ 3, clears the set and
     * accepts any value.
     */
    public static int nextShuffledValue(int key, int bound) {
        if (key < 1 || key > ObjectsUtil.maxPhotoCount) {
            Logger4.log(ObjectsUtil.maxPhotoCount, "shuffle key should be more than 0 and less than ");
        } else {
            Object key1 = Integer.valueOf(key - 1);
            Set usedRandomValues = (Set) shuffleHistory.get(key1);
            int value = RandomHolder.random.nextInt(bound);

            if (usedRandomValues.size() >= bound) {
                StringBuilder sb = new StringBuilder();
                sb.append("key=");
                sb.append(key);
                sb.append(", usedRandomValues.clear()");
                Logger2.debug("LayoutShuffleUtils", sb.toString());
                usedRandomValues.clear();
            }

            // draw again until an unused value comes up
            while (usedRandomValues.contains(value) && usedRandomValues.size() < bound) {
                value = RandomHolder.random.nextInt(bound);
            }

            usedRandomValues.add(value);
            StringBuilder sb = new StringBuilder();
            sb.append("key=");
            sb.append(key);
            sb.append(", value=");
            sb.append(value);
            sb.append(", usedRandomValues=");
            sb.append(usedRandomValues);
            Logger2.debug("LayoutShuffleUtils", sb.toString());
            return value;
        }
        return 0;
    }

    static {
        shuffleHistory.put(0, new HashSet());
        shuffleHistory.put(1, new HashSet());
        shuffleHistory.put(2, new HashSet());
        shuffleHistory.put(3, new HashSet());
        shuffleHistory.put(4, new HashSet());
        shuffleHistory.put(5, new HashSet());
        shuffleHistory.put(6, new HashSet());
        shuffleHistory.put(7, new HashSet());
        shuffleHistory.put(8, new HashSet());
        shuffleHistory.put(9, new HashSet());
        shuffleHistory.put(10, new HashSet());
        shuffleHistory.put(11, new HashSet());
        shuffleHistory.put(12, new HashSet());
        shuffleHistory.put(13, new HashSet());
        shuffleHistory.put(14, new HashSet());
        shuffleHistory.put(15, new HashSet());
        shuffleHistory.put(16, new HashSet());
        shuffleHistory.put(17, new HashSet());
        shuffleHistory.put(18, new HashSet());
        shuffleHistory.put(19, new HashSet());
    }
}
