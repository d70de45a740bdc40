// Stands in for a script engine's environment, in which expressions are evaluated.
package runtime;

import script.ScriptValue;

public class Environment {

    public ScriptValue evaluate(ScriptValue expression) {
        return expression.evaluate(this);
    }
}
