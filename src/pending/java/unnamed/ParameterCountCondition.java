/*
 * Checks how many value parameters a function signature has: the count constructor needs at least
 * count, and the no-argument one exactly 2.
 */
package unnamed;

public final class ParameterCountCondition extends ParameterCheck {
    public final int mode;
    public final int expectedCount;

    public ParameterCountCondition(int count) {
        // The plural s is added only for count above 1, so count 1 ends in "value parameter".
        super(ArrayHelper.concat(count, "must have at least ", " value parameter").append(count > 1 ? "s" : "").toString(), 1);
        this.mode = 0;
        this.expectedCount = count;
    }

    public ParameterCountCondition() {
        super("must have exactly 2 value parameters", 1);
        this.mode = 1;
        this.expectedCount = 2;
    }

    @Override
    public final boolean matches(FunctionSignature function) {
        int mode = this.mode;
        boolean result = false;
        int expectedCount = this.expectedCount;
        switch (mode) {
            case 0:
                // Mode 0 accepts any size at or above expectedCount, e.g. 3 parameters pass a
                // minimum of 2; other modes need an exact match.
                return function.getValueParameters().size() >= expectedCount ? true : result;
            default:
                return function.getValueParameters().size() == expectedCount ? true : result;
        }
    }
}
