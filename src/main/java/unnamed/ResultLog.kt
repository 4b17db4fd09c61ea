package unnamed

/** Logs message with the failure a Result holds; a success logs nothing. */
fun Result<*>.logError(message: String) {
    val error = exceptionOrNull() ?: return
    Logger2.error("Result", message, error)
}
