// Stands in for a script engine's object: named properties.
package script;

import java.util.HashMap;
import java.util.Map;

public class ScriptObject extends ScriptValue {
    private final Map<String, ScriptValue> properties = new HashMap<>();

    public boolean hasProperty(String name) {
        return properties.containsKey(name);
    }

    public ScriptValue getProperty(String name) {
        return properties.get(name);
    }

    public void setProperty(String name, ScriptValue value) {
        properties.put(name, value);
    }

    @Override
    public String asString() {
        return "[object Object]";
    }
}
