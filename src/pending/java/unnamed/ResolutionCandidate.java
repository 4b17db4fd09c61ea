/*
 * Track candidate that ranks formats by pixel count, ascending in compareTo. Its eligibility is 1
 * when FormatSupport.isSupported accepts the support value with the options' loopEnabled flag, and
 * 0 otherwise.
 */
package unnamed;

public final class ResolutionCandidate extends TrackCandidate implements Comparable {
    public final int supportLevel;
    public final int pixelCount;

    public ResolutionCandidate(int groupIndex, TrackGroupData group, int trackIndex, RenderOptions options, int formatSupport) {
        super(groupIndex, group, trackIndex);
        this.supportLevel = FormatSupport.isSupported(formatSupport, options.loopEnabled) ? 1 : 0;
        MediaFormat2 format = this.format;
        int photoCount;
        // 1920x1080 yields 2,073,600, while a -1 width or height yields -1, which sorts below any
        // known size.
        if (format.width != -1 && format.height != -1) {
            int tweenerId = format.width;
            int layoutId = format.height;
            photoCount = tweenerId * layoutId;
        } else {
            photoCount = -1;
        }
        this.pixelCount = photoCount;
    }

    @Override
    public final int getEligibility() {
        return supportLevel;
    }

    @Override
    public final boolean isCompatibleWith(TrackCandidate other) {
        ResolutionCandidate candidate = (ResolutionCandidate) other;
        return false;
    }

    @Override
    public final int compareTo(Object other) {
        ResolutionCandidate candidate = (ResolutionCandidate) other;
        return Integer.compare(pixelCount, candidate.pixelCount);
    }
}
