package unnamed;

/**
 * Listener of EditTopView's first seek bar press and release (setOnSeekBarUpDownListener). The
 * seek bar's own up and down listeners reach the holder behind it directly.
 */
public interface SeekBarUpDownListener {
}
