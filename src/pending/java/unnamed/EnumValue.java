/*
 * Identifies an enum constant by class name and constant name, neither of which may be null.
 * Equality compares both strings. The hash is 31 times the class hash plus the name hash; for
 * example, hashes 2 and 3 give 65.
 */
package unnamed;

public final class EnumValue extends AbstractValue2 {
   public final String enumClass;
   public final String valueName;

   public EnumValue(String enumClass, String valueName) {
      super();
      enumClass.getClass();
      valueName.getClass();
      this.enumClass = enumClass;
      this.valueName = valueName;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof EnumValue)) {
         return false;
      } else {
         EnumValue that = (EnumValue)other;
         // Comparing class names before constant names means two constants of the same name in
         // different classes are unequal.
         if(!ObjectsUtil.equal(this.enumClass, that.enumClass)) {
            return false;
         } else if(!ObjectsUtil.equal(this.valueName, that.valueName)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int classHash = this.enumClass.hashCode();
      return this.valueName.hashCode() + classHash * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("EnumValue(")).append(this.enumClass);
      // The chars 46 and 41 are '.' and ')', so the output starts "EnumValue(" followed by the
      // class name and a dot.
      char dot = 46;
      StringBuilder withDot = builder.append(dot);
      String name = this.valueName;
      char closing = 41;
      return ValueUtils.appendStringAndChar(withDot, name, closing);
   }
}
