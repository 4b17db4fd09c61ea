package unnamed;

/**
 * A holder of four values the slider styles read (SliderStyleMetrics, NamedProperty): source is the
 * band of positions (distance from the track centre) the style covers, target the icon scale over
 * that band, cache the text size over it and buffer the text alpha (a fraction of 1), each an
 * android.util.Range. The last two constructor arguments are the Kotlin default-argument mask and
 * marker of the original and carry nothing.
 */
public final class CacheIndexStore {
    public final Object source;
    public final Object target;
    public final Object cache;
    public final Object buffer;

    public CacheIndexStore(Object source, Object target, Object cache, Object buffer) {
        this.source = source;
        this.target = target;
        this.cache = cache;
        this.buffer = buffer;
    }

    public CacheIndexStore(Object source, Object target, Object cache, Object buffer, int defaultsMask, boolean marker) {
        this(source, target, cache, buffer);
    }

    /** The instance a provider holds (MultiTypeHandler2's provider case). */
    public Object instance;

    /** Kind 10: the upload callback of CloudAiTaskOperator.uploadFiles (0 for the other roles). */
    public int kind;

    /**
     * The upload callback (kind 10): target is the operator, source the files, buffer the task
     * params and cache the function, as UploadTaskHandler reads them.
     */
    public CacheIndexStore(CloudUploadOwner operator, java.util.ArrayList files, Object params, String function, int kind) {
        this(files, operator, function, params);
        this.kind = kind;
    }

    /** The upload failed (an error, or nothing to upload): the operator fails the task. */
    public void onUploadFailed(String message) {
        ((CloudUploadOwner) target).failUpload((String) cache, "upload file failed:" + message);
    }

    /** The last upload state a file of the upload reported (UploadStateNotifier): 0 wrong kind, 1 uploaded, 2 cached; -1 none yet. */
    public int uploadState = -1;

    public void onUploadState(int state) {
        this.uploadState = state;
    }

    /** Not every file came back with a url. */
    public void logEvent(String message) {
        onUploadFailed(message);
    }

    /**
     * The Java resolver's context role (JavaTypeParameterImpl, a kotlin-reflect copy): its components
     * (a ResolverComponents) and its type converter; nothing in the app creates that role.
     */
    public Object components;
    public Object typeConverter;
}
