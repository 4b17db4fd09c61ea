package unnamed;

import java.util.Random;

/**
 * Random picks for the editor's lists (the collage layout page's random layout button).
 */
public final class RandomUtils {
    private static final Random RANDOM = new Random();

    private RandomUtils() {
    }

    /**
     * A random position in a list of count entries, e.g. a layout of the group for imageCount
     * pictures: every position is equally likely; count must be positive.
     */
    public static int randomIndex(int imageCount, int count) {
        return RANDOM.nextInt(count);
    }
}
