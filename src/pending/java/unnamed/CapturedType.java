/*
 * Type constructor that wraps one projection and can hold a list of supertypes; toString shows the
 * projection.
 */
package unnamed;

import java.util.ArrayList;

public final class CapturedType implements TypeConstructor {
    
    public final ProxyResult projection;
    public ArrayList supertypes;

    public CapturedType(ProxyResult projection) {
        this.projection = projection;
    }

    @Override
    public final String toString() {
        return "CapturedType(" + projection + ')';
    }

}
