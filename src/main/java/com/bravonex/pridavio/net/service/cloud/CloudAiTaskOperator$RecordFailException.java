package com.bravonex.pridavio.net.service.cloud;

/**
 * A failed cloud AI task, recorded for the crash report with its message and code.
 */
public final class CloudAiTaskOperator$RecordFailException extends Exception {
    public CloudAiTaskOperator$RecordFailException(String message) {
        super(message);
    }
}
