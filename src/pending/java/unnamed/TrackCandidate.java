/*
 * Scores one track of a group against the selection parameters and an optional desired language,
 * so that candidates can be ranked. The constructor derives default and forced bits, a language
 * match index and score, a role-flag score, a label score and a sample-rate score from the
 * inherited format. It sets overallScore to 1 only when the support check on parameters.B passes
 * and at least one match reason holds. compareCandidates feeds these fields, in a fixed order,
 * through chained zzgwz calls and returns its final e() result.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaaq;
import com.google.android.gms.internal.ads.zzabc;
import com.google.android.gms.internal.ads.zzbg;
import com.google.android.gms.internal.ads.zzgwz;
import com.google.android.gms.internal.ads.zzgxm;
import com.google.android.gms.internal.ads.zzng;
import com.google.android.gms.internal.ads.zzv;

/**
 * Here we define formats candidate with
 * selection logic function between two formats
 */
public final class TrackCandidate extends TrackCandidateBase implements Comparable {
    public final boolean isWithinCapabilities;
    public final int preferredLanguageIndex;
    public final int languageScore;
    public final int selectionFlagsScore;
    public final boolean hasRoleFlagsMatch;
    public final int sampleRateScore;
    public final boolean isDefault;
    public final boolean isForced;
    public final int labelScore;
    public final int overallScore;

    public TrackCandidate(int groupIndex, zzbg trackGroup, int trackIndex, zzaaq parameters, int formatSupport, String desiredSelectedMediaId, String desiredInputLanguage) {
        super(groupIndex, trackGroup, trackIndex);
        int selectedBits = 0;
        this.isWithinCapabilities = zzng.g(formatSupport, false);
        int w = format.e;
        parameters.getClass();
        zzgxm preferredLanguages = parameters.r;
        // Bit 0 of format.e sets isDefault and bit 1 sets isForced. Example: e = 3 sets both, and
        // e = 2 sets only isForced.
        this.isDefault = 1 == (w & 1);
        this.isForced = (w & 2) != 0;

        zzgxm listB;
        // The language list is the desired input language alone when one is given. Otherwise it is
        // parameters.r, replaced by a single "" when that list is empty.
        if (desiredInputLanguage != null) {
            listB = zzgxm.u(desiredInputLanguage);
        } else if (preferredLanguages.isEmpty()) {
            listB = zzgxm.u("");
        } else {
            listB = preferredLanguages;
        }

        int preferredLanguageIndex = Integer.MAX_VALUE;
        int preferredLanguageScore = 0;
        // Stops at the first language that scores above 0. Example: list [x, y] where only y
        // scores 4 gives index 1 and score 4. With no match, the index stays Integer.MAX_VALUE and
        // the score stays 0.
        for(int j = 0; j < listB.size(); j++) {
            int tempScore = zzabc.k(format, (String)listB.get(j), false);
            if (tempScore > 0) {
                preferredLanguageIndex = j;
                preferredLanguageScore = tempScore;
                break;
            }
        }

        this.preferredLanguageIndex = preferredLanguageIndex;
        this.languageScore = preferredLanguageScore;
        int roleFlags = format.f;
        // 1088 equals the 0x440 mask used below. It is the desired mask only when a desired input
        // language is given, and 0 otherwise.
        int desiredRoleFlags = desiredInputLanguage != null ? 1088 : 0;
        // An exact non-zero match scores Integer.MAX_VALUE, and anything else scores the count of
        // shared bits. Example: with a desired language, flags 0x440 give MAX_VALUE and 0x400
        // gives 1. With no desired language, the score is always 0.
        this.selectionFlagsScore = roleFlags != 0 && roleFlags == desiredRoleFlags
                ? Integer.MAX_VALUE : Integer.bitCount(desiredRoleFlags & roleFlags);

        zzv formatItem = format;
        int requiredBitsToCheck = 0x440;
        // True when either bit of 0x440 is set, whether or not a desired language was given.
        this.hasRoleFlagsMatch = (formatItem.f & requiredBitsToCheck) != 0;
        this.sampleRateScore = zzabc.l(format, parameters.s);

        boolean disableDialog = zzabc.j(desiredSelectedMediaId) == null;
        this.labelScore = zzabc.k(format, desiredSelectedMediaId, disableDialog);

        // These empty checks test parameters.r, not the language list built above, so they use the
        // parameters even when a desired language was passed.
        boolean hasLanguageMatchOrMultiTrack = languageScore > 0
                || (preferredLanguages.isEmpty() && selectionFlagsScore > 0)
                || (preferredLanguages.isEmpty() && sampleRateScore != Integer.MAX_VALUE)
                || isDefault
                || (isForced && labelScore > 0);

        // selectedBits is never changed, so overallScore is either 1 or 0.
        this.overallScore = (zzng.g(formatSupport, parameters.B) && hasLanguageMatchOrMultiTrack) ? 1 : selectedBits;
    }

    @Override
    public final int compareTo(Object formatSelection) {
        // Comparing with any object that is not a TrackCandidate throws ClassCastException.
        TrackCandidate other = (TrackCandidate) formatSelection;
        return this.compareCandidates(other);
    }

    @Override
    public final boolean isDuplicate(TrackCandidateBase otherCandidate) {
        TrackCandidate other = (TrackCandidate) otherCandidate;
        return false;
    }

    @Override
    public final int getOverallScore() { return this.overallScore; }

    public final int compareCandidates(TrackCandidate other) {
        boolean aWithinBoundaries = this.isWithinCapabilities;
        boolean bWithinBoundaries = other.isWithinCapabilities;

        // The chain starts from the two capability flags. Each later call adds the next field, in
        // the order listed below.
        zzgwz selectedScorer = zzgwz.a.d(aWithinBoundaries, bWithinBoundaries);
        Integer indexA = this.preferredLanguageIndex;
        Integer indexB = other.preferredLanguageIndex;
        OrderRules forward = OrderRules.FORWARD;
        OrderRules reversed = OrderRules.REVERSED;
        // Language index and sample-rate score are compared with REVERSED ordering, while
        // language, flag and label scores use b().
        selectedScorer = selectedScorer.a(indexA, indexB, reversed);
        int scoreB = other.languageScore;
        int scoreA = this.languageScore;
        selectedScorer = selectedScorer.b(scoreA, scoreB);
        int flagsB = other.selectionFlagsScore;
        int flagsA = this.selectionFlagsScore;
        selectedScorer = selectedScorer.b(flagsA, flagsB);
        selectedScorer = selectedScorer.a(sampleRateScore, other.sampleRateScore, reversed);
        selectedScorer = selectedScorer.d(this.isDefault, other.isDefault);
        // The forced-flag ordering is REVERSED when this candidate's language score is non-zero
        // and FORWARD otherwise. Only this candidate's score is checked, not the other's.
        selectedScorer = selectedScorer.a(this.isForced, other.isForced, scoreA != 0 ? reversed : forward);
        int labelA = this.labelScore;
        int labelB = other.labelScore;
        selectedScorer = selectedScorer.b(labelA, labelB);
        boolean aHasFlagMatch = this.hasRoleFlagsMatch;
        boolean bHasFlagMatch = other.hasRoleFlagsMatch;
        // The role-flag match is compared only when this candidate's flag score is 0.
        if(flagsA == 0) {
            selectedScorer = selectedScorer.c(aHasFlagMatch, bHasFlagMatch);
        }
        return selectedScorer.e();
    }
}
