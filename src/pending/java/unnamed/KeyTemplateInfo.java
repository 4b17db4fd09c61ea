/*
 * Holds a type URL together with an output prefix type. a() is false only when that prefix type is
 * zzhfm.e, and toString prints the URL and the prefix type's a field.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhfj;
import com.google.android.gms.internal.ads.zzhfm;

public final class KeyTemplateInfo extends zzhfj {
    public final String typeUrl;
    public final zzhfm outputPrefixType;

    public KeyTemplateInfo(String str, zzhfm outputPrefixType) {
        this.typeUrl = str;
        this.outputPrefixType = outputPrefixType;
    }

    @Override
    public final boolean a() {
        return this.outputPrefixType != zzhfm.e;
    }

    @Override
    public final String toString() {
        return "(typeUrl=" + this.typeUrl + ", outputPrefixType=" + this.outputPrefixType.a + ")";
    }
}
