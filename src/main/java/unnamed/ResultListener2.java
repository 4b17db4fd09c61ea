/*
 * Callback handed a single NotchInfo through onResult.
 */
package unnamed;

public interface ResultListener2 {
    void onResult(NotchInfo notchInfo);
}
