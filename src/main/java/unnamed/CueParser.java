// Stand-in for ExoPlayer (SubtitleParser) internals that MultiRoleAdapter case create names; nothing in the app creates that case.
package unnamed;

/** Parses subtitle bytes into timed cues; reset clears its state between buffers. */
public interface CueParser {
    TimedCues parse(int offset, int length, byte[] data);

    void reset();
}
