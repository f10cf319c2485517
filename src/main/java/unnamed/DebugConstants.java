/*
 * All work runs in a static initializer when the class loads, and INITIAL_STATE, fixed at 0, is
 * the only value kept. The block builds a stack-trace element under a "_COROUTINE." prefix with
 * ErrorMessages' simple name. It then looks up two canonical class names, each wrapped in a Result
 * so that a throw yields a fixed fallback string instead.
 */
package unnamed;

public abstract class DebugConstants {
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;

        Throwable exception = new Exception();
        String buildIdExpectedClassName = ErrorMessages.class.getSimpleName();
        // Frame 0 is this static initializer, which supplies the file name and line number for the
        // synthetic element.
        StackTraceElement stackTraceElement = exception.getStackTrace()[0];
        new StackTraceElement("_COROUTINE." + buildIdExpectedClassName, "_", stackTraceElement.getFileName(), stackTraceElement.getLineNumber());

        Object coroutineNameResult;
        try {
            coroutineNameResult = Result.constructor_impl(CoroutineNames.class.getCanonicalName());
        } catch (Throwable throwable) {
            coroutineNameResult = Result.constructor_impl(AppUtils.wrapThrowable(throwable));
        }
        String coroutineName = (String) (Result.exceptionOrNull_impl(coroutineNameResult) != null ? "p8" : coroutineNameResult);

        Object ownNameResult;
        try {
            ownNameResult = Result.constructor_impl(DebugConstants.class.getCanonicalName());
        } catch (Throwable throwable) {
            ownNameResult = Result.constructor_impl(AppUtils.wrapThrowable(throwable));
        }
        String ownName = (String) (Result.exceptionOrNull_impl(ownNameResult) != null ? "he0" : ownNameResult);
    }
}
