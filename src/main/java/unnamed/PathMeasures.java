/*
 * Gives each thread one reused PathMeasure, re-pointed at the given path on every call, so a later
 * call on that thread rebinds it.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

public abstract class PathMeasures {
  public static final ThreadLocal<PathMeasure> measureHolder = ThreadLocal.withInitial(
      PathMeasure::new);

  public static PathMeasure getPathMeasure(Path path) {
    PathMeasure measure = measureHolder.get();
    if (measure == null) {
      measure = new PathMeasure();
    }
    measure.setPath(path, false);
    return measure;
  }
}
