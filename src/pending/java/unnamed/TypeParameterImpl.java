/*
 * Represents a type parameter by its owner, name, variance and upper bounds. It is built either
 * from a descriptor, whose bounds pass through a substitutor, or from an owner, name and variance
 * alone. Equality and hashing depend only on the owner and the name, and toString prints the
 * variance keyword before the name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TypeParameterImpl implements TypeParameter, Classifier, Shape {
    public final TypeParameterBase typeParameter;

    public final Object declarationContainer;

    public final String typeName;

    public final Variance variance;

    public final Lazy lazyType;

    /**
     * Volatile and set only by the descriptor constructor. The other constructors leave it null,
     * so getUpperBounds then fails.
     */
    public volatile List upperBounds;

    public TypeParameterImpl(TypeParameterOwner g, TypeParameterBase q, TypeSubstitutor k) {
        this(q, g, q.getName().asString(), computeVariance(q));

        Iterable bounds = q.getUpperBounds();
        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(bounds, 10));
        for (KotlinType t : (Iterable<KotlinType>) bounds) {
            TypeWrapper subs = new TypeWrapper(t, null, false);
            // Each bound is substituted in invariant position. A bound with no resulting type
            // aborts construction, and throw null raises a NullPointerException if the helper
            // returns.
            ResolvedType p = k.substitute(subs, Variance.INVARIANT).type;
            if (p == null) {
                TypeParameterUtils.throwUnresolvedBound(g);
                throw null;
            }

            list.add(p);
        }

        upperBounds = list;
    }

    public List getUpperBounds() {
        List result = upperBounds;
        if (result == null) {
            ObjectsUtil.throwUninitialized("upperBounds");
            throw null;
        }
        
        return result;
    }

    public TypeParameterImpl(TypeParameterBase e, TypeParameterOwner a, String c, Variance d) {
        do {
            this.declarationContainer = a;

            // lazyType is computed on first access by the task tagged 17, using the lazy helper's
            // PUBLICATION mode.
            SwitchedTask lazyInit = new SwitchedTask(17, this);
            Lazy obj = LazyKt.lazy(LazyMode.PUBLICATION, lazyInit);
            this.lazyType = obj;

            this.typeName = c;
            this.variance = d;
            this.typeParameter = e;
        } while (false);
    }

    private static Variance computeVariance(TypeParameterBase q) {
        do {
            Variance m = Variance.INVARIANT;

            // Descriptor variance ordinals map 0 to invariant, 1 to in and 2 to out; any other
            // ordinal fails.
            ClassifierType be = q.getVariance();
            int i = be.ordinal();
            Variance m1;
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        Preconditions3.noWhenBranchMatched();
                        throw null;
                    }

                    m1 = Variance.OUT;
                } else {
                    m1 = Variance.IN;
                }
            } else {
                m1 = m;
            }

            q.isReified();
            
            return m1;
        } while (false);
    }

    @Override
    public int hashCode() {
        // The hash is owner hash * 31 + name hash, which keeps it consistent with equals, since
        // equals compares the same two fields.
        int result = declarationContainer.hashCode() * 31;
        result += this.typeName.hashCode();

        return result;
    }

    @Override
    public boolean equals(Object o) {
        do {
            boolean result = false;

            if (o instanceof TypeParameterImpl) {
                TypeParameterImpl other = (TypeParameterImpl)o;
                String name = other.typeName;
                
                if (!ObjectsUtil.areEqual(this.typeName, name) || !ObjectsUtil.areEqual(declarationContainer, other.declarationContainer)) {
                    result = false;
                } else {
                    result = true;
                }
            }

            return result;
        } while (false);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // Invariant prints no prefix, so only in and out parameters gain a keyword.
        int i = variance.ordinal();
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    Preconditions3.noWhenBranchMatched();
                    return null;
                }

                sb.append("out ");
            } else {
                sb.append("in ");
            }
        }

        sb.append(this.typeName);
        return sb.toString();
    }

    public TypeParameterImpl(TypeParameterOwner a, String c, Variance d) {
        this(null, a, c, d);
    }

    public TypeParameterImpl(TypeParameterOwner a, TypeParameterBase q) {
        this(a, q, TypeSubstitutor.DEFAULT);
    }
}
