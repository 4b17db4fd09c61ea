/*
 * Callback delivering a ChannelNode action together with an integer state.
 */
package unnamed;

public interface ResultListener {
  void onResult(ChannelNode action, int state);
}
