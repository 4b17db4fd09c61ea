package unnamed

import kotlinx.coroutines.withContext

/**
 * Suspend blocks used by [DataStoreHolder] and [ScopeHolder3].
 */
object ScopeCloseContinuation {

    /** Lets [holder] handle the failure of the flow it collects. */
    fun <T> onError(holder: DataStoreHolder): suspend (T, Throwable) -> Unit = { _, _ ->
        DataStoreHolder.handleFailure(holder)
    }

    /** Runs the scope's block on the scope's own context; fails once the scope has been closed. */
    val runInScope: suspend (ScopeHolder3, Boolean) -> Any? = { scope, _ ->
        if (scope.closed.get()) {
            // Checked before switching context, so a closed scope never starts its block.
            throw IllegalStateException("This scope has already been closed.")
        }
        withContext(scope.context, ScopeBlock(scope, null, 1))
    }
}
