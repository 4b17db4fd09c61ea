/*
 * Forwards every name and member lookup to a worker scope, which a LazyScopeProvider supplies in
 * mode 0 and which is held directly in mode 1. In mode 1, contributed functions, variables and
 * function-member descriptors pass through AtomicHelper.transform with the matching ScopeFilters
 * entry before being returned, while mode 0 returns the worker's results untouched. Name sets and
 * classifiers are forwarded unchanged in both modes. getDeepestWorkerScope follows a chain of
 * delegates to its end.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ScopeDelegate implements DeclarationScope {
    /**
     * 0 or 1, fixed by the constructor used; it decides what provider holds and whether results
     * are filtered.
     */
    public final int mode;
    public final Object provider;

    public ScopeDelegate(ScopeStorage storage, ScopeComputation computation) {
        this.mode = 0;
        storage.getClass();
        // The computation is adapted by SupplierAdapter (with argument 1) and kept with storage in
        // a LazyScopeProvider, which getWorkerScope invokes on each lookup.
        this.provider = new LazyScopeProvider(storage, new SupplierAdapter(computation, 1));
    }

    @Override
    public Set getFunctionNames() {
        return getWorkerScope().getFunctionNames();
    }

    @Override
    public Set getVariableNames() {
        return getWorkerScope().getVariableNames();
    }

    @Override
    public Collection getContributedVariables(ClassIdValue classIdValue, LookupSite lookupLocation) {
        switch (this.mode) {
            case 1:
                classIdValue.getClass();
                Collection collection = getVariablesFrom(classIdValue, lookupLocation);
                return AtomicHelper.transform(collection, ScopeFilters.VARIABLES);
            default:
                return getVariablesFrom(classIdValue, lookupLocation);
        }
    }

    @Override
    public Collection getContributedFunctions(ClassIdValue classIdValue, LookupSite lookupLocation) {
        switch (this.mode) {
            case 1:
                classIdValue.getClass();
                Collection collection = getFunctionsFrom(classIdValue, lookupLocation);
                return AtomicHelper.transform(collection, ScopeFilters.FUNCTIONS);
            default:
                return getFunctionsFrom(classIdValue, lookupLocation);
        }
    }

    @Override
    public Collection getContributedDescriptors(NameFilter nameFilter, Function1 function1) {
        switch (this.mode) {
            case 1:
                nameFilter.getClass();
                Collection collection = getDescriptorsFrom(nameFilter, function1);
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                // Only the function members are passed through the filter.
                for (Object next : collection) {
                    if (((ScopeDeclaration) next) instanceof FunctionMember) {
                        arrayList.add(next);
                    } else {
                        arrayList2.add(next);
                    }
                }
                // Non-function members come first in the result and the filtered function members
                // follow, so mode 1 can change the order the worker gave.
                return ListUtils.plus(arrayList2, AtomicHelper.transform(arrayList, ScopeFilters.DESCRIPTORS));
            default:
                return getDescriptorsFrom(nameFilter, function1);
        }
    }

    @Override
    public TypeDescriptor3 getContributedClassifier(ClassIdValue classIdValue, LookupSite lookupLocation) {
        // Both arguments are null-checked in either mode before the lookup is forwarded.
        classIdValue.getClass();
        lookupLocation.getClass();
        return getWorkerScope().getContributedClassifier(classIdValue, lookupLocation);
    }

    @Override
    public Set getClassifierNames() {
        return getWorkerScope().getClassifierNames();
    }

    public final DeclarationScope getDeepestWorkerScope() {
        // Follows worker scopes while they are ScopeDelegates and returns the first one that is
        // not.
        if (getWorkerScope() instanceof ScopeDelegate) {
            DeclarationScope workerScope = getWorkerScope();
            workerScope.getClass();
            return ((ScopeDelegate) workerScope).getDeepestWorkerScope();
        }
        return getWorkerScope();
    }

    /**
     * The ...From helpers return the worker's raw results without mode 1's filtering; the
     * contributed methods build on them.
     */
    public final Collection getDescriptorsFrom(NameFilter nameFilter, Function1 function1) {
        nameFilter.getClass();
        return getWorkerScope().getContributedDescriptors(nameFilter, function1);
    }

    public final Collection getFunctionsFrom(ClassIdValue classIdValue, LookupSite lookupLocation) {
        classIdValue.getClass();
        return getWorkerScope().getContributedFunctions(classIdValue, lookupLocation);
    }

    public final Collection getVariablesFrom(ClassIdValue classIdValue, LookupSite lookupLocation) {
        classIdValue.getClass();
        return getWorkerScope().getContributedVariables(classIdValue, lookupLocation);
    }

    // Mode 0 computes the scope lazily; mode 1 wraps a given scope.
    public final DeclarationScope getWorkerScope() {
        switch (this.mode) {
            case 0:
                return (DeclarationScope) ((LazyScopeProvider) this.provider).invoke();
            default:
                return (DeclarationScope) this.provider;
        }
    }

    public ScopeDelegate(DeclarationScope scope) {
        this.mode = 1;
        this.provider = scope;
    }
}
