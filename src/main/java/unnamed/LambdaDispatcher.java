package unnamed;

import com.google.android.gms.time.TrustedTimeClient;
import com.inmobi.media.E6;
import com.inmobi.media.Ej;
import com.inmobi.media.Fh;
import com.inmobi.media.Ll;
import com.inmobi.media.Mj;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * One Function1 whose behaviour is picked by kind. Each kind casts its argument to a fixed type,
 * so passing the wrong type fails with ClassCastException.
 */
public final class LambdaDispatcher implements Function1 {
    public final int kind;

    /**
     * The argument is ignored and kind 23 is always selected.
     */
    public LambdaDispatcher(CorruptionSource source) {
        this.kind = 23;
    }

    public LambdaDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    return new OptionalValue(true);
                case 1:
                    FeedbackStatus status = AiFeedbackState.current;
                    return UnitResult.INSTANCE;
                case 2:
                    // The argument must be a Throwable. It is logged and unit is returned.
                    AppLog.logError("AiFeedbackOperator", "submit feedback failed", (Throwable) obj);
                    return UnitResult.INSTANCE;
                case 3:
                    RuntimeClass it = (RuntimeClass) obj;
                    return ClassNameResolver.resolve(it);
                case 4:
                    // Stores the client in a static field, replacing any earlier one.
                    TrustedTimeHolder.client = (TrustedTimeClient) obj;
                    return UnitResult.INSTANCE;
                case 5:
                    Element element = (Element) obj;
                    // Elements that are not a BaseDispatcher give null.
                    return element instanceof BaseDispatcher ? (BaseDispatcher) element : null;
                case 6:
                    return E6.a(((Integer) obj).intValue());
                case 7:
                    return Ej.c((Mj) obj);
                case 8:
                    return Ej.b((Mj) obj);
                case 9:
                    return Ej.a((Mj) obj);
                case 10:
                    return Ej.a((JSONObject) obj);
                case 11:
                    ReasonItem reasonItem = (ReasonItem) obj;
                    return String.valueOf(reasonItem.value);
                case 12:
                    return Fh.a((String) obj);
                case 13:
                    File file = (File) obj;
                    // getCanonicalFile may throw IOException. It leaves unchanged through
                    // sneakyThrow below.
                    String absolutePath = file.getCanonicalFile().getAbsolutePath();
                    return new CanonicalPath(absolutePath);
                case 14:
                    Object[] args = new Object[1];
                    Byte b = (Byte) obj;
                    args[0] = b;
                    // Formats one byte as two lowercase hex digits. For example, 10 gives "0a". A
                    // negative byte such as -1 gives "ff", because %x adds 256 to negative Byte
                    // values.
                    return String.format("%02x", Arrays.copyOf(args, 1));
                case 15:
                    return CacheKey.EMPTY;
                case 16:
                    int[] iArr = (int[]) obj;
                    String arrays = Arrays.toString(iArr);
                    return arrays;
                case 17:
                    return ((Character) obj).charValue() == '-';
                case 18:
                    return ((Character) obj).charValue() == '-';
                case 19:
                    char it2 = (Character) obj;
                    // Accepts 'T' in either case.
                    return it2 == 'T' || it2 == 't';
                case 20:
                    return ((Character) obj).charValue() == ':';
                case 21:
                    return ((Character) obj).charValue() == ':';
                case 22:
                    char it3 = (Character) obj;
                    // ':' directly follows '9', so this accepts exactly the ASCII digits '0' to
                    // '9'.
                    return '0' <= it3 && it3 < ':';
                case 23:
                    ClassReflection.INSTANCE.classOf(CorruptionSource.class).name();
                    android.os.Process.myPid();
                    return new OptionalValue(true);
                case 24:
                    ElementRegistry polymorphic = (ElementRegistry) obj;
                    ElementFactory elementFactory = new ElementFactory(12);
                    // Each name gets its own ElementFactory kind, 12 to 16 in this order.
                    polymorphic.register("JsonPrimitive", new ElementProvider(elementFactory));
                    ElementFactory elementFactory2 = new ElementFactory(13);
                    polymorphic.register("JsonNull", new ElementProvider(elementFactory2));
                    ElementFactory elementFactory3 = new ElementFactory(14);
                    polymorphic.register("JsonLiteral", new ElementProvider(elementFactory3));
                    ElementFactory elementFactory4 = new ElementFactory(15);
                    polymorphic.register("JsonObject", new ElementProvider(elementFactory4));
                    ElementFactory elementFactory5 = new ElementFactory(16);
                    polymorphic.register("JsonArray", new ElementProvider(elementFactory5));
                    return UnitResult.INSTANCE;
                case 25:
                    Map.Entry mapEntry = (Map.Entry) obj;
                    String key = (String) mapEntry.getKey();
                    ElementValue value = (ElementValue) mapEntry.getValue();
                    StringBuilder sb = new StringBuilder();
                    Elements.printQuoted(sb, key);
                    // The key is quoted and the value uses its toString. For example, key a and
                    // value 1 give "a":1.
                    return sb.append(':').append(value).toString();
                case 26:
                    ConfigFlags configFlags = (ConfigFlags) obj;
                    // Input is read loosely: unknown keys, lenient syntax, coerced values and
                    // special floats are accepted. Defaults and explicit nulls are left out of
                    // output.
                    configFlags.ignoreUnknownKeys = true;
                    configFlags.encodeDefaults = false;
                    configFlags.isLenient = true;
                    configFlags.coerceInputValues = true;
                    configFlags.allowSpecialFloatingPointValues = true;
                    configFlags.allowStructuredMapKeys = true;
                    configFlags.explicitNulls = false;
                    return UnitResult.INSTANCE;
                case 27:
                    ImmutableMapNode ms = (ImmutableMapNode) obj;
                    AppFileUtils appFileUtils = ms.next;
                    if (appFileUtils instanceof ImmutableMapNode) {
                        // Only a next node of the same type is returned; anything else gives null.
                        return (ImmutableMapNode) appFileUtils;
                    }
                    return null;
                case 28:
                    ImmutableMapNode ms2 = (ImmutableMapNode) obj;
                    // For example, key a and value 1 give "a=1".
                    return ms2.key + "=" + ms2.value;
                default:
                    // Every kind not listed above, including negative kinds and kinds above 28,
                    // lands here.
                    return Ll.a((FeatureGroup) obj);
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown as is.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from the canonical path lookup) without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
