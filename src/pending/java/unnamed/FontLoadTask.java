/*
 * Runs one font fetch through FontFetcher.fetch with the stored query, context and style, and
 * taskType decides how payload is read. Type 0 casts payload to a single FontQuery and lets any
 * exception leave call. Every other type treats payload as a List and turns any failure into a
 * FontFetchResult instead of throwing.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

/** @noinspection ALL*/
public final class FontLoadTask implements Callable {
    public final int taskType;
    public final int style;
    public final Object payload;
    public final Context context;
    public final String query;

    public FontLoadTask(String query, Context context, Object payload, int style, int taskType) {
        this.taskType = taskType;
        this.query = query;
        this.context = context;
        this.payload = payload;
        this.style = style;
    }

    @Override
    public final Object call() {
        switch (taskType) {
            case 0:
                // A single request, wrapped in an immutable one-element list
                Object[] requests = {(FontQuery) payload};
                ArrayList requestList = new ArrayList(1);
                Object request = requests[0];
                // A null payload throws NullPointerException here; type 0 has no catch, so it
                // reaches whoever runs the task.
                Objects.requireNonNull(request);
                requestList.add(request);

                return FontFetcher.fetch(query,
                        context,
                        Collections.unmodifiableList(requestList),
                        style);
            default:
                // A list of requests; any failure is reported as result code -3
                FontFetchResult result;
                try {
                    // The cast to List sits inside the try as well, so a payload of the wrong type
                    // also yields code -3.
                    return FontFetcher.fetch(query, context, (List) payload, style);
                } catch (Throwable ignored) {
                    result = new FontFetchResult(-3);
                }

                return result;
        }
    }
}
