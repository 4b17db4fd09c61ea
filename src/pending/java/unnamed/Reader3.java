/*
 * Reader contract: prepare with input, output and track ids, read data per id (may throw
 * ParserException), then release.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

public interface Reader3 {

  void prepare(
      ReaderInput input,
      ReaderOutput output,
      ReaderTrackIds transcodingTransformation);

  void read(int id, ParsableBytes data) throws ParserException;

  void release();
}
