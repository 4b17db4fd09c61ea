package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.io.EOFException;

/**
 * Contract for reading chunks from an input, seeking to a position and giving access to the seek
 * map.
 */
public interface MediaExtractor2 {

    public long readChunk(MediaInput input) throws ParserException, EOFException;

    public void seek(long position);

    public TimerSource getSeekMap();
}
