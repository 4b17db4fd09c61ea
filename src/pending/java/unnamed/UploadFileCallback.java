/*
 * Serves two separate flows through seven untyped fields, and each constructor fills them with
 * different types. With an UploadManager, the UploadCallback methods log start and failure and, on
 * success, cache the result and complete the Emitter. With a zzeqb tracker, h and p compute
 * tracker.a.b() minus startTime, report a status under the tracker's lock and record a SessionTag
 * per zzfld in tracker.d. Each method casts the fields to one constructor's types, so calling a
 * method of the other flow throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzefb;
import com.google.android.gms.internal.ads.zzemu;
import com.google.android.gms.internal.ads.zzepj;
import com.google.android.gms.internal.ads.zzeqb;
import com.google.android.gms.internal.ads.zzfld;
import com.google.android.gms.internal.ads.zzflg;
import com.google.android.gms.internal.ads.zzflo;
import com.google.android.gms.internal.ads.zzfmd;
import com.google.android.gms.internal.ads.zzfmy;
import com.google.android.gms.internal.ads.zzfta;
import com.google.android.gms.internal.ads.zzfte;
import com.google.android.gms.internal.ads.zzhcv;

import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

public final class UploadFileCallback implements UploadCallback, zzhcv {
    public final long startTime;
    /**
     * Holds the String cache key in the upload flow and the zzflg in the tracker flow; the fields
     * below likewise hold one type per constructor.
     */
    public final Object request;
    public final Object callback;
    public final String fileName;
    public final Object task;
    public final Object options;
    public final Object executor;

    @Override
    public void onStart() {
        Logger2.log(4, "GoogleCloudFileOperator", "uploadFileWithAdapter: upload started for " + this.fileName);
    }

    /**
     * Progress updates are ignored.
     */
    @Override
    public void onProgress(double progress) {
    }

    /**
     * Success path of the tracker flow: it reports status 0 with no error when tracker.e is set,
     * then, unless tracker.g is set, updates tracker.d and calls tracker.f with true as the last
     * argument.
     */
    @Override
    public void h(Object result) {
        zzeqb tracker = (zzeqb) this.executor;
        long elapsed = tracker.a.b() - this.startTime;
        synchronized (tracker) {
            if (tracker.e) {
                tracker.b.a((zzflg) this.request, (zzfld) this.callback, 0, null, elapsed);
            }
            if (!tracker.g) {
                zzfld adapter = (zzfld) this.callback;
                boolean pending;
                synchronized (tracker) {
                    SessionTag existing = (SessionTag) tracker.d.get(adapter);
                    pending = existing != null && existing.count == 8;
                }
                LinkedHashMap sessions;
                try {
                    sessions = tracker.d;
                } catch (Throwable throwable) {
                    throw new IllegalMonitorStateException();
                }
                // An existing tag with count 8 is kept and only its timestamp is updated; a tag
                // with any other count, or no tag, is replaced by a new one made with 0 and null
                // where p passes status and error code.
                if (pending) {
                    ((SessionTag) sessions.get(adapter)).timestamp = elapsed;
                } else {
                    sessions.put(adapter, new SessionTag(this.fileName, adapter.f0, 0, elapsed, null));
                }
                tracker.f.c(adapter, elapsed, null, true);
                return;
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // The error is logged even when the subscriber has disposed, but it is forwarded only
        // otherwise.
        Logger2.error("GoogleCloudFileOperator", "uploadFileWithAdapter: upload failed for " + this.fileName, throwable);
        Emitter emitter = (Emitter) this.callback;
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onError(throwable);
    }

    @Override
    public void onSuccess(String string) {
        Logger2.log(4, "GoogleCloudFileOperator", "uploadFileWithAdapter: upload success - " + string);
        Emitter emitter = (Emitter) this.callback;
        // The disposed check comes first, so a disposed subscriber leaves the handler, cache and
        // emitter untouched.
        if (emitter.isDisposed()) {
            return;
        }
        CacheIndexStore cacheIndexStore = (CacheIndexStore) this.task;
        ((UploadManager) this.executor).mainHandler.post(new PostRunnable(cacheIndexStore, this.startTime, 0));
        // cache is static on UploadManager, so stored results are shared across all managers,
        // keyed by the cacheKey from the constructor.
        UploadManager.cache.put((String) this.request, string);
        emitter.onSuccess(new UploadResult(string, ((UploadOptions) this.options).value));
        emitter.onComplete();
    }

    /**
     * Failure path of the tracker flow, where the first matching type sets status:
     * TimeoutException 2, zzepj 3, CancellationException 4, zzfmd 5, zzefb 1 when zzfmy.a of it
     * has a equal to 3 and 6 otherwise, and anything else 6.
     */
    @Override
    public void p(Throwable throwable) {
        zzeqb tracker = (zzeqb) this.executor;
        long elapsed = tracker.a.b() - this.startTime;
        Integer errorCode;
        int status;
        if (throwable instanceof TimeoutException) {
            status = 2;
            errorCode = null;
        } else if (throwable instanceof zzepj) {
            status = 3;
            errorCode = null;
        } else if (throwable instanceof CancellationException) {
            status = 4;
            errorCode = null;
        } else if (throwable instanceof zzfmd) {
            status = 5;
            errorCode = null;
        } else if (throwable instanceof zzefb) {
            if (zzfmy.a(throwable).a == 3) {
                status = 1;
            } else {
                status = 6;
            }
            zze cause;
            // An error code is taken only from a zzemu whose b is non-null, and only while the
            // Boolean read for zzbjg.j2 is true.
            if ((Boolean) zzba.e.c.a(zzbjg.j2) && throwable instanceof zzemu && (cause = ((zzemu) throwable).b) != null) {
                errorCode = cause.a;
            } else {
                errorCode = null;
            }
        } else {
            status = 6;
            errorCode = null;
        }
        synchronized (tracker) {
            if (tracker.e) {
                tracker.b.a((zzflg) this.request, (zzfld) this.callback, status,
                        throwable instanceof zzemu ? (zzemu) throwable : null, elapsed);
            }
            // The extra report through tracker.c runs only while the Boolean read for zzbjg.B9 is
            // true.
            if ((Boolean) zzba.e.c.a(zzbjg.B9)) {
                zzfte reporter = tracker.c;
                zzfta report = (zzfta) this.task;
                zzflo adOptions = (zzflo) this.options;
                zzfld adapter = (zzfld) this.callback;
                reporter.a(report.a(adOptions, adapter, adapter.n), adapter.x0);
            }
            if (!tracker.g) {
                zzfld adapter = (zzfld) this.callback;
                // Unlike h, a failure always overwrites the adapter's SessionTag, with status,
                // elapsed time and error code.
                tracker.d.put(adapter, new SessionTag(this.fileName, adapter.f0, status, elapsed, errorCode));
                zze error = zzfmy.a(throwable);
                int code = error.a;
                if (code == 3 || code == 0) {
                    zze inner = error.d;
                    // Errors caused outside the ads SDK are reported as code 13
                    if (inner != null && !inner.c.equals("com.google.android.gms.ads")) {
                        error = zzfmy.a(new zzemu(13, error.d));
                    }
                }
                tracker.f.c(adapter, elapsed, error, false);
                return;
            }
        }
    }

    /**
     * Tracker-flow constructor; only the tracker is null-checked, and that check runs after the
     * other fields are set.
     */
    public UploadFileCallback(zzeqb tracker, long startTime, zzflg request, zzfld adapter, String fileName, zzfta task, zzflo options) {
        this.startTime = startTime;
        this.request = request;
        this.callback = adapter;
        this.fileName = fileName;
        this.task = task;
        this.options = options;
        Objects.requireNonNull(tracker);
        this.executor = tracker;
    }

    /**
     * Upload-flow constructor with no null checks; cacheKey becomes the key under which onSuccess
     * stores the result.
     */
    public UploadFileCallback(UploadManager uploadManager, String fileName, Emitter emitter, CacheIndexStore cacheIndexStore, long startTime, String cacheKey, UploadOptions uploadOptions) {
        this.executor = uploadManager;
        this.fileName = fileName;
        this.callback = emitter;
        this.task = cacheIndexStore;
        this.startTime = startTime;
        this.request = cacheKey;
        this.options = uploadOptions;
    }
}
