package unnamed;

import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

/**
 * CustomSeekBar's progress listener; fromUser is false for changes set by code.
 */
public interface SeekBarChangeListener {
    void onProgressChanged(CustomSeekBar seekBar, int progress, boolean fromUser);
}
