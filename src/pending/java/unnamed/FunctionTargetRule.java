/*
 * Rule that accepts or rejects a function descriptor according to its receivers. Two shared
 * instances cover the two modes, each with its own message text.
 */
package unnamed;

public final class FunctionTargetRule extends FunctionRule {
    public static final FunctionTargetRule MEMBER_FUNCTION_ONLY = new FunctionTargetRule("must be a member function", 0);
    public static final FunctionTargetRule MEMBER_OR_EXTENSION_FUNCTION = new FunctionTargetRule("must be a member or an extension function", 1);

    public final int mode;

    public FunctionTargetRule(String message, int mode) {
        super(message, 0);
        this.mode = mode;
    }

    @Override
    public final boolean check(FunctionDescriptor2 descriptor) {
        // Mode 0 requires a dispatch receiver; any other mode accepts either a dispatch or an
        // extension receiver. For example, a top-level extension function passes
        // MEMBER_OR_EXTENSION_FUNCTION but fails MEMBER_FUNCTION_ONLY.
        int m = this.mode;
        boolean result;
        switch(m){
            case 0:
                if (descriptor.dispatchReceiver == null)
                    result = false;
                else
                    result = true;
                break;
            default:
                if (descriptor.dispatchReceiver == null && descriptor.extensionReceiver == null)
                    result = false;
                else
                    result = true;
                break;
        }

        return result;
    }
}
