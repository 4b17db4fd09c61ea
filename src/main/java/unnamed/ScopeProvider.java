// Stand-in for several libraries' callbacks (AndroidX WebKit provider factory, ProfileInstaller diagnostics, a colour preview) internals that CallbackAdapter case createWebView/onPlatformResult/onColorPreview names; nothing in the app creates that case.
package unnamed;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/** Callbacks an implementer may answer; each does nothing (or answers null) unless overridden. */
public interface ScopeProvider {
    default void onColorPreview(int color) {
    }

    default WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return null;
    }

    default String[] getSupportedFeatures2() {
        return new String[0];
    }

    default DropDataContentProviderBoundaryInterface getDropDataProvider() {
        return null;
    }

    default ProfileStoreBoundaryInterface getProfileStore() {
        return null;
    }

    default StaticsBoundaryInterface getStatics() {
        return null;
    }

    default void onPlatformResult(int code, Object detail) {
    }
}
