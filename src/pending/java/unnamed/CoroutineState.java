package unnamed;

/**
 * Continuation for StringUtils.execute: invokeSuspend stores the resumed result, sets the top bit
 * of flags and calls execute again with only this object.
 */
public final class CoroutineState extends InterceptedContinuation {
    public int flags;
    public CloudFileCache dataSource;
    public FileSource listener;
    public String requestId;
    public Object result;
    public String token;
    public int step;
    public String sessionId;
    public RequestCallback callback;

    public CoroutineState(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= 0x80000000;
        return StringUtils.execute(null, null, null, null, this);
    }
}
