/*
 * Collects named elements with their SerialDescriptor for the descriptor named owner. Each name is
 * stored at the same index in four parallel lists, with no annotations and optional set to false,
 * and nameSet rejects repeats.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ElementRegistry {

   public final String owner;
   public List values;
   public final ArrayList names;
   public final HashSet nameSet;
   public final ArrayList descriptors;
   public final ArrayList annotations;
   public final ArrayList optionals;

	public ElementRegistry(String owner) {
		this.owner = owner;
		this.values = EmptyList.INSTANCE;
		this.names = new ArrayList();
		this.nameSet = new HashSet();
		this.descriptors = new ArrayList();
		this.annotations = new ArrayList();
		this.optionals = new ArrayList();
	}

   /** The builder's element(name, descriptor): the same as register. */
   public final void element(String name, SerialDescriptor descriptor) {
      register(name, descriptor);
   }

   public final void register(String name, SerialDescriptor descriptor) {
      // HashSet.add returns false for a name already present, so registering "id" twice throws an
      // exception naming owner. This happens before any list changes, which keeps the lists the
      // same length.
      if (!nameSet.add(name)) {
         String message = ArrayHelper.newBuilder("Element with name '", name, "' is already registered in ").append(owner).toString();
         throw new IllegalArgumentException(message);
      }
      names.add(name);
      descriptors.add(descriptor);
      // Each element starts with an empty annotation list and is not optional.
      annotations.add(EmptyList.INSTANCE);
      optionals.add(Boolean.FALSE);
   }
}
