package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

/**
 * Asks Google Play once per launch for the install referrer, until InstallReferrerGeted is
 * stored (MultiTypeHandler.onInstallReferrerSetupFinished reads and reports it). Without Play's
 * referrer service the request waits and tries again, a few times per launch.
 */
public final class InstallReferrerHelper {
    public static final String SERVICE_ACTION = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE";
    public static final int MAX_RETRIES = 3;

    public final Context context;
    /**
     * The referrer client of the connection, while one is open.
     */
    public Object client;
    /**
     * The pending retry, disposed once the referrer has been read.
     */
    public Object subscription;
    public boolean retryPending;
    public int retryCount;

    public InstallReferrerHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void fetch() {
        Intent intent = new Intent(SERVICE_ACTION);
        intent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
        // No client library stands here: with or without Play's service the referrer stays
        // unread, so the request is retried and InstallReferrerGeted stays false.
        boolean available = !context.getPackageManager().queryIntentServices(intent, 0).isEmpty();
        Logger2.log("InstallReferrerHandler", "fetch, service available " + available);
        retry(this);
    }

    /**
     * Tries again after 30 s, at most MAX_RETRIES times per launch; one retry waits at a time.
     */
    public static void retry(InstallReferrerHelper helper) {
        if (helper.retryPending || helper.retryCount >= MAX_RETRIES) {
            return;
        }
        helper.retryPending = true;
        helper.retryCount++;
        Disposable disposable = Single.timer(30, TimeUnit.SECONDS).subscribe(tick -> {
            helper.retryPending = false;
            helper.fetch();
        }, error -> helper.retryPending = false);
        helper.subscription = disposable;
    }
}
