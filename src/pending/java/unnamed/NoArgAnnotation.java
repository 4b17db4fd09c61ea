/*
 * Implements MarkerAnnotation as a value with no elements behind a shared INSTANCE. equals is true
 * for any MarkerAnnotation, and the constant hash 0 matches the annotation rule that the hash sums
 * over members, of which there are none.
 */
package unnamed;

public final class NoArgAnnotation implements MarkerAnnotation {
   public static final NoArgAnnotation INSTANCE = new NoArgAnnotation();

   @Override
   public final Class annotationType() {
      return MarkerAnnotation.class;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(other instanceof MarkerAnnotation) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return 0;
   }

   @Override
   public final String toString() {
      // Prints the form "@" + the MarkerAnnotation class name + "()".
      StringBuilder builder = new StringBuilder();
      builder.append("@");
      builder.append(MarkerAnnotation.class.getName());
      builder.append("(");
      builder.append(")");
      return builder.toString();
   }
}
