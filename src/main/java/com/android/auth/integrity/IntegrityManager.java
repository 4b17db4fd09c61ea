/*
 * Singleton facade that chooses a vendor integrity implementation at init time and forwards calls
 * to it. init stores the config through BaseIntegrity, then loads the Huawei or Google class by
 * name through reflection and initializes it. Every later call goes to that delegate. If the class
 * cannot be loaded, mIntegrity stays null: the forwarding methods do nothing, getException returns
 * this object's own error bean, and syncRequestStandardToken returns "". Methods not overridden
 * here, such as showIntegrityDialog, keep the base no-op behavior.
 */
package com.android.auth.integrity;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.IntegrityManagerHolder;

@Keep
public class IntegrityManager extends BaseIntegrity {
    private static final String GOOGLE_INTEGRITY_MANAGER_CLASS = "com.android.auth.integrity.google.GoogleIntegrityManager";
    private static final String HUAWEI_INTEGRITY_MANAGER_CLASS = "com.android.auth.integrity.huawei.HuaweiIntegrityManager";
    /**
     * Set only by init and replaced on each init call, including with null when loading fails.
     */
    private IIntegrity mIntegrity;

    private IntegrityManager() {
    }

    /**
     * The int argument is unused; this constructor only gives callers outside the class a way to
     * reach the private constructor.
     */
    public IntegrityManager(int i) {
        this();
    }

    public static IntegrityManager getInstance() {
        // Returns the shared instance held by IntegrityManagerHolder.
        return IntegrityManagerHolder.INSTANCE;
    }

    private IIntegrity newInstanceIntegrity(String str) {
        IIntegrity iIntegrity = null;
        try {
            // Takes the first public constructor and calls it with no arguments, so the loaded
            // class must have a public no-argument constructor in that position.
            Constructor<?> constructor = Class.forName(str).getConstructors()[0];
            constructor.setAccessible(true);
            iIntegrity = (IIntegrity) constructor.newInstance();
            Objects.toString(iIntegrity);
            return iIntegrity;
        } catch (Throwable th2) {
            return null;
        }
    }

    @Override // com.android.auth.integrity.BaseIntegrity, com.android.auth.integrity.IIntegrity
    public void createStandardIntegrityProvider(final IIntegrityCallback callback) {
        IIntegrity iIntegrity = mIntegrity;
        if (iIntegrity != null) {
            iIntegrity.createStandardIntegrityProvider(callback);
        }
    }

    @Override // com.android.auth.integrity.BaseIntegrity, com.android.auth.integrity.IIntegrity
    public IntegrityBean getException() {
        IntegrityBean integrityBean;
        IIntegrity iIntegrity = mIntegrity;
        if (iIntegrity != null) {
            integrityBean = iIntegrity.getException();
        } else {
            // Without a delegate, this reports the bean inherited from BaseIntegrity.
            integrityBean = mErrorIntegrity;
        }
        return integrityBean;
    }

    @Override // com.android.auth.integrity.BaseIntegrity, com.android.auth.integrity.IIntegrity
    public void init(Context context, ProjectConfigInfo projectConfigInfo) {
        super.init(context, projectConfigInfo);
        // Any integrityType other than "huawei" (case-insensitive), including unknown strings,
        // selects the Google class.
        IIntegrity newInstanceIntegrity = newInstanceIntegrity(projectConfigInfo.isHuawei() ? HUAWEI_INTEGRITY_MANAGER_CLASS : GOOGLE_INTEGRITY_MANAGER_CLASS);
        mIntegrity = newInstanceIntegrity;
        if (newInstanceIntegrity != null) {
            // The delegate receives the context exactly as passed, not the application context
            // that super.init kept.
            newInstanceIntegrity.init(context, projectConfigInfo);
        }
    }

    @Override // com.android.auth.integrity.BaseIntegrity, com.android.auth.integrity.IIntegrity
    public void requestStandardToken() {
        IIntegrity iIntegrity = mIntegrity;
        if (iIntegrity != null) {
            iIntegrity.requestStandardToken();
        }
    }

    @Override // com.android.auth.integrity.BaseIntegrity, com.android.auth.integrity.IIntegrity
    public void requestTraditionToken() {
        IIntegrity iIntegrity = mIntegrity;
        if (iIntegrity != null) {
            iIntegrity.requestTraditionToken();
        }
    }

    @Override // com.android.auth.integrity.BaseIntegrity, com.android.auth.integrity.IIntegrity
    public void setCallback(IIntegrityCallback integrityCallback) {
        IIntegrity iIntegrity = mIntegrity;
        if (iIntegrity != null) {
            // The callback goes only to the delegate and mCallback here stays unchanged, so with
            // no delegate the callback is dropped.
            iIntegrity.setCallback(integrityCallback);
        }
    }

    @Override // com.android.auth.integrity.BaseIntegrity, com.android.auth.integrity.IIntegrity
    public void showIntegrityLicenseDialog(Activity activity, IIntegrityDialogCallback iIntegrityDialogCallback) {
        IIntegrity iIntegrity = mIntegrity;
        if (iIntegrity != null) {
            iIntegrity.showIntegrityLicenseDialog(activity, iIntegrityDialogCallback);
        }
    }

    @Override // com.android.auth.integrity.BaseIntegrity, com.android.auth.integrity.IIntegrity
    public String syncRequestStandardToken() {
        IIntegrity iIntegrity = mIntegrity;
        if (iIntegrity != null) {
            return iIntegrity.syncRequestStandardToken();
        }
        return "";
    }

    @Override // com.android.auth.integrity.BaseIntegrity, com.android.auth.integrity.IIntegrity
    public void requestStandardToken(final IIntegrityCallback callback) {
        IIntegrity iIntegrity = mIntegrity;
        if (iIntegrity != null) {
            iIntegrity.requestStandardToken(callback);
        }
    }

    @Override // com.android.auth.integrity.BaseIntegrity, com.android.auth.integrity.IIntegrity
    public void requestTraditionToken(final IIntegrityCallback callback) {
        IIntegrity iIntegrity = mIntegrity;
        if (iIntegrity != null) {
            iIntegrity.requestTraditionToken(callback);
        }
    }

}
