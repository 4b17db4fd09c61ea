// Stand-in for kotlin-reflect internals that MultiTypeHandler's class-resolution case names; nothing in the app creates that case.
package unnamed;

/** The member scope of a class, searched by name (kotlin-reflect's MemberScope). */
public interface MemberLookup {
    ClassifierNode findClassifier(IdentifierName name, LookupSource source);
}
