/*
 * Kotlin function-reference object wrapping Member.isSynthetic: invoke takes a reflection Member
 * and returns a boxed Boolean, with INSTANCE as a single shared predicate.
 */
package unnamed;

import java.lang.reflect.Member;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SyntheticMemberFilter extends FunctionReferenceImpl implements Function1 {
    public static final SyntheticMemberFilter INSTANCE = new SyntheticMemberFilter(1, Member.class, "isSynthetic", "isSynthetic()Z", 0);

    public SyntheticMemberFilter(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        Member p1 = (Member) obj;
        // getClass throws NullPointerException for a null member before isSynthetic is called.
        p1.getClass();
        return Boolean.valueOf(p1.isSynthetic());
    }
}
