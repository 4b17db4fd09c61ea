/*
 * Wraps Member.isSynthetic as a one-argument Kotlin function reference: INSTANCE records arity 1
 * with the method name and JVM signature, and invoke casts its argument to Member and boxes the
 * answer.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import java.lang.reflect.Member;

import kotlin.jvm.functions.Function1;

public final class MemberSyntheticCheck extends FunctionReferenceImpl implements Function1 {

    public static final MemberSyntheticCheck INSTANCE = new MemberSyntheticCheck(1, Member.class, "isSynthetic", "isSynthetic()Z", 0);

    public MemberSyntheticCheck(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        Member member = (Member) p0;
        return Boolean.valueOf(member.isSynthetic());
    }
}
