package unnamed;

import java.util.Iterator;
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
}
