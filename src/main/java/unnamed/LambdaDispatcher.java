/*
 * One Function1 whose kind selects among small lambdas. These store a trusted-time client, format
 * a byte as two hex digits, print an int array, test a character against '-', 'T' or 't', ':' or a
 * digit, and step through or print an ImmutableMapNode. Kinds not listed return null, and any
 * throwable raised inside is rethrown unchanged.
 */
package unnamed;

import com.google.android.gms.time.TrustedTimeClient;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LambdaDispatcher implements Function1 {
    public final int kind;

    public LambdaDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 4:
                    // Stores the client in a shared static field; the lambda's result is Unit.
                    TrustedTimeHolder.client = (TrustedTimeClient) obj;
                    return Unit.INSTANCE;
                case 14:
                    Object[] args = new Object[1];
                    Byte b = (Byte) obj;
                    args[0] = b;
                    // Example: byte 10 gives "0a", and byte -1 gives "ff", because %x formats a
                    // negative Byte as its unsigned 8-bit value.
                    return String.format("%02x", Arrays.copyOf(args, 1));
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
                    return it2 == 'T' || it2 == 't';
                case 20:
                    return ((Character) obj).charValue() == ':';
                case 21:
                    return ((Character) obj).charValue() == ':';
                case 22:
                    char it3 = (Character) obj;
                    // ':' directly follows '9' in character order, so this accepts exactly '0'
                    // through '9'.
                    return '0' <= it3 && it3 < ':';
                case 27:
                    ImmutableMapNode ms = (ImmutableMapNode) obj;
                    AppFileUtils appFileUtils = ms.next;
                    // Returns the next node only when it is itself an ImmutableMapNode; otherwise
                    // the result is null.
                    if (appFileUtils instanceof ImmutableMapNode) {
                        return (ImmutableMapNode) appFileUtils;
                    }
                    return null;
                case 28:
                    ImmutableMapNode ms2 = (ImmutableMapNode) obj;
                    // Renders a node as key=value; for example, key "a" with value 1 gives "a=1".
                    return ms2.key + "=" + ms2.value;
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from the canonical path lookup) without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave invoke, which declares none, and
        // the RuntimeException return type lets the caller write throw in front of the call.
        throw (T) thrown;
    }
}
