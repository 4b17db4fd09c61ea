package unnamed

/** One reading of the clock, in milliseconds since the epoch. */
class ClockReading(val timestamp: Long)

/** The wall-clock time now (RequestThrottle's `timeSource.now()`). */
fun TimeSourceImpl.now(): ClockReading = ClockReading(System.currentTimeMillis())
