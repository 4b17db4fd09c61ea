/*
 * Base class for reflected callables that answers annotation, visibility, modifier and type
 * queries. It prefers flags read from the subclass descriptor and falls back to the caller
 * supplied by getCaller. Subclasses provide both abstract methods, and getDescriptor may return
 * null. isInfix, isOperator and isSuspend always return false, and getClassifier returns null.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.List;

public abstract class KCallableImpl extends CallableBase implements FunctionModifiers, KCallableMarker {
    @Override
    public final List getAnnotations() {
        // When the caller reports no annotations, the shared empty list is returned and reflection
        // is skipped.
        boolean noAnnotations = Alignment.hasNoAnnotations(getCaller());
        List emptyList = EmptyList.INSTANCE;
        if (noAnnotations) {
            return emptyList;
        }
        Member member = getMemberCaller().getMember();
        // Only a Method member supplies annotations; any other member type yields the empty list.
        boolean isMethod = member instanceof Method;
        List list = null;
        AccessibleObject method;
        if (isMethod) {
            method = (Method) member;
        } else {
            method = null;
        }
        if (method != null) {
            Annotation[] arr = method.getAnnotations();
            if (arr != null) {
                list = ArrayCopyUtil.toList(arr);
            }
        }
        // A null annotation array, or a member that is not a method, falls back to the empty list
        // before normalisation.
        return CollectionUtils.normalize(list != null ? list : emptyList);
    }

    @Override
    public final List getTypeParameters() {
        return getCaller().getTypeParameters();
    }

    @Override
    public final Visibility getVisibility() {
        EntryQueue descriptor = getDescriptor();
        if (descriptor != null) {
            // The descriptor's visibility is used when it is present and converts to a value; a
            // null at any step falls back to the caller's visibility.
            VisibilityFlag visibilityFlag = (VisibilityFlag) Flags.visibility.get(descriptor, Flags.keys[44]);
            if (visibilityFlag != null) {
                Visibility descriptorVisibility = MediaMetadataUtils.toVisibility(visibilityFlag);
                if (descriptorVisibility != null) {
                    return descriptorVisibility;
                }
            }
        }
        return getCaller().getVisibility();
    }

    @Override
    public final boolean isExternal() {
        EntryQueue descriptor = getDescriptor();
        // Without a descriptor, both external and inline report false.
        return descriptor != null && Flags.external.isSet(descriptor, Flags.keys[47]);
    }

    @Override
    public final boolean isInfix() {
        return false;
    }

    @Override
    public final boolean isInline() {
        EntryQueue descriptor = getDescriptor();
        return descriptor != null && Flags.inline.isSet(descriptor, Flags.keys[48]);
    }

    @Override
    public final boolean isOperator() {
        return false;
    }

    @Override
    public final boolean isSuspend() {
        return false;
    }

    @Override
    public final KotlinClassifier getClassifier() {
        return null;
    }

    @Override
    public final ComparatorHolder getQualifiedName() {
        return getCaller().container;
    }

    @Override
    public final KotlinType getSetter() {
        EntryQueue descriptor = getDescriptor();
        if (descriptor != null) {
            // The descriptor's return-type flag wins when set; otherwise the caller's value is
            // returned.
            KotlinType wiretype = (KotlinType) Flags.returnType.get(descriptor, Flags.keys[45]);
            if (wiretype != null) {
                return wiretype;
            }
        }
        return getCaller().getSetter();
    }

    @Override
    public final Object getGetter() {
        return getCaller().receiver;
    }

    public abstract EntryQueue getDescriptor();

    public abstract PropertyGetter getCaller();
}
