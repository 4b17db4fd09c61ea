package unnamed;

import kotlin.Result;

/**
 * Kotlin's Result.exceptionOrNull for Java callers (its compiled name, exceptionOrNull-impl, is not
 * a Java name): the exception of a failed result, null for a value.
 */
public final class KResult {
    private KResult() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
