/*
 * Describes a property getter that is named <get-NAME> after its property and takes no value
 * parameters. Its return type is either set explicitly or taken from the owning property. The
 * constructor rejects null annotations, modality, visibility and source, and a zero kind, each
 * through throwArgumentError, which builds the not-null message and always throws. original points
 * to the descriptor this one was derived from, or to itself, and getOriginal,
 * getCorrespondingProperty and getOriginalAsFunction all return it.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class GetterDescriptor extends PropertyAccessorBase implements PropertyDescriptorImpl {
    public final GetterDescriptor original;
    /**
     * Stays null until setReturnType runs; getReturnType returns it as is.
     */
    public KotlinType returnType;

    public GetterDescriptor(SegmentSource correspondingProperty, ItemCollection2 annotations, ClassModifier modality, ImageDescriptor visibility, boolean isDefault, boolean isExternal, boolean isInline, int kind, GetterDescriptor original, CompanionObject source) {
        // Java requires the super call first, so correspondingProperty.getName() runs before the
        // checks below. A property named size yields the special name <get-size>.
        super(modality, visibility, correspondingProperty, annotations, ClassIdValue.special("<get-" + correspondingProperty.getName() + ">"), isDefault, isExternal, isInline, kind, source);
        if (annotations == null) {
            throwArgumentError(1);
            // Never reached, because throwArgumentError always throws; it only marks the branch as
            // ending.
            throw null;
        }
        if (modality == null) {
            throwArgumentError(2);
            throw null;
        }
        if (visibility == null) {
            throwArgumentError(3);
            throw null;
        }
        // kind is an int, so zero counts as a missing value and is reported as error 4.
        if (kind == 0) {
            throwArgumentError(4);
            throw null;
        }
        if (source == null) {
            throwArgumentError(5);
            throw null;
        }
        // With no original given, the descriptor is its own original.
        this.original = original != null ? original : this;
    }

    // Throws the not-null contract error for a parameter (1-5, default) or a return value (6-8).
    public static void throwArgumentError(int typeId) {
        // Return-value errors (6, 7, 8) need two format arguments, class and method. Parameter
        // errors need three: parameter, class and "<init>". For example, typeId 3 gives "Argument
        // for @NotNull parameter 'visibility' of .../PropertyGetterDescriptorImpl.<init> must not
        // be null" as an IllegalArgumentException, while 8 gives an IllegalStateException saying
        // getOriginal must not return null.
        Object[] objArr = new Object[(typeId == 6 || typeId == 7 || typeId == 8) ? 2 : 3];
        switch (typeId) {
            case 1:
                objArr[0] = "annotations";
                break;
            case 2:
                objArr[0] = "modality";
                break;
            case 3:
                objArr[0] = "visibility";
                break;
            case 4:
                objArr[0] = "kind";
                break;
            case 5:
                objArr[0] = "source";
                break;
            case 6:
            case 7:
            case 8:
                objArr[0] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/PropertyGetterDescriptorImpl";
                break;
            default:
                objArr[0] = "correspondingProperty";
                break;
        }
        switch (typeId) {
            case 6:
                objArr[1] = "getOverriddenDescriptors";
                break;
            case 7:
                objArr[1] = "getValueParameters";
                break;
            case 8:
                objArr[1] = "getOriginal";
                break;
            default:
                objArr[1] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/PropertyGetterDescriptorImpl";
                break;
        }
        switch (typeId) {
            case 6:
            case 7:
            case 8:
                break;
            default:
                objArr[2] = "<init>";
                break;
        }
        String str = String.format(((typeId == 6 || typeId == 7 || typeId == 8) ? "@NotNull method %s.%s must not return null" : "Argument for @NotNull parameter '%s' of %s.%s must not be null"), objArr);
        throw ((typeId == 6 || typeId == 7 || typeId == 8) ? new IllegalStateException(str) : new IllegalArgumentException(str));
    }

    @Override
    public final Object accept(TypeSubstitutor typeSubstitutor, Object obj) {
        // Double dispatch: the substitutor's visitGetter handles this descriptor, and its result
        // is returned.
        return typeSubstitutor.visitGetter(this, obj);
    }

    @Override
    public final List getValueParameters() {
        List listV = Collections.EMPTY_LIST;
        if (listV != null) {
            return listV;
        }
        throwArgumentError(7);
        throw null;
    }

    @Override
    public final GetterDescriptor getOriginal() {
        GetterDescriptor getterDescriptor = this.original;
        if (getterDescriptor != null) {
            return getterDescriptor;
        }
        throwArgumentError(8);
        throw null;
    }

    public final void setReturnType(KotlinType lubApproximateType) {
        // Passing null falls back to the owning property's type.
        this.returnType = lubApproximateType == null ? getOwnerProperty().getType() : lubApproximateType;
    }

    @Override
    public final KotlinType getReturnType() {
        return this.returnType;
    }

    @Override
    public final Collection getOverriddenDescriptors() {
        return collectOverridden(true);
    }

    @Override
    public final TextEffect getCorrespondingProperty() {
        return getOriginal();
    }

    @Override
    public final PropertyDescriptorImpl getOriginalAsFunction() {
        return getOriginal();
    }
}
