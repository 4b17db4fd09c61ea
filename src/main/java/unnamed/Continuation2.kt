package unnamed

/**
 * The result is untyped, so T does not constrain what gets passed in.
 */
interface Continuation2<in T> {
    val context: ContextElement
    fun resumeWith(result: Any?)
}
