/*
 * Contract for an integrity token provider. Callers init it with a context and project config,
 * then request standard or traditional tokens. Results go to a callback set with setCallback or to
 * one passed with each request. It can also show integrity dialogs and report the last failure
 * through getException.
 */
package com.android.auth.integrity;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;

@Keep
public interface IIntegrity {
    void createStandardIntegrityProvider(IIntegrityCallback callback);

    IntegrityBean getException();

    void init(Context context, ProjectConfigInfo projectConfigInfo);

    boolean isGoogle();

    boolean isHuawei();

    void requestStandardToken();

    void requestStandardToken(IIntegrityCallback iIntegrityCallback);

    void requestTraditionToken();

    void requestTraditionToken(IIntegrityCallback iIntegrityCallback);

    void setCallback(IIntegrityCallback integrityCallback);

    void showIntegrityDialog(Activity activity, int i, IIntegrityDialogCallback iIntegrityDialogCallback);

    void showIntegrityLicenseDialog(Activity activity, IIntegrityDialogCallback iIntegrityDialogCallback);

    String syncRequestStandardToken();
}
