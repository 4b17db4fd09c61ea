/*
 * Comparison step that reduces int, comparator and boolean comparisons to one of three zzgwz
 * constants by sign: negative gives b, positive gives c and zero gives a.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgwz;

import java.util.Comparator;

public final class ComparisonResult extends zzgwz {
    public static final zzgwz fromSign(int sign) {
        return sign < 0 ? zzgwz.b : sign > 0 ? zzgwz.c : zzgwz.a;
    }

    @Override
    public final zzgwz b(int i, int k) {
        return fromSign(Integer.compare(i, k));
    }

    @Override
    public final zzgwz a(Object left, Object right, Comparator comparator) {
        return fromSign(comparator.compare(left, right));
    }

    @Override
    public final zzgwz c(boolean left, boolean right) {
        // The arguments are swapped here, so c ranks true before false while d ranks false before
        // true. For c(true, false), Boolean.compare(false, true) is -1, which gives b.
        return fromSign(Boolean.compare(right, left));
    }

    @Override
    public final zzgwz d(boolean left, boolean right) {
        return fromSign(Boolean.compare(left, right));
    }

    @Override
    public final int e() {
        return 0;
    }
}
