// Stands in for a script engine's argument checks.
package checks;

import java.util.List;

public final class ArgumentChecks {

    /**
     * Throws IllegalArgumentException unless the call got exactly count arguments.
     */
    public static void checkArgumentCount(String name, int count, List<?> arguments) {
        if (arguments.size() != count) {
            throw new IllegalArgumentException(String.format("%s takes %d arguments, got %d",
                    name, count, arguments.size()));
        }
    }
}
