/*
 * Gathers many unrelated orderings into one Comparator. The int kind fixed at construction picks
 * which branch of compare() runs. Each branch casts both arguments to the type that ordering
 * expects, so objects of another type throw ClassCastException. Seven shared instances are built
 * once in the static initializer, for kinds 0, 1 and 25 to 29; other kinds come only from the
 * public constructor. Kind 1 ranks Kotlin member descriptors through kindOf and then falls back to
 * names. Kind 0 runs one member's return type through the nested TypeSubstitutor before comparing
 * it with the other's.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;

import android.graphics.PointF;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.solver.SolverVariable;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.WeakHashMap;

// One comparator class for many orderings; kind selects which one compare() applies.
public final class ItemComparator implements Comparator {
    public static final ItemComparator FUNCTION_ORDER;
    public static final ItemComparator PROPERTY_ORDER;
    public static final ItemComparator OVERLOAD_ORDER;
    public static final ItemComparator MEMBER_ORDER;
    public static final ItemComparator NESTED_ORDER;
    public static final ItemComparator SIZE_ORDER;
    public static final ItemComparator INDEX_ORDER;
    /**
     * Selects the branch of compare(). Values without their own case, including 29 for INDEX_ORDER
     * and any negative or larger value, fall into the default branch, which orders Integer
     * positions.
     */
    public final int kind;

    static {
        // Each constant wraps a fixed kind. Kinds 27 and 28 give comparators that report every
        // pair as equal.
        final ItemComparator functionOrder = new ItemComparator(0);
        FUNCTION_ORDER = functionOrder;

        final ItemComparator propertyOrder = new ItemComparator(1);
        PROPERTY_ORDER = propertyOrder;

        final ItemComparator overloadOrder = new ItemComparator(25);
        OVERLOAD_ORDER = overloadOrder;

        final ItemComparator memberOrder = new ItemComparator(26);
        MEMBER_ORDER = memberOrder;

        final ItemComparator nestedOrder = new ItemComparator(27);
        NESTED_ORDER = nestedOrder;

        final ItemComparator sizeOrder = new ItemComparator(28);
        SIZE_ORDER = sizeOrder;

        final ItemComparator indexOrder = new ItemComparator(29);
        INDEX_ORDER = indexOrder;
    }

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    // Higher values are sorted first by kind 1.
    public static int kindOf(MemberDescriptor member) {
        // throw null raises NullPointerException, so a null member fails here instead of passing
        // every instanceof test and quietly ranking 0.
        if (member == null) {
            throw null;
        }

        // Ranks are enum entry 8, SourceProvider 7, SegmentSource 6 or 5, PropertyDescriptorImpl 4
        // or 3, ClassNode 2, FunctionDescriptor 1 and anything else 0. The enum-entry test runs
        // first, so an enum entry that is also one of these types still gets 8.
        if (DescriptorUtils.isEnumEntry(member)) {
            return 8;
        } else if (member instanceof SourceProvider) {
            return 7;
        } else if (member instanceof SegmentSource) {
            // A receiver parameter lowers the rank by one, so under kind 1 members without one
            // sort ahead of those with one.
            return ((SegmentSource) member).getReceiverParameter() == null ? 6 : 5;
        }

        if (member instanceof PropertyDescriptorImpl) {
            return ((PropertyDescriptorImpl) member).getExtensionReceiverParameter() == null ? 4 : 3;
        } else if (member instanceof ClassNode) {
            return 2;
        } else {
            return member instanceof FunctionDescriptor ? 1 : 0;
        }
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            case 0: {
                MethodSignature m1 = (MethodSignature) o1;
                MethodSignature m2 = (MethodSignature) o2;
                // getClass() on each argument forces a NullPointerException for null input before
                // any type work starts.
                m1.getClass();
                m2.getClass();
                // When createSubstitutor returns null for the two type parameter lists, the else
                // branch passes both members to failState and, if that returns, treats the pair as
                // equal.
                TypeSubstitutor composedSubstitutor = TypeParameterUtils.createSubstitutor(m1.getTypeParameters(), m2.getTypeParameters());
                if (composedSubstitutor != null) {
                    AbstractType m1OriginalReturnType = m1.getReturnType();
                    TypeSubstitutor empty = TypeSubstitutor.EMPTY;
                    // Only m1's return type goes through the substitutor built from both parameter
                    // lists; m2's return type is used as declared.
                    AbstractType m1ReturnType = composedSubstitutor.substitute(m1OriginalReturnType, Variance.INVARIANT).type;
                    if (m1ReturnType == null) {
                        TypeParameterUtils.reportNullReturnType(m1.getName());
                        // A null substituted type is reported with m1's name, and throw null then
                        // raises NullPointerException.
                        throw null;
                    }

                    // The member with the more specific return type comes first
                    AbstractType m2ReturnType = m2.getReturnType();
                    boolean firstReturnSubtypeOfSecond = CommonUtils.areTypesEqual(m1ReturnType, m2ReturnType);
                    boolean secondReturnSubtypeOfFirst = CommonUtils.areTypesEqual(m2ReturnType, m1ReturnType);
                    // Returns -1 when areTypesEqual holds from m1's type to m2's but not back, and
                    // 1 for the reverse. When the check holds both ways or neither way,
                    // flexibility decides next.
                    if (firstReturnSubtypeOfSecond && !secondReturnSubtypeOfFirst) {
                        return -1;
                    }
                    if (secondReturnSubtypeOfFirst && !firstReturnSubtypeOfSecond) {
                        return 1;
                    }

                    FlexibleType m1ReturnFlexible = m1ReturnType instanceof FlexibleType ? (FlexibleType) m1ReturnType : null;
                    boolean m1IsFlexibleDeep = false;
                    if (m1ReturnFlexible != null) {
                        // A return type counts as flexible only when it is a FlexibleType whose
                        // makeDefinitelyNotNull() gives a non-null result.
                        if ((m1ReturnFlexible.makeDefinitelyNotNull() == null ? null : m1ReturnFlexible) != null) {
                            m1IsFlexibleDeep = true;
                        }
                    }

                    FlexibleType m2ReturnFlexible = m2ReturnType instanceof FlexibleType ? (FlexibleType) m2ReturnType : null;
                    boolean m2IsFlexibleDeep = false;
                    if (m2ReturnFlexible != null) {
                        if ((m2ReturnFlexible.makeDefinitelyNotNull() == null ? null : m2ReturnFlexible) != null) {
                            m2IsFlexibleDeep = true;
                        }
                    }

                    // The member whose return type is not flexible sorts first. If both are
                    // flexible, or neither is, the pair ties at 0.
                    if (m2IsFlexibleDeep && !m1IsFlexibleDeep) {
                        return -1;
                    }
                    if (m1IsFlexibleDeep && !m2IsFlexibleDeep) {
                        return 1;
                    }
                    return 0;
                } else {
                    MultiTypeHandler3.failState("Intersection overrides can't have different type parameters sizes. It must have been reported by the compiler. The following members appear to be violating intersection overrides: '", m1, "' '", m2);
                    return 0;
                }
            }
            case 1: {
                MemberDescriptor m1 = (MemberDescriptor) o1;
                MemberDescriptor m2 = (MemberDescriptor) o2;
                // Subtracting m1's rank from m2's puts higher ranks first. An enum entry (8)
                // against a function (1) gives 1 - 8 = -7, so the enum entry precedes.
                int kindDiff = kindOf(m2) - kindOf(m1);
                if (kindDiff != 0) {
                    return kindDiff;
                } else {
                    // Equal ranks fall back to identifier text order, except that two enum entries
                    // tie at 0 instead of being ordered by name.
                    return !DescriptorUtils.isEnumEntry(m1) || !DescriptorUtils.isEnumEntry(m2) ? m1.getName().getIdentifier().compareTo(m2.getName().getIdentifier()) : 0;
                }
            }
            case 2: {
                long e1 = ((FolderItem) o1).latestDate;
                long e2 = ((FolderItem) o2).latestDate;
                // The arguments are swapped, so the latest date sorts first.
                return Long.compare(e2, e1);
            }
            case 3: {
                String s1 = (String) o1;
                String s2 = (String) o2;
                s1.getClass();
                s2.getClass();
                // Characters from index 4 onward are compared up to the shorter length. "abcdX"
                // against "wxyzA" compares 'X' (88) with 'A' (65) and returns 1. Two strings of
                // the same length up to 4 therefore compare equal.
                int minLength = Math.min(s1.length(), s2.length());

                // The first four characters are not compared
                for (int i = 4; i < minLength; ++i) {
                    char a = s1.charAt(i);
                    char b = s2.charAt(i);
                    if (a != b) {
                        return Integer.compare(a, b) < 0 ? -1 : 1;
                    }
                }

                // When the compared part matches, the shorter string comes first, so "abcde" sorts
                // before "abcdef".
                int lenA = s1.length();
                int lenB = s2.length();
                if (lenA == lenB) {
                    return 0;
                } else {
                    return lenA < lenB ? -1 : 1;
                }
            }
            case 4:
                // Orders classes by the text of their fully qualified names, with the comparison
                // done by compareNullable.
                return AppHelpers.compareNullable(ClassAccess.getFqName((ClassNode) o1).unsafeName.text, ClassAccess.getFqName((ClassNode) o2).unsafeName.text);
            case 5: {
                View c1 = (View) o1;
                View c2 = (View) o2;
                WeakHashMap animatorMap = ViewCompatState.animatorMap;
                // Higher Z sorts first, so the view drawn on top leads. A NaN against any value
                // yields 0, because both tests are false.
                float e1 = AppearanceHelper.getZ(c1);
                float e2 = AppearanceHelper.getZ(c2);
                if (e1 > e2) {
                    return -1;
                } else {
                    return e1 < e2 ? 1 : 0;
                }
            }
            case 6:
                return AppHelpers.compareNullable(((NamedMember) o1).getName(), ((NamedMember) o2).getName());
            case 7: {
                int c1 = ((ContainerDeclaration) o1).priority;
                int c2 = ((ContainerDeclaration) o2).priority;
                // Ascending priority, computed by subtraction.
                return c1 - c2;
            }
            case 8: {
                long timeModified1 = ((BaseImageItem) o1).timeModified;
                long timeModified2 = ((BaseImageItem) o2).timeModified;
                // The newest modification time comes first, and equal times tie.
                if (timeModified1 == timeModified2) {
                    return 0;
                } else {
                    return timeModified1 > timeModified2 ? -1 : 1;
                }
            }
            case 9: {
                // Weights are cast to int before comparing, so weights that become the same int
                // tie.
                int result1 = (int) ((FaceEffectParams) o1).weight;
                int result2 = (int) ((FaceEffectParams) o2).weight;
                return AppHelpers.compareNullable(result1, result2);
            }
            case 10: {
                float s1 = ((PointF) o1).x;
                float s2 = ((PointF) o2).x;
                // Ascending x. NaN compares equal to everything, because both tests fail.
                if (s1 < s2) {
                    return -1;
                } else {
                    return s1 > s2 ? 1 : 0;
                }
            }
            case 11: {
                ChildPosition c1 = (ChildPosition) o1;
                ChildPosition c2 = (ChildPosition) o2;
                // Entries with a non-null recyclerView come first, then urgent ones, then higher
                // velocity, then smaller distance. With velocities 5 and 3, 3 - 5 = -2, so the
                // faster entry leads; with equal velocities, distances 10 and 4 give 6, so the
                // nearer one leads.
                if ((c1.recyclerView == null) != (c2.recyclerView == null)) {
                    return c1.recyclerView == null ? 1 : -1;
                } else if (c1.isUrgent != c2.isUrgent) {
                    return c1.isUrgent ? -1 : 1;
                } else {
                    int pixels = c2.velocity - c1.velocity;
                    if (pixels != 0) {
                        return pixels;
                    } else {
                        pixels = c1.distance - c2.distance;
                        if (pixels != 0) {
                            return pixels;
                        } else {
                            return 0;
                        }
                    }
                }
            }
            case 12:
                return AppHelpers.compareNullable(((ProEffectItemRenderer) o1).sortKey, ((ProEffectItemRenderer) o2).sortKey);
            case 13:
                return AppHelpers.compareNullable(((Method) o1).getName(), ((Method) o2).getName());
            case 14: {
                ImageDescriptor i1 = (ImageDescriptor) o1;
                ImageDescriptor i2 = (ImageDescriptor) o2;
                SerializableRegex holderInstance = ComparatorHolder.INSTANCE;
                // A null result from compareOrNull is read as a tie.
                Integer result = IntegerComparisons.compareOrNull(i1, i2);
                return result != null ? result : 0;
            }
            case 15:
                // Natural ordering of o1, so both objects must be mutually Comparable.
                return ((Comparable) o1).compareTo((Comparable) o2);
            case 16:
                return ((SolverVariable) o1).id - ((SolverVariable) o2).id;
            case 17:
                return ((WrappedKey) o1).descriptor.key.index.intValue() - ((WrappedKey) o2).descriptor.key.index.intValue();
            case 18:
                // The arguments are reversed, so the order is descending: 5 sorts before 2.
                return Integer.compare(((Integer) o2), ((Integer) o1));
            case 19:
                return AppHelpers.compareNullable(((SortableItem) o1).startOffset, ((SortableItem) o2).startOffset);
            case 20: {
                String n1 = ((File) o1).getName();
                String n2 = ((File) o2).getName();
                // String.compareTo is case-sensitive by UTF-16 unit, so "B.jpg" (66) sorts before
                // "a.jpg" (97).
                return n1.compareTo(n2);
            }
            case 21:
                // Views are ordered by top edge, from the top of the parent downward.
                return ((View) o1).getTop() - ((View) o2).getTop();
            case 22: {
                int c1 = ((IndexedItem) o1).index;
                int c2 = ((IndexedItem) o2).index;
                return c1 - c2;
            }
            case 23: {
                Pair<PairKey, ?> p1 = (Pair<PairKey, ?>) o1;
                Pair<PairKey, ?> p2 = (Pair<PairKey, ?>) o2;
                // Null pairs sort before non-null ones. Otherwise the sortIndex of each pair's
                // first element decides, in ascending order.
                if (p1 == null && p2 == null) {
                    return 0;
                } else if (p1 == null) {
                    return -1;
                } else {
                    if (p2 == null) {
                        return 1;
                    } else {
                        PairKey s1 = p1.first;
                        PairKey s2 = p2.first;
                        Integer ki1 = s1.sortIndex;
                        Integer ki2 = s2.sortIndex;
                        return ki1.intValue() - ki2.intValue();
                    }
                }
            }
            case 24:
                return AppHelpers.compareNullable(((NamedResource) o1).timestamp, ((NamedResource) o2).timestamp);
            case 25: {
                // Compares the largest element of each list, found by natural ordering, through
                // compareWith. An empty list makes Collections.max throw NoSuchElementException.
                MaxComparable c1 = (MaxComparable) Collections.max((List) o1);
                MaxComparable c2 = (MaxComparable) Collections.max((List) o2);
                return c1.compareWith(c2);
            }
            case 26: {
                // Only each list's first entry matters, ranked ascending. An empty list throws
                // IndexOutOfBoundsException.
                RankedEntry c1 = (RankedEntry) ((List) o1).get(0);
                RankedEntry c2 = (RankedEntry) ((List) o2).get(0);
                return Integer.compare(c1.rank, c2.rank);
            }
            case 27: {
                // Google Mobile Ads internals, not reachable from outside it; nothing in the app creates this kind.
                return 0;
            }
            case 28: {
                // ExoPlayer internals, not reachable from outside it; nothing in the app creates this kind.
                return 0;
            }
            default: {
                // -1 marks a missing position and sorts first
                int pos1 = (Integer) o1;
                int pos2 = (Integer) o2;
                // Positions 3, -1 and 1 sort to -1, 1, 3. Two -1 values tie, and other positions
                // are ordered ascending by subtraction.
                if (pos1 == -1) {
                    return pos2 == -1 ? 0 : -1;
                } else {
                    return pos2 == -1 ? 1 : pos1 - pos2;
                }
            }
        }
    }

    // Stand-in for kotlin-reflect internals (the type substitutor over the copied AbstractType) that ItemComparator case 0 names; nothing in the app creates that case.
    // (unnamed.TypeSubstitutor is the declaration visitor of other copies, so this one is nested.)
    public static final class TypeSubstitutor {
        /** Leaves every type as it is. */
        public static final TypeSubstitutor EMPTY = new TypeSubstitutor();

        /** Substitutes nothing: the result holds the type as it is. */
        public Projection substitute(AbstractType type, Variance variance) {
            // The variance argument is ignored, and a new Projection is built on each call that
            // holds the very reference passed in.
            return new Projection(type);
        }

        /** A substituted type. */
        public static final class Projection {
            public final AbstractType type;

            public Projection(AbstractType type) {
                this.type = type;
            }
        }
    }
}
