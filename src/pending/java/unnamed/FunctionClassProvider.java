/*
 * Supplies synthetic function classes for names such as Function2 or KSuspendFunction1. resolve
 * filters names by prefix, parses a kind and an arity, and builds a FunctionClass on the package's
 * first built-ins fragment. isFunctionClass runs the same prefix and parse test without building
 * anything. No nested names are listed for any package.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// Creates classes for function type names such as Function, KFunction and their suspend forms
public final class FunctionClassProvider implements ClassFactory {
    public final ClassifierDescriptor sourceProvider;
    public final PackageModule packageSource;

    public FunctionClassProvider(ClassifierDescriptor sourceProvider, PackageModuleImpl packageSource) {
        this.sourceProvider = sourceProvider;
        this.packageSource = packageSource;
    }

    @Override
    public final ClassNode resolve(ClassId classId) {
        // Local and nested ids never name a function class, so they return null early.
        if (classId.isLocal || classId.isNestedClass()) {
            return null;
        }
        String classNameString = classId.relativeClassName.unsafe.fqName;
        String s = "Function";
        // A cheap prefix filter. The parser below makes the final decision and can still reject
        // the name.
        if (!StringTrimmer.startsWith(classNameString, s, false)
                && !StringTrimmer.startsWith(classNameString, "KFunction", false)
                && !StringTrimmer.startsWith(classNameString, "SuspendFunction", false)
                && !StringTrimmer.startsWith(classNameString, "KSuspendFunction", false)) {
            return null;
        } else {
            ClassReference2 topLevelPackage = classId.packageFqName;
            FunctionKindArity parsedSpecificFunctionOpt = FunctionKindResolver.DEFAULT.parse(topLevelPackage, classNameString);

            // A null from the parser means this name has no function class.
            if (parsedSpecificFunctionOpt == null) {
                return null;
            }
            FunctionKind useUpdatedImpl = parsedSpecificFunctionOpt.kind;
            int arity = parsedSpecificFunctionOpt.arity;

            // Reads the package's fragments through a delegated property and keeps only the
            // built-ins fragments.
            List fragments = (List) GeometryUtils.getValue(this.packageSource.getPackage(topLevelPackage).fragments, PackageView.delegatedProperties[0]);
            ArrayList firstModuleFragments = new ArrayList<>();
            for(Object o : fragments) {
                if (o instanceof BuiltInsFragment) {
                    firstModuleFragments.add(o);
                }
            }
            ArrayList functionClasses = new ArrayList<>();

            for (Object fragment : firstModuleFragments) {
            }
            Object firstElement = ListUtils.firstOrNull(functionClasses);
            if (firstElement == null) {
                BuiltInsFragment firstFunctionClass = (BuiltInsFragment) ListUtils.first(firstModuleFragments);
                // A new class is created on each call, using the parsed kind and arity.
                return new FunctionClass(this.sourceProvider, firstFunctionClass, useUpdatedImpl, arity);
            } else {
                MultiFunctionAdapter.throwClassCast();
                return null;
            }
        }
    }

    @Override
    public final Collection getNestedClassifierNames(ClassReference2 fqName) {
        // Reports no nested classifier names for any package.
        return LogTag.EMPTY;
    }

    @Override
    public final boolean isFunctionClass(ClassReference2 packageFqName, ClassIdValue className) {
        // Extracts the class name as a string from the provided classIdValue
        String classNameString = className.asString();
        // Uses the same four prefixes as resolve, and the parser must also accept the name for the
        // given package.
        return (StringUtils2.startsWith(classNameString, "Function", false)
                || StringUtils2.startsWith(classNameString, "KFunction", false)
                || StringUtils2.startsWith(classNameString, "SuspendFunction", false)
                || StringUtils2.startsWith(classNameString, "KSuspendFunction", false)) && FunctionKindResolver.DEFAULT.parse(packageFqName, classNameString) != null;
    }
}
