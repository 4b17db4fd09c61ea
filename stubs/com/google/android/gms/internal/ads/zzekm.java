// Stand-in for Google Mobile Ads internals that OffsetInputWrapper case 8 names; nothing in the app creates that case.
package com.google.android.gms.internal.ads;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class zzekm {
    public static void b(SQLiteDatabase database, long timeMillis, byte[] data) {
    }

    /** TaskWrapper's b_4 case: the statistics rows, by index (0 failed, 1 total, 2 last success time, 3 completed). */
    static final String[] STATISTICS = {"failed_requests", "total_requests", "last_successful_request_time",
            "completed_requests"};

    /** The value of a counter, 0 when it has no row. */
    public static int a(SQLiteDatabase database, int statistic) {
        Cursor cursor = c(database, statistic);
        int value = 0;
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
        }
        cursor.close();
        return value;
    }

    /** The row of a statistic (its value column). */
    public static Cursor c(SQLiteDatabase database, int statistic) {
        return database.query("offline_signal_statistics", new String[]{"value"}, "statistic_name = ?",
                new String[]{STATISTICS[statistic]}, null, null, null);
    }

    /** Resets a counter to 0. */
    public static void d(SQLiteDatabase database, String statisticName) {
        ContentValues values = new ContentValues();
        values.put("value", 0);
        database.update("offline_signal_statistics", values, "statistic_name = ?", new String[]{statisticName});
    }
}
