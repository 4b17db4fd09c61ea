/*
 * Called from page JavaScript with JSON; status "agree" stores 0 under admobHasUserConsentType,
 * and any other status stores 1.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import org.json.JSONObject;

/**
 * ad js interface
 */
public final class ConsentJsBridge {
    @JavascriptInterface
    public void getStatus(String params) {
        // Bad JSON or a missing status key throws and is swallowed, so nothing is stored.
        try {
            JSONObject jsonObject = new JSONObject(params);
            String need = jsonObject.getString("status");
            if ("agree".equals(need)) {
                // agree
                Preferences.putInt("admobHasUserConsentType", 0);
            } else {
                Preferences.putInt("admobHasUserConsentType", 1);
                // disagree
            }
        } catch (Exception e) {
        }
    }
}
