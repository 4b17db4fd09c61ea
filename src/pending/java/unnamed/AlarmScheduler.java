/*
 * Schedules and cancels exact alarms whose PendingIntent starts a service built by AlarmIntents
 * for a work spec id. Each work spec's request code is kept in the system id table. setAlarm
 * reuses a stored code after cancelling the earlier alarm, or else takes a new code from the
 * next_alarm_manager_id preference counter and records it. cancelAlarm only looks up an existing
 * PendingIntent.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.work.impl.WorkDatabase;

public abstract class AlarmScheduler {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        Logger3.tagWithPrefix("Alarms");
    }

    public static void cancelAlarm(Context context, int alarmId, String workSpecId) {
        AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
        // FLAG_NO_CREATE | FLAG_IMMUTABLE
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId, AlarmIntents.create(context, workSpecId), 
                603979776);
        // Nothing happens when no matching PendingIntent exists or the alarm service is
        // unavailable.
        if (pendingIntent != null && alarmManager != null) {
            Logger3.get().debug();
            alarmManager.cancel(pendingIntent);
        }

    }

    public static void setAlarm(Context context, WorkContinuationImpl workManager, String workSpecId, long triggerAt) {
        WorkDatabase database = workManager.workDatabase;
        VariantHolder systemIdDao = database.systemIdInfoDao();
        SystemIdEntry systemIdInfo = systemIdDao.getSystemIdInfo(workSpecId);
        if (systemIdInfo != null) {
            // The old alarm is cancelled before the same request code is scheduled again with the
            // new trigger time.
            cancelAlarm(context, systemIdInfo.systemId, workSpecId);
            int alarmId = systemIdInfo.systemId;
            AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
            // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            PendingIntent pendingIntent = PendingIntent.getService(context, alarmId, AlarmIntents.create(context, workSpecId), 
                    201326592);
            if (alarmManager != null) {
                alarmManager.setExact(0, triggerAt, pendingIntent);
            }

        } else {
            int alarmId;
            // The counter is read and advanced under a class lock inside one database transaction,
            // so callers in this process that take the lock get distinct codes. A missing value
            // gives code 0 and stores 1. A stored Integer.MAX_VALUE is used as the code and wraps
            // the stored value to 0.
            synchronized(ViewUtils.class) {
                database.beginTransaction();

                try {
                    Long nextAlarmId = database.preferenceDao().getLongValue("next_alarm_manager_id");
                    if (nextAlarmId != null) {
                        alarmId = nextAlarmId.intValue();
                    } else {
                        alarmId = 0;
                    }

                    int nextId = Integer.MAX_VALUE == alarmId ? 0 : alarmId + 1;
                    database.preferenceDao().insertPreference(new PreferenceEntry("next_alarm_manager_id", nextId));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }

            // The mapping is stored before scheduling, so a later setAlarm for this work spec
            // finds and reuses the same code.
            systemIdDao.insertSystemIdInfo(new SystemIdEntry(workSpecId, alarmId));
            AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
            // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            PendingIntent pendingIntent = PendingIntent.getService(context, alarmId, AlarmIntents.create(context, workSpecId), 
                    201326592);
            if (alarmManager != null) {
                alarmManager.setExact(0, triggerAt, pendingIntent);
            }

        }
    }
}
