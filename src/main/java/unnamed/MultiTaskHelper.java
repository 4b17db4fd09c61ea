/*
 * Groups static helpers that build an exception message from their arguments and throw it, plus an
 * RxJava Consumer whose kind picks how an incoming Throwable is logged. Each throw helper joins a
 * label with its values, with null values appearing as "null", and never returns normally;
 * noLogSessionId is the only static method that returns.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.metrics.LogSessionId;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.DependencyException;
import com.google.android.exoplayer2.util.Assertions;

import java.io.File;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.ArrayList;
import io.reactivex.functions.Consumer;

public final class MultiTaskHelper implements Consumer {
    public final int kind;

    /**
     * LogSessionId and its LOG_SESSION_ID_NONE constant exist only from Android API 31.
     */
    public static LogSessionId noLogSessionId() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }
    public static void throwIllegalArgument() {
    	throw new IllegalArgumentException();
    }
	public static void throwContentLengthMismatch(int decodedSize, long contentLengthHeader) throws IOException {
		// The header value is printed first, e.g. (10, 12) gives "Content-Length (12) and stream
		// length (10) disagree".
		throw new IOException("Content-Length (" + contentLengthHeader + ") and stream length (" + decodedSize + ") disagree");
	}
	public static void throwIllegalStateAt(int capacity, String callerLabel) {
		throw new IllegalStateException(callerLabel+capacity);
	}
	public static void throwIllegalStateWithCause(Object obj, Object obj2, Object obj3, Throwable th) {
		// th becomes the exception's cause; the three objects are joined with no separator.
		throw new IllegalStateException(""+obj+obj2+obj3, th);
	}
	public static void throwIllegalStateWithSuffix(Object handle, String callerLabel) {
		throw new IllegalStateException(callerLabel+handle);
	}
	/**
	 * The caller's builder is modified, gaining ", " and the value, before the message is taken
	 * from it.
	 */
	public static void throwIllegalStateAppended(Object builder, StringBuilder tag) {
		tag.append(", ");
		tag.append(builder);
		throw new IllegalStateException(tag.toString());
	}
	public static void throwIllegalArgumentAnd(String label, Object first, Object second) {
		// E.g. ("Bad ", 1, 2) gives "Bad 1 and 2".
		throw new IllegalArgumentException(label+first+" and "+second);
	}
	public static void throwIllegalStateThree(String label, Object first, Object second, Object third) {
		throw new IllegalStateException(label+first+second+third);
	}
	public static void throwIllegalStateFour(String label, Object first, Object second, Object third, Object fourth) {
		throw new IllegalStateException(label+first+second+third+fourth);
	}
	public static void throwIllegalStateIndex(int index, String prefix) {
		throw new IllegalStateException(prefix+index);
	}
	public static void throwIllegalStatePair(Object obj, String callerLabel) {
		throw new IllegalStateException(callerLabel+obj);
	}
	public static void throwIllegalStateTwo(String prefix, Object first, Object second) {
		throw new IllegalStateException(prefix+first+second);
	}
	public static void throwInvalidObject(int length, String prefix) throws InvalidObjectException {
		// The message ends with a period, e.g. ("Size ", 4) gives "Size 4.".
		throw new InvalidObjectException(prefix+length+'.');
	}
	public static void throwIllegalArgumentPair(String prefix, Object first, Object second) {
		throw new IllegalArgumentException(prefix+first+second);
	}
	public static void throwDependencyException(String prefix, Object first, Object second) {
		throw new DependencyException(prefix+first+second);
	}
	public static void throwIllegalArgumentTwo(String prefix, Object first, Object second) {
		throw new IllegalArgumentException(prefix+first+second);
	}

    /**
     * kind is fixed at construction, and only the values 8, 9 and 10 have an effect in accept.
     */
    public MultiTaskHelper(int kind) {
        this.kind = kind;
    }


    /**
     * Kind 10 logs with the label " initPaperData ", kind 9 goes through Logger2.error and kind 8
     * uses " saveBitmapToDisk "; any other kind ignores the value.
     */
    @Override
    public void accept(Object object) {
        // Kinds 8 to 10 expect a Throwable.
        switch (this.kind) {
            case 10: {
            	ArrayHelper.logFailure(
                	" initPaperData ",
                	"PipCutoutPresenter",
                	(Throwable)object
            	);
                break;
            }
            case 9: {
                Logger2.error(
                	(Throwable)object,
                	"PipCutoutPresenter"
                );
                break;
            }
            // Last case, so it needs no break.
            case 8: {
            	ArrayHelper.logFailure(
                	" saveBitmapToDisk ",
                	"PipCutoutPresenter",
                	(Throwable)object
            	);
            }
        }
    }



	/** Throws IllegalArgumentException with prefix + value + suffix, e.g. "Given class X is not a mutable collection". */
	public static void throwWithMessage(String prefix, Object value, String suffix) {
		throw new IllegalArgumentException(prefix + value + suffix);
	}
}
