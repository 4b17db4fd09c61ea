/*
 * The constructor derives every score and flag once, from the format, the render options, a
 * trackType bitmask of renderer support bits and a language. compare then ranks two candidates
 * field by field in a fixed priority. getSupportLevel reports the level from 0 to 2 computed here,
 * and isCompatible groups candidates that share MIME type and the secure and softwareDecode flags.
 */
package unnamed;

import java.util.Objects;

/** Scores a video format against the render options and the renderer's support flags. */
public final class VideoCandidate extends TrackCandidate {

  /**
   * Always false in this constructor, so isCompatible always requires matching MIME types.
   */
  public final boolean alwaysMatch;
  public final RenderOptions params;
  public final int supportLevel;
  public final boolean hardwareAccelerated;
  public final boolean nonNegative;
  public final boolean withinLimits;
  public final int levelScore;
  public final int matchScore;
  public final boolean flagsOk;
  public final int formatScore;
  public final boolean highFps;
  public final boolean softwareDecode;
  public final int preferredMimeIndex;
  public final int rankIndex;
  public final int bitrate;
  public final int pixelCount;
  public final int codecTypeId;
  public final boolean secure;

  public VideoCandidate(
      int rendererIndex,
      MediaTrackGroup trackGroup,
      int formatIndex,
      RenderOptions renderOptions,
      int trackType,
      String lang,
      int options,
      boolean selectionOverride) {
    super(rendererIndex, trackGroup, formatIndex);
    this.params = renderOptions;

    boolean trackTypeHit = renderOptions.useFilter;
    Lazies preferredMimeTypes = renderOptions.preferredMimeTypes;
    Lazies preferredLanguages = renderOptions.preferredLanguages;
    // Support bits of which at least one is needed for the best support level.
    int requiredSupportMask = trackTypeHit ? 24 : 16;
    this.alwaysMatch = false;

    boolean formatWithinLimits = false;
    // Without selectionOverride, both withinLimits and nonNegative stay false. A value of -1 means
    // unknown and passes its check, so a 1920-wide format fails against maxWidth 1280 while an
    // unknown width passes.
    if (selectionOverride) {
      formatWithinLimits =
          (this.format.width == -1 || this.format.width <= renderOptions.maxWidth)
              && (this.format.height == -1 || this.format.height <= renderOptions.maxHeight)
              && (this.format.frameRate == -1
                  || this.format.frameRate <= renderOptions.maxFrameRate)
              && (this.format.bitrate == -1 || this.format.bitrate <= renderOptions.maxBitrate);
    }
    this.withinLimits = formatWithinLimits;

    boolean isPositiveDimension = false;
    if (selectionOverride) {
      isPositiveDimension =
          (this.format.width == -1 || this.format.width >= 0)
              && (this.format.height == -1 || this.format.height >= 0)
              && (this.format.frameRate == -1 || this.format.frameRate >= 0)
              && (this.format.bitrate == -1 || this.format.bitrate >= 0);
    }
    this.nonNegative = isPositiveDimension;
    this.hardwareAccelerated = RendererSupport.isSupported(trackType, false);

    boolean isHighFps = false;
    // An unknown frame rate of -1 leaves highFps false; 9.5 fails and 10.0 passes.
    if (this.format.frameRate != -1) {
      isHighFps = this.format.frameRate >= 10.0f;
    }
    this.highFps = isHighFps;

    this.bitrate = this.format.bitrate;
    // 1920 x 1080 gives 2073600; the result is -1 when either side is unknown.
    this.pixelCount =
        (this.format.width != -1 && this.format.height != -1)
            ? (this.format.width * this.format.height)
            : -1;

    // The first preferred language that matches wins.
    int bestIndex = Integer.MAX_VALUE;
    int bestMatchScore = 0;
    for (int i = 0; i < preferredLanguages.size(); i++) {
      int score = FormatMatcher.matchScore(this.format, (String) preferredLanguages.get(i), false);
      if (score > 0) {
        bestIndex = i;
        bestMatchScore = score;
        break;
      }
    }
    // Holds the index into preferredLanguages of the first positive match, or MAX_VALUE with a
    // score of 0 when none matches.
    this.preferredMimeIndex = bestIndex;
    this.matchScore = bestMatchScore;

    int selectionFlags = this.format.selectionFlags;
    // For example, flags 3 against preferences 1 give bitCount(1) = 1, and flags 1 against
    // preferences 1 give MAX_VALUE.
    int flagPreferences = FormatMatcher.preferredFlags;
    // An exact nonzero match with the preferred flags scores MAX_VALUE; otherwise the score is the
    // count of the preferred bits the format has.
    this.levelScore =
        selectionFlags != 0 && selectionFlags == flagPreferences
            ? Integer.MAX_VALUE
            : Integer.bitCount(selectionFlags & flagPreferences);
    final int formatSelectionFlags = this.format.selectionFlags;
    // True when the format sets no flags or sets bit 1; flags 4 fail and flags 5 pass.
    this.flagsOk = formatSelectionFlags == 0 || (formatSelectionFlags & 1) != 0;

    boolean noNormalizedLanguage = FormatMatcher.normalizeLanguage(lang) == null;
    // The last argument is true only when lang has no normalized form, that is, when
    // normalizeLanguage returns null.
    this.formatScore = FormatMatcher.matchScore(this.format, lang, noNormalizedLanguage);

    int rankValue = Integer.MAX_VALUE;
    // Index of the first entry equal to the format's MIME type; stays MAX_VALUE when none matches
    // or the type is null.
    for (int i = 0; i < preferredMimeTypes.size(); i++) {
      String mimeType = this.format.mimeType;
      if (mimeType != null && mimeType.equals(preferredMimeTypes.get(i))) {
        rankValue = i;
        break;
      }
    }
    this.rankIndex = rankValue;
    // Needs bit 0x80 set and bit 0x100 clear: 0x80 gives true and 0x180 gives false.
    this.secure = (trackType & 0x180) == 128;
    this.softwareDecode = (trackType & 64) == 64;

    String mimeType = this.format.mimeType;
    int codecType = 0;
    if (mimeType != null) {
      // Unlisted types map to 0, and the id is compared only in the branch of compare guarded by
      // a.secure and a.softwareDecode.
      codecType = switch (mimeType) {
        case "video/avc" -> 1;
        case "video/x-vnd.on2.vp9" -> 2;
        case "video/hevc" -> 3;
        case "video/av01" -> 4;
        case "video/dolby-vision" -> 5;
        default -> 0;
      };
    }
    this.codecTypeId = codecType;

    boolean isWithinConstraints =
        this.withinLimits || renderOptions.useCache;
    // The level is 0 when the format has bit 16384 in its selection flags, when
    // isSupported(trackType, loopEnabled) fails, or when neither withinLimits nor useCache holds.
    // Level 2 additionally needs isSupported(trackType, false), nonNegative, withinLimits, a known
    // bitrate and a trackType bit inside requiredSupportMask; otherwise the level is 1. So with
    // useCache set but limits exceeded, the level stops at 1.
    this.supportLevel = (this.format.selectionFlags & 16384) == 0
        && RendererSupport.isSupported(trackType, renderOptions.loopEnabled)
        && isWithinConstraints
        ? (RendererSupport.isSupported(trackType, false) && isPositiveDimension && this.withinLimits && this.format.bitrate != -1 && (requiredSupportMask & trackType) != 0 ? 2 : 1)
        : 0;
  }

  /**
   * Criteria are listed from highest priority down, and the two index fields are compared through
   * ReverseOrdering rather than in natural order.
   */
  public static int compare(VideoCandidate a, VideoCandidate b) {
    ComparisonChain chain1 =
        ComparisonChain.START
            .compareBooleans(a.hardwareAccelerated, b.hardwareAccelerated)
            .compareObjects(a.preferredMimeIndex, b.preferredMimeIndex, ReverseOrdering.INSTANCE)
            .compareInts(a.matchScore, b.matchScore)
            .compareInts(a.levelScore, b.levelScore)
            .compareBooleans(a.flagsOk, b.flagsOk)
            .compareInts(a.formatScore, b.formatScore)
            .compareBooleans(a.highFps, b.highFps)
            .compareBooleans(a.withinLimits, b.withinLimits)
            .compareBooleans(a.nonNegative, b.nonNegative)
            .compareObjects(a.rankIndex, b.rankIndex, ReverseOrdering.INSTANCE)
            .compareBooleans(a.secure, b.secure)
            .compareBooleans(a.softwareDecode, b.softwareDecode);
    if (a.secure && a.softwareDecode) {
      chain1 = chain1.compareInts(a.codecTypeId, b.codecTypeId);
    }
    return chain1.result();
  }

  @Override
  public final int getSupportLevel() {
    return supportLevel;
  }

  @Override
  public final boolean isCompatible(TrackCandidate me) {
    // Throws ClassCastException for any other candidate type; Objects.equals lets two null MIME
    // types count as equal.
    VideoCandidate that = (VideoCandidate) me;
    return (this.alwaysMatch || Objects.equals(this.format.mimeType, that.format.mimeType))
            && this.secure == that.secure && this.softwareDecode == that.softwareDecode;
  }
}
