// Stand-in for Google Mobile Ads internals that OffsetInputWrapper case 8 names; nothing in the app creates that case.
package com.google.android.gms.internal.ads;

import android.database.sqlite.SQLiteDatabase;

public final class zzekm {
    public static void b(SQLiteDatabase database, long timeMillis, byte[] data) {
    }
}
