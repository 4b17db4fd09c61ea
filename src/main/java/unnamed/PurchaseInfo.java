package unnamed;

import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zzcf;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseInfo {
    public final String rawJson;
    public final JSONObject jsonObject;
    public final String signature;

    public PurchaseInfo(String json, String signature) throws JSONException {
        this.rawJson = json;
        this.signature = signature;
        // Throws JSONException unless json parses as an object, so every instance holds a parsed
        // body.
        this.jsonObject = new JSONObject(this.rawJson);
        // Read only so the billing library classes get initialized.
        int unusedValue = zzcf.c;
        Object[] unusedArray = com.google.android.gms.internal.play_billing.b.i;
    }

    /**
     * A productIds entry wins over a single productId. Neither key, or a productIds that is not an
     * array, gives an empty list.
     */
    public final ArrayList getProductIds() {
        ArrayList products = new ArrayList();
        JSONObject packageJson = this.jsonObject;
        if (packageJson.has("productIds")) {
            JSONArray newPriceWrapped = packageJson.optJSONArray("productIds");
            if (newPriceWrapped != null) {
                for (int i = 0; i < newPriceWrapped.length(); i++) {
                    products.add(newPriceWrapped.optString(i));
                }
            }
        } else if (packageJson.has("productId")) {
            products.add(packageJson.optString("productId"));
        }
        return products;
    }

    public final int getPurchaseState() {
        // A missing purchaseState counts as 1. Only the raw value 4 maps to 2; every other value
        // maps to 1.
        if (this.jsonObject.optInt("purchaseState", 1) != 4) {
            return 1;
        }
        return 2;
    }

    public final String getToken() {
        JSONObject token = this.jsonObject;
        // Tries token first, then purchaseToken, then falls back to an empty string.
        return token.optString("token", token.optString("purchaseToken"));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PurchaseInfo)) {
            return false;
        }
        PurchaseInfo info = (PurchaseInfo) o;
        return TextUtils.equals(this.rawJson, info.rawJson) && TextUtils.equals(this.signature, info.signature);
    }

    @Override
    public final int hashCode() {
        // Hashing only the JSON stays consistent with equals, which also compares the signature.
        return this.rawJson.hashCode();
    }

    @Override
    public final String toString() {
        return "Purchase. Json: " + this.rawJson;
    }
}
