/*
 * Collects small shared pieces: static helpers that each build and throw one exception, two
 * unchecked casts, and an instance type whose kind field selects the behaviour of its RxJava
 * Consumer and Function methods. test and fromBundle do not depend on kind. Checked exceptions
 * leave the helpers unchecked through sneakyThrow, so callers need no throws clause.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.media.AudioProfile;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.video.ColorInfo;

import com.bravonex.pridavio.data.itembean.tools.ResultBean;
import com.bravonex.pridavio.net.interceptor.NetWorkConnectionException;
import com.bravonex.pridavio.net.service.data.BaseResponse;
import com.bravonex.pridavio.net.service.data.CloudAiTaskData;

import java.io.EOFException;
import java.util.ConcurrentModificationException;

import javax.net.ssl.SSLPeerUnverifiedException;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

/*
 * Функции разных классов
 * */
public final class MultiFunctionAdapter implements Consumer, Function, Predicate, Bundleable.Creator {
    /**
     * Fixed at construction; only accept and apply switch on it.
     */
    public final int kind;

    public MultiFunctionAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Throws ClassCastException when source is not an ImageDecoder.Source; asAudioProfile below
     * behaves the same way for its type.
     */
    public static ImageDecoder.Source asImageSource(Object source) {
        return (ImageDecoder.Source) source;
    }

    public static AudioProfile asAudioProfile(Object profile) {
        return (AudioProfile) profile;
    }

    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Always throws a RuntimeException whose message is name followed by level, so (5, "trim")
     * gives "trim5".
     */
    public static final void trimMemory(int level, String name) {
        throw new RuntimeException(name + level);
    }

    //Вызов assertion
    public static final void throwAssertion(Object str) {
        throw new AssertionError(str);
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwAlreadyAttached(final Fragment f, final String v) {
        throw new IllegalStateException(v + f.toString() + " is already attached to a FragmentManager.");
    }

    /**
     * Appends value to the caller's builder before throwing, so a builder holding "bad: " with
     * value 7 gives "bad: 7", and the builder stays changed.
     */
    public static void throwIllegalArgumentWith(int value, StringBuilder builder) {
        builder.append(value);
        throw new IllegalArgumentException(builder.toString());
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * EOFException is checked. sneakyThrow throws it directly and never returns, so the outer
     * throw only satisfies the compiler. The message ends with an ellipsis character after
     * content.
     */
    public static void throwNewlineNotFound(Object content, long limit) {
        throw sneakyThrow(new EOFException("\\n not found: limit=" + limit + " content=" + content + '\u2026'));
    }

    /**
     * The parts are joined with no separators: ("a", 1, 2, 3, 4) gives "a1234".
     */
    public static void throwJoinedIllegalArgument(String prefix, Object first, Object second, Object third, Object fourth) {
        throw new IllegalArgumentException(prefix + first + second + third + fourth);
    }

    public static void throwNumberFormat(Object value, String prefix) {
        throw new NumberFormatException(prefix + value);
    }

    /**
     * A ')' is appended after the three objects.
     */
    public static void throwReflectionError(String prefix, Object first, Object second, Object third) {
        throw new KotlinReflectionInternalError(prefix + first + second + third + ')');
    }

    /**
     * SSLPeerUnverifiedException is checked, so it also leaves through sneakyThrow.
     */
    public static void throwPeerUnverified(Object value, String prefix) {
        throw sneakyThrow(new SSLPeerUnverifiedException(prefix + value));
    }

    /**
     * The message is obj.toString(), so a null obj raises NullPointerException instead of the
     * IllegalArgumentException.
     */
    public static void throwIllegalArgumentFrom(Object obj) {
        throw new IllegalArgumentException(obj.toString());
    }

    //Конкурентное исключение списка
    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static void throwEof() {
        throw sneakyThrow(new EOFException());
    }

    /**
     * The Throwable is logged under a tag chosen by kind: 1, 9 and 22 each have their own tag, and
     * every kind not listed logs under CloudAiTaskOperator.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            default: {
                Logger2.error((Throwable) obj, "CloudAiTaskOperator");
                break;
            }
            case 9: {
                String TAG = "BodyAdjustPresenter";
                Throwable throwable = (Throwable) obj;
                Logger2.error(TAG, " initData ", throwable);
                break;
            }
            case 19: {
                // Kind 19 only casts, so a non-Boolean argument throws ClassCastException and
                // nothing is logged.
                Boolean value = (Boolean) obj;
                break;
            }
            case 1: {
                Logger2.error("AsyncProcessVideoResult", "asyncProcessImageResult failed: occur exception", (Throwable) obj);
                break;
            }
            case 22: {
                Logger2.error("CartonPresenter", " initData ", (Throwable) obj);
                break;
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            // A NetWorkConnectionException becomes a stream of one BaseResponse with code 0 and an
            // empty CloudAiTaskData. Any other throwable is wrapped in a plain Exception and
            // rethrown unchecked.
            case 25: {
                Throwable throwable = (Throwable) obj;
                final boolean isNetworkError = throwable instanceof NetWorkConnectionException;
                if (!isNetworkError) {
                    throw sneakyThrow(new Exception(throwable));
                } else {
                    BaseResponse response = new BaseResponse<>();
                    CloudAiTaskData data = new CloudAiTaskData();
                    response.setCode(0);
                    response.setData(data);
                    return Observable.just(response);
                }
            }
            // Kinds 20 and 21 map a ResultBean to its path and its item id.
            case 20: {
                ResultBean bean = (ResultBean) obj;
                return bean.getPath();
            }
            case 21: {
                ResultBean bean = (ResultBean) obj;
                return bean.getItemId();
            }
        }
        // Every kind other than 25, 20 and 21 expects an EditableSticker and returns its name.
        return ((EditableSticker) obj).name;
    }

    @Override
    public final ColorInfo fromBundle(Bundle bundle) {
        // The keys are the numbers 0 to 3 written in base 36, that is "0" to "3". A missing int
        // entry becomes -1, and a missing byte array becomes null.
        return new ColorInfo(bundle.getInt(Integer.toString(0, 36), -1), bundle.getInt(Integer.toString(1, 36), -1), bundle.getInt(Integer.toString(2, 36), -1), bundle.getByteArray(Integer.toString(3, 36)));
    }

    @Override
    public final boolean test(Object obj) {
        // Passes only ResultBean items that are checked; any other object throws
        // ClassCastException.
        return ((ResultBean) obj).isChecked();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so the cast is not checked at
        // runtime and the original throwable propagates unchanged.
        throw (T) thrown;
    }

    /** Kotlin's error(message): an IllegalStateException with the message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
