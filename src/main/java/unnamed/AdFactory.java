// Stand-in for the AdMob Pangle adapter's internals (not served) that PangleRewardedAd names; nothing in the app creates a PangleRewardedAd.
package unnamed;

/**
 * Makes the Pangle SDK's ad requests; no ad ever fills, so it is never asked.
 */
public final class AdFactory {
}
