/*
 * Combines several ScopeProvider delegates into one and answers each lookup by asking them in
 * array order. Name queries return the union of all delegates' names. Function, constructor and
 * variable lookups skip merging for zero or one delegate and otherwise fold each result through
 * AppUtils.mergeCollections. Classifier lookup prefers the first result that is not an expected
 * one, and the string argument is returned by toString.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ScopeAggregate implements ScopeProvider {
    public final String delegates;
    public final ScopeProvider[] delegates2;

    public ScopeAggregate(String str, ScopeProvider[] scopes) {
        this.delegates = str;
        this.delegates2 = scopes;
    }

    @Override
    public final Set getClassifierNames() {
        ScopeProvider[] scopes = this.delegates2;
        // getClass() acts as a null check, so a null array throws NullPointerException here; an
        // empty array passes EmptyList.INSTANCE to collectNames instead of being wrapped.
        scopes.getClass();
        return ContinuationIntercept.collectNames(scopes.length == 0 ? EmptyList.INSTANCE : new ArrayIterable(0, scopes));
    }

    @Override
    public final ClassifierInfo getClassifier(Identifier name, LookupSite location) {
        // name and location are null-checked the same way before any delegate is asked.
        name.getClass();
        location.getClass();
        ClassifierInfo first = null;
        for (ScopeProvider scope : this.delegates2) {
            ClassifierInfo classifier = scope.getClassifier(name, location);
            if (classifier != null) {
                // An expected ParameterizedClassifier is only kept as a fallback, while the first
                // other non-null result returns at once: delegates giving [expected A, B] yield B,
                // and [expected A, expected C] yield A.
                if (!(classifier instanceof ParameterizedClassifier) || !((MemberInfo) classifier).isExpected()) {
                    return classifier;
                }
                if (first == null) {
                    first = classifier;
                }
            }
        }
        return first;
    }

    @Override
    public final Collection getConstructors(Identifier name, LookupSite location) {
        name.getClass();
        ScopeProvider[] scopes = this.delegates2;
        int length = scopes.length;
        // With no delegates the result is EmptyList.INSTANCE, and with one it is that delegate's
        // collection, returned directly.
        if (length == 0) {
            return EmptyList.INSTANCE;
        }
        if (length == 1) {
            return scopes[0].getConstructors(name, location);
        }
        int length2 = scopes.length;
        Collection collection = null;
        // The accumulator starts as null and is replaced by mergeCollections after each delegate,
        // in array order; if it is still null at the end, LogTag.INSTANCE is returned rather than
        // null.
        for (int i = 0; i < length2; i++) {
            collection = AppUtils.mergeCollections(collection, scopes[i].getConstructors(name, location));
        }
        return collection == null ? LogTag.INSTANCE : collection;
    }

    @Override
    public final Set getFunctionNames() {
        // LinkedHashSet keeps names in first-seen order across delegates and holds a name reported
        // by several delegates only once.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (ScopeProvider scope : this.delegates2) {
            ListUtils.addAllTo(scope.getFunctionNames(), linkedHashSet);
        }
        return linkedHashSet;
    }

    @Override
    public final Collection getFunctions(Identifier name, LookupSite location) {
        name.getClass();
        ScopeProvider[] scopes = this.delegates2;
        int length = scopes.length;
        if (length == 0) {
            return EmptyList.INSTANCE;
        }
        if (length == 1) {
            return scopes[0].getFunctions(name, location);
        }
        int length2 = scopes.length;
        Collection collection = null;
        // Same fold as getConstructors.
        for (int i = 0; i < length2; i++) {
            collection = AppUtils.mergeCollections(collection, scopes[i].getFunctions(name, location));
        }
        return collection == null ? LogTag.INSTANCE : collection;
    }

    @Override
    public final Set getVariableNames() {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (ScopeProvider scope : this.delegates2) {
            ListUtils.addAllTo(scope.getVariableNames(), linkedHashSet);
        }
        return linkedHashSet;
    }

    @Override
    public final Collection getVariables(KindFilter receiver, Function1 nameFilter) {
        // Only receiver is null-checked; nameFilter is passed to each delegate as given.
        receiver.getClass();
        ScopeProvider[] scopes = this.delegates2;
        int length = scopes.length;
        if (length == 0) {
            return EmptyList.INSTANCE;
        }
        if (length == 1) {
            return scopes[0].getVariables(receiver, nameFilter);
        }
        int length2 = scopes.length;
        Collection collection = null;
        // Same fold as getConstructors, with receiver and filter forwarded to each delegate.
        for (int i = 0; i < length2; i++) {
            collection = AppUtils.mergeCollections(collection, scopes[i].getVariables(receiver, nameFilter));
        }
        return collection == null ? LogTag.INSTANCE : collection;
    }

    @Override
    public final String toString() {
        return this.delegates;
    }
}
