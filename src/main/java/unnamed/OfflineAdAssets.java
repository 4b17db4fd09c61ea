/*
 * A value holder for an offline ad's advertiser name, image URL and icon. Equality, hashing and
 * the text form all cover these three fields. Only imageUrl must be non-null.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class OfflineAdAssets {
    public final String advertiserName;
    public final String imageUrl;
    public final Drawable icon;

    public OfflineAdAssets(String str, String str2, Drawable drawable) {
        this.advertiserName = str;
        // A null imageUrl stops construction through Preconditions3.fail. If fail were to return,
        // the throw null would still abort with a NullPointerException.
        if (str2 != null) {
            this.imageUrl = str2;
            this.icon = drawable;
            return;
        }
        Preconditions3.fail("Null imageUrl");
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        Drawable drawable;
        if (obj == this) {
            return true;
        }
        if (obj instanceof OfflineAdAssets) {
            OfflineAdAssets offlineAdAssets = (OfflineAdAssets) obj;
            String str = this.advertiserName;
            // The name and icon are compared null-safely, so two null names or two null icons
            // count as equal. imageUrl can be compared directly because the constructor guarantees
            // it is not null.
            if ((str != null ? str.equals(offlineAdAssets.advertiserName) : offlineAdAssets.advertiserName == null) && this.imageUrl.equals(offlineAdAssets.imageUrl) && ((drawable = this.icon) != null ? drawable.equals(offlineAdAssets.icon) : offlineAdAssets.icon == null)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.advertiserName;
        // Each field's hash is XORed into the running value and multiplied by 1000003. A null name
        // or icon counts as 0, which agrees with equals treating two nulls as equal.
        int hashCode = ((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003;
        String str2 = this.imageUrl;
        int hashCode2 = (hashCode ^ str2.hashCode()) * 1000003;
        Drawable drawable = this.icon;
        return hashCode2 ^ (drawable != null ? drawable.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.icon);
        String str = this.advertiserName;
        String str2 = this.imageUrl;
        // The capacity only presizes the builder. A wrong estimate makes the builder grow but
        // never changes the text.
        int capacity = String.valueOf(str).length() + 42 + 7 + str2.length() + 1 + valueOf.length();
        StringBuilder sb = new StringBuilder(capacity);
        sb.append("OfflineAdAssets{advertiserName=").append(str).append(", imageUrl=").append(str2);
        return HashUtils2.appendAndToString(sb, ", icon=", valueOf, "}");
    }
}
