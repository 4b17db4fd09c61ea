// Stand-in for Play Integrity (com.google.android.play:integrity; the versions the code uses are not served):
// the error a refused integrity request fails with. The integrity check always refuses.
package com.google.android.play.core.integrity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class IntegrityServiceException extends ApiException {

    private final int errorCode;

    public IntegrityServiceException(Throwable cause, int errorCode) {
        super(new Status(errorCode, "Integrity API error (" + errorCode + ")"));
        this.errorCode = errorCode;
        if (cause != null) {
            initCause(cause);
        }
    }

    public int getErrorCode() {
        return errorCode;
    }
}
