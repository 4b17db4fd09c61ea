/*
 * Describes the current process for maps keyed by process name. The process name, an app key from
 * the id source and a device tag are each computed lazily on first use, while the pid is read at
 * construction. withProcessInfo copies a given map in insertion order, adds this process's pid and
 * app key under its name, and returns the copy through MapHelper; a null map yields a one-entry
 * immutable map instead.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ProcessInfoHolder
{
    public final Lazy appKey;
    public final Context context;
    public final Lazy deviceTag;
    public final int pid;
    public final Lazy processNameLazy;
    public boolean ready;

    public ProcessInfoHolder(final Context context, final IdSource idSource) {
        context.getClass();
        idSource.getClass();
        this.context = context;
        this.processNameLazy = LazyKt.lazy(new LazyValueSupplier(this, 0));
        this.pid = android.os.Process.myPid();
        this.appKey = LazyKt.lazy(new SwitchedTask(24, idSource));
        this.deviceTag = LazyKt.lazy(new LazyValueSupplier(this, 1));
    }

    public final String getProcessName() {
        return (String)this.processNameLazy.getValue();
    }

    public final Map withProcessInfo(final Map map) {
        final Lazy appKey = this.appKey;
        if (map != null) {
            final LinkedHashMap<String, ProcessData> value = new LinkedHashMap<String, ProcessData>(map);
            // The pid is read again here rather than taken from the pid field, and an entry
            // already under this process's name is replaced.
            value.put(this.getProcessName(), new ProcessData(android.os.Process.myPid(), (String)appKey.getValue()));
            return MapHelper.copyToMap(value);
        }
        final Map singletonMap = Collections.singletonMap(this.getProcessName(), new ProcessData(android.os.Process.myPid(), (String)appKey.getValue()));
        singletonMap.getClass();
        return singletonMap;
    }
}
