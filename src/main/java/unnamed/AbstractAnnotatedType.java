package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class AbstractAnnotatedType extends BuilderBase implements SimpleTypeContract, NullableTypeContract {
  public abstract AbstractAnnotatedType makeNullable(boolean nullable);

  public abstract AbstractAnnotatedType replaceAttributes(Variance2 attributes);

  @Override
  public BuilderBase withFlag(boolean nullable) {
    return makeNullable(nullable);
  }

  @Override
  public BuilderBase withParams(Variance2 attributes) {
    return replaceAttributes(attributes);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    Iterator it = getAnnotations().iterator();
    while (it.hasNext()) {
      Item annotation = (Item) it.next();
      String[] parts = {"[", AnnotationTextRenderer.DEFAULT.renderAnnotation(annotation, null), "] "};
      for (int i = 0; i < 3; i++) {
        sb.append(parts[i]);
      }
    }
    sb.append(getConstructor());
    if (!getArguments().isEmpty()) {
      CollectionsKt.joinTo(getArguments(), sb, ", ", "<", ">", -1, "...", null);
    }
    if (isMarkedNullable()) {
      sb.append("?");
    }
    return sb.toString();
  }

  /** The type's annotations; a copied type carries none unless it says so. */
  public List getAnnotations() {
    return Collections.emptyList();
  }

  /** The type's constructor (its class or type parameter); the copies that have one say so. */
  public Object getConstructor() {
    return null;
  }

  /** Whether the type is written with '?'; the copies that can be say so. */
  public boolean isMarkedNullable() {
    return false;
  }
}
