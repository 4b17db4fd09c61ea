/*
 * Builds Play Billing log messages from result details and formats exception text, turning any
 * failure into a null return. buildLogEvent fills an inner zzju object and wraps it in a zzjl
 * together with an entry code and a source. buildLogEntry makes a smaller zzjp that holds only a
 * code and an action.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzgl;
import com.google.android.gms.internal.play_billing.zzjj;
import com.google.android.gms.internal.play_billing.zzjl;
import com.google.android.gms.internal.play_billing.zzjp;
import com.google.android.gms.internal.play_billing.zzjq;
import com.google.android.gms.internal.play_billing.zzjs;
import com.google.android.gms.internal.play_billing.zzju;
import com.google.android.gms.internal.play_billing.zzjz;

public abstract class BillingLogHelper {
    public static final int DEFAULT_LEVEL = 0;

    static {
        int level = BillingLogConfig.LEVEL;
    }

    /**
     * Optional parts are set only when present: responseCode when it is non-zero, eventInfo and
     * oldProductId when they are non-null, and sourceInfo unless it equals
     * BROADCAST_ACTION_UNSPECIFIED.
     */
    public static zzjl buildLogEvent(zzjs eventInfo, int entryCode, ImageLoadResult detailsCodeInfo, String oldProductId, zzjz sourceInfo) {
        try {
            zzjq eventBuilder = zzju.r();
            eventBuilder.g(detailsCodeInfo.code);
            String debugMsg = detailsCodeInfo.debugMessage;
            eventBuilder.d();
            zzju.t((zzju) eventBuilder.b, debugMsg);
            int responseCode = detailsCodeInfo.responseCode;
            if (responseCode != 0) {
                eventBuilder.d();
                zzju.v((zzju) eventBuilder.b, responseCode);
            }
            if (eventInfo != null) {
                eventBuilder.f(eventInfo);
            }
            if (oldProductId != null) {
                eventBuilder.d();
                zzju.s((zzju) eventBuilder.b, oldProductId);
            }

            zzjj logBuilder = zzjl.t();
            logBuilder.f(eventBuilder);
            logBuilder.h(entryCode);
            // A null sourceInfo throws NullPointerException here, and the catch below turns it
            // into a null result.
            if (!sourceInfo.equals(zzjz.BROADCAST_ACTION_UNSPECIFIED)) {
                logBuilder.d();
                zzjl.w((zzjl) logBuilder.b, sourceInfo);
            }
            return (zzjl) logBuilder.c();
        } catch (Throwable th) {
            zzc.i("BillingLogger");
            return null;
        }
    }

    public static zzjp buildLogEntry(int entryCode, zzjz broadcastAction) {
        try {
            zzgl entryBuilder = zzjp.r();
            entryBuilder.d();
            zzjp.q((zzjp) entryBuilder.b, entryCode);
            // A null broadcastAction throws here and is caught as an Exception; unlike in
            // buildLogEvent, Errors are not caught and propagate.
            if (!broadcastAction.equals(zzjz.BROADCAST_ACTION_UNSPECIFIED)) {
                entryBuilder.d();
                zzjp.t((zzjp) entryBuilder.b, broadcastAction);
            }
            return (zzjp) entryBuilder.c();
        } catch (Exception th) {
            zzc.i("BillingLogger");
            return null;
        }
    }

    // Formats "SimpleName:message", cut to at most 40 characters
    public static String describeException(Exception exception) {
        // A null exception returns null at once, without reaching the catch.
        if (exception == null) {
            return null;
        }
        try {
            String typeName = exception.getClass().getSimpleName();
            String message = exception.getMessage();
            StringBuilder builder = new StringBuilder();
            StringBuilder appendTo = builder.append(typeName);
            appendTo.append(":");

            String messageToAppend;
            // A null message leaves nothing after the colon, so new NullPointerException() formats
            // as "NullPointerException:".
            if (message == null) {
                messageToAppend = "";
            } else {
                messageToAppend = message;
            }
            appendTo.append(messageToAppend);
            String formatted = builder.toString();
            int logLevel = zzc.a;
            // For example, "IllegalArgumentException:" is 25 characters; with a 20-character
            // message the result is 45 characters, which is cut to 40 and keeps the first 15
            // characters of the message.
            boolean needsTruncation = formatted.length() > 40;
            if (needsTruncation) {
                formatted = formatted.substring(0, 40);
            }
            return formatted;
        } catch (Throwable th) {
            zzc.i("BillingLogger");
            return null;
        }
    }
}
