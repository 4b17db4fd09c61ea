// Stand-in for the Vungle SDK (com.vungle:vungle-ads, not served): the image loader's delivery of a
// decoded ad image (shrunk name). Ads never fill here, so nothing is delivered.
package com.vungle.ads.internal.util;

import android.graphics.Bitmap;

public class i {

    public static void a(j target, Bitmap bitmap, int code) {
    }
}
