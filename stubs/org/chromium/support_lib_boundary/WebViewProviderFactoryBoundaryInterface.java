// Stand-in for androidx.webkit's boundary interface org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
// (androidx.webkit is not served): the WebView provider's factory, each object handed back as an InvocationHandler.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {

    InvocationHandler createWebView(WebView webView);

    String[] getSupportedFeatures();

    InvocationHandler getStatics();

    InvocationHandler getDropDataProvider();

    InvocationHandler getProfileStore();
}
