package unnamed;

/**
 * Keys of the AdMob unit ids in the "ad_id_config" remote config, each with the id used while the
 * config has none.
 */
public final class AdUnitKeys {
    public static final AdId REWARDED = new AdId("rewarded", "ca-app-pub-3940256099942544/5224354917");
    public static final AdId BANNER = new AdId("banner", "ca-app-pub-3940256099942544/6300978111");
    public static final AdId BANNER_CARD = new AdId("banner_card", "ca-app-pub-3940256099942544/6300978111");
    public static final AdId MAIN_BANNER = new AdId("main_banner", "ca-app-pub-3940256099942544/6300978111");
    public static final AdId EDIT_INTERSTITIAL = new AdId("edit_interstitial", "ca-app-pub-3940256099942544/1033173712");
    public static final AdId SPLASH = new AdId("splash", "ca-app-pub-3940256099942544/1033173712");
    public static final AdId SPLASH_OPEN = new AdId("splash_open", "ca-app-pub-3940256099942544/9257395921");
}
