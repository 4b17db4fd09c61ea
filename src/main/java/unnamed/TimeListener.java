/*
 * A BufferPipe that is also told when a time value changes.
 */
package unnamed;

public interface TimeListener extends BufferPipe {
  void onTimeChanged(long timeUs);
}
