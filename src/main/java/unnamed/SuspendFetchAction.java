/*
 * Coroutine lambda that returns the image size for `key`, using the presenter's context. Both
 * modes behave the same. `create` builds a fresh copy with the same presenter, key and mode, and
 * `invoke` runs that copy's `invokeSuspend` with the shared unit value. The lookup runs directly
 * inside `invokeSuspend`, with no suspension point.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendFetchAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final ExpandPresenter source;
    public final String key;

    public SuspendFetchAction(ExpandPresenter presenter, String key, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.source = presenter;
        this.key = key;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int mode = this.mode;
        String key = this.key;
        ExpandPresenter source = this.source;
        switch (mode) {
            case 0:
                return new SuspendFetchAction(source, key, continuation, 0);
            default:
                return new SuspendFetchAction(source, key, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int mode = this.mode;
        UnitObject instance = UnitObject.instance;
        CoroutineScope scope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        switch (mode) {
            case 0:
                return ((SuspendFetchAction) create(scope, continuation)).invokeSuspend(instance);
            default:
                return ((SuspendFetchAction) create(scope, continuation)).invokeSuspend(instance);
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        int mode = this.mode;
        String key = this.key;
        ExpandPresenter source = this.source;
        switch (mode) {
            case 0:
                AppUtils3.unwrapAndThrow(o);
                return com.bramerel.baseutils.utils.ImageUtils.getImageSize(source.context, key);
            default:
                AppUtils3.unwrapAndThrow(o);
                return com.bramerel.baseutils.utils.ImageUtils.getImageSize(source.context, key);
        }
    }
}
