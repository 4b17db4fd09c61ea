// Stand-in for kotlin-reflect internals (the annotation-argument deserializer) that DispatchHolder case 3 names; nothing in the app creates that case.
package unnamed;

import java.util.List;

/** A function-like declaration and its parameters (ValueParameterRef). */
public interface CallableRef {

    List getValueParameters();
}
