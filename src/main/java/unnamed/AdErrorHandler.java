// Stand-in for the AdMob Pangle adapter's internals (not served) that PangleRewardedAd names; nothing in the app creates a PangleRewardedAd.
package unnamed;

/**
 * Turns the Pangle SDK's load errors into the mediation's errors; no ad ever fills, so it is never asked.
 */
public final class AdErrorHandler {
}
