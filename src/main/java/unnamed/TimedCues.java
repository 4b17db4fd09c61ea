// Stand-in for ExoPlayer (CuesWithTiming) internals that MultiRoleAdapter case create names; nothing in the app creates that case.
package unnamed;

/** The cues parsed from one subtitle buffer. */
public class TimedCues {
}
