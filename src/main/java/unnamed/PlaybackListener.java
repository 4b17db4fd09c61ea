/*
 * Callback contract: one method receives an int index, the other takes no arguments.
 */
package unnamed;

public interface PlaybackListener {

    public void onIndexChanged(int idx);

    public void onFinished2();
}
