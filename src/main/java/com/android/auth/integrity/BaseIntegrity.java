/*
 * Base implementation of IIntegrity whose token and dialog methods do nothing, giving subclasses
 * shared state and a way to deliver results. init stores an application context and the project
 * config, checkParam tests them, and notifySuccess and notifyFailure post results to the main
 * thread. Failures are reported through the single mErrorIntegrity object, which
 * fillErrorIntegrity fills before delivery and resetException clears, so each failure overwrites
 * the previous one.
 */
package com.android.auth.integrity;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;

import java.lang.ref.WeakReference;

@Keep
public class BaseIntegrity implements IIntegrity {
    private static final String TAG = "IntegrityManager";
    protected ProjectConfigInfo mConfigInfo = new ProjectConfigInfo();
    /**
     * Held weakly, so a callback that nothing else references can be collected; it starts out
     * holding null.
     */
    protected WeakReference<IIntegrityCallback> mCallback = new WeakReference<>(null);
    /**
     * Bound to the main looper, so callbacks posted through it run on the UI thread whatever
     * thread produced the result.
     */
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected IntegrityBean mErrorIntegrity = new IntegrityBean();

    protected Context mContext;

    @Override
    public void createStandardIntegrityProvider(IIntegrityCallback callback) {

    }

    /**
     * Does nothing here; deliverFailure calls it before handing mErrorIntegrity to the callback,
     * so an override is where the exception gets written into that bean.
     */
    public void fillErrorIntegrity(Exception e) {
    }

    public static void deliverSuccess(IIntegrityCallback callback, String token) {
        if (null != callback) {
            callback.onSuccess(token);
        }
    }

    /**
     * Static and tolerant of a null callback, but fillErrorIntegrity still runs when the callback
     * is null.
     */
    public static void deliverFailure(BaseIntegrity baseIntegrity, Exception e, IIntegrityCallback callback) {
        baseIntegrity.fillErrorIntegrity(e);
        if (null != callback) {
            callback.onFailure(baseIntegrity.mErrorIntegrity);
        }
    }

    public boolean checkParam() {
        // True only with a context from init and at least one nonzero id; for example,
        // googleProjectNumber 0 and huaweiAppId 0 give false even when a context is set.
        return (null != mContext && (mConfigInfo.googleProjectNumber != 0L || mConfigInfo.huaweiAppId != 0L));
    }

    @Override
    public IntegrityBean getException() {
        return mErrorIntegrity;
    }

    @Override
    public void init(Context context, ProjectConfigInfo projectConfigInfo) {
        // A null context leaves both mContext and mConfigInfo unchanged.
        if (null == context) {
            return;
        }
        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // retained.
        mContext = context.getApplicationContext();
        mConfigInfo = projectConfigInfo;
    }

    @Override
    public boolean isGoogle() {
        return mConfigInfo.isGoogle();
    }

    @Override
    public boolean isHuawei() {
        return mConfigInfo.isHuawei();
    }

    public void notifyFailure(IIntegrityCallback callback, Exception e) {
        // Posts rather than calling directly, so the callback runs on the main thread after the
        // current message finishes.
        mHandler.post(() -> deliverFailure(this, e, callback));
    }

    public void notifySuccess(IIntegrityCallback callback, String token) {
        mHandler.post(() -> deliverSuccess(callback, token));
    }

    @Override
    public void requestStandardToken() {
    }

    @Override
    public void requestTraditionToken() {
    }

    public void resetException() {
        if (null == mErrorIntegrity) {
            return;
        }
        // Clears the exception to null, not back to the new Exception() that a fresh bean starts
        // with.
        mErrorIntegrity.exception = null;
        mErrorIntegrity.error = "";
        mErrorIntegrity.token = "";
        mErrorIntegrity.code = 0;
    }

    @Override
    public void setCallback(IIntegrityCallback integrityCallback) {
        mCallback = new WeakReference<>(integrityCallback);
    }

    @Override
    public void showIntegrityDialog(Activity activity, int i, IIntegrityDialogCallback iIntegrityDialogCallback) {

    }

    @Override
    public void showIntegrityLicenseDialog(Activity activity, IIntegrityDialogCallback iIntegrityDialogCallback) {

    }

    @Override
    public String syncRequestStandardToken() {
        // There is no token source here, so this returns the empty string.
        return "";
    }

    @Override
    public void requestStandardToken(IIntegrityCallback iIntegrityCallback) {

    }

    @Override
    public void requestTraditionToken(IIntegrityCallback iIntegrityCallback) {

    }
}
