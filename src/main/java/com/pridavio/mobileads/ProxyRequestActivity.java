package com.pridavio.mobileads;

import android.app.Activity;
import android.os.Bundle;

/**
 * The activity MobileAds starts at initialisation: while it lives it is
 * {@link MobileAds#sProxyRequestActivity}, the activity that ad requests without one of their own
 * use.
 */
public class ProxyRequestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileAds.sProxyRequestActivity = this;
    }

    @Override
    protected void onDestroy() {
        if (MobileAds.sProxyRequestActivity == this) {
            MobileAds.sProxyRequestActivity = null;
        }
        super.onDestroy();
    }
}
