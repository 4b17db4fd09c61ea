package unnamed;

/** The ad setup SuspendTaskRunner case 0 fills in: the AppLovin SDK key. */
public final class AdConfig {
    public String sdkKey;
}
