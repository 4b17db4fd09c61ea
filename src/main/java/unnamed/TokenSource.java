package unnamed;

import com.google.android.gms.tasks.Task;

/** Gives App Check tokens. */
public interface TokenSource {
    Task fetchTokenTask();
}
