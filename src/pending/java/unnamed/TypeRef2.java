/*
 * Holds a type node, its argument list and an optional name. A named instance also keeps, in
 * outerType, a second instance that goes only one level deep.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TypeRef2 {
  public final TypeNode type;
  public final List arguments;
  public final String name;
  public final TypeRef2 outerType;

  public TypeRef2(TypeNode type, List arguments, String name) {
    // arguments must be non-null, because getClass() throws on null.
    arguments.getClass();
    this.type = type;
    this.arguments = arguments;
    this.name = name;
    TypeRef2 outerTypeR = null;
    // A named reference also carries an unnamed copy built from the normalized type and arguments.
    if (name != null) {
      TypeNode outerType = type != null ? type.normalize() : null;
      List<TypeNode> args = arguments;
      ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(args, 10));
      for (TypeNode arg : args) {
        // Each non-null argument is normalized, and null arguments stay null.
        list.add(arg != null ? arg.normalize() : null);
      }
      // The copy gets a null name, so its own outerType stays null and the nesting stops there.
      outerTypeR = new TypeRef2(outerType, list, null);
    }
    outerType = outerTypeR;
  }
}
