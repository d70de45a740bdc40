// Stands in for a script engine's function value.
package script;

import java.util.List;
import java.util.function.BiFunction;

import runtime.Environment;

public class ScriptFunction extends ScriptValue {
    private final String name;
    private final BiFunction<Environment, List<ScriptValue>, ScriptValue> body;

    public ScriptFunction(String name, BiFunction<Environment, List<ScriptValue>, ScriptValue> body) {
        this.name = name;
        this.body = body;
    }

    /**
     * Runs the function with the arguments in the environment.
     */
    public ScriptValue call(Environment environment, List<ScriptValue> arguments) {
        return body.apply(environment, arguments);
    }

    @Override
    public String asString() {
        return "function " + name;
    }
}
