/*
 * View contract adding a tool callback and per-position item visibility.
 */
package unnamed;

public interface OutlineHost extends BaseView {
   void setCallback(ToolCapability callback);

   ToolCapability getCallback();

   void setItemVisible(int position, boolean visible);
}
