/*
 * Reports how an integrity dialog ended: cancelled, failed, succeeded, or unavailable.
 */
package com.android.auth.integrity;

import androidx.annotation.Keep;

@Keep
public interface IIntegrityDialogCallback {
    void onIntegrityDialogCancelled();

    void onIntegrityDialogFailed();

    void onIntegrityDialogSuccess();

    void onIntegrityDialogUnavailable();
}
