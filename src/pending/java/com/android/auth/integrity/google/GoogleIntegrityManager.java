/*
 * Obtains device and app integrity tokens through the Play integrity client library and reports
 * outcomes to IIntegrityCallback listeners, filling the inherited error record on failure. The
 * standard path first obtains a token provider, either asynchronously in
 * createStandardIntegrityProvider or by polling in syncCreateStandardIntegrityProvider, and then
 * asks that provider for a token. The traditional path instead builds a one-off nonce request and
 * posts it straight to the service connection. The provider and the last standard token result are
 * the shared state, and a token result must be stored before showIntegrityDialog can do anything,
 * because it reads the dialog manager from that result. A provider error with code -19 clears the
 * provider and starts creating a new one.
 */
package com.android.auth.integrity.google;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.Keep;

import com.android.auth.integrity.BaseIntegrity;
import com.android.auth.integrity.IIntegrityCallback;
import com.android.auth.integrity.IIntegrityDialogCallback;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.integrity.IntegrityServiceException;
import com.google.android.play.core.integrity.StandardIntegrityException;
import com.orhanobut.logger.Logger;

import java.util.UUID;

import unnamed.ConnectionController;
import unnamed.DialogManager;
import unnamed.IntegrityClient;
import unnamed.IntegrityComponent;
import unnamed.IntegrityComponentCache;
import unnamed.IntegrityComponentHolder;
import unnamed.IntegrityFailureListener;
import unnamed.IntegrityManagerFactory;
import unnamed.IntegrityResultListener;
import unnamed.IntegrityServiceClient;
import unnamed.IntegrityServiceHolder;
import unnamed.IntegrityTokenRequest;
import unnamed.IntegrityTokenRequester;
import unnamed.NullChecks;
import unnamed.PlayCoreLogger;
import unnamed.PlayServicesVersion;
import unnamed.ProviderRequest;
import unnamed.ProviderRequestBuilder;
import unnamed.RequestIntegrityTokenRunnable;
import unnamed.ScopedProvider;
import unnamed.ShowDialogRunnable;
import unnamed.StandardIntegrityToken;
import unnamed.StandardIntegrityTokenImpl;
import unnamed.StandardIntegrityTokenProvider;
import unnamed.StandardIntegrityTokenProviderImpl;
import unnamed.StandardTokenRequest;
import unnamed.StandardTokenRequestBuilder;

/**
 * 谷歌设备和应用完整性管理器，该SDK使用谷歌新完整性SDK，统一归一化返回检测数据
 */
@Keep
public class GoogleIntegrityManager extends BaseIntegrity {

    private static final String TAG = "GoogleIntegrityManager";

    /**
     * Volatile so that a provider stored by one thread is seen by callers on other threads. Null
     * means none has been created yet, or the last one was dropped after error -19.
     */
    private volatile StandardIntegrityTokenProvider mStandardIntegrityTokenProvider;
    /**
     * Result of the most recent successful standard token request; showIntegrityDialog returns
     * without doing anything while this is null.
     */
    private StandardIntegrityToken mLastStandardIntegrityRequest;


    @Deprecated
    @Override
    public String syncRequestStandardToken() {
        // Both helpers below spin until their tasks complete, so on the main thread this returns
        // an empty string instead of blocking.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Logger.t(TAG).e("syncRequestStandardToken can not run in main thread");
            return "";
        }
        // If creation fails the provider stays null, and the inner call then logs and returns an
        // empty string.
        syncCreateStandardIntegrityProvider();
        return innerSyncRequestStandardToken();
    }

    @Deprecated
    @Override
    public void requestStandardToken() {
        requestStandardToken(mCallback.get());
    }

    @Deprecated
    @Override
    public void requestStandardToken(final IIntegrityCallback callback) {
        // When no provider exists yet, only its creation is started here; this call itself issues
        // no token request.
        if (mStandardIntegrityTokenProvider == null) {
            createStandardIntegrityProvider(callback);
        } else {
            standardRequestToken(callback);
        }
    }

    @Deprecated
    @Override
    public void requestTraditionToken() {
        requestTraditionToken(mCallback.get());
    }

    @Deprecated
    @Override
    public void requestTraditionToken(final IIntegrityCallback callback) {
        // A failed base parameter check is reported through the callback instead of sending a
        // request.
        if (!checkParam()) {
            String exception = "error mContext == null || mCloudProjectNumber == 0";
            Logger.t(TAG).e(exception);
            notifyFailure(callback, new Exception(exception));
            return;
        }
        long cloudProject = mConfigInfo.googleProjectNumber;
        // The nonce is Base64 of a random UUID string, so each request gets a fresh value: 36
        // ASCII bytes encode to 48 characters, and the DEFAULT flag adds a trailing line break.
        String nonce = Base64.encodeToString(UUID.randomUUID().toString().getBytes(), Base64.DEFAULT);
        Long cloudProjectNumber = cloudProject;
        if (nonce == null) {
            NullChecks.fail("Null nonce");
            return;
        }
        IntegrityTokenRequest tokenRequest = new IntegrityTokenRequest(nonce, cloudProjectNumber);
        Context context = mContext;
        IntegrityComponentHolder holder;
        // 全局只创建一次组件，优先使用ApplicationContext
        synchronized (IntegrityComponentCache.class) {
            if (IntegrityComponentCache.instance == null) {
                Context applicationContext = context.getApplicationContext();
                IntegrityComponentCache.instance = new IntegrityComponentHolder(
                        applicationContext != null ? applicationContext : context);
            }
            holder = IntegrityComponentCache.instance;
        }
        // The scoped provider yields the component whose client carries the service connection,
        // context and logger used below.
        IntegrityClient client = ((IntegrityComponent) ((ScopedProvider) holder.provider).get()).client;
        ConnectionController connection = client.connection;
        Task task;
        // Every branch yields a Task, so the listeners at the end are attached the same way
        // whether the request fails early or is actually sent.
        if (connection == null) {
            task = Tasks.forException(new IntegrityServiceException(null, -2));
        } else if (PlayServicesVersion.getVersionCode(client.context) < 82380000) {
            task = Tasks.forException(new IntegrityServiceException(null, -14));
        } else {
            byte[] nonceBytes = null;
            IllegalArgumentException decodeException = null;
            try {
                // The nonce must decode under URL-safe, no-wrap rules; a decoding failure becomes
                // a failed task with error -13 rather than a thrown exception.
                nonceBytes = Base64.decode(nonce, Base64.URL_SAFE | Base64.NO_WRAP);
            } catch (IllegalArgumentException ex) {
                decodeException = ex;
            }
            if (decodeException != null) {
                task = Tasks.forException(new IntegrityServiceException(decodeException, -13));
            } else {
                client.logger.info("requestIntegrityToken(%s)", tokenRequest);
                TaskCompletionSource source = new TaskCompletionSource<>();
                // The same TaskCompletionSource is handed both to the runnable and to post, and
                // its task is the one the listeners observe.
                connection.post(new RequestIntegrityTokenRunnable(client, source, nonceBytes, cloudProjectNumber,
                        source, tokenRequest), source);
                task = source.getTask();
            }
        }
        // The trailing 2 tags these listeners as the traditional path; the standard token request
        // uses 1 and provider creation uses 0.
        task.addOnSuccessListener(new IntegrityResultListener(this, callback, 2))
                .addOnFailureListener(new IntegrityFailureListener(this, callback, 2));
    }

    @Deprecated
    public String localDecodeToken(String nonce, String traditionToken, String publicKey) {
            return "";
    }


    @Override
    public void showIntegrityLicenseDialog(Activity activity, final IIntegrityDialogCallback callback) {
        // Works only after a standard token result has been stored, because showIntegrityDialog
        // depends on it.
        showIntegrityDialog(activity, 1, callback);
    }


    /**
     * 显示完整性相关弹窗 <br/>
     * 同一次请求结果只会调起一次弹窗，重复调用时直接按不可用回调
     *
     * @param activity 执行上下文
     * @param dialogType 弹窗类型，取值范围1~3
     * @param callback 弹窗回调
     */
    @Override
    public void showIntegrityDialog(Activity activity, int dialogType, final IIntegrityDialogCallback callback) {
        // These early returns never invoke the callback: a null activity, no stored token result,
        // or a type outside 1 to 3 all end silently.
        if (activity == null) {
            return;
        }
        StandardIntegrityToken standardIntegrityTokenRequest = mLastStandardIntegrityRequest;
        if (standardIntegrityTokenRequest == null || dialogType < 1 || dialogType > 3) {
            return;
        }

        // The once-only flag lives on the dialog manager of the stored token result.
        DialogManager dialogManager = ((StandardIntegrityTokenImpl) standardIntegrityTokenRequest).dialogManager;
        boolean alreadyShown;
        // Reading and setting the flag under one lock means only the first of several concurrent
        // calls sees false and shows a dialog; the others get result 0.
        synchronized (dialogManager.lock) {
            alreadyShown = dialogManager.dialogShown;
            dialogManager.dialogShown = true;
        }
        Task<Integer> resultTask;
        if (alreadyShown) {
            resultTask = Tasks.forResult(0);
        } else {
            PlayCoreLogger logger = (PlayCoreLogger) dialogManager.logger;
            // Logging happens only when the PlayCore tag is loggable at debug level.
            if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                PlayCoreLogger.debug(logger.tag, "checkAndShowDialog(%s)", new Object[]{dialogType});
            }
            // The bundle sends the dialog type, package name, client library version 1.6.0, the
            // session id of the token request and the cloud project number to the service.
            Bundle bundle = new Bundle();
            bundle.putInt("dialog.intent.type", dialogType);
            bundle.putString("package.name", (String) dialogManager.packageName);
            bundle.putInt("playcore.integrity.version.major", 1);
            bundle.putInt("playcore.integrity.version.minor", 6);
            bundle.putInt("playcore.integrity.version.patch", 0);
            bundle.putLong("request.token.sid", dialogManager.sessionId);
            IntegrityServiceHolder serviceHolder = (IntegrityServiceHolder) dialogManager.manager;
            bundle.putLong("cloud.prj", serviceHolder.cloudProjectNumber);
            IntegrityServiceClient service = serviceHolder.service;
            // The type is read back from the bundle, so the logged and posted type match exactly
            // what is sent.
            int requestedType = bundle.getInt("dialog.intent.type");
            service.logger.info("requestAndShowDialog(%s)", new Object[]{requestedType});
            TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
            ShowDialogRunnable showDialog = new ShowDialogRunnable(service, source, bundle, activity, source, requestedType);
            service.connection.post(showDialog, source);
            resultTask = source.getTask();
        }
        // 监听监听弹框按钮事件，并回调给用户
        resultTask.addOnCompleteListener(complete -> GoogleIntegrityManager.onDialogTaskComplete(callback, complete));
    }

    //处理弹窗完成回调
    public static void notifyDialogResult(final IIntegrityDialogCallback callback, final Task<Integer> complete) {
        // Public entry point to the same result mapping, for code outside the class.
        GoogleIntegrityManager.onDialogTaskComplete(callback, complete);
    }

    /**
     * These static setters and forwarders give code outside the class access to private fields and
     * methods, and they perform no checks.
     */
    public static void setLastStandardIntegrityRequest(GoogleIntegrityManager mManager, StandardIntegrityToken mManagerLastStandardIntegrityRequest) {
        mManager.mLastStandardIntegrityRequest = mManagerLastStandardIntegrityRequest;
    }

    public static void setStandardIntegrityTokenProvider(GoogleIntegrityManager mManager, StandardIntegrityTokenProvider mManagerStandardIntegrityTokenProvider) {
        mManager.mStandardIntegrityTokenProvider = mManagerStandardIntegrityTokenProvider;
    }

    public static void forwardException(GoogleIntegrityManager mManager, IIntegrityCallback mCallback, Exception ex) {
        mManager.handleException(mCallback, ex);
    }

    public static void forwardStandardRequestToken(GoogleIntegrityManager mManager, final IIntegrityCallback mCallback) {
        mManager.standardRequestToken(mCallback);
    }



    /**
     * Null exceptions are ignored. Otherwise the error record is filled first, and then the two
     * instanceof checks run independently rather than as else-if.
     */
    private void handleException(IIntegrityCallback callback, Exception ex) {
        if (ex != null) {
            fillErrorIntegrity(ex);
            if (ex instanceof StandardIntegrityException) {
                handleStandardIntegrityException(callback, (StandardIntegrityException) ex);
            }
            if (ex instanceof IntegrityServiceException) {
                handleIntegrityServiceException((IntegrityServiceException) ex);
            }
        }
    }


    /**
     * Requests a token with an empty request hash from the current provider; the result and any
     * failure reach listeners tagged 1.
     */
    private void standardRequestToken(final IIntegrityCallback callback) {
        if (!checkParam()) {
            String exception = "error mContext == null || mCloudProjectNumber == 0";
            Logger.t(TAG).e(exception);
            notifyFailure(callback, new Exception(exception));
            return;
        }
        StandardIntegrityTokenProvider standardProvider = mStandardIntegrityTokenProvider;
        if (standardProvider == null) {
            String exception = "mStandardIntegrityTokenProvider == null";
            Logger.t(TAG).e(exception);
            notifyFailure(callback, new Exception(exception));
            return;
        }
        StandardTokenRequestBuilder requestBuilder = StandardTokenRequest.builder();
        requestBuilder.requestHash = "";
        StandardTokenRequest integrityTokenRequest = requestBuilder.build();

        // Clears the base error state before each new attempt.
        resetException();
        Task<StandardIntegrityToken> integrityTokenTask =
                ((StandardIntegrityTokenProviderImpl) standardProvider).request(integrityTokenRequest);
        integrityTokenTask.addOnSuccessListener(new IntegrityResultListener(this, callback, 1));
        integrityTokenTask.addOnFailureListener(new IntegrityFailureListener(this, callback, 1));
    }


    /**
     * 以同步方式创建StandardIntegrityTokenProvider
     */
    private void syncCreateStandardIntegrityProvider() {
        // Unlike the asynchronous path, a failed parameter check here only logs, because there is
        // no callback to notify.
        if (!checkParam()) {
            String exception = "error mContext == null || mCloudProjectNumber == 0";
            Logger.t(TAG).e(exception);
            return;
        }
        // 防止重复请求
        if (mStandardIntegrityTokenProvider == null) {
            IntegrityTokenRequester requester = IntegrityManagerFactory.getInstance(mContext);
            long cloudProject = mConfigInfo.googleProjectNumber;

            resetException();
            ProviderRequestBuilder providerRequestBuilder = ProviderRequest.builder();
            providerRequestBuilder.cloudProjectNumber = cloudProject;
            // Bit 1 of setFields marks the cloud project number as set on the builder.
            providerRequestBuilder.setFields |= 1;

            Task<StandardIntegrityTokenProvider> tokenProviderTask = requester.requestToken(providerRequestBuilder.build());

            if (tokenProviderTask == null) {
                Logger.t(TAG).e("tokenProviderTask == null");
                return;
            }

            // 阻塞等待任务完成
            while (!tokenProviderTask.isComplete()) {
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                }
            }

            StandardIntegrityTokenProvider provider = null;
            try {
                // getResult throws when the task failed; provider then stays null, and the task's
                // exception is routed through handleException.
                provider = tokenProviderTask.getResult();
            } catch (Throwable e) {
                Logger.t(TAG).e("tokenProviderTask exception = " + e.getMessage());
            }
            if (provider == null) {
                Exception exception = tokenProviderTask.getException();
                // A -19 error arriving here starts an asynchronous recreation through
                // handleStandardIntegrityException.
                handleException(mCallback.get(), exception);
            } else {
                mStandardIntegrityTokenProvider = provider;
            }
        }
    }

    @Override
    public void createStandardIntegrityProvider(final IIntegrityCallback callback) {

        // Returns at once while a provider exists, so repeated calls don't start new creation
        // requests.
        if (mStandardIntegrityTokenProvider != null) {
            return;
        }

        if (!checkParam()) {
            String exception = "createStandardIntegrityProvider error mContext == null || mCloudProjectNumber == 0";
            Logger.t(TAG).e(exception);
            return;
        }

        IntegrityTokenRequester requester = IntegrityManagerFactory.getInstance(mContext);
        long cloudProject = mConfigInfo.googleProjectNumber;

        resetException();
        ProviderRequestBuilder providerRequestBuilder = ProviderRequest.builder();
        providerRequestBuilder.cloudProjectNumber = cloudProject;
        providerRequestBuilder.setFields |= 1;

        Task<StandardIntegrityTokenProvider> task = requester.requestToken(providerRequestBuilder.build());

        // The trailing 0 tags these listeners as provider creation.
        task.addOnSuccessListener(new IntegrityResultListener(this, callback, 0));
        task.addOnFailureListener(new IntegrityFailureListener(this, callback, 0));
    }

    @Override
    public void fillErrorIntegrity(Exception ex) {
        // The base class fills the record first, and then these fields are overwritten. For
        // example, an ApiException with status 7 yields code 7, while any other exception yields
        // -999. ex must be non-null because getMessage is called on it, and handleException checks
        // this before calling.
        super.fillErrorIntegrity(ex);
        mErrorIntegrity.token = "";
        mErrorIntegrity.code = -999;
        if (ex instanceof ApiException) {
            mErrorIntegrity.code = ((ApiException) ex).getStatusCode();
        }
        mErrorIntegrity.error =  ex.getMessage();
        mErrorIntegrity.exception = ex;
    }


    private void handleIntegrityServiceException(IntegrityServiceException ex) {
        // 仅读取错误码，没有后续处理
        int serviceCode = ex.getErrorCode();
    }


    private void handleStandardIntegrityException(IIntegrityCallback callback, StandardIntegrityException ex) {
        // Codes other than -19 get no action beyond the error record that has already been filled.
        int serviceCode = ex.getErrorCode();
        switch (serviceCode) {
            // token provider 已失效，需重新创建
            case -19:
                // Clearing the field first is required, because createStandardIntegrityProvider
                // returns early while a provider is set.
                mStandardIntegrityTokenProvider = null;
                createStandardIntegrityProvider(callback);
                break;
        }
    }

    /**
     * Sends the same request as standardRequestToken, but blocks until it is done and returns the
     * token string, or an empty string on any failure.
     */
    private String innerSyncRequestStandardToken() {
        if (!checkParam()) {
            String exception = "error mContext == null || mCloudProjectNumber == 0";
            Logger.t(TAG).e(exception);
            return "";
        }
        StandardIntegrityTokenProvider standardProvider = mStandardIntegrityTokenProvider;
        String token = "";
        if (standardProvider == null) {
            String exception = "mStandardIntegrityTokenProvider == null";
            Logger.t(TAG).e(exception);
            return "";
        } else {
            resetException();
            StandardTokenRequestBuilder requestBuilder = StandardTokenRequest.builder();
            requestBuilder.requestHash = "";
            StandardTokenRequest req = requestBuilder.build();

            Task<StandardIntegrityToken> integrityTokenTask = null;
            try {
                // If request throws, the exception is caught and logged, and the task stays null.
                integrityTokenTask = ((StandardIntegrityTokenProviderImpl) standardProvider).request(req);
            } catch (Throwable e) {
                Logger.t(TAG).e("integrityTokenTask e = " + e.getMessage());
            }
            if (integrityTokenTask == null) {
                Logger.t(TAG).e("integrityTokenTask == null");
            } else {
                while (!integrityTokenTask.isComplete()) {
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                    }
                }
                try {
                    StandardIntegrityToken result = integrityTokenTask.getResult();
                    // Storing the result is what enables showIntegrityDialog.
                    mLastStandardIntegrityRequest = result;
                    token = ((StandardIntegrityTokenImpl) result).token;
                } catch (Exception e) {
                    // getResult throws for a failed task; its exception goes through
                    // handleException, and the empty token is returned.
                    handleException(mCallback.get(), e);
                }
            }
        }
        return token;
    }

    /**
     * Maps the integer result to a callback method, and any value not listed calls nothing. A
     * failed task makes getResult throw, which is reported as a failed dialog. A null callback
     * makes every branch a no-op.
     */
    private static void onDialogTaskComplete(IIntegrityDialogCallback callback, Task<Integer> task) {
        try {
            int result = task.getResult();

            // 3：成功
            if (result == 3 && callback != null) {
                callback.onIntegrityDialogSuccess();
            }
            // 1：失败
            if (result == 1 && callback != null) {
                callback.onIntegrityDialogFailed();
            }
            // 2：取消
            if (result == 2 && callback != null) {
                callback.onIntegrityDialogCancelled();
            }
            // 0：不可用
            if (result == 0 && callback != null) {
                callback.onIntegrityDialogUnavailable();
            }
        } catch (Throwable e) {
            if (callback != null) {
                callback.onIntegrityDialogFailed();
            }
        }
    }
}
