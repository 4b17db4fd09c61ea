/*
 * Interface over a sequence of Format entries taken from one TrackGroup, with a current position,
 * index lookups, enabled and volume controls and release; onStart and onStop default to doing
 * nothing, so implementers override them only when needed.
 */
package unnamed;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public interface SequenceCursor {

    default void onStart() {}

    default void onStop() {}

    void reset();

    TrackGroup getTrack();

    int length();

    Format getCurrent();

    int position();

    int indexOf(int value);

    int readChar(int position);

    Format getPoint(int position);

    void setEnabled(boolean enabled);

    void setVolume(float volume);

    void release();
}
