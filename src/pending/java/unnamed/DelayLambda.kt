package unnamed

class DelayLambda(
    private val source: Repository,
    private val delayMillis: Long,
) {
    /**
     * Waits on source, bounded by delayMillis, and returns whatever the wait yields.
     */
    suspend operator fun invoke(): Any? = AbstractValueDecoder.waitWithTimeout(source, delayMillis)
}
