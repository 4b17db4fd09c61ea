// Stand-in for the AdMob Pangle adapter's internals (not served) that PangleRewardedAd names; nothing in the app creates a PangleRewardedAd.
package unnamed;

/**
 * The mediation's request settings for one rewarded ad; nothing in them is read.
 */
public final class RewardedAdParams {
}
