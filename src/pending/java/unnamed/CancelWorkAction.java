/*
 * Cancels one WorkManager work item by id: the cancel runs inside one database transaction, and
 * once it ends the schedulers run again against the updated database.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.UUID;

public final class CancelWorkAction extends BaseRunnable {
    public final WorkContinuationImpl manager;
    public final UUID workId;

    public CancelWorkAction(WorkContinuationImpl workContinuationImpl, UUID uuid) {
        super();
        this.manager = workContinuationImpl;
        this.workId = uuid;
    }

    @Override
    public final void doWork() {
        WorkContinuationImpl workContinuationImpl = this.manager;
        WorkDatabase workDatabase = workContinuationImpl.workDatabase;
        workDatabase.beginTransaction();
        try {
            // A failure skips setTransactionSuccessful, so endTransaction rolls back and the
            // exception propagates without rescheduling.
            BaseRunnable.cancelWorkRecursively(workContinuationImpl, this.workId.toString());
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        // Scheduling runs after the transaction ends, so it reads the committed state.
        WorkScheduler.schedule(workContinuationImpl.configuration, workContinuationImpl.workDatabase, workContinuationImpl.schedulers);
    }
}
