package unnamed;

/** The parent of the ad request components (stand-in side of the ads SDK: nothing is ever requested). */
public class AdsComponentFactory {
}
