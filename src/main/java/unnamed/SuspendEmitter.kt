package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * A flow of any values: the upstream and the result of the flow operators written here.
 */
typealias SuspendEmitter = Flow<Any?>
