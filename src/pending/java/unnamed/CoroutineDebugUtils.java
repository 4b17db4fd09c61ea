/*
 * Static setup that builds a synthetic "_COROUTINE." stack frame from the current one and resolves
 * two canonical class names by reflection. Each lookup is wrapped so that a failure becomes a
 * ResultFailure, which Results.exceptionOrNull then detects.
 */
package unnamed;

public abstract class CoroutineDebugUtils {

  public static final int DEFAULT_STACK_DEPTH;

  static {
    DEFAULT_STACK_DEPTH = 0;
    Throwable throwable = new Exception();
    String simpleName = Checks.class.getSimpleName();
    // Element 0 of a freshly created exception's stack is this initializer, so the synthetic frame
    // copies its file name and line number.
    StackTraceElement currentStackElement = throwable.getStackTrace()[0];
    new StackTraceElement(
            "_COROUTINE.".concat(simpleName),
            "_",
            currentStackElement.getFileName(),
            currentStackElement.getLineNumber());
    // falls back to the known class name when the lookup fails
    Object baseContinuationName;
    try {
      baseContinuationName = BaseContinuationImpl.class.getCanonicalName();
    } catch (Throwable e) {
      baseContinuationName = new ResultFailure(e);
    }
    String baseContinuationClassName = (String) (Results.exceptionOrNull(baseContinuationName) != null
            ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
            : baseContinuationName);
    Object stackTraceRecoveryName;
    try {
      stackTraceRecoveryName = CoroutineDebugUtils.class.getCanonicalName();
    } catch (Throwable e) {
      stackTraceRecoveryName = new ResultFailure(e);
    }
    String stackTraceRecoveryClassName = (String) (Results.exceptionOrNull(stackTraceRecoveryName) != null
            ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
            : stackTraceRecoveryName);
  }
}
