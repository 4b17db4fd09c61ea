/*
 * Compares objects in one of three ways, chosen by kind. Kind 0 runs each key function in turn on
 * both objects and returns the first comparison that is not zero, or 0 if every key ties. Kind 1
 * orders by ObjectRanker rank and any other kind by ObjectScorer score, both descending.
 */
package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

public final class ChainedComparator implements Comparator {
    public final int kind;
    public final Object target;

    public ChainedComparator(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                Function1[] functions = (Function1[]) target;
                int length = functions.length;
                for (int index = 0; index < length; index++) {
                    Function1 function1 = functions[index];
                    // Each function's result must be Comparable.
                    int compareNullable = AppHelpers.compareNullable((Comparable) function1.invoke(obj), (Comparable) function1.invoke(obj2));
                    if (compareNullable != 0) {
                        return compareNullable;
                    }
                }
                return 0;
            case 1:
                ObjectRanker ranker = (ObjectRanker) target;
                // Subtracting obj's rank from obj2's puts higher ranks first. For example, ranks 3
                // and 7 give 7 - 3 = 4, so the rank-3 object sorts after.
                int rank = ranker.rank(obj2);
                return rank - ranker.rank(obj);
            default:
                ObjectScorer scorer = (ObjectScorer) target;
                // Ordered the same way as rank, so higher scores come first.
                int score = scorer.score(obj2);
                return score - scorer.score(obj);
        }
    }
}
