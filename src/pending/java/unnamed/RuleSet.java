/*
 * Load-time list of CheckRules that pair member names with the checks those members must pass.
 * Each rule names a single name, a name collection or a name pattern, lists its RuleChecks, and
 * some carry one extra probe. The list is built once when the class is initialised; an exception
 * while building it makes the class unusable.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class RuleSet {
    public static final List rules;

    static {
        FunctionTargetRule standard = FunctionTargetRule.STANDARD;
        ParameterCheck leading = ParameterCheck.LEADING;
        ParameterCheck trailing = ParameterCheck.TRAILING;
        MemberCheck extended = MemberCheck.EXTENDED;
        MemberCheck basic = MemberCheck.BASIC;
        // Checks shared by many rules are fetched once here and reused as the same instances in
        // each array.
        ResultCheck result = ResultCheck.INSTANCE;

        // As written, every rule but MEMBER_FUNCTION_NAME begins with standard, which that rule
        // replaces with MEMBER_FUNCTION_ONLY. Every rule using extended also uses leading, and no
        // basic rule does. The checked pair, triple and variadic rules place their
        // ParameterCountCondition between leading and trailing. Extra probes appear on only three
        // rules: DOUBLE_VALUE_NAME, MEMBER_FUNCTION_NAME and the receiver pair. The final rule
        // matches by NAME_PATTERN with PATTERN_CHECK, and its Arrays.copyOf of length 2 yields the
        // same two checks.
        rules = ListFactory.listOf(new CheckRule[]{
                new CheckRule(MemberNames.SINGLE_VALUE_NAME, new RuleCheck[]{standard, new ParameterCountCondition(1)}),
                new CheckRule(MemberNames.DOUBLE_VALUE_NAME, new RuleCheck[]{standard, new ParameterCountCondition(2)},
                        ReflectionProbe.LAST_PARAM_DEFAULT_CHECK),
                new CheckRule(MemberNames.CHECKED_PAIR_NAME, new RuleCheck[]{standard, leading, new ParameterCountCondition(2), trailing}),
                new CheckRule(MemberNames.CHECKED_TRIPLE_NAME, new RuleCheck[]{standard, leading, new ParameterCountCondition(3), trailing}),
                new CheckRule(MemberNames.CHECKED_VARIADIC_NAME, new RuleCheck[]{standard, leading, new ParameterCountCondition(), trailing}),
                new CheckRule(MemberNames.SIMPLE_NAME, new RuleCheck[]{standard}),
                new CheckRule(MemberNames.RESULT_EXTENDED_NAME, new RuleCheck[]{standard, extended, leading, result}),
                new CheckRule(MemberNames.BASIC_NAME, new RuleCheck[]{standard, basic}),
                new CheckRule(MemberNames.PLAIN_BASIC_NAME, new RuleCheck[]{standard, basic}),
                new CheckRule(MemberNames.RESULT_BASIC_NAME, new RuleCheck[]{standard, basic, result}),
                new CheckRule(MemberNames.EXTENDED_NAME, new RuleCheck[]{standard, extended, leading}),
                new CheckRule(MemberNames.PLAIN_EXTENDED_NAME, new RuleCheck[]{standard, extended, leading}),
                new CheckRule(MemberNames.MEMBER_FUNCTION_NAME, new RuleCheck[]{FunctionTargetRule.MEMBER_FUNCTION_ONLY},
                        ReflectionProbe.EQUALS_OVERRIDE_CHECK),
                new CheckRule(MemberNames.TYPED_EXTENDED_NAME, new RuleCheck[]{standard, TypedResultCheck.INSTANCE, extended, leading}),
                new CheckRule(MemberNames.EXTENDED_NAMES, new RuleCheck[]{standard, extended, leading}),
                new CheckRule(MemberNames.BASIC_NAMES, new RuleCheck[]{standard, basic}),
                new CheckRule(ListFactory.listOf(new MemberName[]{MemberNames.RECEIVER_NAME, MemberNames.RECEIVER_PAIR_NAME}),
                        new RuleCheck[]{standard},
                        ReflectionProbe.RECEIVER_CHECK),
                new CheckRule(MemberNames.TYPED_NAMES, new RuleCheck[]{standard, ReceiverResultCheck.INSTANCE, extended, leading}),
                new CheckRule(
                        null,
                        MemberNames.NAME_PATTERN,
                        null,
                        AdditionalChecks.PATTERN_CHECK,
                        Arrays.copyOf(new RuleCheck[]{standard, basic}, 2)
                )
        });
    }
}
