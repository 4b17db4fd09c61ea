/*
 * Receives a token string on success, or an IntegrityBean describing the failure.
 */
package com.android.auth.integrity;

import androidx.annotation.Keep;

@Keep
public interface IIntegrityCallback {
    void onFailure(IntegrityBean integrityBean);

    void onSuccess(String str);
}
