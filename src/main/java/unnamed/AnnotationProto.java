// Stand-in for kotlin-reflect internals (the annotation-argument deserializer) that DispatchHolder case 3 names; nothing in the app creates that case.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A serialized annotation: its class and its arguments (ArgumentProto). */
public class AnnotationProto {
    public int classIdIndex;
    public List arguments = new ArrayList();
}
