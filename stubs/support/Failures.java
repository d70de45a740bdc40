// Stands in for a language runtime's result failures: a failure carried as a result value.
package support;

public final class Failures {

    /**
     * A result value standing for the exception.
     */
    public static Object create(Throwable exception) {
        return new Failure(exception);
    }

    /**
     * The exception of a failure result, or null for a plain value.
     */
    public static Throwable exceptionOf(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }

    private static final class Failure {
        final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
