/*
 * Callback interface that receives a single boolean value whenever it changes.
 */
package unnamed;

public interface BooleanListener {
  public void onValueChanged(boolean b);
}
