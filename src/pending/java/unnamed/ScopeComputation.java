/*
 * One Function0 class whose index picks the computation, each reading from the shared ScopeState
 * owner. Index 0 checks the module and collects the package fragments for fqName into a new list;
 * index 1 looks the scope up through Alignment.findScope; any other index returns Scopes.EMPTY
 * when the lazy flag holds, or else turns every package reference into a descriptor and combines
 * them, ordered by PackageScopeSelector, into one scope named after fqName and the module.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class ScopeComputation implements Function0 {
    
    public final int index;
    public final ScopeState owner;

    public ScopeComputation(ScopeState owner, int index) {
        super();
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ScopeState scope = owner;
        switch(index){

            case 0: {
                scope.module.assertValid();
                MatcherGroup matcherGroup = (MatcherGroup) scope.module.packageFragmentProvider.getValue();
                ArrayList destination = new ArrayList();
                matcherGroup.collectPackages(scope.fqName, destination);
                return destination;
            }

            case 1:
                scope.module.assertValid();
                return Alignment.findScope((MatcherGroup) scope.module.packageFragmentProvider.getValue(), scope.fqName);

            default: {
                if ((Boolean) StorageUtils.getValue(scope.lazyBoolean, ScopeState.PROPERTIES[1])) {
                    return Scopes.EMPTY;
                }
                Iterable packageReferences = (List) StorageUtils.getValue(scope.packageList, ScopeState.PROPERTIES[0]);
                // Presized from the reference count, with 10 used when that count is not known.
                ArrayList packageDescriptors = new ArrayList(CollectionUtils.collectionSizeOrDefault(packageReferences, 10));
                for (PackageReference packageFragmentDescriptor : (Iterable<PackageReference>) packageReferences) {
                    packageDescriptors.add(packageFragmentDescriptor.toDescriptor());
                }
                return FontDescriptor.create("package view scope for " + scope.fqName + " in " + scope.module.getName(), ListUtils.sortedWith(packageDescriptors, new PackageScopeSelector(scope.module, scope.fqName)));
            }
        }
    }
}
