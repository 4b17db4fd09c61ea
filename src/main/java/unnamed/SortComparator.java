/*
 * A single Comparator whose kind selects one of many unrelated orderings over boxed numbers,
 * strings, map entries, byte arrays, app types and Play services internal types. compare switches
 * on kind and casts both arguments to the type that kind expects. Using an instance on any other
 * type throws ClassCastException. Kinds without a case, including 22, fall through to a descending
 * order by field j.
 */
package unnamed;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzapk;
import com.google.android.gms.internal.ads.zzawe;
import com.google.android.gms.internal.ads.zzbgo;
import com.google.android.gms.internal.ads.zzfuo;
import com.google.android.gms.internal.ads.zzv;
import com.google.android.gms.location.ActivityTransition;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class SortComparator implements Comparator {
    public static final SortComparator ORDER_BY_NONE;
    public static final SortComparator ORDER_BY_PRIORITY;
    public static final SortComparator ORDER_BY_SIZE;
    public static final SortComparator ORDER_BY_FLOAT;
    public static final SortComparator ORDER_BY_RANK;
    public static final SortComparator ORDER_BY_SCORE;
    public static final SortComparator ORDER_BY_WEIGHT;
    public static final SortComparator ORDER_BY_INTEGER;
    public static final SortComparator ORDER_BY_LONG;
    public static final SortComparator ORDER_BY_BITS;
    public static final SortComparator ORDER_BY_LONG_VALUE;
    public static final SortComparator ORDER_BY_LIST;
    public static final SortComparator ORDER_BY_ID;
    public static final SortComparator ORDER_BY_COUNT;

    public final int kind;

    public SortComparator(int variant) {
        this.kind = variant;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 21:
                // Descending by set-bit count; for example a=3 (2 bits) and b=8 (1 bit) give 1-2 =
                // -1, so 3 sorts first.
                return Integer.bitCount((Integer)b) - Integer.bitCount((Integer)a);
            case 20: {
                List list = RequestConfiguration.c;
                // Orders strings by their position in RequestConfiguration.c. Strings not in the
                // list get -1 and sort before every listed one.
                return list.indexOf((String)a) - list.indexOf((String)b);
            }
            case 19: {
                ActivityTransition aPair = (ActivityTransition)a;
                ActivityTransition bPair = (ActivityTransition)b;
                Preconditions.checkNotNull(aPair);
                Preconditions.checkNotNull(bPair);
                // Ascending by field a, with ties broken ascending by field b; null arguments are
                // rejected first.
                int aKey = aPair.a;
                int bKey = bPair.a;
                if (aKey != bKey) {
                    return aKey < bKey ? -1 : 1;
                } else {
                    aKey = aPair.b;
                    bKey = bPair.b;
                    if (aKey == bKey) {
                        return 0;
                    } else {
                        return aKey < bKey ? -1 : 1;
                    }
                }
            }
            case 18:
                return Long.compare(((Long)a).longValue(), ((Long)b).longValue());
            case 17:
                // Natural ordering of the two values.
                return ((Comparable)a).compareTo((Comparable)b);
            case 16:
                return ((String)((Map.Entry)a).getKey()).compareTo((String)((Map.Entry)b).getKey());
            case 15: {
                // Values with different type tags are ordered by tag alone. Equal tags compare by
                // value according to getTypeKind: 3 Double, 2 Long, 1 String, 0 Boolean. Any other
                // kind throws NullPointerException.
                int aType = ValueUtils.getTypeTagValue(a);
                int bType = ValueUtils.getTypeTagValue(b);
                if (aType == bType) {
                    switch (ArrayHelper.getTypeKind(aType)) {
                        case 3:
                            return ((Double)a).compareTo((Double)b);
                        case 2:
                            return ((Long)a).compareTo((Long)b);
                        case 1:
                            return ((String)a).compareTo((String)b);
                        case 0:
                            return ((Boolean)a).compareTo((Boolean)b);
                        default:
                            throw null;
                    }
                } else {
                    return Integer.compare(aType, bType);
                }
            }
            case 14: {
                zzfuo aTuple = (zzfuo)a;
                zzfuo bTuple = (zzfuo)b;
                // Descending by e (b is passed first), with ties broken ascending by b.
                int result = Double.compare(bTuple.e, aTuple.e);
                if (result == 0) {
                    return Long.compare(aTuple.b, bTuple.b);
                }
                return result;
            }
            case 13: {
                zzbgo aSpan = (zzbgo)a;
                zzbgo bSpan = (zzbgo)b;
                // Ascending by c through subtraction, which assumes the difference fits in an int.
                // Ties are broken ascending by a.
                int result = aSpan.c - bSpan.c;
                if (result == 0) {
                    return Long.compare(aSpan.a, bSpan.a);
                }
                return result;
            }
            case 12: {
                zzawe aSet = (zzawe)a;
                zzawe bSet = (zzawe)b;
                int index = 0;
                // Compares the mapped values element by element over the shorter length, and a
                // shorter set wins a tie. For example, lengths 2 and 3 with equal first two values
                // give -1.
                while (index < aSet.a.length && index < bSet.a.length) {
                    int aVal = zzawe.f(aSet.b(index));
                    int bVal = zzawe.f(bSet.b(index));
                    int cmp = Integer.compare(aVal, bVal);
                    if (cmp != 0) {
                        return cmp;
                    }
                    index++;
                }
                return Integer.compare(aSet.a.length, bSet.a.length);
            }
            case 11: {
                byte[] aArr = (byte[])a;
                byte[] bArr = (byte[])b;
                // Shorter byte arrays sort first; contents are not compared.
                return aArr.length - bArr.length;
            }
            case 10:
                return Long.compare(((zzapk)a).b, ((zzapk)b).b);
            case 9:
                return Integer.compare(((IndexedItem)a).index, ((IndexedItem)b).index);
            case 8:
                // Subtraction, in contrast to kind 9's Integer.compare; the result is ascending by
                // index.
                return ((Measurement)a).index - ((Measurement)b).index;
            case 7:
                return Float.compare(((Measurement)a).weight, ((Measurement)b).weight);
            case 6:
                MaxSelector sel1 = (MaxSelector)a;
                MaxSelector sel2 = (MaxSelector)b;
                return MaxSelector.compareByValue(sel1, sel2);
            case 5:
                MaxSelector sel3 = (MaxSelector)a;
                MaxSelector sel4 = (MaxSelector)b;
                return MaxSelector.compareByCount(sel3, sel4);
            case 4:
                return ((String)((Map.Entry)a).getKey()).compareTo((String)((Map.Entry)b).getKey());
            case 3:
                MaxSelector sel5 = (MaxSelector)a;
                MaxSelector sel6 = (MaxSelector)b;
                return MaxSelector.compareByCount(sel5, sel6);
            case 2:
                MaxSelector sel7 = (MaxSelector)a;
                MaxSelector sel8 = (MaxSelector)b;
                return MaxSelector.compareByCount(sel7, sel8);
            case 1: {
                // Same scheme as kind 15 but the tag comes from getTypeTag instead of
                // getTypeTagValue.
                int aType = ValueUtils.getTypeTag(a);
                int bType = ValueUtils.getTypeTag(b);
                if (aType == bType) {
                    switch (ArrayHelper.getTypeKind(aType)) {
                        case 3:
                            return ((Double)a).compareTo((Double)b);
                        case 2:
                            return ((Long)a).compareTo((Long)b);
                        case 1:
                            return ((String)a).compareTo((String)b);
                        case 0:
                            return ((Boolean)a).compareTo((Boolean)b);
                        default:
                            throw null;
                    }
                } else {
                    return Integer.compare(aType, bType);
                }
            }
            case 0:
                MaxSelector sel9 = (MaxSelector)a;
                MaxSelector sel10 = (MaxSelector)b;
                return MaxSelector.compareByValue(sel9, sel10);
        }
        // Descending by j: b's value minus a's.
        return ((zzv)b).j - ((zzv)a).j;
    }

    static {
        // No constant exists here for kinds 1, 4, 11, 12, 13, 15, 16, 17 or 19; those need new
        // SortComparator(kind). ORDER_BY_COUNT uses kind 22, which takes the final field-j
        // ordering.
        ORDER_BY_NONE = new SortComparator(0);
        ORDER_BY_PRIORITY = new SortComparator(2);
        ORDER_BY_SIZE = new SortComparator(3);
        ORDER_BY_FLOAT = new SortComparator(5);
        ORDER_BY_RANK = new SortComparator(6);
        ORDER_BY_SCORE = new SortComparator(7);
        ORDER_BY_WEIGHT = new SortComparator(8);
        ORDER_BY_INTEGER = new SortComparator(9);
        ORDER_BY_LONG = new SortComparator(10);
        ORDER_BY_BITS = new SortComparator(14);
        ORDER_BY_LONG_VALUE = new SortComparator(18);
        ORDER_BY_LIST = new SortComparator(20);
        ORDER_BY_ID = new SortComparator(21);
        ORDER_BY_COUNT = new SortComparator(22);
    }
}
