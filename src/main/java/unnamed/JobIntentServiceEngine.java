/*
 * Connects JobScheduler callbacks to a JobIntentService. onStartJob reports the job as still
 * running by returning true. onStopJob returns the service's onStopCurrentWork answer, which
 * JobScheduler reads as whether to reschedule.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobServiceEngine;

import androidx.core.app.JobIntentService;

public final class JobIntentServiceEngine extends JobServiceEngine {
    public final JobIntentService service;
    public final Object lock = new Object();

    public JobIntentServiceEngine(JobIntentService jobIntentService) {
        super(jobIntentService);
        this.service = jobIntentService;
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        // getClass() only forces a NullPointerException when service is null, and its result is
        // discarded.
        this.service.getClass();
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        this.service.getClass();
        return this.service.onStopCurrentWork();
    }
}
