/*
 * Function with five shared instances, each mapping its input by type. IGNORE_ERROR maps a
 * Throwable to null, and FORMATTED_PAIR joins two strings with ": ". SIMPLE_CLASS_NAME gives the
 * input's simple class name. WRAPPED_ITEM passes a value read from its input to zzgym.b together
 * with FIELD_VALUE, and FIELD_VALUE reads a field from an entry.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzagh;
import com.google.android.gms.internal.ads.zzbg;
import com.google.android.gms.internal.ads.zzgub;
import com.google.android.gms.internal.ads.zzgxm;
import com.google.android.gms.internal.ads.zzgym;
import com.google.android.gms.internal.ads.zzv;
import com.google.android.gms.internal.ads.zzx;
import com.google.android.gms.internal.ads.zzxm;
import com.google.android.gms.internal.ads.zzzr;

public final class ResultMapper implements zzgub {
    public static final ResultMapper IGNORE_ERROR = new ResultMapper(0);
    public static final ResultMapper FORMATTED_PAIR = new ResultMapper(1);
    public static final ResultMapper SIMPLE_CLASS_NAME = new ResultMapper(2);
    public static final ResultMapper WRAPPED_ITEM = new ResultMapper(3);
    public static final ResultMapper FIELD_VALUE = new ResultMapper(4);
    public final int type;

    public ResultMapper(int i) {
        this.type = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                Throwable error = (Throwable) obj;
                // Every error maps to null, so this instance turns any failure into a null value.
                return null;
            case 1:
                zzx pair = (zzx) obj;
                int i = zzv.R;
                String first = pair.a;
                String second = pair.b;
                int firstLength = String.valueOf(first).length();
                int secondLength = String.valueOf(second).length();
                // The builder capacity is both String.valueOf lengths plus 2 for the separator; a
                // null part counts as "null", so "x" and null give 1 + 2 + 4 = 7.
                return CommonUtils.appendJoined(new StringBuilder(firstLength + 2 + secondLength), first, ": ", second);
            case 2:
                // Only the runtime class counts, so subclasses report their own simple name and
                // anonymous classes give an empty string.
                return ((zzagh) obj).getClass().getSimpleName();
            case 3:
                // FIELD_VALUE is handed on as the mapper, so this case reuses the last instance.
                return zzgxm.z(zzgym.b(((zzxm) obj).I1().b, FIELD_VALUE));
            default:
                zzbg entry = (zzbg) obj;
                zzzr instance = zzzr.d;
                return entry.c;
        }
    }
}
