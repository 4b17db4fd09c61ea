/*
 * Function that maps a name to the members found for it in the owner's scope.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ScopeMemberMapper implements Function1 {
    public final int mode;

    public final MemberScopeOwner owner;

     public ScopeMemberMapper(MemberScopeOwner d, int n) {
        this.mode = n;
        this.owner = d;
    }

    @Override
     public final Object invoke( Object object) {
        // Mode 0 looks up properties, and every other mode looks up functions, both at the
        // FOR_NON_TRACKED_SCOPE site. The found members go to owner.mapMembers together with the
        // name. A null name calls MemberScopeOwner.h with 8 or 4, then throw null raises
        // NullPointerException.
        return switch(this.mode) {
            case 0-> {
                ClassIdValue name = (ClassIdValue) object;
                if (name == null) {
                    MemberScopeOwner.h(8);
                    throw null;
                }

                 yield owner.mapMembers( name, owner.scope().lookupProperties(name, LookupSite.FOR_NON_TRACKED_SCOPE));
            }

            default-> {
                 ClassIdValue name = (ClassIdValue) object;
                if (name == null) {
                    MemberScopeOwner.h(4);
                    throw null;
                }

                yield owner.mapMembers( name,owner.scope().lookupFunctions(name, LookupSite.FOR_NON_TRACKED_SCOPE) );
            }
        };
    }
}
