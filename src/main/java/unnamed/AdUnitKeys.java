package unnamed;

/**
 * Keys of the AdMob unit ids in the "ad_id_config" remote config, each with the id used while the
 * config has none.
 */
public final class AdUnitKeys {
    public static final AdId REWARDED = new AdId("rewarded", "ca-app-pub-3940256099942544/5224354917");
}
