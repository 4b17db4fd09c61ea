package unnamed;

public interface SequenceCursor {

    default void onStart() {}

    default void onStop() {}

    void reset();

    MediaTrack getTrack();

    int length();

    MediaFormat2 getCurrent();

    int position();

    int indexOf(int value);

    int readChar(int position);

    MediaFormat2 getPoint(int position);

    void setEnabled(boolean enabled);

    void setVolume(float volume);

    void release();
}
