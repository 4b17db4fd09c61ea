package unnamed

class DelayLambda(
    private val source: Repository,
    private val delayMillis: Long,
) {
    /** The form the Java callers use (TaskDispatcher2): a continuation slot and flags, both unused. */
    constructor(source: Repository, delayMillis: Long, completion: Any?, flags: Int) : this(source, delayMillis)

    /**
     * Waits on source, bounded by delayMillis, and returns whatever the wait yields.
     */
    suspend operator fun invoke(): Any? = AbstractValueDecoder.waitWithTimeout(source, delayMillis)
}
