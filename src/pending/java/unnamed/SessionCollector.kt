/*
 * Feeds data-store values through SessionTransform into a collector, and updates the store, only
 * refreshing the local session timestamp when the update throws.
 */
package unnamed

public suspend fun SharedSessionRepository.collectSessions() {
    map(1, dataStore.data, SessionTransform(this, null, 2))
        .collect(BranchingFlowCollector(6, this))
}

public suspend fun SharedSessionRepository.updateSession() {
    try {
        dataStore.updateData(SuspendInvoker(this, null, 0))
    } catch (exception: Exception) {
        exception.message
        localSessionData = localSessionData.copy(timestamp = MigrationLogger.currentTime())
    }
}
