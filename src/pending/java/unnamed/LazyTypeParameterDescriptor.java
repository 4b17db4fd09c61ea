/*
 * Describes one type parameter read from a serialized proto type parameter. The constructor gives
 * the base class the storage, container, resolved name, mapped variance, reified flag and index,
 * and keeps the settings for later use. Upper bounds are resolved only when resolveUpperBounds is
 * called, through the settings' type table and type resolver. Annotations come from a lazy holder
 * built on the same storage, with a callback bound to this descriptor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LazyTypeParameterDescriptor extends TypeParameterBase {
    public final SettingsData params;
    public final LazyAnnotations annotations;
    public final ProtoTypeParameter typeParameter;

    public LazyTypeParameterDescriptor(SettingsData params, ProtoTypeParameter typeParameter, int index) {
        super(((ComponentsHolder) params.components).storage, (ContainerDeclaration) params.container, DurationCompanion.EMPTY,
                AppUtils.resolveName((RequestParams) params.nameResolver, typeParameter.nameId), toVariance(typeParameter.variance),
                typeParameter.reified, index, ChannelHolder.NONE);
        this.params = params;
        this.typeParameter = typeParameter;
        this.annotations = new LazyAnnotations(((ComponentsHolder) params.components).storage, new ActionCallback2(19, this));
    }

    // Maps the declared variance kind by ordinal: 0 in, 1 out, 2 invariant.
    private static TypeVariance toVariance(ProtoVariance kind) {
        int ordinal = kind.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // Any other ordinal reaches the no-match helper, and the throw after it keeps
                    // the method from falling through.
                    Preconditions3.noWhenBranchMatched();
                    throw null;
                }
                return TypeVariance.INVARIANT;
            }
            return TypeVariance.OUT_VARIANCE;
        }
        return TypeVariance.IN_VARIANCE;
    }

    @Override
    public final List resolveUpperBounds() {
        SettingsData settings = this.params;
        List supertypes = CommonUtilsKt.getSupertypeList(this.typeParameter, (CallbackAdapter) settings.typeTable);
        // A parameter with no declared supertypes gets a single default upper bound; otherwise
        // each supertype is resolved in declaration order into a list presized from the supertype
        // list.
        if (supertypes.isEmpty()) {
            return AspectRatioMatrix.listOf(ClassAccess.from(this).defaultUpperBound());
        } else {
            FileStore resolver = (FileStore) settings.typeResolver;
            List result = new ArrayList(CollectionUtils.sizeOrDefault(supertypes, 10));
            Iterator iterator = supertypes.iterator();

            while (iterator.hasNext()) {
                result.add(resolver.resolveType((SaveInfoMessage) iterator.next()));
            }

            return result;
        }
    }

    @Override
    public final ItemCollection2 getAnnotations() {
        return this.annotations;
    }
}
