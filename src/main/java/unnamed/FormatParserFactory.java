// Stand-in for ExoPlayer (SubtitleParser.Factory) internals that MultiRoleAdapter case getBehavior/supportsFormat/create names; nothing in the app creates that case.
package unnamed;

import com.google.android.exoplayer2.Format;

/** Makes subtitle parsers for the formats it supports. */
public interface FormatParserFactory {
    int getBehavior(Format format);

    boolean supportsFormat(Format format);

    CueParser create(Format format);
}
