/*
 * Callbacks for the input format, sample metadata, position, enable changes and reset of a media
 * stream.
 */
package unnamed;

import androidx.media3.common.ParserException;

public interface MediaSampleListener {

  void onInputFormat(ParsableData data) throws ParserException;

  void onSampleMetadata(ExtractorSink output, TrackIdSource idSource);

  void onPosition(int flags, long timeUs);

  void onEnabledChanged(boolean enabled);

  void onReset();
}
