/*
 * Routes RxJava errors to log calls and filters strings, and also bundles static inset getters and
 * throw helpers. As a Consumer, accept picks a class and step label from kind and passes the
 * Throwable to ArrayHelper.logFailure or Logger2. As a Predicate, test ignores kind and keeps only
 * non-empty strings. The static throw helpers build their messages by string concatenation and
 * always throw.
 */
package unnamed;

import android.graphics.Insets;
import android.text.TextUtils;

import java.io.IOException;

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

public final class ErrorLogConsumer extends Object
implements Consumer, Predicate {

    // Selects which presenter and step the logged error belongs to
    public final int kind;

    public ErrorLogConsumer(int kind) {
        this.kind = kind;
    }

    /**
     * The presenter argument is not stored; this constructor only fixes kind at 1, the same as new
     * ErrorLogConsumer(1).
     */
    public ErrorLogConsumer(ImageCutoutPresenter presenter) {
        this.kind = 1;
    }

    @Override
    public void accept(Object object) {
        int kind = this.kind;
        // An item that is not a Throwable makes this cast throw ClassCastException.
        Throwable error = (Throwable) object;
        switch (kind) {
            case 0:
                ArrayHelper.logFailure(" saveBitmapToDisk ", "ImageEffectPresenter", error);
                break;
            case 1:
                Logger2.error(error, "ImageCutoutPresenter");
                break;
            case 2:
                ArrayHelper.logFailure(" saveBitmapToDisk ", "ImageCutoutPresenter", error);
                break;
            case 3:
                ArrayHelper.logFailure(" savePreciseBitmapToDisk ", "ImageCutoutPresenter", error);
                break;
            // Kinds 4 and 5 log identically, as do kinds 7 and 9.
            case 4:
                ArrayHelper.logFailure(" loadColorData ", "ImageDoodlePresenter", error);
                break;
            case 5:
                ArrayHelper.logFailure(" loadColorData ", "ImageDoodlePresenter", error);
                break;
            case 6:
                ArrayHelper.logFailure(" initData ", "ImageEffectPresenter", error);
                break;
            case 7:
                ArrayHelper.logFailure(" initData ", "ImageFilterPresenter", error);
                break;
            case 8:
                ArrayHelper.logFailure(" loadLocalJsonData ", "ImageFilterPresenter", error);
                break;
            case 9:
                ArrayHelper.logFailure(" initData ", "ImageFilterPresenter", error);
                break;
            case 10:
                ArrayHelper.logFailure(" setupCloudData ", "ImageFilterPresenter", error);
                break;
            case 11:
                Logger2.error("ImageRemovePresenter",
                        "AI Remove watchdog error", error);
                break;
            case 12:
                Logger2.error(error, "ImageRemovePresenter");
                break;
            case 13:
                Logger2.error(error, "loadRecommendedApp");
                break;
            case 15:
                ArrayHelper.logFailure(" loadLocalJsonData ", "ImageStickerPresenter", error);
                break;
            case 16:
                ArrayHelper.logFailure(" setupCloudData ", "ImageStickerPresenter", error);
                break;
            case 17:
                ArrayHelper.logFailure(" initData ", "ImageTextPresenter", error);
                break;
            // Kind 14, negative kinds and anything above 17 land here, which logs only getMessage
            // under ImageTextPresenter and drops the Throwable itself.
            default:
                Logger2.log("ImageTextPresenter", error.getMessage());
                break;
        }

    }

    public static int getLeftInset(Insets insets) {
        return insets.left;
    }

    @Override
    public boolean test(Object obj) {
        String str = (String) obj;
        // TextUtils.isEmpty counts null as empty, so both null and "" return false; an item that
        // is not a String throws ClassCastException.
        if (android.text.TextUtils.isEmpty(str)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Appends value to the caller's builder, so the caller supplies the message prefix and the
     * builder stays changed; for example, a builder holding "index: " with value 5 gives the
     * message "index: 5".
     */
    public static void throwIndexOutOfBounds(int value, StringBuilder builder) {
        builder.append(value);
        String message = builder.toString();
        IndexOutOfBoundsException exception = new IndexOutOfBoundsException(message);
        throw exception;
    }

    public static int getTopInset(Insets insets) {
        return insets.top;
    }

    public static int getRightInset(Insets insets) {
        return insets.right;
    }

    public static void throwIOException(Object obj, Object obj2) throws IOException {
        // The leading "" forces string concatenation, so a null obj or obj2 appears as the text
        // null.
        String msg = "" + obj + obj2;
        IOException ex = new IOException(msg);
        throw ex;
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static int getBottomInset(Insets insets) {
        return insets.bottom;
    }

    /**
     * Always throws; message, obj2 and obj3 are joined in that order, and nulls show as null.
     */
    public static void throwIllegalStateMessage(String message, Object obj2, Object obj3) {
        String fullMessage = message + obj2 + obj3;
        IllegalStateException exception = new IllegalStateException(fullMessage);
        throw exception;
    }

    /**
     * Both reflection helpers put message before obj, which is the reverse of their parameter
     * order.
     */
    public static void throwReflectionErrorMessage(Object obj, String message) {
        String fullMessage = message + obj;
        KotlinReflectionInternalError error = new KotlinReflectionInternalError(fullMessage);
        throw error;
    }

    public static void throwInternalReflectionError(Object obj, String message) {
        String fullMessage = message + obj;
        KotlinReflectionInternalError error = new KotlinReflectionInternalError(fullMessage);
        throw error;
    }

    public static void throwIOExceptionWithTarget(String prefix, Object value, Object target) {
        String message = prefix + value + " to " + target;
        // IOException is checked, yet the method declares no throws; routing it through
        // sneakyThrow lets it reach callers unchanged.
        try {
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so it never fails and the original Throwable is thrown; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
