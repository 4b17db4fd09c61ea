/*
 * A single Function1 class standing for several function references: kind, fixed at construction,
 * picks which receiver method invoke calls with the argument, after casting both.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FunctionAdapter2 extends FunctionReferenceBase implements Function1 {
    public final int kind;

    public FunctionAdapter2(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        Object result;
        Object temp;

        switch (kind) {
            case 0:
                // getClass() on the argument and receiver serves only as a null check, throwing
                // NullPointerException before any work.
                o.getClass();
                ClassDescriptorProvider receiver = (ClassDescriptorProvider) this.receiver;
                receiver.getClass();

                SerializerDescriptor fqName = ClassDescriptorProvider.fqNameOf(o);

                ClassInfo info = null;
                // A class with no resolvable name, or one in neither the read-only nor the mutable
                // set, yields null; read-only is checked first, so a name in both sets counts as
                // read-only.
                if (fqName != null) {
                    JavaMutabilityKind mutability;
                    if (MutabilityClasses.READ_ONLY_CLASSES.contains(fqName)) {
                        mutability = JavaMutabilityKind.READ_ONLY;
                    } else {
                        if (!MutabilityClasses.MUTABLE_CLASSES.contains(fqName)) {
                            return info;
                        }
                        mutability = JavaMutabilityKind.MUTABLE;
                    }

                    // The severity comes from the settings' reportLevelFor mapping applied to this
                    // name.
                    ReportSeverity severity = (ReportSeverity) ((ClassMapper) receiver.settings.reportLevelFor).invoke(fqName);
                    severity.getClass();
                    // Info is created only for a severity that is not IGNORE; in every other case
                    // null is returned.
                    if (severity != ReportSeverity.IGNORE) {
                        info = new ClassInfo(mutability, severity.isEnabled());
                    }
                }
                return info;
            case 1:
                // Cases 1 and 2 both take a String but send it to different targets: the static
                // StringUtil.lookup versus the receiver's resolve.
                temp = (String) o;
                temp.getClass();

                ((StringUtil) this.receiver).getClass();
                result = StringUtil.lookup((String) temp);

                return result;
            case 2:
                temp = (String) o;
                temp.getClass();

                result = ((ClassNameResolver) this.receiver).resolve((String) temp);
                return result;
            case 3:
                temp = (ClassIdValue) o;
                temp.getClass();

                result = ((DeserializedClass) this.receiver).findNestedClass((ClassIdValue) temp);
                return result;
            case 4:
                temp = (ClassLiteral) o;
                temp.getClass();

                result = new ClassScopeWrapper((DeserializedClass) this.receiver, (ClassLiteral) temp);
                return result;
            case 5:
                temp = (Throwable) o;
                ((ErrorListener) this.receiver).onError((Throwable) temp);
                // The error callback returns nothing, so the Kotlin Unit instance is the result.
                result = UnitObject.instance;
                return result;
            case 6:
                temp = (TypeParamRef) o;
                temp.getClass();

                result = ((TypeParamResolver) this.receiver).resolve((TypeParamRef) temp);
                return result;
            case 7:
                temp = (ClassIdValue) o;
                temp.getClass();

                result = ((MemberLookup) this.receiver).findFunctions((ClassIdValue) temp);
                return result;
            // Every kind outside 0 to 7 lands here and looks up properties by name; kind 7 looks
            // up functions instead.
            default:
                temp = (ClassIdValue) o;
                temp.getClass();

                result = ((MemberLookup) this.receiver).findProperties((ClassIdValue) temp);
                return result;
        }
    }
}
