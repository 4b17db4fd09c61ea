/*
 * Immutable SCTE-35 splice insert command holding the program splice time both as a PTS and in
 * microseconds, plus the list of splice events.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SpliceInsertCommand extends SpliceCommand {

  public final long programSplicePts;
  public final long programSplicePlaybackPositionUs;
  public final List spliceEvents;

  public SpliceInsertCommand(
      final long programSplicePts,
      final long programSplicePlaybackPositionUs,
      final List spliceEvents) {
    this.programSplicePts = programSplicePts;
    this.programSplicePlaybackPositionUs = programSplicePlaybackPositionUs;
    // unmodifiableList gives a read-only view, so later changes to the caller's list still show
    // through it.
    this.spliceEvents = Collections.unmodifiableList(spliceEvents);
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("SCTE-35 SpliceInsertCommand { programSplicePts=").append(this.programSplicePts)
        .append(", programSplicePlaybackPositionUs= ");
    return StringBuilders.appendAndBuild(this.programSplicePlaybackPositionUs, " }", builder);
  }
}
