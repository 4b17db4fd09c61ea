// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): an SDK-internal class
// (shrunk name); only the members the app's grab-bags call.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.webkit.WebView;

public class TaggingLibraryJsInterface {
    public WebView b;
}
