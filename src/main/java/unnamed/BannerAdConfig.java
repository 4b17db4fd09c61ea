package unnamed;

/**
 * A banner loader with its ad unit; its views report their paid events through it.
 */
public abstract class BannerAdConfig extends BannerAdLoader {
    public String adUnitId;
}
