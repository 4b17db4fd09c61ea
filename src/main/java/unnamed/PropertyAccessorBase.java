// Stand-in for kotlin-reflect internals (PropertyAccessorDescriptorImpl) that GetterDescriptor, the copy of PropertyGetterDescriptorImpl, extends; nothing in the app creates a getter outside that copy (MemberDeserializer).
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * A property accessor: holds what it was made with (its property, annotations, modality,
 * visibility, name, the default/external/inline flags, its member kind 1-4 and its source).
 */
public abstract class PropertyAccessorBase implements TextEffect {
    public final ClassModifier modality;
    public final ImageDescriptor visibility;
    public final SegmentSource correspondingProperty;
    public final ItemCollection2 annotations;
    public final ClassIdValue name;
    public final boolean isDefault;
    public final boolean isExternal;
    public final boolean isInline;
    public final int kind;
    public final CompanionObject source;

    public PropertyAccessorBase(ClassModifier modality, ImageDescriptor visibility, SegmentSource correspondingProperty,
                                ItemCollection2 annotations, ClassIdValue name, boolean isDefault, boolean isExternal,
                                boolean isInline, int kind, CompanionObject source) {
        this.modality = modality;
        this.visibility = visibility;
        this.correspondingProperty = correspondingProperty;
        this.annotations = annotations;
        this.name = name;
        this.isDefault = isDefault;
        this.isExternal = isExternal;
        this.isInline = isInline;
        this.kind = kind;
        this.source = source;
    }

    public abstract Object accept(TypeSubstitutor visitor, Object data);

    public abstract KotlinType getReturnType();

    public abstract PropertyDescriptorImpl getOriginalAsFunction();

    /** The property this accessor belongs to. */
    public TextEffect getCorrespondingProperty() {
        return correspondingProperty;
    }

    public SegmentSource getOwnerProperty() {
        return correspondingProperty;
    }

    /**
     * The accessors this one overrides: of each property the own property overrides, its getter
     * (getTransform) when getters are asked for; a setter is not kept here.
     */
    public Collection collectOverridden(boolean getters) {
        ArrayList result = new ArrayList();
        if (getters && correspondingProperty != null) {
            for (Object overridden : correspondingProperty.related()) {
                if (overridden instanceof SegmentSource) {
                    GetterDescriptor getter = ((SegmentSource) overridden).getTransform();
                    if (getter != null) {
                        result.add(getter);
                    }
                }
            }
        }
        return result;
    }

    /** The member kind, counted from 0 (the constructor's kind counts from 1; 0 is refused). */
    @Override
    public int kindCode() {
        return kind - 1;
    }

    @Override
    public Collection related() {
        return collectOverridden(true);
    }
}
