/*
 * A DelegatingHolder that also keeps the Class object passed to its constructor.
 */
package unnamed;

public final class TypeHolder extends DelegatingHolder {
    public final Class type;

    public TypeHolder(MemberName memberName, Class cls) {
        super(memberName);
        this.type = cls;
    }
}
