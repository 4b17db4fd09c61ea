/*
 * Function whose behavior is fixed by the selector given at construction. Selector 3 sends a code
 * verification request, 5 returns its argument unchanged and 6 tests for null. Selector 18
 * null-checks a list and yields the unit object, and 28 tests an Integer for being non-negative.
 * Any other selector throws IllegalArgumentException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;


import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;
import androidx.core.util.Pair;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.EmptyList;
import kotlin.reflect.KClass;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import io.reactivex.Single;

public final class SwitchingFunction1 implements Function1 {
  public final int selector;

  public SwitchingFunction1(int i) {
    this.selector = i;
  }

  @Override
  public final Object invoke(Object obj) {
    int i = this.selector;
    UnitObject unitObject = UnitObject.instance;
    Object result = null;
    switch (i) {
      case 3:
        Pair group = (Pair) obj;
        // The getClass() calls here and below act as null checks, throwing NullPointerException on
        // a null value.
        group.getClass();
        RequestBody.Companion bodyFactory = RequestBody.Companion;
        MediaType mediaType = VerifyCodeClient.mediaType;
        String code = (String) group.first;
        bodyFactory.getClass();
        code.getClass();
        // The Pair's first element is the code string sent as the request body, typed with
        // VerifyCodeClient.mediaType.
        RequestBody body = bodyFactory.create(code, mediaType);
        Object api = VerifyCodeClient.api.getValue();
        api.getClass();
        // The call is subscribed on the io scheduler, and its result is mapped through a
        // dispatcher that also holds the original Pair.
        Single single = ((CodeVerifyApi) api).verifyCode(body).subscribeOn(Schedulers.io());
        DispatchingFunction mapper = new DispatchingFunction(23, group);
        TaskDispatcher dispatcher = new TaskDispatcher(23, mapper);
        return single.map(dispatcher);
      case 5:
        return obj;
      case 6:
        return Boolean.valueOf(obj == null);
      case 18:
        ((List) obj).getClass();
        return unitObject;
      case 28:
        // For example -1 gives false and 0 gives true; a null argument throws on unboxing.
        return Boolean.valueOf(((Integer) obj).intValue() >= 0);
      default:
        throw new IllegalArgumentException("selector " + i);
    }
  }
}
