package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

public abstract class TextViewLayoutHelper {

  public abstract void configureLayout(StaticLayout.Builder layoutBuilder, TextView textView);

  /**
   * Calls the TextView's getHorizontallyScrolling() by reflection; returns false if the call fails.
   */
  public boolean isHorizontallyScrolling(TextView textView) {
    // Stays FALSE when the lookup or the call throws, so that path always returns false rather
    // than null.
    Object result = Boolean.FALSE;
    try {
      result = ReflectionUtils.findMethod("getHorizontallyScrolling").invoke(textView, null);
    } catch (Exception e) {
    }
    return (Boolean) result;
  }
}
