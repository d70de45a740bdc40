// Stands in for a script engine's value type.
package script;

import runtime.Environment;

public abstract class ScriptValue {
    public static final ScriptValue TRUE = new ScriptValue() {
        @Override
        public String asString() {
            return "true";
        }
    };
    public static final ScriptValue FALSE = new ScriptValue() {
        @Override
        public String asString() {
            return "false";
        }
    };

    public abstract String asString();

    /**
     * The value of this expression in the environment; a plain value is its own value.
     */
    public ScriptValue evaluate(Environment environment) {
        return this;
    }
}
