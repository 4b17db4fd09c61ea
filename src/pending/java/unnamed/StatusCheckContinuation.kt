/*
 * Builds status results from a DataStoreHolder, using id as the code unless flag selects the owner
 * value awaited from the holder.
 */
package unnamed

suspend fun checkStatus(holder: DataStoreHolder, id: Int, flag: Boolean): StatusPayload {
    val status = holder.queryStatus()
    var code = id
    if (flag) {
        code = holder.owner().await()
    }
    return StatusPayload(
        status?.hashCode() ?: 0,
        code,
        status
    )
}

suspend fun checkStatusResult(holder: DataStoreHolder, id: Int, flag: Boolean): StatusCheckResult {
    val result: PortraitResult
    try {
        result = holder.fetch(flag)
    } catch (error: Throwable) {
        var code = id
        if (flag) {
            val sp = holder.owner()
            code = sp.await()
        }
        // A failed fetch is returned as a FailureStatus carrying the code and the error instead of
        // being thrown.
        return StatusCheckResult(FailureStatus(code, error), flag)
    }

    return StatusCheckResult(result, flag)
}
