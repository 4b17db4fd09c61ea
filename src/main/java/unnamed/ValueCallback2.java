/*
 * Callback that receives TabSelectListener data and a separate finish notice.
 */
package unnamed;

public interface ValueCallback2 {
    void onDataReceived(TabSelectListener data);
    void onFinished();
}
