/*
 * Declares the calls for setting and reading a text view's auto-size modes and limits.
 */
package unnamed;

public interface AutoSizeTextController {
  void setAutoSizeTextTypeWithDefaults(int autoSizeTextType);

  void setAutoSizeTextTypeUniformWithConfiguration(int autoSizeMinTextSize, int autoSizeMaxTextSize, int autoSizeStepGranularity, int unit);


  int getAutoSizeMaxTextSize();
}
