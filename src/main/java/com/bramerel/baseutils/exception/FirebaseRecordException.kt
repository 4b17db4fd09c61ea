/*
 * Abstract runtime exception that always carries a cause and can report that cause's class name.
 */
package com.bramerel.baseutils.exception

abstract class FirebaseRecordException : RuntimeException {
    constructor(message: String, throwable: Throwable) : super(
        message,
        throwable
    )

    constructor(throwable: Throwable) : super("", throwable)

    /**
     * Fully qualified class name of the cause, or "unknown" when the cause is null.
     */
    val wrappedType: String
        get() {
            return if (this.cause != null) {
                this.cause!!.javaClass.name
            } else {
                "unknown"
            }
        }
}
