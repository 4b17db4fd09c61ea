/*
 * Iterates one of three sources chosen by kind, with position as the cursor that next advances.
 * Kind 0 yields the positions 0 to length-1 of a zzas's field a as new zzas strings, and kind 1
 * yields that field's single characters the same way. Any other kind walks a zzae from index 0
 * while below array.s(), returning array.t(index).
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzae;
import com.google.android.gms.internal.measurement.zzas;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ElementIterator implements Iterator {
   public int position;
   public final Object source;
   public final int kind;

   @Override
   public final boolean hasNext() {
      // hasNext repeats the bound test that next uses, so the two agree on where iteration ends.
      switch (this.kind) {
         case 0:
            int textLength = ((zzas)this.source).a.length();
            return this.position < textLength;
         case 1:
            int charCount = ((zzas)this.source).a.length();
            return this.position < charCount;
         default:
            zzae array = (zzae)this.source;
            int size = array.s();
            return this.position < size;
      }
   }

   @Override
   public final Object next() {
      int kind = this.kind;
      zzas result = null;
      Object source = this.source;
      switch (kind) {
         case 0: {
            // yields the indices of the string as string values
            zzas text = (zzas)source;
            int index = this.position;
            if (index < text.a.length()) {
               this.position = index + 1;
               String value = String.valueOf(index);
               result = new zzas(value);
            } else {
               // Past the end, Preconditions3.noSuchElement() is called, and null would be
               // returned if that call returned.
               Preconditions3.noSuchElement();
            }
            return result;
         }
         case 1: {
            // yields the characters of the string as string values
            zzas text = (zzas)source;
            int index = this.position;
            if (index < text.a.length()) {
               this.position = index + 1;
               String value = String.valueOf(text.a.charAt(index));
               result = new zzas(value);
            } else {
               Preconditions3.noSuchElement();
            }
            return result;
         }
         default: {
            zzae array = (zzae)source;
            int index = this.position;
            int size = array.s();
            if (index >= size) {
               // 21 is the length of "Out of bounds index: ", so the builder fits the message.
               // Example: index 7 gives "Out of bounds index: 7".
               int capacity = String.valueOf(index).length() + 21;
               String message = IntMessageBuilder.appendAndBuild(new StringBuilder(capacity), "Out of bounds index: ", index);
               throw new NoSuchElementException(message);
            }
            this.position = index + 1;
            return array.t(index);
         }
      }
   }

   public ElementIterator(int kind, Object source) {
      this.kind = kind;
      this.source = source;
      this.position = 0;
   }
}
