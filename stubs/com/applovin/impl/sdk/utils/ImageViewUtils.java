// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, not served): an SDK-internal class (shrunk name) whose
// static callbacks the app's grab-bags forward to. No MAX key is shipped, so no ad loads and these do nothing.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewUtils {

    public static void f(com.applovin.impl.sdk.l sdk, Bitmap bitmap, ImageView imageView) {
    }

    public static void b(ImageView imageView, Bitmap bitmap) {
    }
}
