package unnamed;

import android.content.Context;

/** Holds a context (the files of a DataStore live under it). */
public class ContextHolder {
    public Context context;
}
