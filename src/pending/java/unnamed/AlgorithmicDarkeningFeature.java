/*
 * Feature check for WebView algorithmic darkening, supported from API 33 onward. The base class
 * decides whether it is enabled, but below API 29 an enabled result also needs the current WebView
 * package's version name to start with a number of at least 105.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFeature extends BaseFeature {
    public final Pattern versionPattern = Pattern.compile("\\A\\d+");

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
    }

    @Override // unnamed.BaseFeature
    public final boolean isSupported() {
        return Build.VERSION.SDK_INT >= 33;
    }

    @Override // unnamed.BaseFeature
    public final boolean isEnabled() {
        boolean isEnabled = super.isEnabled();
        if (!isEnabled || Build.VERSION.SDK_INT >= 29) {
            return isEnabled;
        }
        int webViewState = WebViewLoader.state;
        PackageInfo currentWebViewPackage = WebView.getCurrentWebViewPackage();
        // With no current WebView package, the feature is reported off.
        if (currentWebViewPackage == null) {
            return false;
        }
        // Older WebView providers need a major version of at least 105
        Matcher matcher = this.versionPattern.matcher(currentWebViewPackage.versionName);
        // \A\d+ takes only the leading digits: "105.0.1" gives 105 and true, while a name that
        // does not start with a digit fails find() and gives false.
        return matcher.find() && Integer.parseInt(currentWebViewPackage.versionName.substring(matcher.start(), matcher.end())) >= 105;
    }
}
