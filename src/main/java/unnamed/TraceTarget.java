// Stand-in for logging-library internals (the registered log targets) that DispatchHolder names; its default case registers the default sink. The static pair are ExoPlayer's trace sections (case 5).
package unnamed;

import com.google.android.exoplayer2.util.TraceUtil;

public class TraceTarget {

    public static void beginSection(String name) {
        TraceUtil.beginSection(name);
    }

    public static void endSection() {
        TraceUtil.endSection();
    }
}
