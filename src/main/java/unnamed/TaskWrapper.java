/*
 * Wraps one untyped target and one boolean flag so a single class can act as an RxJava observer
 * that unwraps Retrofit responses, a menu callback, a list appender, a cancellation handle, a
 * text-direction check, a character-buffer writer, a message dispatcher and an offline-statistics
 * database job. Each method casts target to the type its role needs, so an instance works only
 * with the methods that match what its constructor received. The flag's meaning depends on the
 * role: first-element marker, reentrancy guard, cancelled or terminated state, or a
 * caller-supplied option. Static helpers classify task failures, pick user messages and send
 * analytics events, and all three share getErrorCode.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;

import androidx.appcompat.widget.ActionMenuView;

import com.android.auth.integrity.IntegrityManager;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbif;
import com.google.android.gms.internal.ads.zzbil$zzaf;
import com.google.android.gms.internal.ads.zzbil$zzaf$zza;
import com.google.android.gms.internal.ads.zzbil$zzar;
import com.google.android.gms.internal.ads.zzbil$zzm;
import com.google.android.gms.internal.ads.zzbil$zzm$zza;
import com.google.android.gms.internal.ads.zzbil$zzq;
import com.google.android.gms.internal.ads.zzbil$zzt;
import com.google.android.gms.internal.ads.zzekm;
import com.google.android.gms.internal.ads.zzeks;
import com.google.android.gms.internal.ads.zzfpi;
import com.google.android.gms.internal.ads.zzifg;
import com.google.android.gms.internal.ads.zzige;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzkw;
import com.google.android.gms.internal.playcore_hsdp.zzg;
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bravonex.pridavio.data.event.QueryPurchaseEvent;
import com.bravonex.pridavio.koin.ResponseCodeException;
import com.bravonex.pridavio.koin.UtNetworkOkHttpImpl;
import com.bravonex.pridavio.ui.fragment.tools.AdsRefuseCancellationException;
import com.bravonex.pridavio.ui.fragment.tools.RewardJobNetworkException;
import com.ixdaza.ai_task.entity.AiCommonFlowException;
import com.ixdaza.ai_task.entity.AiFailureException;
import com.ixdaza.ai_task.entity.network.AiFailureResult;
import com.ixdaza.code.analytics.UtAnalyticsException;
import com.ixdaza.code.download.FileNotExistOrLengthIsZeroException;
import com.ixdaza.code.download.Md5MismatchedException;
import com.ixdaza.code.download.OutputParentFileNotExistException;
import com.ixdaza.code.download.UnSupportUtDownloadInfoType;
import com.ixdaza.code.parser.JsonFormatException;
import com.ixdaza.service_auth.entity.UtServiceAuthException;

import lornenor.pictureeditor.photoeditor.R;

import io.reactivex.exceptions.CompositeException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import retrofit2.adapter.rxjava2.HttpException;
import androidx.core.util.Pair;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.reflect.KClass;
import kotlin.collections.EmptySet;
import kotlin.text.StringsKt;
import com.google.android.datatransport.Priority;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.serialization.json.Json;
import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;

/**
 * Every instance method reads the same two fields, so a wrong target type shows up only as a
 * ClassCastException when a method of another role is called.
 */
public class TaskWrapper implements Observer<Object>, MenuCallback, ElementAppender, zzg, zzfpi {

    /**
     * Object that each role casts to its own type: an activity, StringBuilder, observer, menu
     * holder, cancellation signal, handler, buffer holder, Context or zzeks.
     */
    public Object target;
    /**
     * Role-dependent flag, false unless a constructor sets it; each method below defines what true
     * means there.
     */
    public boolean finished;

    /**
     * Calling getClass() makes a null activity fail here with NullPointerException; isMainTask
     * later lets showError open the gallery on code -10.
     */
    public TaskWrapper(ImageBaseEditActivity appAccessor, boolean isMainTask) {
        appAccessor.getClass();
        target = appAccessor;
        finished = isMainTask;
    }

    /**
     * Only the two failure types that carry a numeric service code give one; any other throwable,
     * and null, gives null, which callers read as "no code".
     */
    public static Integer getErrorCode(Throwable e) {
        if (e instanceof AiCommonFlowException.ServiceCodeException) {
            return ((AiCommonFlowException.ServiceCodeException) e).getCode();
        } else if (e instanceof AiFailureException) {
            return ((AiFailureException) e).getBody().getCode();
        } else {
            return null;
        }
    }

    public static void cancelTaskIfCancelled(ContextWrapper contextWrapper, RewardAdTask rewardAdTask,
            Throwable throwable) {
        String md5;
        contextWrapper.getClass();
        // Only a cancellation with a non-empty task hash does anything; the hash is read only
        // after the instanceof check passes, so other failures never touch rewardAdTask.
        if (!(throwable instanceof CancellationException)
                || (md5 = rewardAdTask.getMTaskMd5()).length() == 0) {
            return;
        }
        CoroutineDispatcher coroutineScope = Dispatchers.getDefault();
        CoroutineDispatcher coroutineScope2 = Dispatchers.getIO();
        CancelledTaskJob cancelledTaskJob = new CancelledTaskJob(contextWrapper, rewardAdTask, md5, null, 2);
        // Launched in GlobalScope on the IO dispatcher, so the job is not tied to the caller's
        // lifecycle.
        BuildersKt.launch(GlobalScope.INSTANCE, coroutineScope2, CoroutineStart.DEFAULT,
                cancelledTaskJob);
    }

    public static void logFailure(ContextWrapper contextWrapper, String str, Throwable th) {
        contextWrapper.getClass();
        if (th instanceof CancellationException) {
            str.concat("_Cancel");
            if (th instanceof AdsRefuseCancellationException) {
                ArrayList arrayList = Analytics.resumedPages;
                TextUtils.isEmpty("Ad");
                return;
            }
            ArrayList arrayList2 = Analytics.resumedPages;
            TextUtils.isEmpty("");
            return;
        }
        // The failure event name is the caller's prefix plus _Failed, e.g. Swap becomes
        // Swap_Failed; it reaches logErrorType only when a numeric code exists.
        String str3 = str.concat("_Failed");
        Integer errorCode = getErrorCode(th);
        if (errorCode == null) {
            ArrayList arrayList3 = Analytics.resumedPages;
            TextUtils.isEmpty("");
        } else {
            CloudAiTaskOperator.logErrorType(errorCode, str3);
        }
    }

    /**
     * Reports a failed processing step: analytics exceptions also go to Crashlytics, then the
     * throwable is classified into an ErrorType and a ProcessFailed_ event is logged with a coarse
     * error name.
     */
    public static void reportProcessFailure(ContextWrapper contextWrapper, String str,
            Throwable th) {
        contextWrapper.getClass();
        // TokenService comes from the Koin root scope, so Koin must be started before this runs;
        // it supplies the crash reporter and the Json instance used below.
        Scope serviceLocator =
                GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
        KClass runtimeClass = Reflection.getOrCreateKotlinClass(TokenService.class);
        serviceLocator.getClass();
        TokenService serviceAccessor = (TokenService) serviceLocator.get(runtimeClass, null, null);
        if (th instanceof UtAnalyticsException) {
            CrashReporter crashReporter = serviceAccessor.crashReporter;
            UtAnalyticsException utAnalyticsException = (UtAnalyticsException) th;
            // If Crashlytics did not initialise, only a log line is written; an enabled reporter
            // with a null instance records nothing.
            if (!crashReporter.enabled) {
                crashReporter.logger.printLog("FirebaseCrashlytics init failed", LogLevel2.Error,
                        EmptySet.INSTANCE);
            } else {
                FirebaseCrashlytics firebaseCrashlytics = crashReporter.crashlytics;
                if (firebaseCrashlytics != null) {
                    firebaseCrashlytics.recordException(utAnalyticsException);
                }
            }
        }
        // Pairs the chosen ErrorType with a detail text; the instanceof chain is tested in order
        // and the first match wins, so a throwable that fits several types lands in the earliest
        // branch.
        Pair featureGroup;
        if (th instanceof AiFailureException) {
            AiFailureResult aiFailureResult = ((AiFailureException) th).getBody();
            Json jsonHolder = serviceAccessor.json;
            aiFailureResult.getClass();
            ErrorType errorType = ErrorType.TaskIllegal;
            Object serialized;
            try {
                // A serialization failure is caught and wrapped in a Result Failure instead of
                // propagating, which makes the detail null on the next line.
                serialized = jsonHolder.encodeToString(AiFailureResult.Companion.serializer(), aiFailureResult);
            } catch (Throwable th2) {
                serialized = new Failure(
                        new JsonFormatException(
                                th2, aiFailureResult.toString()));
            }
            String str2 = (String) (!(serialized instanceof Failure) ? serialized : null);
            // Codes -11 and -10 map to the two illegal-content types and every other code to
            // TaskPromptFailure, e.g. code 3 gives TaskPromptFailure.
            int code = aiFailureResult.getCode();
            if (code == -11) {
                featureGroup = new Pair(ErrorType.TaskResultIllegal, str2);
            } else if (code != -10) {
                featureGroup = new Pair(ErrorType.TaskPromptFailure, str2);
            } else {
                featureGroup = new Pair(errorType, str2);
            }
        } else if (th instanceof SocketTimeoutException
                || (th instanceof ConnectException)
                || (th instanceof UnknownHostException)) {
            // Timeouts, refused connections and unresolved hosts all count as Network, as do the
            // response-code and network-layer failures below.
            featureGroup = new Pair(ErrorType.Network, th.getMessage());
        } else if (th instanceof ResponseCodeException) {
            featureGroup = new Pair(ErrorType.Network, th.getMessage());
        } else if (th instanceof UtNetworkOkHttpImpl.UtNetworkFailure) {
            featureGroup =
                    new Pair(ErrorType.Network,
                            ((UtNetworkOkHttpImpl.UtNetworkFailure) th).errorMessage);
        } else if (th instanceof FirebaseNetworkException) {
            featureGroup = new Pair(ErrorType.FirebaseNetwork, th.getMessage());
        } else if (th instanceof AiCommonFlowException.ServiceException) {
            int ordinal =
                    ((AiCommonFlowException.ServiceException) th).getType().ordinal();
            // Branches on the declaration position of the service failure type; a position outside
            // 0 to 2 returns without logging any event.
            if (ordinal == 0) {
                featureGroup = new Pair(ErrorType.TaskFailure, th.getMessage());
            } else if (ordinal == 1) {
                featureGroup = new Pair(ErrorType.Cancel, th.getMessage());
            } else if (ordinal == 2) {
                featureGroup = new Pair(ErrorType.TaskHttp, th.getMessage());
            } else {
                Preconditions3.noWhenBranchMatched();
                return;
            }
        } else if (th instanceof UtServiceAuthException) {
            featureGroup = new Pair(ErrorType.Auth, th.getMessage());
        } else if (th instanceof AiCommonFlowException.ServiceCodeException) {
            String str3 = ((AiCommonFlowException.ServiceCodeException) th).getDesc();
            int errorCode = ((AiCommonFlowException.ServiceCodeException) th).getCode();
            // Same -11/-10 split as the AiFailureException branch, but other codes become
            // ServiceCode and the detail is the exception's description.
            if (errorCode == -11) {
                featureGroup = new Pair(ErrorType.TaskResultIllegal, str3);
            } else if (errorCode != -10) {
                featureGroup = new Pair(ErrorType.ServiceCode, str3);
            } else {
                featureGroup = new Pair(ErrorType.TaskIllegal, str3);
            }
        } else if (th instanceof AiCommonFlowException.FirebaseException) {
            int ordinal2 = ((AiCommonFlowException.FirebaseException) th).getType().ordinal();
            ErrorType firebaseType;
            // Position 0 means upload and 1 download; any other position returns early and nothing
            // is logged.
            if (ordinal2 == 0) {
                firebaseType = ErrorType.FirebaseUpload;
            } else if (ordinal2 != 1) {
                Preconditions3.noWhenBranchMatched();
                return;
            } else {
                firebaseType = ErrorType.FirebaseDownload;
            }
            Throwable th3 =
                    ((AiCommonFlowException.FirebaseException) th).getThrowable();
            // Only an MD5 mismatch in the wrapped cause gets its own type; every other cause,
            // listed or not, keeps the upload or download type chosen above.
            if (th3 instanceof UnSupportUtDownloadInfoType) {
                featureGroup = new Pair(firebaseType, th.getMessage());
            } else if (th3 instanceof OutputParentFileNotExistException) {
                featureGroup = new Pair(firebaseType, th.getMessage());
            } else if (th3 instanceof FileNotExistOrLengthIsZeroException) {
                featureGroup = new Pair(firebaseType, th.getMessage());
            } else if (th3 instanceof Md5MismatchedException) {
                featureGroup =
                        new Pair(ErrorType.DownloadMd5Mismatched, th.getMessage());
            } else {
                featureGroup = new Pair(firebaseType, th.getMessage());
            }
        } else {
            String message = th.getMessage();
            // A null message gives Unknown; a message that contains the fixed literal below counts
            // as Network even though its type is not a network exception.
            featureGroup = (message != null
                    && StringsKt.contains(message, "网络不可用", false))
                    ? new Pair(ErrorType.Network, th.getMessage())
                    : new Pair(ErrorType.Unknown, th.getMessage());
        }
        String errorName;
        // Buckets by ErrorType ordinal, so reordering or inserting ErrorType constants silently
        // changes the name each type reports; an ordinal past 13 returns without logging.
        switch (((ErrorType) featureGroup.first).ordinal()) {
            case 0:
                errorName = "JsonError";
                break;
            case 1:
            case 5:
            case 6:
            case 7:
            case 8:
                errorName = "ServerError";
                break;
            case 2:
                errorName = "TokenError";
                break;
            case 3:
            case 4:
            case 12:
            case 13:
                errorName = "UnknownError";
                break;
            case 9:
                errorName = "UploadError";
                break;
            case 10:
            case 11:
                errorName = "DownloadError";
                break;
            default:
                Preconditions3.noWhenBranchMatched();
                return;
        }
        // For the prefix Swap the event is ProcessFailed_Swap, sent together with the bucket name
        // chosen above.
        Analytics.logEvent(contextWrapper, "ProcessFailed_".concat(str), errorName);
    }

    @Override
    public void appendElement(QueueInputStream queueInputStream, int value) {
        StringBuilder builder = (StringBuilder) target;
        if (this.finished) {
            this.finished = false;
        } else {
            builder.append(", ");
        }
        builder.append(value);
    }

    @Override
    public Object b_4(Object obj) {
        zzeks zzeks =
                (zzeks) target;
        boolean z = finished;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        if (z) {
            zzeks.b.deleteDatabase("OfflineUpload.db");
        } else {
            ArrayList arrayList2 = new ArrayList();
            Cursor query = sQLiteDatabase.query("offline_signal_contents",
                    new String[]{"serialized_proto_data"}, null, null, null, null, null);
            while (query.moveToNext()) {
                byte[] blob = query.getBlob(query.getColumnIndexOrThrow(
                        "serialized_proto_data"));
                // A row that fails to parse is logged and skipped, so one bad blob does not stop
                // the rest from being collected.
                try {
                    arrayList2.add(zzbil$zzaf$zza.U(blob));
                } catch (zzige e) {
                    int logFlag = zze.b;
                    zzo.b(
                            "Unable to deserialize proto from offline signals database:");
                    zzo.b(e.getMessage());
                }
            }
            query.close();
            Context context = zzeks.b;
            zzifg signalsBuilder = zzbil$zzaf.F();
            String packageName = context.getPackageName();
            signalsBuilder.k();
            ((zzbil$zzaf) signalsBuilder.b).K(packageName);
            String model = Build.MODEL;
            signalsBuilder.k();
            ((zzbil$zzaf) signalsBuilder.b).L();
            // Counters must be read here, before zzekm.d resets them at the end of this branch.
            int failedRequests = zzekm.a(sQLiteDatabase, 0);
            signalsBuilder.k();
            ((zzbil$zzaf) signalsBuilder.b).H(failedRequests);
            signalsBuilder.k();
            ((zzbil$zzaf) signalsBuilder.b).G(arrayList2);
            int totalRequests = zzekm.a(sQLiteDatabase, 1);
            signalsBuilder.k();
            ((zzbil$zzaf) signalsBuilder.b).I(totalRequests);
            int completedRequests = zzekm.a(sQLiteDatabase, 3);
            signalsBuilder.k();
            ((zzbil$zzaf) signalsBuilder.b).N(completedRequests);
            zzt.C.k.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            signalsBuilder.k();
            ((zzbil$zzaf) signalsBuilder.b).J(currentTimeMillis);
            // With no matching row the last-success time stays 0; otherwise the value column of
            // the first row is used.
            Cursor lastSuccessCursor = zzekm.c(sQLiteDatabase, 2);
            long lastSuccessfulRequestTime = 0;
            if (lastSuccessCursor.getCount() > 0) {
                lastSuccessCursor.moveToNext();
                lastSuccessfulRequestTime = lastSuccessCursor.getLong(lastSuccessCursor.getColumnIndexOrThrow("value"));
            }
            lastSuccessCursor.close();
            signalsBuilder.k();
            ((zzbil$zzaf) signalsBuilder.b).M(lastSuccessfulRequestTime);
            zzbil$zzaf zzbil_zzaf = (zzbil$zzaf) signalsBuilder.l();
            int size = arrayList2.size();
            long latestSignalTime = 0;
            // Finds the largest S() among parsed entries whose T() is ENUM_TRUE. For example,
            // flagged values 5 and 9 give 9, and no flagged entry leaves 0, so the statistics row
            // is not updated.
            for (int index = 0; index < size; index++) {
                zzbil$zzaf$zza zzbil_zzaf_zza =
                        (zzbil$zzaf$zza) arrayList2.get(index);
                if (zzbil_zzaf_zza.T() == zzbil$zzq.ENUM_TRUE
                        && zzbil_zzaf_zza.S() > latestSignalTime) {
                    latestSignalTime = zzbil_zzaf_zza.S();
                }
            }
            if (latestSignalTime != 0) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("value", Long.valueOf(latestSignalTime));
                sQLiteDatabase.update("offline_signal_statistics", contentValues,
                        "statistic_name = 'last_successful_request_time'", null);
            }
            zzbif zzbif = zzeks.a;
            // zzbif serves as the lock, and its builder changes only while zzbif.c is true; a
            // NullPointerException from the builder is logged and that update is skipped.
            synchronized (zzbif) {
                if (zzbif.c) {
                    try {
                        zzifg zzifg = zzbif.b;
                        zzifg.k();
                        ((zzbil$zzt) zzifg.b).N(
                                zzbil_zzaf);
                    } catch (NullPointerException e) {
                        zzt.C.h.d("AdMobClearcutLogger.modify", e);
                    }
                }
            }
            VersionInfoParcel versionInfoParcel = zzeks.c;
            zzifg versionBuilder = zzbil$zzar.G();
            int versionCode = versionInfoParcel.b;
            versionBuilder.k();
            ((zzbil$zzar) versionBuilder.b).H(versionCode);
            int versionSubcode = versionInfoParcel.c;
            versionBuilder.k();
            ((zzbil$zzar) versionBuilder.b).I(versionSubcode);
            // d true gives 0 and d false gives 2, because the comparison is inverted.
            int environment = true != versionInfoParcel.d ? 2 : 0;
            versionBuilder.k();
            ((zzbil$zzar) versionBuilder.b).F(environment);
            zzbil$zzar zzbil_zzar = (zzbil$zzar) versionBuilder.l();
            synchronized (zzbif) {
                if (zzbif.c) {
                    try {
                        zzifg zzifg2 = zzbif.b;
                        // Takes the existing F() value through y(), sets the version record on it,
                        // and stores the result back with L().
                        zzifg zzifg3 = (zzbil$zzm$zza) ((zzbil$zzt) zzifg2.b).F().y();
                        zzifg3.k();
                        ((zzbil$zzm) zzifg3.b).H(zzbil_zzar);
                        zzifg2.k();
                        ((zzbil$zzt) zzifg2.b).L(
                                (zzbil$zzm) zzifg3.l());
                    } catch (NullPointerException e) {
                        zzt.C.h.d("AdMobClearcutLogger.modify", e);
                    }
                }
            }
            // Stored rows and the three counters are cleared only after both records have been set
            // and zzbif.b(10004) has been called.
            zzbif.b(10004);
            sQLiteDatabase.delete("offline_signal_contents", null, null);
            zzekm.d(sQLiteDatabase, "failed_requests");
            zzekm.d(sQLiteDatabase, "total_requests");
            zzekm.d(sQLiteDatabase, "completed_requests");
        }
        return null;
    }

    @Override
    public void onSubscribe(Disposable d) {
        ((Observer) target).onSubscribe(d);
    }

    @Override
    public void onCloseMenu(Menu menu, boolean z) {
        MenuHolder menuHolder =
                (MenuHolder) target;
        if (this.finished) {
            return;
        }
        this.finished = true;
        // AppCompat internals (the toolbar's overflow popup), not reachable from outside it; nothing in the app creates this kind.
        menuHolder.callback.onPanelClosed(108, menu);
        this.finished = false;
    }

    /**
     * Cancels at most once: the first caller sets finished and takes target as the signal under
     * the lock, and later callers return at once. cancel() runs outside the lock so its listeners
     * do not hold this monitor. notifyAll wakes waiters on this object whether cancel returns or
     * throws, and a null target skips cancel but still notifies.
     */
    public void cancelSignal() {
        CancellationSignal cancellationSignal;
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
            cancellationSignal = (CancellationSignal) target;
        }
        if (cancellationSignal != null) {
            try {
                cancellationSignal.cancel();
            } catch (Throwable e) {
                synchronized (this) {
                    notifyAll();
                }
                throw e;
            }
        }
        synchronized (this) {
            notifyAll();
        }
    }

    /**
     * Also serves as the fallback result of checkTextDirection.
     */
    public boolean isCancelled() {
        return this.finished;
    }

    public void setFinished() {
        this.finished = true;
    }

    /**
     * Reports whether the first strong character among the first length chars is right-to-left:
     * RTL, RLE and RLO give true, while LTR, LRE and LRO give false. With no strong character, or
     * with a null target, the result falls back to finished.
     */
    public boolean checkTextDirection(CharSequence charSequence, int length) {
        // Rejects null text, a negative length or a length past the end of the text; the false
        // return is reached only if throwIllegalArgument returns.
        if (charSequence == null || length < 0 || charSequence.length() - length < 0) {
            MultiTaskHelper.throwIllegalArgument();
            return false;
        }
        RolloutSetting rolloutSetting = (RolloutSetting) target;
        if (rolloutSetting == null) {
            return isCancelled();
        }
        // state 2 means undecided, 0 right-to-left and 1 left-to-right, and the loop stops at the
        // first character that settles it. For example, "ab" settles to 1 at 'a' and returns
        // false, while "12" stays 2 because digits are not strong.
        int state = 2;
        for (int index = 0; index < length && state == 2; index++) {
            byte directionality = Character.getDirectionality(charSequence.charAt(index));
            TaskWrapper taskWrapper = PresetConfigs.emptyConfig;
            // Directionality 0 is left-to-right; 14 and 15 break out of the switch and reach the
            // same state = 1 below.
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    state = 0;
                    continue;
                }
                switch (directionality) {
                    case 14:
                    case 15:
                        break;
                    case 16:
                    case 17:
                        state = 0;
                        continue;
                    default:
                        state = 2;
                        continue;
                }
            }
            state = 1;
        }
        if (state == 0) {
            return true;
        }
        return state != 1 ? isCancelled() : false;
    }

    public void resetFlag() {
        this.finished = false;
    }

    public void clearFlag() {
        this.finished = false;
    }

    /**
     * Byte, short and int values are widened to long and appended as decimal text, so -5 becomes
     * "-5".
     */
    public void writeByte(byte b) {
        ((MultiTypeHolder) target)
                .append(String.valueOf((long) b));
    }

    public void writeChar(char c) {
        // Reserves one slot at the current index, writes there, then moves index past the char.
        MultiTypeHolder multiTypeHolder = (MultiTypeHolder) target;
        multiTypeHolder.ensureCapacity(multiTypeHolder.index, 1);
        char[] cArr = (char[]) multiTypeHolder.payload;
        int position = multiTypeHolder.index;
        multiTypeHolder.index = position + 1;
        cArr[position] = c;
    }

    public void writeInt(int value) {
        ((MultiTypeHolder) target)
                .append(String.valueOf((long) value));
    }

    public void writeLong(long value) {
        ((MultiTypeHolder) target).append(
                String.valueOf(value));
    }

    @Override
    public void onComplete() {
        if (!this.finished) {
            ((Observer) target).onComplete();
        }
    }

    @Override
    public void onError(Throwable th) {
        // An upstream error after that terminal event goes to the RxJava global error handler,
        // wrapped in an AssertionError, instead of reaching the observer.
        if (!this.finished) {
            ((Observer) target).onError(th);
            return;
        }
        AssertionError assertionError =
                new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
        assertionError.initCause(th);
        io.reactivex.plugins.RxJavaPlugins.onError(assertionError);
    }

    @Override
    public void onNext(Object obj) {
        retrofit2.Response typedValue2 = (retrofit2.Response) obj;
        // A successful response passes its body on. Any other response sets finished, which
        // suppresses later onComplete and onError, and is reported as an HttpException. If the
        // observer's onError itself throws, fatal errors are rethrown and the rest go to the
        // global handler together with the HttpException.
        Observer<Object> observer = (Observer<Object>) target;
        if (typedValue2.isSuccessful()) {
            observer.onNext(typedValue2.body());
            return;
        }
        this.finished = true;
        HttpException httpException = new HttpException(typedValue2);
        try {
            observer.onError(httpException);
        } catch (Throwable th) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(th);
            io.reactivex.plugins.RxJavaPlugins.onError(new CompositeException(httpException, th));
        }
    }

    public void writeShort(short value) {
        ((MultiTypeHolder) target)
                .append(String.valueOf((long) value));
    }

    /**
     * Appends str as a quoted string with escapes taken from EscapeTables; the raw text is copied
     * once, and the tail is rewritten with escapes only if a character with a non-zero flag is
     * found.
     */
    public void writeString(String str) {
        // getClass() makes a null string fail with NullPointerException before anything is
        // written.
        str.getClass();
        MultiTypeHolder multiTypeHolder = (MultiTypeHolder) target;
        // Room for the text plus two quotes covers the case with no escapes; the escape path
        // reserves more space per character.
        multiTypeHolder.ensureCapacity(multiTypeHolder.index, str.length() + 2);
        char[] cArr = (char[]) multiTypeHolder.payload;
        int start = multiTypeHolder.index;
        int contentStart = start + 1;
        cArr[start] = '\"';
        int length = str.length();
        str.getChars(0, length, cArr, contentStart);
        int contentEnd = contentStart + length;
        // With index 10, the opening quote goes to 10, a 3-char text to 11 to 13 and the closing
        // quote to contentEnd 14, leaving index at 15.
        int position = contentStart;
        while (true) {
            if (position >= contentEnd) {
                break;
            }
            char c = cArr[position];
            byte[] bArr = EscapeTables.flags;
            // Characters at or beyond the table length, and those with flag 0, are written
            // unchanged.
            if (c >= bArr.length || bArr[c] == 0) {
                position++;
            } else {
                // Re-encode the rest of the string, escaping from the first special character on.
                int length2 = str.length();
                // Resumes at the source offset of the first flagged character: a flagged char at
                // position 12 with contentStart 11 resumes at str index 1 and overwrites the raw
                // copy from there on.
                for (int source = position - contentStart; source < length2; source++) {
                    // Two slots are reserved per character, enough for a backslash pair, and
                    // payload is read again after each ensureCapacity call instead of reusing
                    // cArr.
                    multiTypeHolder.ensureCapacity(position, 2);
                    char charAt = str.charAt(source);
                    if (charAt >= EscapeTables.flags.length || EscapeTables.flags[charAt] == 0) {
                        char[] cArr2 = (char[]) multiTypeHolder.payload;
                        int next = position + 1;
                        cArr2[position] = charAt;
                        position = next;
                    } else if (EscapeTables.flags[charAt] != 1) {
                        byte b = EscapeTables.flags[charAt];
                        char[] cArr3 = (char[]) multiTypeHolder.payload;
                        cArr3[position] = '\\';
                        cArr3[position + 1] = (char) b;
                        position += 2;
                        multiTypeHolder.index = position;
                    } else {
                        String replacement = EscapeTables.replacements[charAt];
                        replacement.getClass();
                        multiTypeHolder.ensureCapacity(position, replacement.length());
                        char[] cArr4 = (char[]) multiTypeHolder.payload;
                        replacement.getChars(0, replacement.length(), cArr4, position);
                        int length3 = replacement.length() + position;
                        multiTypeHolder.index = length3;
                        position = length3;
                    }
                }
                // The closing quote goes after the last written character, and index moves past
                // it.
                multiTypeHolder.ensureCapacity(position, 1);
                ((char[]) multiTypeHolder.payload)[position] = '\"';
                multiTypeHolder.index = position + 1;
                return;
            }
        }
        // With no flagged character, the quote is closed right after the raw copy.
        cArr[contentEnd] = '\"';
        multiTypeHolder.index = contentEnd + 1;
    }

    /**
     * Shows a failure toast, then runs a follow-up action chosen from the same error code. Plain
     * cancellations stay silent; among them only an AdsRefuseCancellationException continues.
     */
    public void showError(Throwable th) {
        ImageBaseEditActivity activityAccessor = (ImageBaseEditActivity) target;
        if (th instanceof CancellationException) {
            if (!(th instanceof AdsRefuseCancellationException)) {
                return;
            }
        }
        Integer errorCode = getErrorCode(th);
        // Codes -10, -11 and 1 have their own messages; without a code, RewardJobNetworkException
        // shares the message of code 1 and anything else gets the generic one.
        if (errorCode != null && errorCode.intValue() == -10) {
            CommonUtils.showCenterToast(0, activityAccessor.getString(R.string.illegal_content));
        } else if (errorCode != null && errorCode.intValue() == -11) {
            CommonUtils.showCenterToast(0, activityAccessor.getString(R.string.illegal_result));
        } else if (errorCode != null && errorCode.intValue() == 1) {
            CommonUtils.showCenterToast(0, activityAccessor.getString(R.string.hair_loading_failed));
        } else if (th instanceof RewardJobNetworkException) {
            CommonUtils.showCenterToast(0, activityAccessor.getResources().getString(
                    R.string.hair_loading_failed));
        } else {
            CommonUtils.showCenterToast(0, activityAccessor.getString(R.string.failed));
        }
        Integer errorCode2 = getErrorCode(th);
        if (errorCode2 == null) {
            return;
        }
        int intValue = errorCode2.intValue();
        // Token codes, then server codes, then -19 and -10 are tried in that order, so a code
        // found in either set never reaches the later checks.
        if (CloudAiTaskOperator.tokenErrorCodes.contains(errorCode2)) {
            IntegrityManager.getInstance().showIntegrityLicenseDialog(activityAccessor, null);
        } else if (CloudAiTaskOperator.serverErrorCodes.contains(errorCode2)) {
            AppHelpers.showUpdateRequiredDialog(activityAccessor);
        } else if (-19 == intValue) {
            AppEventBus eventHub = AppEventBus.getInstance();
            QueryPurchaseEvent event = new QueryPurchaseEvent();
            eventHub.getClass();
            AppEventBus.post(event);
        } else if (-10 == intValue && this.finished) {
            activityAccessor.saveAndOpenMainGallery(true);
        }
    }

    /**
     * finished marks a release in progress. While it is true, or when z is true, the resource is
     * posted to the handler as message 1; otherwise it is released inline. The monitor is
     * reentrant, so a dispatch made from inside release() on the same thread sees true and posts
     * instead of recursing.
     */
    public synchronized void dispatch(PooledResource resource, boolean z) {
        if (this.finished || z) {
            ((Handler) target).obtainMessage(1, resource).sendToTarget();
        } else {
            this.finished = true;
            resource.release();
            this.finished = false;
        }
    }

    @Override
    public boolean onMenuOpened(Menu menu) {
        MenuHolder menuHolder =
                (MenuHolder) target;
        menuHolder.callback.onMenuOpened(108, menu);
        return true;
    }

    public void onEmptyStart() {
    }

    public void onEmptyStop() {
    }

    public void logBillingResult(zzkw zzkw) {
        // When finished is true the event is dropped and only a loggability check runs.
        if (this.finished) {
            int logFlag = zzc.a;
            Log.isLoggable("BillingLogger", 5);
            return;
        }
        // Any Throwable from sending is caught, so a billing logging failure does not propagate to
        // the caller.
        try {
            ((MultiRoleHolder) target).sendEvent(new EventEnvelope(zzkw, Priority.DEFAULT),
                    new SimpleCallback() {});
        } catch (Throwable th) {
            int logFlag = zzc.a;
            Log.isLoggable("BillingLogger", 5);
        }
    }

    @Override
    public Object zza() {
        return HsdpDeepLinkServiceFactory._lambda$createInternal$0((Context) target,
                this.finished);
    }

    /**
     * The byte argument is ignored; it only selects this overload, which always starts with
     * finished true.
     */
    public TaskWrapper(Object obj, byte b) {
        this.target = obj;
        this.finished = true;
    }

    public TaskWrapper(Object obj, boolean z) {
        this.target = obj;
        this.finished = z;
    }

    /**
     * finished keeps its default of false.
     */
    public TaskWrapper(Object obj) {
        this.target = obj;
    }

    /**
     * Chains to the one-argument constructor, then applies z.
     */
    public TaskWrapper(RolloutSetting rolloutSetting, boolean z) {
        this(rolloutSetting);
        this.finished = z;
    }

    /**
     * Here target is a String, so only roles that do not cast target fit this instance.
     */
    public TaskWrapper(boolean z, String str) {
        this.finished = z;
        this.target = str;
    }

    public TaskWrapper() {
    }
}
