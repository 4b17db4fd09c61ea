/*
 * Holds an index permutation together with its inverse. It can grow the permutation by inserting
 * new elements at random positions, which returns a new instance and leaves this one unchanged.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

public final class RandomPermutation {
    public final int[] permutation;

    public final int[] inversePermutation;

    public final Random random;

    public RandomPermutation() {
        this(
            new Random()
        );
    }

    public RandomPermutation(Random random) {
        this(new int[0], random);
    }

    /**
     * The array must hold each value from 0 to length-1 exactly once. inverse[p[i]] = i, so
     * {2,0,1} gives the inverse {1,2,0}.
     */
    public RandomPermutation(int[] permutation, Random random) {
        this.permutation = permutation;
        this.random = random;
        this.inversePermutation = new int[permutation.length];
        for (int i = 0; i < permutation.length; ++i) {
            inversePermutation[permutation[i]] = i;
        }
    }

    public final RandomPermutation addRandomElements(int numberOfElements) {
        int[] insertPositions = new int[numberOfElements]; // sorted
        int[] insertPositionPermutation = new int[numberOfElements]; // random permutation

        // Draws sorted insertion slots in 0..length and uses inside-out Fisher-Yates to build a
        // shuffled order of the values 0..n-1.
        for (int i = 0; i < numberOfElements; ++i) {
            insertPositions[i] = random.nextInt(permutation.length + 1);
            int index = random.nextInt(i + 1);
            // Preserves uniform distribution.
            insertPositionPermutation[i] = insertPositionPermutation[index];
            insertPositionPermutation[index] = i;
        }
        Arrays.sort(insertPositions);

        int[] newPermutation = new int[permutation.length + numberOfElements];
        int inIndex = 0;
        // Merges the old and new values: new elements take 0..n-1 and old values shift up by n.
        // Inserting one element at slot 1 into {0,1} gives {1,0,2}. Equal slots place their new
        // elements next to each other.
        for (int outIndex = 0, i = 0; outIndex < permutation.length + numberOfElements; ++outIndex) {
            if (i < numberOfElements && inIndex == insertPositions[i]) {
                newPermutation[outIndex] = insertPositionPermutation[i];
                i++;
            } else {
                int x = permutation[inIndex++];
                newPermutation[outIndex] = x;
                if (x >= 0) {
                    newPermutation[outIndex] += numberOfElements;
                }
            }
        }

        // The child gets its own Random seeded from this one, so a seeded parent gives repeatable
        // results.
        return new RandomPermutation(newPermutation, new Random(random.nextLong()));
    }
}
