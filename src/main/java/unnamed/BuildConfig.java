package unnamed;

/**
 * Build flavour switches: this build is the Google Play channel (consent and Play services).
 */
public final class BuildConfig {
    public static final boolean isPlayChannel = true;
}
