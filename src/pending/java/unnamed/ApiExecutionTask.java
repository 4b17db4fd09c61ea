/*
 * Base for a unit of work bound to a client object; subclasses define what execute runs.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zaba;

public abstract class ApiExecutionTask {
    public final zaba client;

    public ApiExecutionTask(final zaba client) {
        this.client = client;
    }

    public abstract void execute();
}
