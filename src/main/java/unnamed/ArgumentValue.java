// Stand-in for kotlin-reflect internals (the annotation-argument deserializer) that DispatchHolder case 3 names; nothing in the app creates that case.
package unnamed;

import java.util.List;

/** One serialized annotation argument value. */
public class ArgumentValue {
    public int flags;
    public ArgumentType type;
    public long intValue;
    public float floatValue;
    public double doubleValue;
    public int stringIndex;
    public int classIdIndex;
    public int enumNameIndex;
    public int arrayDimensionCount;
    public AnnotationProto annotation;
    public List elements;
}
