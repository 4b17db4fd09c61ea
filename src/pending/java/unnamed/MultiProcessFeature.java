/*
 * Reports multi-process support only when the base check and the MULTI_PROCESS flag both pass.
 */
package unnamed;

public final class MultiProcessFeature extends BaseFeature {
    public MultiProcessFeature(String str, String str2, int i) {
        super(str, str2, i);
    }

    @Override
    public final boolean isMultiProcessAllowed() {
        if (!super.isMultiProcessAllowed() || !FeatureFlags.isEnabled("MULTI_PROCESS")) {
            return false;
        }
        // Read only for its class initialization side effect.
        int i = StartupState.marker;
        // If the WebView lacks the feature, the call throws rather than returning false.
        if (FeatureSupport.feature.isSupportedByWebView()) {
            return ProviderHolder.INSTANCE.getStatics().isMultiProcessEnabled();
        }
        throw FeatureSupport.unsupportedException();
    }
}
