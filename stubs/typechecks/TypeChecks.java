// Stands in for a language runtime's function type checks.
package typechecks;

import functions.CoroutineBlock;

public final class TypeChecks {

    /**
     * Throws ClassCastException unless function is null or a function taking arity arguments.
     */
    public static void checkArity(Object function, int arity) {
        if (function != null && !(arity == 2 && function instanceof CoroutineBlock)) {
            throw new ClassCastException(function.getClass().getName()
                    + " cannot be cast to a function of " + arity + " arguments");
        }
    }
}
